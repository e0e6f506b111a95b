/*
 * Runnable for a news pull-down. It stamps the refresh header with the current time and builds a
 * first-page request for category 10, using the current time as the cursor. It then encrypts the
 * request and POSTs it, with NewsPullDownCallback handling the reply. Unlike the load-more task,
 * it reuses the fragment's existing HttpUtils instance.
 */
package cn.cq.besttone.app.teaareaplanning.ui.news;

import cn.cq.besttone.app.teaareaplanning.globl.MyGlobal;
import cn.cq.besttone.app.teaareaplanning.DeviceInfo;
import cn.cq.besttone.app.teaareaplanning.R;
import cn.cq.besttone.app.teaareaplanning.requestentity.ContentRequestentityEentity;

import com.google.gson.Gson;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import cq.cn.besttone.lib.dencrypt.DESEncrypt;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.StringEntity;

class NewsPullDownTask implements Runnable {

    final NewsRefreshListener listener;

    NewsPullDownTask(NewsRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Update the LastUpdatedLabel
        listener.fragment.listView.getLoadingLayoutProxy().setLastUpdatedLabel(String
                .format(listener.fragment.listView.getContext().getString(R.string.pull_to_refresh_last_refresh_value),
                        DeviceInfo.getCurrentTime()));
        // Get the latest data!
        ContentRequestentityEentity entity = new ContentRequestentityEentity();
        entity.setAction("GetInfoList");
        entity.setCategoryId(10);
        entity.setPageSize(10);
        // Passing the current time asks for the newest page, whereas load-more passes the last
        // shown item's release time.
        entity.setGetTime(DeviceInfo.getCurrentTime());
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

        // send returns before the reply arrives, so the onRefreshComplete below ends the refresh
        // state while the request is still pending.
        listener.fragment.http.send(HttpRequest.HttpMethod.POST, MyGlobal.CURRENT_GLOBAL, params, new NewsPullDownCallback(this));

        // Complete the refresh
        listener.fragment.listView.onRefreshComplete();
    }
}
