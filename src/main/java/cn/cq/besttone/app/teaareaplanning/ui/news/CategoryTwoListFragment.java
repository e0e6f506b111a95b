/*
 * Shows category 12 news in a pull-to-refresh list and holds the state that the helper classes
 * share: the list view, its adapter, the empty-state image, the HTTP client and the items list.
 * onCreateView inflates the category two layout and builds the adapter, and onActivityCreated then
 * attaches the click and refresh listeners and posts the first encrypted page request.
 * CategoryTwoInitCallback fills items and the adapter from the reply. Pulling down reloads the
 * newest page and pulling up appends the following one, each through a delayed task and its own
 * callback.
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

public class CategoryTwoListFragment extends Fragment {
	PullToRefreshListView listView;
	/**
	 * Holds the rows on screen; every callback that changes it also writes the same entries to
	 * items, so row positions map to item indexes.
	 */
	NewsListAdapter adapter;
	private View rootView;
	ImageView emptyView;

	HttpUtils httpUtils = new HttpUtils(); // 初始化 httpUtils
	/**
	 * Mirror of the adapter rows: clicks read ids from it, and the load-more task takes the last
	 * entry's release time as its paging point.
	 */
	List<CurrentNewsEntity> items = new ArrayList<CurrentNewsEntity>();

	private RequestCallBack<String> initCallback = new CategoryTwoInitCallback(
			this);

	private void initList() {
		adapter = new NewsListAdapter(getActivity());// 这个adapter初始化
		listView.setAdapter(adapter);// 这个adapter添加到listview里面
		// Mode.BOTH enables both pull directions, which CategoryTwoRefreshListener turns into a
		// reload or a load-more.
		listView.setMode(Mode.BOTH);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		listView.setOnItemClickListener(new CategoryTwoItemClickListener(this));
		listView.setOnRefreshListener(new CategoryTwoRefreshListener(this));

		ContentRequestentityEentity detailRequestnewsentity = new ContentRequestentityEentity();
		detailRequestnewsentity.setAction("GetInfoList");
		// Category 12 here and in both tasks keeps this list apart from the category 11 fragment,
		// which otherwise sends the same request.
		detailRequestnewsentity.setCategoryId(12);
		detailRequestnewsentity.setPageSize(10);
		detailRequestnewsentity.setGetTime(DeviceInfo.getCurrentTime());
		detailRequestnewsentity.setClientInfo(DeviceInfo.getDeviceInfo());
		Gson gson = new Gson();
		String json = gson.toJson(detailRequestnewsentity);
		RequestParams params = new RequestParams();
		params.addHeader("Content-Type", "application/json");
		// The Gson JSON is DES-encrypted and sent as the raw POST body; every callback decrypts
		// the reply the same way.
		String resultdata = DESEncrypt.encrypt(json);
		try {
			params.setBodyEntity(new StringEntity(resultdata));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		httpUtils = new HttpUtils();
		httpUtils.send(HttpMethod.POST,
				MyGlobal.CURRENT_GLOBAL, params,
				initCallback);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(
				R.layout.fragment_category_two_list, null);
		listView = (PullToRefreshListView) rootView
				.findViewById(R.id.category_two_list);
		listView.getLoadingLayoutProxy().setLastUpdatedLabel(
				String.format(getActivity().getString(R.string.date_mmdd_to),
						DeviceInfo.getCurrentTime()));
		// The empty view and list ids come from fragment_category_two_list, so they differ from
		// the ids used by the category 11 fragment.
		emptyView = (ImageView) rootView.findViewById(R.id.category_two_empty);
		listView.setEmptyView(emptyView);
		initList();
		return rootView;
	}

}
