/*
 * Shows a pull-to-refresh list of news items for category 10, loaded from a remote service. Each
 * request is built the same way: a ContentRequestentityEentity is serialized with Gson, encrypted
 * with DESEncrypt and posted to MyGlobal.CURRENT_GLOBAL. Each response is decrypted with
 * DESEncrypt and parsed by NewsParser. The first page is requested in onActivityCreated, pulling
 * down fetches the newest page again, and pulling up pages back from the release time of the last
 * item. mDatas mirrors what the adapter shows, and both the click handler and paging read from it.
 * onCreateView must run before onActivityCreated, which uses the list view and adapter it creates.
 */
package cn.cq.besttone.app.teaareaplanning.ui.society;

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

public class Society1Fragment extends Fragment {
	
	
	/**
	 * Root view inflated in onCreateView and returned to the framework.
	 */
	private View mView;
	 PullToRefreshListView mSocietyPullToRefreshListView1;
	 CurrentPullreFreshAdapter mAdapter;
	 HttpUtils mHttpUtils = new HttpUtils();
	 /**
	  * Items currently shown, kept in step with the adapter; clicks index into it and pull-up
	  * paging reads its last element.
	  */
	 List mDatas = new ArrayList();
	 /**
	  * Shown by the list when it has no rows; its image is swapped when the first load returns
	  * nothing.
	  */
	 ImageView mSocietyEmpty2;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
	 	// Inflated with a null parent, so layout params from the container are not applied to the
	 	// root.
	 	mView = inflater.inflate(R.layout.fragment_level_three_list_view, null);
	 	mSocietyPullToRefreshListView1 = (PullToRefreshListView)mView.findViewById(R.id.society_context_pull_to_refresh_listview);
	 	
