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
    public void onSuccess(ResponseInfo json) {
        String decryptResult = DESEncrypt.decrypt((String) json.result);
        List cityPlanningNewsList = NewsParser
                .parseNewsList(decryptResult);
        if (cityPlanningNewsList.equals(refreshTask.listener.activity.newsList)) {
            Toast.makeText(refreshTask.listener.activity.getApplicationContext(), "已是最新消息", Toast.LENGTH_LONG).show();
        } else {
            refreshTask.listener.activity.newsList.clear();
            refreshTask.listener.activity.newsList.addAll(cityPlanningNewsList);
            refreshTask.listener.activity.adapter.setItems(cityPlanningNewsList);
        }
    }
    
    @Override
    public void onFailure(HttpException error, String msg) {
    }

    private final DelayedRefreshTask refreshTask;
}
