/*
 * Runs after a pull-up gesture to load the next page of the first category. It requests 10 entries
 * keyed on the release time of the last loaded row and passes the reply to
 * FirstCategoryPullUpCallback. run closes the refresh indicator whether or not a request was sent.
 */
package cn.cq.besttone.app.teaareaplanning.ui.hotnews;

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

class FirstCategoryPullUpTask implements Runnable {
	final FirstCategoryRefreshListener owner;

	/**
	 * Needs at least one loaded row, because the request time is read from the last element of
	 * items.
	 */
	private void loadNextPage() {
		// With no rows there is no release time to page from, so it shows a toast and sends no
		// request.
		if (owner.owner.items.isEmpty()) {
			Toast.makeText(owner.owner.listView.getContext(), "占无数据", Toast.LENGTH_LONG).show();
			return;
		}
		ContentRequestentityEentity eentity = new ContentRequestentityEentity();
		eentity.setAction("GetInfoList");
		eentity.setCategoryId(8);
		// Example: with 10 rows loaded, the release time of items.get(9) becomes the request time.
		eentity.setPageSize(10);
		// 以最后一条的发布时间作为请求时间
		eentity.setGetTime(owner.owner.items
				.get(owner.owner.items.size() - 1).getReleaseTime());
		eentity.setClientInfo(DeviceInfo.getDeviceInfo());
		Gson serializer = new Gson();
		String jsonStr = serializer.toJson(eentity);
		RequestParams requestParams = new RequestParams();
		requestParams.addHeader("Content-Type", "application/json");
		String data = DESEncrypt.encrypt(jsonStr);
		try {
			StringEntity msgEntity = new StringEntity(data);
			requestParams.setBodyEntity(msgEntity);
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		// Replaces the fragment's shared HttpUtils with a new instance before sending; the
		// pull-down task then uses whichever instance is current.
		owner.owner.httpUtils = new HttpUtils();
		owner.owner.httpUtils
				.send(HttpMethod.POST,
						MyGlobal.CURRENT_GLOBAL,
						requestParams,
						new FirstCategoryPullUpCallback(this));
	}

	@Override
	public void run() {
		loadNextPage();
		// Called after loadNextPage returns, including after the empty-list early return, so the
		// indicator closes even when nothing was sent; the reply arrives later.
		owner.owner.listView.onRefreshComplete();
	}

	FirstCategoryPullUpTask(FirstCategoryRefreshListener owner) {
		this.owner = owner;
	}
}
