/*
 * Appends the next page of category 11 news after a pull-up. The reply is decrypted and parsed,
 * and a page with at most one entry is treated as the end of the list and only shows a toast.
 */
package cn.cq.besttone.app.teaareaplanning.ui.news;

import android.util.Log;
import android.widget.Toast;

import cn.cq.besttone.app.teaareaplanning.entity.CurrentNewsEntity;
import cn.cq.besttone.app.teaareaplanning.image.NewsParser;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import cq.cn.besttone.lib.dencrypt.DESEncrypt;

import java.util.List;

class CategoryOneLoadMoreCallback extends RequestCallBack<String> {
	final CategoryOneLoadMoreTask owner;

	CategoryOneLoadMoreCallback(final CategoryOneLoadMoreTask owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {

		String datas = DESEncrypt.decrypt(responseInfo.result);

		Log.i("edc", datas);
		List<CurrentNewsEntity> details_items_data = NewsParser
				.parseNewsList(datas);
		// A page of one holds only the repeated row, so it adds nothing new; with 10 entries
		// returned, the remaining 9 are appended.
		if (details_items_data.size() <= 1) {
			Toast.makeText(owner.owner.owner.listView.getContext(), "已无更多数据", Toast.LENGTH_LONG).show();
		} else {
			details_items_data.remove(0); // the page starts at the last row shown
			owner.owner.owner.items.addAll(details_items_data);
			owner.owner.owner.adapter.addItems(details_items_data);
		}

	}

	@Override
	public void onFailure(HttpException error, String msg) {

	}
}
