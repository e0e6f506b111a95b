/*
 * Handles the reply to the news list's first load. It decrypts and parses the body, and switches
 * the empty view to a no-data image when nothing came back. It then refills the fragment's backing
 * list and appends the items to the adapter. Failures are ignored.
 */
package cn.cq.besttone.app.teaareaplanning.ui.news;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import cn.cq.besttone.app.teaareaplanning.R;
import cn.cq.besttone.app.teaareaplanning.entity.CurrentNewsEntity;
import cn.cq.besttone.app.teaareaplanning.image.NewsParser;

import cq.cn.besttone.lib.dencrypt.DESEncrypt;

import java.util.List;

class InitialLoadCallback extends RequestCallBack {

    final NewsListFragment fragment;

    InitialLoadCallback(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
    }

    @Override
    public void onSuccess(ResponseInfo data) {
        // 解密
        String decryptedData = DESEncrypt.decrypt((String) data.result);
        Log.i("qaz", decryptedData);
        List<CurrentNewsEntity> mydata = NewsParser.parseNewsList(decryptedData);
        // The image is only changed on an empty reply, and the code below still runs, clearing the
        // backing list.
        if (mydata.size() == 0) {
            fragment.emptyView.setImageDrawable(fragment.emptyView.getResources().getDrawable(R.drawable.no_data));
        }
        Log.i("qaz", "mydata" + mydata);
        // NewsItemClickListener and the paging tasks read the backing list, so it is refilled with
        // the same items given to the adapter.
        fragment.newsList.clear();
        fragment.newsList.addAll(mydata);
        fragment.adapter.addItems(mydata);
    }
}
