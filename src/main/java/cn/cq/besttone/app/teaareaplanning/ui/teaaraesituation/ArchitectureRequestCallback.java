/*
 * Handles the response to the architecture list's initial request: the body is DES-decrypted,
 * parsed into news items, and appended to both the activity's newsList and its adapter.
 */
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

    ArchitectureRequestCallback(TeaareaSituationArchitectureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseInfo responseInfo) {
        String decryptResult = DESEncrypt.decrypt((String) responseInfo.result);
        Log.i("qaz", decryptResult);
        List architectureNewsList = NewsParser
                .parseNewsList(decryptResult);
        // An empty result switches the empty view's image to the no-data drawable; the empty list
        // is still added below, which changes nothing.
        if (architectureNewsList.size() == 0) {
            activity.emptyView.setImageDrawable(activity.getResources()
                    .getDrawable(R.drawable.ninepatch_bg_nodata));
        }
        Log.i("qaz", "mydata" + architectureNewsList);
        // Items go into newsList and the adapter together, so the list positions used by
        // ArchitectureItemClickListener keep matching newsList indices.
        activity.newsList.addAll(architectureNewsList);
        activity.adapter.addItems(architectureNewsList);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
    }

    private final TeaareaSituationArchitectureActivity activity;
}
