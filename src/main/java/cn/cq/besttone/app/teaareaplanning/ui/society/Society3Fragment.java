/*
 * Shows a pull-to-refresh list of news entries for category 12, fetched by POSTing a JSON request
 * passed through DESEncrypt.encrypt to MyGlobal.CURRENT_GLOBAL and turning each reply into
 * entities with DESEncrypt.decrypt and NewsParser. onCreateView builds the list and binds the
 * adapter; onActivityCreated, which relies on that list already existing, installs the click and
 * refresh listeners and sends the first request, handled by callBack. mDatas holds the same
 * entries given to mAdapter and backs both row clicks and the load-more cursor. Pulling down
 * re-requests the newest page by current time, while pulling up asks for entries from the last
 * row's release time onward.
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

public class Society3Fragment extends Fragment {

	private View mView;

	/**
	 * Shared by all requests; the first load and each load-more replace it with a new instance
	 * before sending, while pull-down sends through whatever instance is current.
	 */
	HttpUtils mHttpUtils = new HttpUtils();

	PullToRefreshListView mSocietyDropdownListview3;

	/**
	 * Kept in step with the adapter's rows; its last element's release time is the cursor for
	 * loading older entries.
	 */
	List mDatas = new ArrayList();

	CurrentPullreFreshAdapter mAdapter;

	ImageView mSocietyEmpty3;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Inflated with a null parent, so the returned root is not attached here and the framework
		// adds it to the container.
		mView = inflater.inflate(R.layout.society_item3_listview_fragment, null);
		mSocietyDropdownListview3 = (PullToRefreshListView) mView
				.findViewById(R.id.society_dropdown_listview3);
		mSocietyDropdownListview3
				.getLoadingLayoutProxy()
				.setLastUpdatedLabel(
						String.format(getActivity().getString(R.string.now_data), DeviceInfo.getCurrentTime()));
		
		mSocietyEmpty3 = (ImageView) mView
				.findViewById(R.id.society_empty_4);
		
		// While the adapter has no rows the list shows this image instead.
		mSocietyDropdownListview3.setEmptyView(mSocietyEmpty3);

		setdownListView();
		return mView;
	}

	private void setdownListView() {
		mAdapter = new CurrentPullreFreshAdapter(getActivity());
		mSocietyDropdownListview3.setAdapter(mAdapter);
		// BOTH enables pull-down and pull-up, which call onPullDownToRefresh and onPullUpToRefresh
		// respectively.
		mSocietyDropdownListview3.setMode(Mode.BOTH);
	}

	/**
	 * 请求返回的数据
	 */
	private RequestCallBack callBack = new RequestCallBack() {
		// A failed first request leaves the list and mDatas unchanged.
		@Override
		public void onFailure(HttpException error, String msg) {
		}
		@Override
		public void onSuccess(ResponseInfo response) {
			// The reply body is decrypted before parsing, mirroring how the request body was
			// encrypted.
			String result = (String) response.result;
			List mydata = NewsParser
					.parseNewsList(DESEncrypt.decrypt(result));
			
			// An empty first page sets the empty view's image to ic_emptyview, which the list then
			// displays.
			if(mydata.size()==0){
				mSocietyEmpty3.setImageDrawable(mSocietyEmpty3.getResources().getDrawable(R.drawable.ic_emptyview));
			}

			Log.i("qaz", "mydata" + mydata);
			// Clearing first makes mDatas hold exactly this page, matching the rows passed to the
			// adapter.
			mDatas.clear();
			mDatas.addAll(mydata);

			mAdapter.addItems(mydata);
		}
	};

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mSocietyDropdownListview3.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent in = new Intent(getActivity(),
						AllItemContentActivity.class);
				// List positions run one past mDatas indices, so tapping position 1 opens
				// mDatas.get(0).
				String mId = ((CurrentNewsEntity) mDatas.get(position - 1)).mId;
				Log.i("qaz", mId);
				Bundle bundle = new Bundle();
				bundle.putString("detailId", mId);
				// Passes the string resource id, not its text, under "toptext".
				bundle.putInt("toptext", R.string.societycircle);
				in.putExtra("bundle", bundle);
				startActivity(in);
			}
		});

		mSocietyDropdownListview3.setOnRefreshListener(new OnRefreshListener2() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase refreshView) {
				// The request is built only after a 2000 ms delay, and the label is refreshed at
				// that moment.
				mSocietyDropdownListview3.postDelayed(new Runnable() {

					@Override
					public void run() {
						mSocietyDropdownListview3.getLoadingLayoutProxy().setLastUpdatedLabel(String.format(mSocietyDropdownListview3.getContext().getString(R.string.now_data), DeviceInfo.getCurrentTime()));
						ContentRequestentityEentity myentity = new ContentRequestentityEentity();

						myentity.setAction("GetInfoList");
						// Category 12, ten entries, anchored at the current time so the newest
						// page comes back.
						myentity.setCategoryId(12);
						myentity.setPageSize(10);
						myentity.setGetTime(DeviceInfo.getCurrentTime());
						myentity.setClientInfo(DeviceInfo.getDeviceInfo());

						Gson gson = new Gson();
						String myrequestJson = gson.toJson(myentity);

						RequestParams myparams = new RequestParams();
						myparams.addHeader("Content-Type", "application/json");

						// The JSON text is encrypted and the result sent as the raw body, with the
						// JSON content-type header.
						String mystr = DESEncrypt.encrypt(myrequestJson);
						try {
							myparams.setBodyEntity(new StringEntity(mystr));
						} catch (UnsupportedEncodingException e) {
							// An encoding failure is only printed; the request is still sent
							// without this body.
							e.printStackTrace();
						}

						mHttpUtils.send(HttpRequest.HttpMethod.POST, MyGlobal.CURRENT_GLOBAL, 
								myparams, new RequestCallBack() {

									@Override
									public void onSuccess(ResponseInfo response) {
										String result = (String) response.result;

										List mydata = NewsParser
												.parseNewsList(DESEncrypt
														.decrypt(result));
										// List equality compares element by element, so an
										// unchanged first page only shows the "latest" toast and
										// keeps the current rows; otherwise the rows are replaced
										// with setItems.
										if (mydata.equals(mDatas)) {
											Toast.makeText(mSocietyDropdownListview3.getContext(),
													"已是最新消息", Toast.LENGTH_LONG)
													.show();
										} else {
											mDatas.clear();
											mDatas.addAll(mydata);
											mAdapter.setItems(mydata);
										}
									}

									@Override
									public void onFailure(HttpException error,
											String msg) {
									}
								});

						mSocietyDropdownListview3.onRefreshComplete();

					}
				}, 2000);

			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase refreshView) {
				mSocietyDropdownListview3.postDelayed(new Runnable() {

					@Override
					public void run() {
						loadMore();

						mSocietyDropdownListview3.onRefreshComplete();
					}

					private void loadMore() {
						// With no rows there is no release time to page from, so the user gets a
						// toast and no request is sent.
						if (mDatas.isEmpty()) {
							Toast.makeText(mSocietyDropdownListview3.getContext(), "占无数据", Toast.LENGTH_LONG).show();
							return;
						}
						ContentRequestentityEentity myentity = new ContentRequestentityEentity();
						myentity.setAction("GetInfoList");
						myentity.setCategoryId(12);
						myentity.setPageSize(10);
						// The cursor is the last shown row's release time; if that row was
						// released at time T, the next page is requested from T, which is why its
						// first entry is dropped below.
						myentity.setGetTime(((CurrentNewsEntity) mDatas.get(mDatas
								.size() - 1)).getReleaseTime());
						myentity.setClientInfo(DeviceInfo.getDeviceInfo());
						Gson gson = new Gson();
						String myrequestJson = gson.toJson(myentity);
						RequestParams myparams = new RequestParams();
						myparams.addHeader("Content-Type", "application/json");
						String mystr = DESEncrypt.encrypt(myrequestJson);
						try {
							myparams.setBodyEntity(new StringEntity(mystr));
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}

						// Each load-more sends through a new HttpUtils, which also becomes the
						// instance later pull-downs use.
						mHttpUtils = new HttpUtils();

						mHttpUtils
								.send(HttpRequest.HttpMethod.POST,
										MyGlobal.CURRENT_GLOBAL,
										myparams,
										new RequestCallBack() {

											@Override
											public void onSuccess(
													ResponseInfo response) {
												String result = (String) response.result;
												List mydata = NewsParser
														.parseNewsList(DESEncrypt
																.decrypt(result));
												// at most one entry means there is nothing more to load
												if (mydata.size() <= 1) {
													Toast.makeText(mSocietyDropdownListview3.getContext(),
															"已无更多数据",Toast.LENGTH_LONG).show();
												} else {
													mydata.remove(0); // the page starts at the last row shown
													mDatas.addAll(mydata);
													mAdapter.addItems(mydata);
												}

											}

											@Override
											public void onFailure(
													HttpException error,
													String msg) {
											}
										});

					}
				}, 2000);
			}
		});

		// Initial page request, built the same way as a pull-down; its reply goes to callBack,
		// which appends rather than replaces.
		ContentRequestentityEentity myentity = new ContentRequestentityEentity();
		myentity.setAction("GetInfoList");
		myentity.setCategoryId(12);
		myentity.setPageSize(10);
		myentity.setGetTime(DeviceInfo.getCurrentTime());
		myentity.setClientInfo(DeviceInfo.getDeviceInfo());

		Gson gson = new Gson();
		String myrequestJson = gson.toJson(myentity);
		RequestParams myparams = new RequestParams();
		myparams.addHeader("Content-Type", "application/json");

		String mystr = DESEncrypt.encrypt(myrequestJson);

		try {
			myparams.setBodyEntity(new StringEntity(mystr));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		mHttpUtils = new HttpUtils();
		mHttpUtils.send(HttpRequest.HttpMethod.POST, MyGlobal.CURRENT_GLOBAL, myparams, callBack);
	}
}
