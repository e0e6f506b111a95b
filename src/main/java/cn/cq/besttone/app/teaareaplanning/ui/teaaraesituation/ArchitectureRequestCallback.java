package cn.cq.besttone.app.teaareaplanning.ui.teaaraesituation;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import cn.cq.besttone.app.teaareaplanning.R;
import cn.cq.besttone.app.teaareaplanning.image.NewsParser;
import cq.cn.besttone.lib.dencrypt.DESEncrypt;

import java.util.List;

class ArchitectureRequestCallback extends RequestCallBack {

    ArchitectureRequestCallback(TeaareaSituationArchitectureActivity tAH) {
        this.activity = tAH;
    }

    @Override
    public void onSuccess(ResponseInfo json) {
        String decryptResult = DESEncrypt.decrypt((String) json.result);
        Log.i("qaz", decryptResult);
        List cityPlanningNewsList = NewsParser
                .parseNewsList(decryptResult);
        if (cityPlanningNewsList.size() == 0) {
            activity.emptyView.setImageDrawable(activity.getResources()
                    .getDrawable(R.drawable.ninepatch_bg_nodata));
        }
        Log.i("qaz", "mydata" + cityPlanningNewsList);
        activity.newsList.addAll(cityPlanningNewsList);
        activity.adapter.addItems(cityPlanningNewsList);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
    }

    private final TeaareaSituationArchitectureActivity activity;
}
