/*
 * Runnable posted on pull-down to reload the newest city-planning news. It first stamps the
 * refresh header's last-updated label with the current time. It then sends a DES-encrypted JSON
 * GetInfoList request for category 6, page size 10, and PullDownRefreshCallback applies the reply.
 */
package cn.cq.besttone.app.teaareaplanning.ui.teaaraesituation;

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

class PullDownRefreshTask implements Runnable {
	final PullToRefreshListener listener;

	PullDownRefreshTask(PullToRefreshListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		String label = String.format(
				listener.activity.getString(R.string.pull_to_refresh_label),
				DeviceInfo.getCurrentTime());
		listener.activity.listView.getLoadingLayoutProxy()
				.setLastUpdatedLabel(label);

		ContentRequestentityEentity mEentity = new ContentRequestentityEentity();
		mEentity.setAction("GetInfoList");
		mEentity.setCategoryId(6);
		mEentity.setPageSize(10);
		// Using the current time instead of a row's release time asks for the newest page rather
		// than an older one.
		String getTime = DeviceInfo.getCurrentTime();
		mEentity.setGetTime(getTime);
		mEentity.setClientInfo(DeviceInfo.getDeviceInfo());
		String json = new Gson().toJson(mEentity);

		RequestParams params = new RequestParams();
		params.addHeader("Content-Type", "application/json");

		json = DESEncrypt.encrypt(json);
		try {
			params.setBodyEntity(new StringEntity(json));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		listener.activity.httpUtils.send(HttpMethod.POST,
				MyGlobal.CURRENT_GLOBAL, params,
				new PullDownRefreshCallback(this));

		// Ends the pull indicator as soon as the request is queued, before the reply is handled.
		listener.activity.listView.onRefreshComplete();
	}
}
