/*
 * Handles the reply to a pull-down refresh. If the decrypted, parsed list matches what is shown, a
 * no_new_data toast appears; otherwise the list replaces both newsList and the adapter's items.
 */
package cn.cq.besttone.app.teaareaplanning.ui.news2;

import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import cn.cq.besttone.app.teaareaplanning.R;
import cn.cq.besttone.app.teaareaplanning.image.NewsParser;

import cq.cn.besttone.lib.dencrypt.DESEncrypt;

import java.util.List;

class RefreshCallback extends RequestCallBack {

  final RefreshRunnable task;

  RefreshCallback(RefreshRunnable task) {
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
    // List.equals compares element by element, in order, using each entity's equals, so the same
    // items in another order still count as new data.
    if (list.equals(task.parentListener.fragment.newsList)) {
      Toast.makeText(task.parentListener.fragment.listView.getContext(), R.string.no_new_data, Toast.LENGTH_LONG).show();
    } else {
      task.parentListener.fragment.newsList.clear();
      task.parentListener.fragment.newsList.addAll(list);
      task.parentListener.fragment.listAdapter.setItems(list);
    }
  }

}
