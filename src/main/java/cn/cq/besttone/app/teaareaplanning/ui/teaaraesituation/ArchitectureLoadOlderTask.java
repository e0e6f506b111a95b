/*
 * Runnable posted by the architecture refresh listener to fetch the next older page of news. It
 * builds a GetInfoList request for category 7, page size 10, anchored at the release time of the
 * last loaded row. It serializes the request with Gson, DES-encrypts it and posts it, and
 * ArchitectureLoadOlderCallback applies the reply.
 */
package cn.cq.besttone.app.teaareaplanning.ui.teaaraesituation;

import android.widget.Toast;

import cn.cq.besttone.app.teaareaplanning.globl.MyGlobal;
import cn.cq.besttone.app.teaareaplanning.DeviceInfo;
import cn.cq.besttone.app.teaareaplanning.requestentity.ContentRequestentityEentity;

import com.google.gson.Gson;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import cq.cn.besttone.lib.dencrypt.DESEncrypt;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.StringEntity;

class ArchitectureLoadOlderTask implements Runnable {
	final ArchitectureRefreshListener listener;

	ArchitectureLoadOlderTask(ArchitectureRefreshListener listener) {
		this.listener = listener;
	}

	private void requestOlderNews() {
		// With no rows there is no release time to page from, so a toast is shown and no request
		// is made.
		if (listener.activity.newsList.isEmpty()) {
			Toast.makeText(listener.activity.getApplicationContext(), "占无数据", Toast.LENGTH_LONG).show();
			return;
		}
		ContentRequestentityEentity mEentity = new ContentRequestentityEentity();
		mEentity.setAction("GetInfoList");
		mEentity.setCategoryId(7);
		mEentity.setPageSize(10);
		String getTime = listener.activity.newsList.get(
				listener.activity.newsList.size() - 1).getReleaseTime();
		mEentity.setGetTime(getTime);
		mEentity.setClientInfo(DeviceInfo.getDeviceInfo());
		String json = new Gson().toJson(mEentity);

		RequestParams params = new RequestParams();
		params.addHeader("Content-Type", "application/json");

		json = DESEncrypt.encrypt(json);
		// If the string entity cannot be built, the stack trace is printed and the request is
		// still sent without a body set here.
		try {
			params.setBodyEntity(new StringEntity(json));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		listener.activity.httpUtils.send(HttpMethod.POST,
				MyGlobal.CURRENT_GLOBAL, params,
				new ArchitectureLoadOlderCallback(this));
	}

	@Override
	public void run() {
		requestOlderNews();
		// This runs right after the request is queued, so the pull indicator stops without waiting
		// for the reply.
		listener.activity.listView.onRefreshComplete();
	}
}
