/*
 * Handles the reply to a pull-down refresh on the city-planning list. It decrypts and parses the
 * newest page, then replaces the activity's list and the adapter's items with it.
 */
package cn.cq.besttone.app.teaareaplanning.ui.teaaraesituation;

import android.widget.Toast;

import cn.cq.besttone.app.teaareaplanning.entity.CurrentNewsEntity;
import cn.cq.besttone.app.teaareaplanning.image.NewsParser;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import cq.cn.besttone.lib.dencrypt.DESEncrypt;

import java.util.List;

class PullDownRefreshCallback extends RequestCallBack<String> {
	final PullDownRefreshTask task;

	PullDownRefreshCallback(PullDownRefreshTask task) {
		this.task = task;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		String result = responseInfo.result;
		result = DESEncrypt.decrypt(result);
		List<CurrentNewsEntity> mList = NewsParser.parseNewsList(result);
		// List.equals compares size and each element in order, so an unchanged page only shows a
		// toast and leaves the list untouched.
		if (mList.equals(task.listener.activity.newsList)) {
			Toast.makeText(task.listener.activity.getApplicationContext(),
					"已是最新消息", Toast.LENGTH_LONG).show();
		} else {
			task.listener.activity.newsList.clear();
			task.listener.activity.newsList.addAll(mList);
			// setItems replaces the adapter's rows rather than appending to them, which keeps the
			// adapter in step with the cleared and refilled newsList.
			task.listener.activity.adapter.setItems(mList);
		}
	}
}
