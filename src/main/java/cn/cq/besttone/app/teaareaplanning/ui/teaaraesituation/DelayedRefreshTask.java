/*
 * Runs a pull-down refresh of the architecture list. It stamps the refresh header with the current
 * time, then sends the same encrypted GetInfoList request the activity sends on creation. The
 * response goes to RefreshRequestCallback, which reaches the activity back through
 * listener.activity.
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

class DelayedRefreshTask implements Runnable {

    DelayedRefreshTask(ArchitectureRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.listView.getLoadingLayoutProxy().setLastUpdatedLabel(
                String.format(
                        listener.activity.getString(R.string.update_label),
                        DeviceInfo.getCurrentTime()));
        // Category 7 and page size 10 match the activity's initial request, so a refresh asks
        // again for the same first page.
        ContentRequestentityEentity entity = new ContentRequestentityEentity();
        entity.setAction("GetInfoList");
        entity.setCategoryId(7);
        entity.setPageSize(10);
        entity.setGetTime(DeviceInfo.getCurrentTime());
        entity.setClientInfo(DeviceInfo.getDeviceInfo());

        Gson gson = new Gson();
        String json = gson.toJson(entity);

        RequestParams params = new RequestParams();
        params.addHeader(
                "Content-Type",
                "application/json");
        // The JSON is DES-encrypted and sent as the raw body. If StringEntity throws, the trace is
        // printed and the request goes out without a body.
        String encryptString = DESEncrypt.encrypt(json);
        try {
            params.setBodyEntity(new StringEntity(encryptString));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // send returns before the response arrives, so onRefreshComplete below closes the header
        // at once; the list is updated later by the callback.
        listener.activity.httpUtils.send(
                HttpMethod.POST,
                MyGlobal.CURRENT_GLOBAL,
                params,
                new RefreshRequestCallback(this));
        listener.activity.listView.onRefreshComplete();
    }

    /**
     * Package-private so RefreshRequestCallback can reach the activity through listener.activity.
     */
    final ArchitectureRefreshListener listener;

}
