/*
 * Receives the reply to the fragment's first list request. The body is DES-decrypted and parsed
 * into news entities, which are appended to both the fragment's newsList and its list adapter so
 * the two stay in step.
 */
package cn.cq.besttone.app.teaareaplanning.ui.news2;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import cn.cq.besttone.app.teaareaplanning.R;
import cn.cq.besttone.app.teaareaplanning.image.NewsParser;

import cq.cn.besttone.lib.dencrypt.DESEncrypt;

import java.util.List;

 class InitialLoadCallback extends RequestCallBack {

	final NewsFragment fragment;

	InitialLoadCallback(NewsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
	}

	@Override
	public void onSuccess(ResponseInfo arg0) {
		String json = (String) arg0.result;
		json = DESEncrypt.decrypt(json);
		List list = NewsParser.parseNewsList(json);
		// An empty first page swaps the image of the list's empty view, which the list shows while
		// it has no rows.
		if (list.size() == 0) {
			fragment.emptyView.setImageDrawable((fragment.emptyView.getResources()
					.getDrawable(R.drawable.qushengfu)));
		}
		fragment.newsList.addAll(list);
		fragment.listAdapter.addItems(list);
	}

}
