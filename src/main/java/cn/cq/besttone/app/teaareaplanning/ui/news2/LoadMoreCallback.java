/*
 * Handles the reply to a pull-up load-more request. It decrypts and parses the reply like the
 * other callbacks, then appends the new items to both the fragment's newsList and the list
 * adapter.
 */
package cn.cq.besttone.app.teaareaplanning.ui.news2;

import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import cn.cq.besttone.app.teaareaplanning.image.NewsParser;

import cq.cn.besttone.lib.dencrypt.DESEncrypt;

import java.util.List;

 class LoadMoreCallback extends RequestCallBack {

  final LoadMoreRunnable task;

  LoadMoreCallback(LoadMoreRunnable task) {
    this.task = task;
  }

  @Override
  public void onFailure(HttpException arg0, String arg1) {

  }

  @Override
  public void onSuccess(ResponseInfo arg0) {
    String json = (String) arg0.result;
    json = DESEncrypt.decrypt(json);
    List list = NewsParser.parseNewsList(json);
    // A one-item reply holds only the row already shown, so a size of 0 or 1 counts as no more
    // data. A reply of 10 items adds 9 rows.
    if (list.size() <= 1) {
      Toast.makeText(task.parentListener.fragment.listView.getContext(), "已无更多数据", Toast.LENGTH_LONG).show();
    } else {
      list.remove(0); // the page starts at the last row shown
      task.parentListener.fragment.newsList.addAll(list);
      task.parentListener.fragment.listAdapter.addItems(list);
    }
  }

}
