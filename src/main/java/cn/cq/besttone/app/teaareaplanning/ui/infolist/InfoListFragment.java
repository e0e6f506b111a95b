/*
 * Shows a grid of items fetched from the server, with top-bar buttons for clearing the cache and
 * for opening an options popup. onCreateView builds the views and the adapter. onActivityCreated,
 * which runs after it, sends one encrypted POST whose callback fills that adapter, so the request
 * relies on the adapter already existing. The package-visible fields are read by the listener and
 * callback classes in this package.
 */
package cn.cq.besttone.app.teaareaplanning.ui.infolist;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import cn.cq.besttone.app.teaareaplanning.globl.MyGlobal;
import cn.cq.besttone.app.teaareaplanning.DeviceInfo;
import cn.cq.besttone.app.teaareaplanning.R;
import cn.cq.besttone.app.teaareaplanning.requestentity.ContentRequestentityEentity;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.umeng.analytics.MobclickAgent;

import cq.cn.besttone.lib.dencrypt.DESEncrypt;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.StringEntity;

public class InfoListFragment extends Fragment {

	private GridView gridView;

	/**
	 * The grid shows this view while the adapter is empty; InfoListCallBack changes its image when
	 * the server returns no items.
	 */
	ImageView emptyView;

	View rootView;
	ImageView moreButton;

	CurrentNewsAdapter adapter;

	private HttpUtils httpUtils = new HttpUtils();

	/**
	 * Created together with this fragment, so the callback can reach emptyView and adapter when
	 * the response comes back.
	 */
	private RequestCallBack callback = new InfoListCallBack(this);

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// The request carries action GetInfoList, category 4, 10 items, the current time and the
		// device info; Gson turns it into JSON with the field names as keys.
		ContentRequestentityEentity content = new ContentRequestentityEentity();
		content.setAction("GetInfoList");
		content.setCategoryId(4);
		content.setPageSize(10);
		content.setGetTime(DeviceInfo.getCurrentTime());
		content.setClientInfo(DeviceInfo.getDeviceInfo());
		Gson gson = new Gson();
		String requestString = gson.toJson(content);
		RequestParams requestParams = new RequestParams();
		requestParams.addHeader("Content-Type", "application/json");
		// The JSON text is encrypted before sending, matching the decrypt step in
		// InfoListCallBack.
		String postString = DESEncrypt.encrypt(requestString);
		try {
			requestParams.setBodyEntity(new StringEntity(postString));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		// One request is sent each time onActivityCreated runs, and its reply is handled in the
		// callback.
		httpUtils.send(HttpMethod.POST, MyGlobal.CURRENT_GLOBAL, requestParams,
				callback);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_infolist, null);

		// 清理缓存按钮
		ImageView clearbtn = (ImageView) rootView
				.findViewById(R.id.topbar_cleancache_button);
		clearbtn.setOnClickListener(new ClearCacheClickListener(this));

		gridView = (GridView) rootView.findViewById(R.id.newslist_gridview);
		emptyView = (ImageView) rootView.findViewById(R.id.gridview_empty);

		gridView.setEmptyView(emptyView);
		adapter = new CurrentNewsAdapter(getActivity());
		gridView.setAdapter(adapter);

		moreButton = (ImageView) rootView
				.findViewById(R.id.topbar_options_button);
		moreButton.setOnClickListener(new PopupMenuClickListener(this));

		return rootView;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Uses the same page name as onPageStart in onResume, so the analytics library pairs the
		// two calls.
		MobclickAgent.onPageEnd("MainScreen");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("MainScreen");
	}
}
