/*
 * Shows a pull-to-refresh list of category 9 items fetched from MyGlobal.CURRENT_GLOBAL, and opens
 * the detail screen for a tapped row. onCreateView wires up the list, its empty-state image and
 * the adapter. onActivityCreated then registers the tap and refresh handlers and sends the first
 * request. Every request is a GetInfoList object turned into JSON with Gson, DES-encrypted and
 * POSTed as the body, and each response is DES-decrypted and parsed by NewsParser. mDatas mirrors
 * the rows the adapter shows, so the tap handler can look up a row's id by its position.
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
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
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
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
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

public class TeaAreaProjectPhoneFragment extends Fragment {
	private View mView;
	PullToRefreshListView mProjectPhonePull;
	/**
	 * Shared by all three requests; the pull-up and initial loads replace it with a fresh instance
	 * before sending, while pull-down reuses whichever instance is current.
	 */
	HttpUtils mHttpUtils = new HttpUtils();
	CurrentPullreFreshAdapter mAdapter;
	/**
	 * Rows in display order: the initial load and a changed pull-down replace its contents, and
	 * pull-up appends to it; its indices must match the adapter's for the tap lookup to pick the
	 * right id.
	 */
	List<CurrentNewsEntity> mDatas = new ArrayList<CurrentNewsEntity>();
	/**
	 * Serves as the list's empty view; the initial response swaps in the emty drawable when it
	 * holds no items.
	 */
	ImageView mProjectPhoneEmpty;

	/**
	 * Mode.BOTH enables both the pull-down and the pull-up gestures, so both callbacks registered
	 * in onActivityCreated can fire; this needs mProjectPhonePull to be found first.
	 */
	private void setdownListView() {
		mAdapter = new CurrentPullreFreshAdapter(getActivity());
		mProjectPhonePull.setAdapter(mAdapter);
		mProjectPhonePull.setMode(Mode.BOTH);

	}

	/**
	 * Relies on onCreateView having already set mProjectPhonePull and mAdapter, which the fragment
	 * lifecycle ensures by calling it first.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		mProjectPhonePull.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// Sends the tapped row's id as detailId and the R.string.teaTow resource id as
				// toptext inside a bundle extra named bundle; for example, tapping the first data
				// row (position 1) reads mDatas.get(0).
				Intent i = new Intent(getActivity(),
						AllItemContentActivity.class);
				// the list header takes position 0
				String mId = mDatas.get(position - 1).mId;
				Log.i("qaz", mId);
				Bundle bundle = new Bundle();
				bundle.putString("detailId", mId);
				bundle.putInt("toptext", R.string.teaTow);
				i.putExtra("bundle", bundle);
				startActivity(i);

			}
		});

		mProjectPhonePull
				.setOnRefreshListener(new OnRefreshListener2<ListView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {

						// The request is built and sent only after a 2000 ms delay, and the
						// last-updated label is refreshed to the current time first.
						mProjectPhonePull.postDelayed(new Runnable() {
							public void run() {

								mProjectPhonePull
										.getLoadingLayoutProxy()
										.setLastUpdatedLabel(
												String.format(
														mProjectPhonePull.getContext()
																.getString(
																		R.string.updata_time),
														DeviceInfo.getCurrentTime()));

								ContentRequestentityEentity mContentRequestentityEentity = new ContentRequestentityEentity();
								mContentRequestentityEentity
										.setAction("GetInfoList");
								mContentRequestentityEentity
										.setCategoryId(9);
								mContentRequestentityEentity.setPageSize(10);
								// Using the current time as getTime asks for the newest page of 10
								// items.
								mContentRequestentityEentity
										.setGetTime(DeviceInfo.getCurrentTime());
								mContentRequestentityEentity
										.setClientInfo(DeviceInfo.getDeviceInfo());
								Gson gson = new Gson();
								String Json = gson
										.toJson(mContentRequestentityEentity);
								RequestParams mParams = new RequestParams();
								mParams.addHeader("Content-Type",
										"application/json");
								String content2 = DESEncrypt.encrypt(Json);

								try {
									mParams.setBodyEntity(new StringEntity(
											content2));
								} catch (UnsupportedEncodingException e1) {
									e1.printStackTrace();
								}

								mHttpUtils
										.send(HttpRequest.HttpMethod.POST,
												MyGlobal.CURRENT_GLOBAL,
												mParams,
												new RequestCallBack<String>() {

													// Failures are ignored, so the list keeps its
													// current contents.
													@Override
													public void onFailure(
															HttpException arg0,
															String arg1) {

													}

													@Override
													public void onSuccess(
															ResponseInfo<String> info) {
														String enstring = info.result;
														String destring = DESEncrypt
																.decrypt(enstring);
														List<CurrentNewsEntity> mlistString = NewsParser
																.parseNewsList(destring);
														// List.equals is true only for the same size and
														// pairwise equal elements, so an unchanged first
														// page shows a toast and leaves the rows alone.
														if (mlistString
																.equals(mDatas)) {
															Toast.makeText(
																	mProjectPhonePull.getContext(),
																	"已是最新消息", Toast.LENGTH_LONG)
																	.show();

														} else {
															// Pull-down replaces the rows rather than appending
															// to them, keeping mDatas and the adapter in step.
															mDatas.clear();
															mDatas.addAll(mlistString);
															mAdapter.setItems(mlistString);
														}
													}

												});

								// Runs as soon as send returns, so the spinner stops before the
								// response arrives; the rows change later, in onSuccess.
								mProjectPhonePull.onRefreshComplete();

							}
						}, 2000);

					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {

						mProjectPhonePull.postDelayed(new Runnable() {

							// requests the page older than the last loaded item
							private void loadMore() {
								// With no rows there is no release time to page from, so no
								// request is sent; run still ends the refresh.
								if (mDatas.isEmpty()) {
									return;
								}
								int lastPosition = mDatas.size() - 1;
								String releaseTime = mDatas.get(lastPosition)
										.getReleaseTime();
								ContentRequestentityEentity mContentRequestentityEentity = new ContentRequestentityEentity();
								mContentRequestentityEentity
										.setAction("GetInfoList");
								mContentRequestentityEentity
										.setCategoryId(9);
								mContentRequestentityEentity.setPageSize(10);
								// Anchors the page at the release time of the last loaded row, not
								// at the current time.
								mContentRequestentityEentity
										.setGetTime(releaseTime);
								mContentRequestentityEentity
										.setClientInfo(DeviceInfo.getDeviceInfo());
								Gson gson = new Gson();
								String Json = gson
										.toJson(mContentRequestentityEentity);
								RequestParams mParams = new RequestParams();
								mParams.addHeader("Content-Type",
										"application/json");
								String content2 = DESEncrypt.encrypt(Json);

								try {
									mParams.setBodyEntity(new StringEntity(
											content2));
								} catch (UnsupportedEncodingException e1) {
									e1.printStackTrace();
								}
								mHttpUtils = new HttpUtils();
								mHttpUtils
										.send(HttpRequest.HttpMethod.POST,
												MyGlobal.CURRENT_GLOBAL,
												mParams,
												new RequestCallBack<String>() {

													@Override
													public void onFailure(
															HttpException arg0,
															String arg1) {

													}

													@Override
													public void onSuccess(
															ResponseInfo<String> info) {
														String destring = DESEncrypt
																.decrypt(info.result);
														List<CurrentNewsEntity> mlistString = NewsParser
																.parseNewsList(destring);
														// For example, an 11-item page loses its first item
														// and appends 10 rows, while a page of 0 or 1 item
														// holds nothing beyond the row dropped below, so
														// only the toast is shown.
														if (mlistString.size() <= 1) {
															Toast.makeText(
																	mProjectPhonePull.getContext(),
																	"已无更多数据", Toast.LENGTH_LONG)
																	.show();
														} else {
															mlistString.remove(0); // the page starts at the last row shown
															mDatas.addAll(mlistString);
															mAdapter.addItems(mlistString);
														}

													}
												});

							}

							@Override
							public void run() {
								loadMore();
								// Ends the refresh right after loadMore returns, whether or not a
								// request was sent.
								mProjectPhonePull.onRefreshComplete();
							}
						}, 2000);

					}
				});
		// The first load sends the same newest-page request as pull-down, but its response goes to
		// the callBack field.
		ContentRequestentityEentity mContentRequestentityEentity = new ContentRequestentityEentity();
		mContentRequestentityEentity.setAction("GetInfoList");
		mContentRequestentityEentity.setCategoryId(9);
		mContentRequestentityEentity.setPageSize(10);
		mContentRequestentityEentity.setGetTime(DeviceInfo.getCurrentTime());
		mContentRequestentityEentity.setClientInfo(DeviceInfo.getDeviceInfo());
		Gson gson = new Gson();
		String Json = gson.toJson(mContentRequestentityEentity);
		RequestParams mParams = new RequestParams();
		mParams.addHeader("Content-Type", "application/json");
		String content2 = DESEncrypt.encrypt(Json);

		try {
			mParams.setBodyEntity(new StringEntity(content2));
		} catch (UnsupportedEncodingException e1) {

			e1.printStackTrace();
		}
		mHttpUtils = new HttpUtils();
		mHttpUtils.send(HttpRequest.HttpMethod.POST,
				MyGlobal.CURRENT_GLOBAL, mParams, callBack);
	}

	/**
	 * As a field initializer, this is set when the fragment is constructed, so it is non-null by
	 * the time onActivityCreated sends the first request.
	 */
	private RequestCallBack callBack = new RequestCallBack<String>() {

		@Override
		public void onFailure(HttpException arg0, String arg1) {
		}

		@Override
		public void onSuccess(ResponseInfo<String> info) {
			String string = info.result;
			String destring = DESEncrypt.decrypt(string);
			Log.i("qaz", destring);
			List<CurrentNewsEntity> mydata = NewsParser
					.parseNewsList(destring);
			// An empty result only changes the empty-view image; the clearing and adding below
			// still run with zero items.
			if (mydata.size() == 0) {
				mProjectPhoneEmpty.setImageDrawable(mProjectPhoneEmpty.getResources().getDrawable(
						R.drawable.emty));
			}
			Log.i("qaz", "mydata" + mydata);
			mDatas.clear();
			mDatas.addAll(mydata);

			mAdapter.addItems(mydata);
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with no parent, so the layout is not attached here; the fragment framework
		// attaches the returned view.
		mView = inflater.inflate(R.layout.fragment_current_news_one, null);
		mProjectPhonePull = (PullToRefreshListView) mView
				.findViewById(R.id.fragment_current_news_one_pulltorefresh);
		// Stamps the label with the creation time until the first pull-down updates it.
		mProjectPhonePull
				.getLoadingLayoutProxy()
				.setLastUpdatedLabel(
						String.format(
								getActivity().getString(R.string.updata_time),
								DeviceInfo.getCurrentTime()));
		mProjectPhoneEmpty = (ImageView) mView
				.findViewById(R.id.fragment_current_item_one_empty);
		// PullToRefreshListView shows this image in place of the list while the adapter has no
		// rows.
		mProjectPhonePull.setEmptyView(mProjectPhoneEmpty);
		setdownListView();
		return mView;
	}

}
