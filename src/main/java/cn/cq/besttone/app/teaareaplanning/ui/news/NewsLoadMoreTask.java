/*
 * Runnable that asks for the next page of news items in category 10. It uses the release time of
 * the fragment's last item as the paging cursor, serializes the request to JSON with Gson,
 * DES-encrypts it and POSTs it. NewsLoadMoreCallback merges the reply. run ends the
 * pull-to-refresh state right after the request is queued, not when the reply arrives.
 */
package cn.cq.besttone.app.teaareaplanning.ui.news;

import android.widget.Toast;

import cn.cq.besttone.app.teaareaplanning.globl.MyGlobal;
import cn.cq.besttone.app.teaareaplanning.DeviceInfo;
import cn.cq.besttone.app.teaareaplanning.requestentity.ContentRequestentityEentity;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import cq.cn.besttone.lib.dencrypt.DESEncrypt;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.StringEntity;

class NewsLoadMoreTask implements Runnable {

    final NewsRefreshListener listener;

    NewsLoadMoreTask(NewsRefreshListener listener) {
        this.listener = listener;
    }

    private void sendLoadMoreRequest() {
        // Without a last item there is no cursor time, so an empty list stops here with a long
        // toast and sends nothing.
        if (listener.fragment.newsList.isEmpty()) {
            Toast.makeText(listener.fragment.listView.getContext(), "占无数据", Toast.LENGTH_LONG).show();
            return;
        }
        ContentRequestentityEentity entity = new ContentRequestentityEentity();
        entity.setAction("GetInfoList");
        entity.setCategoryId(10);
        entity.setPageSize(10);
        // The last item's release time is the paging cursor for the next page.
        entity.setGetTime(listener.fragment.newsList.get(listener.fragment.newsList.size() - 1).getReleaseTime());
        entity.setClientInfo(DeviceInfo.getDeviceInfo());
        Gson json = new Gson();
        String jsonString = json.toJson(entity);
        RequestParams params = new RequestParams();
        params.addHeader("Content-Type", "application/json");
        String param = DESEncrypt.encrypt(jsonString);
        try {
            params.setBodyEntity(new StringEntity(param));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // A fresh HttpUtils replaces the fragment's shared instance, which NewsPullDownTask then
        // reuses.
        listener.fragment.http = new HttpUtils();
        listener.fragment.http.send(HttpRequest.HttpMethod.POST,
                MyGlobal.CURRENT_GLOBAL, params, new NewsLoadMoreCallback(this));
    }

    @Override
    public void run() {
        // send returns before the reply arrives, so onRefreshComplete runs while the request is
        // still pending.
        sendLoadMoreRequest();
        listener.fragment.listView.onRefreshComplete();
    }
}
