/*
 * Handles the reply to a pull-up page request. It decrypts and parses the reply, then appends all
 * entries but the first to both the fragment's items and the adapter, or shows a toast when
 * nothing new came back.
 */
package cn.cq.besttone.app.teaareaplanning.ui.hotnews;

import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import cn.cq.besttone.app.teaareaplanning.image.NewsParser;
import cq.cn.besttone.lib.dencrypt.DESEncrypt;

import java.util.List;

class FirstCategoryPullUpCallback extends RequestCallBack {
	final FirstCategoryPullUpTask owner;

	@Override
	public void onFailure(HttpException error, String msg) {

	}

	@Override
	public void onSuccess(ResponseInfo responseInfo) {
		String newData = DESEncrypt.decrypt((String) responseInfo.result);
		List mydata = NewsParser.parseNewsList(newData);
		// A reply of 0 or 1 entries counts as no more data, because a single entry would be the
		// repeated row. For example, a reply of 5 entries appends 4, and a reply of 1 only shows
		// the toast.
		if (mydata.size() <= 1)
			Toast.makeText(owner.owner.owner.listView.getContext(), "已无更多数据",
					Toast.LENGTH_LONG).show();
		else {
			mydata.remove(0); // the page starts at the last row shown
			owner.owner.owner.items.addAll(mydata);
			owner.owner.owner.adapter.addItems(mydata);
		}
	}

	FirstCategoryPullUpCallback(FirstCategoryPullUpTask owner) {
		this.owner = owner;
	}
}
