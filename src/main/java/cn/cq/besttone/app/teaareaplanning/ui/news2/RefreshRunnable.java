/*
 * Runs on the UI thread two seconds after a pull-down. It stamps the list's last-updated label
 * with the current time and re-requests the first page with category 1, page size 10 and the
 * current time as getTime. RefreshCallback receives the reply and compares it with what is shown.
 */
package cn.cq.besttone.app.teaareaplanning.ui.news2;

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

 class RefreshRunnable implements Runnable {

  final RefreshListener parentListener;

  RefreshRunnable(RefreshListener parentListener) {
    this.parentListener = parentListener;

  }

  public void run() {
    parentListener.fragment.listView.getLoadingLayoutProxy()
        .setLastUpdatedLabel(String.format(parentListener.fragment.listView.getContext().getString(R.string.pulldown_update_prompt), DeviceInfo.getCurrentTime()));

    ContentRequestentityEentity entity = new ContentRequestentityEentity();
    entity.setAction("GetInfoList");
    entity.setCategoryId(1);
    entity.setPageSize(10);
    entity.setGetTime(DeviceInfo.getCurrentTime());
    entity.setClientInfo(DeviceInfo.getDeviceInfo());
    Gson g = new Gson();
    String json = g.toJson(entity);

    RequestParams params = new RequestParams();
    params.addHeader("Content-Type", "application/json");

    String param = DESEncrypt.encrypt(json);

    try {
      params.setBodyEntity(new StringEntity(param));
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    // Reuses the fragment's httpUtils instead of creating one. onActivityCreated sets it, and the
    // other senders replace it.
    parentListener.fragment.httpUtils.send(HttpMethod.POST, MyGlobal.CURRENT_GLOBAL, params, new RefreshCallback(this));

    // Ends the refresh animation once the request is handed off; the list itself changes later, in
    // RefreshCallback.
    parentListener.fragment.listView.onRefreshComplete();
  }

}
