/*
 * Handles the reply to a pull-down reload. It decrypts and parses the fresh page, then either
 * shows a toast that nothing changed or replaces both the fragment's items and the adapter's
 * contents. It reaches the fragment through the task and then the refresh listener, as
 * owner.owner.owner.
 */
package cn.cq.besttone.app.teaareaplanning.ui.hotnews;

import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import cn.cq.besttone.app.teaareaplanning.image.NewsParser;
import cq.cn.besttone.lib.dencrypt.DESEncrypt;

import java.util.List;

class FirstCategoryPullDownCallback extends RequestCallBack {
	final FirstCategoryPullDownTask owner;

	@Override
	public void onFailure(HttpException error, String msg) {

	}

	@Override
	public void onSuccess(ResponseInfo responseInfo) {
		String newdata = DESEncrypt.decrypt((String) responseInfo.result);
		List mydata = NewsParser.parseNewsList(newdata);
		// List.equals requires the same size and pairwise equal entries, so after pull-up has
		// appended rows a shorter fresh page never matches and the else branch replaces
		// everything.
		if (mydata.equals(owner.owner.owner.items))
			Toast.makeText(owner.owner.owner.listView.getContext(), "已是最新消息",
					Toast.LENGTH_LONG).show();
		else {
			// items is refilled with the same list passed to setItems, which keeps row positions
			// mapped to the same indices.
			owner.owner.owner.items.clear();
			owner.owner.owner.items.addAll(mydata);
			owner.owner.owner.adapter.setItems(mydata);
		}
	}

	FirstCategoryPullDownCallback(FirstCategoryPullDownTask owner) {
		this.owner = owner;
	}
}
