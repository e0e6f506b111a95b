/*
 * Runs two seconds after a pull-up and requests the category 11 entries that follow the last one
 * shown, using that entry's release time as the paging point. The request is built, encrypted and
 * posted in the same way as the first load, and CategoryOneLoadMoreCallback appends the reply to
 * items and the adapter.
 */
package cn.cq.besttone.app.teaareaplanning.ui.news;

import android.widget.Toast;

import cn.cq.besttone.app.teaareaplanning.globl.MyGlobal;
import cn.cq.besttone.app.teaareaplanning.DeviceInfo;
import cn.cq.besttone.app.teaareaplanning.requestentity.ContentRequestentityEentity;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import cq.cn.besttone.lib.dencrypt.DESEncrypt;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.StringEntity;

class CategoryOneLoadMoreTask implements Runnable {

	final CategoryOneRefreshListener owner;

	CategoryOneLoadMoreTask(CategoryOneRefreshListener owner) {
		this.owner = owner;
	}

	private void loadNextPage() {
		// With no items there is no release time to page from, so the method returns early; run
		// still closes the refresh indicator.
		if (owner.owner.items.isEmpty()) {
			Toast.makeText(owner.owner.listView.getContext(), "占无数据", Toast.LENGTH_LONG).show();
			return;
		}
		ContentRequestentityEentity detailRequestnewsentity = new ContentRequestentityEentity();
		detailRequestnewsentity.setAction("GetInfoList");
		detailRequestnewsentity.setCategoryId(11);
		detailRequestnewsentity.setPageSize(10);
		// The last row's release time is the paging point, and the reply repeats that row first,
		// which the callback removes.
		detailRequestnewsentity.setGetTime(owner.owner.items.get(
				owner.owner.items.size() - 1).getReleaseTime());
				detailRequestnewsentity.setClientInfo(DeviceInfo.getDeviceInfo());
		Gson gson = new Gson();
		String json = gson.toJson(detailRequestnewsentity);
		RequestParams params = new RequestParams();
		params.addHeader("Content-Type", "application/json");
		String resultdata = DESEncrypt.encrypt(json);
		try {
			params.setBodyEntity(new StringEntity(resultdata));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// A new client replaces the fragment's shared httpUtils before each load-more request.
		owner.owner.httpUtils = new HttpUtils();
		owner.owner.httpUtils.send(HttpMethod.POST,
				MyGlobal.CURRENT_GLOBAL, params,
				new CategoryOneLoadMoreCallback(this));
	}

	@Override
	public void run() {
		loadNextPage();
		// Runs as soon as loadNextPage returns, whether or not a request was sent; the list itself
		// changes later, in the callback.
		owner.owner.listView.onRefreshComplete();
	}
}
