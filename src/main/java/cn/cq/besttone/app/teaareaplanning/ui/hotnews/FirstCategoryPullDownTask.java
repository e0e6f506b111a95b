/*
 * Runs on the list view's message queue after a pull-down gesture. It stamps the loading header
 * with the current time and sends the same encrypted GetInfoList request as the first load:
 * category 8, 10 entries, current time. The reply goes to FirstCategoryPullDownCallback.
 * owner.owner is the FirstCategoryFragment, reached through FirstCategoryRefreshListener.
 */
package cn.cq.besttone.app.teaareaplanning.ui.hotnews;

import cn.cq.besttone.app.teaareaplanning.globl.MyGlobal;
import cn.cq.besttone.app.teaareaplanning.DeviceInfo;
import cn.cq.besttone.app.teaareaplanning.R;
import cn.cq.besttone.app.teaareaplanning.requestentity.ContentRequestentityEentity;

import com.google.gson.Gson;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import cq.cn.besttone.lib.dencrypt.DESEncrypt;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.StringEntity;

class FirstCategoryPullDownTask implements Runnable {
	final FirstCategoryRefreshListener owner;

	@Override
	public void run() {
		// The label is updated before the request, so the next pull shows when this refresh began.
		owner.owner.listView.getLoadingLayoutProxy().setLastUpdatedLabel(
				String.format(
						owner.owner.listView.getContext().getString(
								R.string.pull_to_refresh_time), DeviceInfo.getCurrentTime()));
		ContentRequestentityEentity eentity = new ContentRequestentityEentity();
		eentity.setAction("GetInfoList");
		eentity.setCategoryId(8);
		eentity.setPageSize(10);
		// Sending the current time asks for the newest page, whereas pull-up sends the last row's
		// release time.
		eentity.setGetTime(DeviceInfo.getCurrentTime());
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
		// Reuses the fragment's current HttpUtils instance, which the pull-up task may already
		// have replaced.
		owner.owner.httpUtils
				.send(HttpMethod.POST,
						MyGlobal.CURRENT_GLOBAL,
						requestParams,
						new FirstCategoryPullDownCallback(this));
		// send returns at once because the request is asynchronous, so the refresh indicator
		// closes before the reply arrives and the list changes later, in the callback.
		owner.owner.listView.onRefreshComplete();
	}

	FirstCategoryPullDownTask(FirstCategoryRefreshListener owner) {
		this.owner = owner;
	}
}
