/*
 * Shows the first news category, category 8, as a pull-to-refresh list. onCreateView inflates the
 * layout and wires up the empty image and the adapter. onActivityCreated then attaches the click
 * and refresh listeners and posts an encrypted JSON GetInfoList request for 10 entries as of the
 * current time. FirstCategoryCallback fills items and the adapter from the reply. The refresh
 * listener, its tasks and the callbacks reach listView, adapter, items, emptyImage and httpUtils
 * through package-private fields, so those fields must keep their names and access.
 */
package cn.cq.besttone.app.teaareaplanning.ui.hotnews;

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

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import cq.cn.besttone.lib.dencrypt.DESEncrypt;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.entity.StringEntity;

public class FirstCategoryFragment extends Fragment {
	PullToRefreshListView listView;
	NewsListAdapter adapter;
	HttpUtils httpUtils;
	/**
	 * Holds the same entries in the same order as the adapter. Item clicks turn a row position
	 * into an index here, so every change to the adapter has to be mirrored in this list.
	 */
	List<CurrentNewsEntity> items;
	ImageView emptyImage;
	private View rootView;
	/**
	 * Created in the constructor and used only for the first request; the refresh tasks build
	 * their own callbacks.
	 */
	private RequestCallBack callback;

	public FirstCategoryFragment() {
		httpUtils = new HttpUtils();
		items = new ArrayList<CurrentNewsEntity>();
		callback = new FirstCategoryCallback(this);
	}

	private void setupAdapter() {
		adapter = new NewsListAdapter(getActivity());
		listView.setAdapter(adapter);
		// Mode.BOTH enables both gestures: pull-down reloads the newest page and pull-up appends
		// the next page, and both go through FirstCategoryRefreshListener.
		listView.setMode(Mode.BOTH);
	}

	/**
	 * Runs after onCreateView, so listView and adapter already exist when the listeners are
	 * attached and the reply arrives.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		listView.setOnItemClickListener(new FirstCategoryItemClickListener(this));
		listView.setOnRefreshListener(new FirstCategoryRefreshListener(this));
		ContentRequestentityEentity eentity = new ContentRequestentityEentity();
		eentity.setAction("GetInfoList");
		eentity.setCategoryId(8);
		eentity.setPageSize(10);
		eentity.setGetTime(DeviceInfo.getCurrentTime());
		eentity.setClientInfo(DeviceInfo.getDeviceInfo());
		Gson serializer = new Gson();
		String jsonStr = serializer.toJson(eentity);
		RequestParams requestParams = new RequestParams();
		// The JSON is encrypted into a string and sent as the raw body, while the header still
		// declares JSON.
		requestParams.addHeader("Content-Type", "application/json");
		String data = DESEncrypt.encrypt(jsonStr);
		try {
			StringEntity msgEntity = new StringEntity(data);
			requestParams.setBodyEntity(msgEntity);
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		// A fresh HttpUtils replaces the one made in the constructor; the pull-down task later
		// reuses this instance.
		httpUtils = new HttpUtils();
		httpUtils.send(HttpMethod.POST, MyGlobal.CURRENT_GLOBAL,
				requestParams, callback);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_first_category, null);
		listView = (PullToRefreshListView) rootView
				.findViewById(R.id.pull_refresh_list);
		// The last-updated label is formatted from the pull_to_refresh_time string with the
		// current time; FirstCategoryPullDownTask restamps it on each pull-down.
		listView.getLoadingLayoutProxy().setLastUpdatedLabel(
				String.format(
						getActivity().getString(R.string.pull_to_refresh_time),
						DeviceInfo.getCurrentTime()));
		emptyImage = (ImageView) rootView.findViewById(R.id.empty_image);
		// The empty view is shown while the adapter has no rows, and FirstCategoryCallback changes
		// its image when the server returns none.
		listView.setEmptyView(emptyImage);
		setupAdapter();
		return rootView;
	}
}
