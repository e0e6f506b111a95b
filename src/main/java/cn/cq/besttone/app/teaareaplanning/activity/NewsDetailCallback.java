/*
 * Handles the response to an article detail request made for AllItemContentActivity. onSuccess
 * decrypts the body with DESEncrypt and parses it with ContentParser into the activity's
 * contentEntity. It then fills the activity's title, date, hit count, subtitle, labels and web
 * view. The callback writes straight into the activity's fields, so those views must be set before
 * a response arrives.
 */
package cn.cq.besttone.app.teaareaplanning.activity;

import android.annotation.SuppressLint;
import android.util.Log;

import cn.cq.besttone.app.teaareaplanning.R;
import cn.cq.besttone.app.teaareaplanning.entity.CurrentNewsEntity;
import cn.cq.besttone.app.teaareaplanning.image.ContentParser;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import cq.cn.besttone.lib.dencrypt.DESEncrypt;

/**
 * 文章详情请求的回调：解密返回数据并填充页面
 */
class NewsDetailCallback extends RequestCallBack {

	NewsDetailCallback(AllItemContentActivity a) {
		activity = a;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
	}

	@Override
	public void onSuccess(ResponseInfo responseInfo) {
		String result = (String) responseInfo.result;
		result = DESEncrypt.decrypt(result);
		activity.contentEntity = ContentParser.parseContent(result);
		populateViews();
	}

	@SuppressLint("JavascriptInterface")
	private void populateViews() {
		activity.titleText.setText(activity.contentEntity.getTitile());
		// Keeps the first ten characters of the release time; a value shorter than ten characters
		// makes substring throw.
		String times = activity.contentEntity.getReleaseTime().substring(0, 10);
		Log.i("date", times);
		activity.releaseTimeText.setText(times);
		// The hit count comes from the last CurrentNewsEntity parsed anywhere in the process, not
		// from contentEntity. A successful CurrentNewsEntity.fromJson must therefore have run
		// earlier, or getHits is called on null.
		CurrentNewsEntity lastParsed = CurrentNewsEntity.getLastParsed();
		activity.hitsText.setText(new StringBuilder().append(lastParsed.getHits()).append("次")
				.toString());
		activity.subtitleText.setText(activity.subtitle);
		activity.finishText.setText(R.string.finish);
		activity.allSmallSideText.setText(R.string.all_small_side);
		activity.exitText.setText(R.string.exit);
		activity.clearText.setText(R.string.clear);
		activity.contentWebView.loadDataWithBaseURL(null, activity.contentEntity.getContent(),
				"text/html", "UTF-8", null);
	}

	final AllItemContentActivity activity;
}
