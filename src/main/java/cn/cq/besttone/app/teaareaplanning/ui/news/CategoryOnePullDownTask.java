/*
 * Runs two seconds after a pull-down. It stamps the refresh header with the current time, posts an
 * encrypted request for the newest category 11 page and then closes the refresh indicator.
 * CategoryOnePullDownCallback later decides whether the reply replaces the list.
 */
package cn.cq.besttone.app.teaareaplanning.ui.news;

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

class CategoryOnePullDownTask implements Runnable {
	final CategoryOneRefreshListener owner;

	CategoryOnePullDownTask(CategoryOneRefreshListener owner) {
		this.owner = owner;
	}


	@Override
	public void run() {
		// Uses the same format string as onCreateView, so the header shows when the last pull-down
		// ran.
		owner.owner.listView.getLoadingLayoutProxy().setLastUpdatedLabel(
				String.format(owner.owner.listView.getContext().getString(
						R.string.date_mmdd_to), DeviceInfo.getCurrentTime()));

		ContentRequestentityEentity detailRequestnewsentity = new ContentRequestentityEentity();
		detailRequestnewsentity.setAction("GetInfoList");
		detailRequestnewsentity.setCategoryId(11);
		detailRequestnewsentity.setPageSize(10);
		// The current time, as in the first load, asks for the newest page, so the callback can
		// compare the reply with items.
		detailRequestnewsentity.setGetTime(DeviceInfo.getCurrentTime());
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
		// Reuses the fragment's current client; send does not wait for the reply, so the next line
		// ends the indicator straight away.
		owner.owner.httpUtils.send(HttpMethod.POST,
				MyGlobal.CURRENT_GLOBAL, params,
				new CategoryOnePullDownCallback(this));
		owner.owner.listView.onRefreshComplete();

	}

}
