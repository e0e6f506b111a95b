/*
 * RefreshListener posts this on pull-up. It requests the page that follows the last loaded item
 * and then ends the pull-to-refresh animation. The request uses category 1 and page size 10, takes
 * getTime from the release time of newsList's last entry, and sends the reply to LoadMoreCallback.
 */
package cn.cq.besttone.app.teaareaplanning.ui.news2;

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

 class LoadMoreRunnable implements Runnable {

  final RefreshListener parentListener;

  LoadMoreRunnable(RefreshListener parentListener) {
    this.parentListener = parentListener;
  }

  @Override
  public void run() {
    sendLoadMoreRequest();
 
    // This runs as soon as the request is handed to HttpUtils; the rows arrive later, in
    // LoadMoreCallback.
    parentListener.fragment.listView.onRefreshComplete();

  }

  private void sendLoadMoreRequest() {
    // With no items there is no last release time to page from, so a toast is shown instead of a
    // request; run still completes the refresh.
    if (parentListener.fragment.newsList.isEmpty()) {
      Toast.makeText(parentListener.fragment.listView.getContext(), "占无数据", Toast.LENGTH_LONG).show();
      return;
    }
    ContentRequestentityEentity entity = new ContentRequestentityEentity();
    entity.setAction("GetInfoList");
    entity.setCategoryId(1);
    entity.setPageSize(10);
    // 以最后一条的发布时间作为起点
    entity.setGetTime(parentListener.fragment.newsList.get(parentListener.fragment.newsList.size()-1).getReleaseTime());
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

    parentListener.fragment.httpUtils = new HttpUtils();
    parentListener.fragment.httpUtils.send(HttpMethod.POST, MyGlobal.CURRENT_GLOBAL, params, new LoadMoreCallback(this));
  }
}
