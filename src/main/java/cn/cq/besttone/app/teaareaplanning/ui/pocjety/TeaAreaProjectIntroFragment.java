/*
 * Shows a pull-to-refresh list of category 8 items and opens a detail screen for a tapped row.
 * onCreateView builds the list and its adapter, and onActivityCreated then wires the click and
 * refresh listeners and sends the first request, so it relies on those views already existing.
 * Every request sends a Gson-serialised ContentRequestentityEentity, DES-encrypted, by POST to
 * MyGlobal.CURRENT_GLOBAL, then decrypts the reply and parses it with NewsParser. mDatas is kept
 * in step with the adapter, so the click handler and paging can read rows from it.
 */
package cn.cq.besttone.app.teaareaplanning.ui.pocjety;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Toast;

import cn.cq.besttone.app.teaareaplanning.globl.MyGlobal;
import cn.cq.besttone.app.teaareaplanning.DeviceInfo;
import cn.cq.besttone.app.teaareaplanning.R;
import cn.cq.besttone.app.teaareaplanning.activity.AllItemContentActivity;
import cn.cq.besttone.app.teaareaplanning.entity.CurrentNewsEntity;
import cn.cq.besttone.app.teaareaplanning.requestentity.ContentRequestentityEentity;
import cn.cq.besttone.app.teaareaplanning.ui.currentnews.CurrentPullreFreshAdapter;
import cn.cq.besttone.app.teaareaplanning.image.NewsParser;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import cq.cn.besttone.lib.dencrypt.DESEncrypt;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.entity.StringEntity;

/**
 *茶航规划项目介绍
 */
