/*
 * Handles the reply to a news load-more request. It decrypts and parses the page. If the page
 * holds more than one entity, it drops the first and appends the rest to both the fragment's list
 * and the adapter. Failures are ignored.
 */
package cn.cq.besttone.app.teaareaplanning.ui.news;

import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import cn.cq.besttone.app.teaareaplanning.entity.CurrentNewsEntity;
import cn.cq.besttone.app.teaareaplanning.image.NewsParser;

import cq.cn.besttone.lib.dencrypt.DESEncrypt;

import java.util.List;

class NewsLoadMoreCallback extends RequestCallBack {

    final NewsLoadMoreTask task;

    NewsLoadMoreCallback(NewsLoadMoreTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
    }

    @Override
    public void onSuccess(ResponseInfo data) {
        String string = DESEncrypt.decrypt((String) data.result);
        List<CurrentNewsEntity> li = NewsParser.parseNewsList(string);
        // With a full page of 10, the nine after the first are new. One entity or none means
        // nothing is left, so a long toast is shown instead.
        if (li.size() <= 1) {
            Toast.makeText(task.listener.fragment.listView.getContext(), "已无更多数据", Toast.LENGTH_LONG).show();
        } else {
            li.remove(0); // the page starts at the last row shown
            // Also notify change data at this time
            task.listener.fragment.newsList.addAll(li);
            task.listener.fragment.adapter.addItems(li);
        }
    }
}
