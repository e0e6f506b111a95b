/*
 * Builds and sends the request for the header pager's items on the background thread that
 * NewsFragment.onActivityCreated starts. The request matches the list's first request except that
 * it asks for category 13. The JSON is DES-encrypted and posted as the body, and the reply goes to
 * PagerLoadCallback.
 */
package cn.cq.besttone.app.teaareaplanning.ui.news2;

import android.util.Log;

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

 class InitialLoadRunnable implements Runnable {

  final NewsFragment fragment;

  InitialLoadRunnable(NewsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    ContentRequestentityEentity entity = new ContentRequestentityEentity();
    entity.setAction("GetInfoList");
    entity.setCategoryId(13);
    entity.setPageSize(10);
    entity.setGetTime(DeviceInfo.getCurrentTime());
    entity.setClientInfo(DeviceInfo.getDeviceInfo());
    Gson g = new Gson();
    // 转json
    String json = g.toJson(entity);
    RequestParams params = new RequestParams();
    params.addHeader("Content-Type", "application/json");
    Log.i("qaz", json);
    // 加密
    String param = DESEncrypt.encrypt(json);

    // If the encoding is unsupported, the stack trace is printed and the request is still sent,
    // without a body.
    try {
      params.setBodyEntity(new StringEntity(param));
    } catch (UnsupportedEncodingException e1) {
      e1.printStackTrace();
    }

    // Replaces the fragment's shared httpUtils, so a later RefreshRunnable reuses whichever
    // instance was assigned last.
    fragment.httpUtils = new HttpUtils();
    fragment.httpUtils.send(HttpMethod.POST, MyGlobal.CURRENT_GLOBAL, params, new PagerLoadCallback(this));

  }

}
