/*
 * Shows the architecture news list (category 7) in a pull-to-refresh list that can be pulled in
 * both directions. onCreate wires the list to the item-click, refresh and response listener
 * classes and sends the first encrypted GetInfoList request. Those classes read and change the
 * package-private fields here, above all newsList, which must stay in the adapter's order. The
 * initial response appends items, and a pull-down refresh replaces them.
 */
package cn.cq.besttone.app.teaareaplanning.ui.teaaraesituation;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cn.cq.besttone.app.teaareaplanning.globl.MyGlobal;
import cn.cq.besttone.app.teaareaplanning.DeviceInfo;
import cn.cq.besttone.app.teaareaplanning.R;
import cn.cq.besttone.app.teaareaplanning.entity.CurrentNewsEntity;
import cn.cq.besttone.app.teaareaplanning.requestentity.ContentRequestentityEentity;
import cn.cq.besttone.app.teaareaplanning.ui.news2.NewsListAdapter;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.umeng.analytics.MobclickAgent;

import cq.cn.besttone.lib.dencrypt.DESEncrypt;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.entity.StringEntity;

public class TeaareaSituationArchitectureActivity extends Activity {
    PullToRefreshListView listView;
    ImageView emptyView;
    NewsListAdapter adapter;
    HttpUtils httpUtils = new HttpUtils();
    /**
     * Mirrors the adapter's items in the same order; ArchitectureItemClickListener reads it by
     * position, and the callbacks always change it together with the adapter.
     */
    List<CurrentNewsEntity> newsList = new ArrayList<CurrentNewsEntity>();

    /**
     * Created during field initialization with this activity and used for the initial request in
     * onCreate.
     */
    private RequestCallBack callback = new ArchitectureRequestCallback(this);

    /**
     * Asks for confirmation before clearing the cache. A public void method taking one View has
     * the signature that android:onClick in a layout requires.
     */
    public void clear(final View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(
                R.string.clear_cache_toast);
        builder.setMessage(R.string.clear_cache_msg);
        builder.setPositiveButton(
                R.string.cache_clear_confrim, new ArchitectureToastClickListener(this));
        builder.setNegativeButton(
                R.string.cache_clear_dismiss, new ArchitectureDismissClickListener(this)).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_architecture);

        // The refresh header's label is stamped with the time the screen opened;
        // DelayedRefreshTask restamps it on each pull-down.
        listView = (PullToRefreshListView) findViewById(R.id.architecture_list);
        listView.getLoadingLayoutProxy().setLastUpdatedLabel(
                String.format(
                        getString(R.string.update_label),
                        DeviceInfo.getCurrentTime()));
        emptyView = (ImageView) findViewById(R.id.architecture_empty_view);
        // emptyView shows while the adapter has no items; ArchitectureRequestCallback swaps its
        // image when the server returns none.
        listView.setEmptyView(emptyView);
        adapter = new NewsListAdapter(this);
        listView.setAdapter(adapter);
        // Mode.BOTH enables both pull-down and pull-up, so ArchitectureRefreshListener receives
        // both callbacks.
        listView.setMode(Mode.BOTH);
        listView.setOnItemClickListener(new ArchitectureItemClickListener(this));
        listView.setOnRefreshListener(new ArchitectureRefreshListener(this));

        ContentRequestentityEentity entity = new ContentRequestentityEentity();
        entity.setAction("GetInfoList");
        entity.setCategoryId(7);
        entity.setPageSize(10);
        entity.setGetTime(DeviceInfo.getCurrentTime());
        entity.setClientInfo(DeviceInfo.getDeviceInfo());

        Gson gson = new Gson();
        String json = gson.toJson(entity);
        RequestParams params = new RequestParams();
        params.addHeader("Content-Type", "application/json");
        // The JSON request is DES-encrypted and sent as the body. If StringEntity throws, the
        // trace is printed and the POST goes out without a body.
        String encryptString = DESEncrypt.encrypt(json);
        try {
            params.setBodyEntity(new StringEntity(encryptString));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // send is asynchronous. The result arrives in ArchitectureRequestCallback, which appends
        // it to the still-empty newsList.
        httpUtils.send(HttpMethod.POST, MyGlobal.CURRENT_GLOBAL, params, callback);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Session tracking is paired: onResume starts it, and onPause ends it.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