public class TeaAreaProjectIntroFragment extends Fragment{
	private View mView;
	PullToRefreshListView mProjectIntroPull;
	CurrentPullreFreshAdapter mAdapter;
	ImageView mProjectIntroEmpty;
	HttpUtils mHttpUtils=new HttpUtils();
	/**
	 * Holds the same rows the adapter shows, in the same order; the click handler indexes it and
	 * paging reads its last row, so every adapter change here is paired with a matching mDatas
	 * change.
	 */
	List<CurrentNewsEntity> mDatas = new ArrayList<CurrentNewsEntity>();
	//适配器初始化
	private void setdownListView(){
		
			mAdapter = new CurrentPullreFreshAdapter(getActivity());
			mProjectIntroPull.setAdapter(mAdapter);
			// Mode.BOTH turns on both pull-down (refresh newest) and pull-up (load next page),
			// which fire the two listener methods below.
			mProjectIntroPull.setMode(Mode.BOTH);
			
		}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mProjectIntroPull.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				//跳转到详情页面
				Intent mIntent = new Intent(getActivity(),AllItemContentActivity.class);
				// Subtracts one because the pull-to-refresh list puts its header row at position
				// 0, so position 1 is mDatas index 0.
				CurrentNewsEntity entity=mDatas.get(position-1);
				String mId=entity.mId;
				Log.i("qaz", mId);
				Bundle mBundle = new Bundle();
				mBundle.putString("detailId", mId);
				// Passes a string resource id, not the text itself, for the detail screen's title.
				mBundle.putInt("toptext", R.string.project_leading_intro);
				mIntent.putExtra("bundle", mBundle);
				startActivity(mIntent);
			}
		});
				// 下拉刷新上拉加载,并更新最后的刷新时间
		mProjectIntroPull
				.setOnRefreshListener(new OnRefreshListener2() {
					@Override
					public void onPullDownToRefresh(final PullToRefreshBase refreshView) {
						// The request starts only after a 2000 ms delay, posted on the list view.
						mProjectIntroPull.postDelayed(new Runnable() {
							@Override
							public void run() {
								
								mProjectIntroPull.getLoadingLayoutProxy().setLastUpdatedLabel(
										String.format(mProjectIntroPull.getContext().getString(R.string.last_refresh_time), DeviceInfo.getCurrentTime()));
								ContentRequestentityEentity mEntity = new ContentRequestentityEentity();
									mEntity.setAction("GetInfoList");
									mEntity.setCategoryId(8);
									mEntity.setPageSize(10);
									// Using the current time as GetTime asks for the newest page
									// of 10.
									mEntity.setGetTime(DeviceInfo.getCurrentTime());
									mEntity.setClientInfo(DeviceInfo.getDeviceInfo());
									Gson gson = new Gson();
									String mString=gson.toJson(mEntity);
									RequestParams params = new RequestParams();
									params.addHeader("Content-Type", "application/json");
									// The body is the encrypted JSON string, even though the
									// header says application/json.
									String data = DESEncrypt.encrypt(mString);
									try {
										params.setBodyEntity(new StringEntity(data));
									} catch (UnsupportedEncodingException e) {
										e.printStackTrace();
									}
									mHttpUtils.send(HttpRequest.HttpMethod.POST, MyGlobal.CURRENT_GLOBAL, params, new RequestCallBack<String>(){

										@Override
										public void onFailure(HttpException error, String msg) {
											
										}

										@Override
										public void onSuccess(ResponseInfo<String> responseInfo) {
											String mData = DESEncrypt.decrypt(responseInfo.result);
											List<CurrentNewsEntity> mList = NewsParser.parseNewsList(mData);
											// Compares the new page with the shown rows element by
											// element using CurrentNewsEntity.equals; an equal
											// list only shows a toast, otherwise the rows are
											// replaced wholesale in both mDatas and the adapter.
											if(mList.equals(mDatas)){
												Toast.makeText(mProjectIntroPull.getContext(), "已是最新消息", Toast.LENGTH_LONG).show();
											}
											else{
												mDatas.clear();
												mDatas.addAll(mList);
												mAdapter.setItems(mList);
											}
										}
									});
							// Runs right after send returns, so the spinner stops before the
							// asynchronous reply arrives.
							mProjectIntroPull.onRefreshComplete();
						}
				}, 2000);
		}
		@Override
		public void onPullUpToRefresh(final PullToRefreshBase refreshView) {
			mProjectIntroPull.postDelayed(new Runnable() {

				@Override
				public void run() {
					loadMore();
					mProjectIntroPull.onRefreshComplete();
				}
				private void loadMore() {
					// With no rows there is no last release time to page from, so no request is
					// sent.
					if (mDatas.isEmpty()) {
						Toast.makeText(mProjectIntroPull.getContext(), "占无数据", Toast.LENGTH_LONG).show();
						return;
					}
					ContentRequestentityEentity mEntity = new ContentRequestentityEentity();
					mEntity.setAction("GetInfoList");
					mEntity.setCategoryId(8);
					mEntity.setPageSize(10);
					// Pages backwards from the release time of the last shown row. The server's
					// reply starts with that same row, which onSuccess drops.
					mEntity.setGetTime(mDatas.get(mDatas.size() - 1).getReleaseTime());
					mEntity.setClientInfo(DeviceInfo.getDeviceInfo());
					Gson gson = new Gson();
					String mString=gson.toJson(mEntity);
									RequestParams params = new RequestParams();
									params.addHeader("Content-Type", "application/json");
									String data = DESEncrypt.encrypt(mString);
									try {
										params.setBodyEntity(new StringEntity(data));
									} catch (UnsupportedEncodingException e) {
										e.printStackTrace();
									}
									// Replaces the shared field, so the pull-down refresh also
									// uses this new HttpUtils from then on.
									mHttpUtils = new HttpUtils();
									mHttpUtils.send(HttpRequest.HttpMethod.POST, MyGlobal.CURRENT_GLOBAL, params, new RequestCallBack<String>(){

										@Override
										public void onFailure(HttpException error, String msg) {
											
										}

										@Override
										public void onSuccess(ResponseInfo<String> responseInfo) {
											String mData = DESEncrypt.decrypt(responseInfo.result);
											List<CurrentNewsEntity> mList = NewsParser.parseNewsList(mData);
											
											// A reply of one row or fewer holds only the row
											// already shown. For example, 10 rows come back, the
											// first is removed, and 9 are appended.
											if (mList.size() <= 1) {
												Toast.makeText(mProjectIntroPull.getContext(), "已无更多数据", Toast.LENGTH_LONG).show();
											}
											else{
												mList.remove(0); // the page starts at the last row shown
												mDatas.addAll(mList);
												mAdapter.addItems(mList);
											}
										}
									});

								}
							}, 2000);
							
						}
					});
		// First load when the fragment starts, asking for the newest 10 rows and handled by
		// callBack.
		ContentRequestentityEentity mEntity = new ContentRequestentityEentity();
		mEntity.setAction("GetInfoList");
		mEntity.setCategoryId(8);
		mEntity.setPageSize(10);
		mEntity.setGetTime(DeviceInfo.getCurrentTime());
		mEntity.setClientInfo(DeviceInfo.getDeviceInfo());
		Gson gson = new Gson();
		String mString=gson.toJson(mEntity);
		RequestParams params = new RequestParams();
		params.addHeader("Content-Type", "application/json");
		String data = DESEncrypt.encrypt(mString);
		try {
			params.setBodyEntity(new StringEntity(data));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Replaces the HttpUtils created with the field, in the same way loadMore does.
		mHttpUtils = new HttpUtils();
		mHttpUtils.send(HttpRequest.HttpMethod.POST, MyGlobal.CURRENT_GLOBAL, params, callBack);
	}
	/**
	 * Handles the first load. onFailure is empty, so a failed request leaves the list empty with
	 * only the empty view visible.
	 */
	private RequestCallBack<String> callBack = new RequestCallBack<String>(){

		@Override
		public void onFailure(HttpException error, String msg) {
		}

		@Override
		public void onSuccess(ResponseInfo<String> responseInfo) {
			String mData = DESEncrypt.decrypt(responseInfo.result);
			Log.i("qaz", mData);
			List<CurrentNewsEntity> mList = NewsParser.parseNewsList(mData);
			// An empty result sets the picture of the empty view, which the list shows in place of
			// rows.
			if( mList.size() == 0){
				mProjectIntroEmpty.setImageDrawable(mProjectIntroEmpty.getResources().getDrawable(R.drawable.project_leading_intro_backimg));
				
			}
			Log.i("qaz", "mydata"+mList);
			mDatas.clear();
			mDatas.addAll(mList);
			// The adapter gets addItems rather than setItems, so it appends to whatever it already
			// holds, while mDatas is cleared first.
			mAdapter.addItems(mList);
		}
		
	};
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with a null parent, so the layout's root layout parameters from XML are not
		// applied against the container.
		mView=inflater.inflate(R.layout.project_leading_intro,null);
		mProjectIntroPull=(PullToRefreshListView) mView.findViewById(R.id.project_leading_intro_pull);
		mProjectIntroPull.getLoadingLayoutProxy().setLastUpdatedLabel(String.format(getActivity().getString(R.string.last_refresh_time), DeviceInfo.getCurrentTime()));
		mProjectIntroEmpty=(ImageView)mView.findViewById(R.id.project_leading_intro_empty);
		// The list shows this image whenever its adapter has no rows.
		mProjectIntroPull.setEmptyView(mProjectIntroEmpty);
		// Must come after the list is found above, since it sets the adapter and refresh mode on
		// it.
		setdownListView();
		return mView;
	}

}
