/*
 * Replaces the category 12 list with a freshly fetched newest page after a pull-down. If the page
 * matches what is already shown, only a toast appears.
 */
package cn.cq.besttone.app.teaareaplanning.ui.news;

import android.widget.Toast;

import cn.cq.besttone.app.teaareaplanning.entity.CurrentNewsEntity;
import cn.cq.besttone.app.teaareaplanning.image.NewsParser;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import cq.cn.besttone.lib.dencrypt.DESEncrypt;

import java.util.List;

class CategoryTwoPullDownCallback extends RequestCallBack<String> {
		final CategoryTwoPullDownTask owner;

		CategoryTwoPullDownCallback(final CategoryTwoPullDownTask owner) {
			this.owner = owner;
		}

		@Override
		public void onSuccess(ResponseInfo<String> responseInfo) {

			String data = DESEncrypt.decrypt(responseInfo.result);
			List<CurrentNewsEntity> details_items_data = NewsParser
					.parseNewsList(data);
			// List.equals compares the sizes and then each pair in order using
			// CurrentNewsEntity.equals, so any added, removed or reordered entry leads to a
			// replacement.
			if (details_items_data.equals(owner.owner.owner.items)) {
				Toast.makeText(owner.owner.owner.listView.getContext(), "已是最新消息", Toast.LENGTH_LONG).show();
			} else {
				// items is cleared and refilled while setItems replaces the adapter rows, so both
				// hold the new page in the same order.
				owner.owner.owner.items.clear();
				owner.owner.owner.items.addAll(details_items_data);
				owner.owner.owner.adapter.setItems(details_items_data);
			}

		}

		@Override
		public void onFailure(HttpException error, String msg) {
		}

	}
