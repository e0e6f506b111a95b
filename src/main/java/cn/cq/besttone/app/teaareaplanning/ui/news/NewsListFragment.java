/*
 * Fragment showing a pull-to-refresh list of news in category 10. onCreateView inflates the
 * layout, sets the empty view and adapter, and enables pulling both ways. onActivityCreated then
 * attaches the click and refresh listeners and sends the first encrypted page request. The fields
 * listView, adapter, http and newsList are package-private shared state that the listener, task
 * and callback classes read and change directly, with newsList kept in step with the adapter's
 * items.
 */
package cn.cq.besttone.app.teaareaplanning.ui.news;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.cq.besttone.app.teaareaplanning.globl.MyGlobal;
import cn.cq.besttone.app.teaareaplanning.DeviceInfo;
import cn.cq.besttone.app.teaareaplanning.R;
import cn.cq.besttone.app.teaareaplanning.entity.CurrentNewsEntity;
import cn.cq.besttone.app.teaareaplanning.requestentity.ContentRequestentityEentity;
import cn.cq.besttone.app.teaareaplanning.ui.news2.NewsListAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import cq.cn.besttone.lib.dencrypt.DESEncrypt;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.entity.StringEntity;

public class NewsListFragment extends Fragment {
    PullToRefreshListView listView;
    NewsListAdapter adapter;
    /**
     * Replaced with a new instance before the first request and again by each load-more; pull-down
     * reuses whichever instance is current.
     */
    HttpUtils http = new HttpUtils();
    /**
     * Backing copy of the shown items in display order. Row taps index into it, and load-more
     * takes its last element as the paging cursor.
     */
    List<CurrentNewsEntity> newsList = new ArrayList<CurrentNewsEntity>();

    private View rootView;
    ImageView emptyView;

    private void setupList() {
        adapter = new NewsListAdapter(getActivity());
        listView.setAdapter(adapter);
        // Mode.BOTH enables pull down for refresh and pull up for loading more, matching the two
        // NewsRefreshListener callbacks.
        listView.setMode(Mode.BOTH);
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated runs after onCreateView, so listView is already set here.
        listView.setOnItemClickListener(new NewsItemClickListener(this));
        listView.setOnRefreshListener(new NewsRefreshListener(this));
        ContentRequestentityEentity entity = new ContentRequestentityEentity();
        entity.setAction("GetInfoList");
        entity.setCategoryId(10);
        entity.setPageSize(10);
        // The current time as cursor asks for the newest page of ten.
        entity.setGetTime(DeviceInfo.getCurrentTime());
        entity.setClientInfo(DeviceInfo.getDeviceInfo());
        Gson json = new Gson();
        String jsonString = json.toJson(entity);
        RequestParams params = new RequestParams();
        params.addHeader("Content-Type", "application/json");
        String param = DESEncrypt.encrypt(jsonString);
        try {
            params.setBodyEntity(new StringEntity(param));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        http = new HttpUtils();
        http.send(HttpRequest.HttpMethod.POST, MyGlobal.CURRENT_GLOBAL, params, loadCallback);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.view_pulltorefresh_main, null);
        listView = (PullToRefreshListView) rootView.findViewById(R.id.pull_refresh_list);
        listView.getLoadingLayoutProxy().setLastUpdatedLabel(
                String.format(getActivity().getString(R.string.pull_to_refresh_last_refresh_value),
                        DeviceInfo.getCurrentTime()));
        emptyView = (ImageView) rootView.findViewById(R.id.empty);
        listView.setEmptyView(emptyView);
        setupList();
        return rootView;
    }
    /**
     * Field initialisers run when the fragment is constructed, so this callback already holds the
     * fragment before onActivityCreated uses it.
     */
    private RequestCallBack loadCallback = new InitialLoadCallback(this);
}
