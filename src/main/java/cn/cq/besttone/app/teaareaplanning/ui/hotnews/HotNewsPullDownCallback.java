/*
 * Handles the reply to a hot-news pull-down refresh. It decrypts and parses the newest page.
 * Unless that page equals the list already held, it replaces both the fragment's backing list and
 * the adapter contents with it. Failures leave the list untouched.
 */
package cn.cq.besttone.app.teaareaplanning.ui.hotnews;

import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import cn.cq.besttone.app.teaareaplanning.entity.CurrentNewsEntity;
import cn.cq.besttone.app.teaareaplanning.image.NewsParser;

import cq.cn.besttone.lib.dencrypt.DESEncrypt;

import java.util.List;

class HotNewsPullDownCallback extends RequestCallBack {

    final HotNewsPullDownTask task;

    HotNewsPullDownCallback(HotNewsPullDownTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(HttpException error, String msg) {

    }

    @Override
    public void onSuccess(ResponseInfo data) {
        String string = DESEncrypt.decrypt((String) data.result);
        List<CurrentNewsEntity> li1 = NewsParser.parseNewsList(string);
        // 判断是不是最新的消息
        if (li1.equals(task.listener.fragment.items)) {
            Toast.makeText(task.listener.fragment.listView.getContext(), "已是最新消息", Toast.LENGTH_LONG).show();
        } else {
            // Clearing before addAll keeps the backing list identical to what setItems gives the
            // adapter.
            task.listener.fragment.items.clear();
            task.listener.fragment.items.addAll(li1);
            task.listener.fragment.adapter.setItems(li1);
        }
    }
}
