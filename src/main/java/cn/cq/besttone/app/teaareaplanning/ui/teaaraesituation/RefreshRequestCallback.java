/*
 * Applies a pull-down refresh response. If the decrypted, parsed list matches what is shown, only
 * a toast appears; otherwise it replaces the contents of the activity's newsList and adapter.
 */
package cn.cq.besttone.app.teaareaplanning.ui.teaaraesituation;

import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import cn.cq.besttone.app.teaareaplanning.image.NewsParser;
import cq.cn.besttone.lib.dencrypt.DESEncrypt;

import java.util.List;

class RefreshRequestCallback extends RequestCallBack {
    RefreshRequestCallback(DelayedRefreshTask refreshTask) {
        this.refreshTask = refreshTask;
    }

    @Override
    public void onSuccess(ResponseInfo responseInfo) {
        String decryptResult = DESEncrypt.decrypt((String) responseInfo.result);
        List architectureNewsList = NewsParser
                .parseNewsList(decryptResult);
        // List.equals is true only when both lists have the same size and pairwise-equal elements
        // in the same order, so any new, missing or reordered item counts as a change.
        if (architectureNewsList.equals(refreshTask.listener.activity.newsList)) {
            Toast.makeText(refreshTask.listener.activity.getApplicationContext(), "已是最新消息", Toast.LENGTH_LONG).show();
        } else {
            // newsList is cleared and refilled rather than reassigned, so it stays the same object
            // other classes read and keeps the order given to setItems.
            refreshTask.listener.activity.newsList.clear();
            refreshTask.listener.activity.newsList.addAll(architectureNewsList);
            refreshTask.listener.activity.adapter.setItems(architectureNewsList);
        }
    }
    
    @Override
    public void onFailure(HttpException error, String msg) {
    }

    private final DelayedRefreshTask refreshTask;
}