		mSocietyPullToRefreshListView1.getLoadingLayoutProxy().setLastUpdatedLabel(
				String.format(getActivity().getString(R.string.last_update_time_title), DeviceInfo.getCurrentTime()));
		mSocietyEmpty2 = (ImageView) mView.findViewById(R.id.society_empty2);
		mSocietyPullToRefreshListView1.setEmptyView(mSocietyEmpty2);
		setdownListView();
		return mView;
	}
	
	private void setdownListView() {
		mAdapter = new CurrentPullreFreshAdapter(getActivity());
		mSocietyPullToRefreshListView1.setAdapter(mAdapter);
		// Mode.BOTH enables pulling in both directions, so both callbacks of the
		// OnRefreshListener2 below can fire.
		mSocietyPullToRefreshListView1.setMode(Mode.BOTH);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Opens the detail activity for the tapped item, passing its id under "detailId" and the
		// title resource under "toptext" inside a Bundle stored as the "bundle" extra.
		mSocietyPullToRefreshListView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(getActivity(), AllItemContentActivity.class);
				// the list's header takes position 0
				CurrentNewsEntity cnte = (CurrentNewsEntity) mDatas.get(position-1);
				String mId = cnte.mId;
				Log.i("qaz", mId);
				Bundle bundle =new Bundle();
				bundle.putString("detailId", mId);
				bundle.putInt("toptext", R.string.society);
				intent.putExtra("bundle", bundle);
				startActivity(intent);
			}
		});
		mSocietyPullToRefreshListView1.setOnRefreshListener(new OnRefreshListener2() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase refreshView) {
				// Waits 2000 ms on the view's message queue before building and sending the
				// refresh request.
				mSocietyPullToRefreshListView1.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						mSocietyPullToRefreshListView1.getLoadingLayoutProxy().setLastUpdatedLabel(
								String.format(mSocietyPullToRefreshListView1.getContext().getString(R.string.last_update_time_title), DeviceInfo.getCurrentTime()));
						ContentRequestentityEentity re = new ContentRequestentityEentity();
						re.setAction("GetInfoList");
						// Category 10, ten rows, starting from the current time, which yields the
						// newest page.
						re.setCategoryId(10);
						re.setPageSize(10);
						re.setGetTime(DeviceInfo.getCurrentTime());
						re.setClientInfo(DeviceInfo.getDeviceInfo());
						Gson gson = new Gson();
						String re1 = gson.toJson(re);
						RequestParams rp = new RequestParams();
						rp.addHeader("Content-Type", "application/json");
						// The body carries the DES-encrypted JSON text; if StringEntity throws,
						// the exception is only printed and the body stays unset.
						String encrypt = DESEncrypt.encrypt(re1);
						try {
							rp.setBodyEntity(new StringEntity(encrypt));
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
						mHttpUtils.send(HttpRequest.HttpMethod.POST, MyGlobal.CURRENT_GLOBAL, rp, new RequestCallBack() {
							
							@Override
							public void onSuccess(ResponseInfo responseInfo) {
								String mData = (String) responseInfo.result;
								String decrypt = DESEncrypt.decrypt(mData);
								List listData = NewsParser.parseNewsList(decrypt);
								// List.equals compares element by element, so identical results
								// only show a long toast; otherwise mDatas and the adapter are
								// both replaced with the new page.
								if(listData.equals(mDatas)) {
									Toast.makeText(mSocietyPullToRefreshListView1.getContext(), "已是最新消息", Toast.LENGTH_LONG).show();
								} else {
									mDatas.clear();
									mDatas.addAll(listData);
									mAdapter.setItems(listData);
								}
							}
							
							@Override
							public void onFailure(HttpException error, String msg) {
							}
						});
						mSocietyPullToRefreshListView1.onRefreshComplete();
					}
				}, 2000);
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase refreshView) {
				mSocietyPullToRefreshListView1.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						loadMore();
						mSocietyPullToRefreshListView1.onRefreshComplete();
					}

					private void loadMore() {
						// nothing loaded yet, so there is no release time to page from
						if (mDatas.isEmpty()) {
							return;
						}
						ContentRequestentityEentity re = new ContentRequestentityEentity();
						re.setAction("GetInfoList");
						re.setCategoryId(10);
						re.setPageSize(10);
						int size = mDatas.size();
						// The last shown item's release time becomes the request's get time, so
						// the server returns the page that begins at that item.
						CurrentNewsEntity Increaseentry = (CurrentNewsEntity) mDatas.get(size-1);
						String releaseTime = Increaseentry.getReleaseTime();
						re.setGetTime(releaseTime);
						re.setClientInfo(DeviceInfo.getDeviceInfo());
						Gson gson = new Gson();
						String re1 = gson.toJson(re);
						RequestParams rp = new RequestParams();
						rp.addHeader("Content-Type", "application/json");
						String encrypt = DESEncrypt.encrypt(re1);
						try {
							rp.setBodyEntity(new StringEntity(encrypt));
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
						// Replaces the shared HttpUtils field with a fresh instance before
						// sending.
						mHttpUtils = new HttpUtils();
						mHttpUtils.send(HttpRequest.HttpMethod.POST, MyGlobal.CURRENT_GLOBAL, rp, new RequestCallBack() {
							
							@Override
							public void onSuccess(ResponseInfo responseInfo) {
								String mData = (String) responseInfo.result;
								String decrypt = DESEncrypt.decrypt(mData);
								List listData = NewsParser.parseNewsList(decrypt);
								// The first row repeats the last one already shown, so only a
								// response longer than one row adds anything; for example, 10 rows
								// returned append 9, and 1 row returned appends none and shows a
								// long toast.
								if(listData.size() > 1) {
									listData.remove(0); // the page starts at the last row shown
									mDatas.addAll(listData);
									mAdapter.addItems(listData);
								}else {
									Toast.makeText(mSocietyPullToRefreshListView1.getContext(), "已无更多数据", Toast.LENGTH_LONG).show();
								}
							}
							
							@Override
							public void onFailure(HttpException error, String msg) {
							}
						});
					}
				}, 2000);
			}
		});
		
		// First load, built exactly like the pull-down request so the list opens on the newest
		// page.
		ContentRequestentityEentity re = new ContentRequestentityEentity();
		re.setAction("GetInfoList");
		re.setCategoryId(10);
		re.setPageSize(10);
		re.setGetTime(DeviceInfo.getCurrentTime());
		re.setClientInfo(DeviceInfo.getDeviceInfo());
		Gson gson = new Gson();
		String re1 = gson.toJson(re);
		RequestParams rp = new RequestParams();
		rp.addHeader("Content-Type", "application/json");
		String encrypt = DESEncrypt.encrypt(re1);
		try {
			rp.setBodyEntity(new StringEntity(encrypt));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		mHttpUtils = new HttpUtils();
		// The response is handled by the callBack field below rather than by an inline callback.
		mHttpUtils.send(HttpRequest.HttpMethod.POST, MyGlobal.CURRENT_GLOBAL, rp, callBack);
	}

	/**
	 * Handles the first load: an empty result switches the empty view to the no-info drawable,
	 * then mDatas is replaced and the rows are appended to the adapter.
	 */
	private RequestCallBack callBack = new RequestCallBack() {
		
		@Override
		public void onSuccess(ResponseInfo responseInfo) {
			String mData = (String) responseInfo.result;
			String decrypt = DESEncrypt.decrypt(mData);
			Log.i("qaz", decrypt);
			List listData = NewsParser.parseNewsList(decrypt);
			// Only the first load changes the empty image; later refreshes leave it as it is.
			if (listData.size() == 0) {
				mSocietyEmpty2.setImageDrawable(mSocietyEmpty2.getResources().getDrawable(R.drawable.society_noinfo));
			}
			Log.i("qaz" , "mydata" + listData);
			mDatas.clear();
			mDatas.addAll(listData);
			mAdapter.addItems(listData);
		}
		
		@Override
		public void onFailure(HttpException error, String msg) {
		}
	};

}
