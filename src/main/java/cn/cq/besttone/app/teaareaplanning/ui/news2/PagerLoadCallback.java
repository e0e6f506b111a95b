/*
 * Takes the reply to InitialLoadRunnable's request, then decrypts and parses it. It appends the
 * items to the fragment's pagerList and hands that whole list to pagerAdapter.setItems, which
 * copies it and refreshes the pager.
 */
package cn.cq.besttone.app.teaareaplanning.ui.news2;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import cn.cq.besttone.app.teaareaplanning.image.NewsParser;

import cq.cn.besttone.lib.dencrypt.DESEncrypt;

import java.util.List;

 class PagerLoadCallback extends RequestCallBack {

	final InitialLoadRunnable task;

	PagerLoadCallback(InitialLoadRunnable task) {
		this.task = task;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {

	}

	@Override
	public void onSuccess(ResponseInfo arg0) {
		String json = (String) arg0.result;
		Log.i("qaz", json);
		json = DESEncrypt.decrypt(json);
		Log.i("pager", json);
		List list = NewsParser.parseNewsList(json);

		// Appending means a later reply would add to the earlier items instead of replacing them.
		task.fragment.pagerList.addAll(list);
		Log.i("pager",
				"====="
						+ String
								.valueOf(task.fragment.pagerList));
		task.fragment.pagerAdapter.setItems(task.fragment.pagerList);
	}

}
