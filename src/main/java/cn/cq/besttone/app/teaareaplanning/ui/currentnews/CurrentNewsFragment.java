/*
 * Shows a pull-to-refresh news list with a paged banner above it, plus a title-bar popup menu and
 * a cache-clearing button. onCreateView builds the views and adapters, and onActivityCreated,
 * which relies on them, wires the list handlers and sends the first list (category 1) and banner
 * (category 13) requests. Each request serialises a ContentRequestentityEentity with Gson,
 * encrypts it with DESEncrypt and POSTs it to MyGlobal.CURRENT_GLOBAL; each response is decrypted
 * and parsed by NewsParser. mDatas mirrors the list adapter's rows and is shared by the
 * item-click, refresh and load-more handlers.
 */
package cn.cq.besttone.app.teaareaplanning.ui.currentnews;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import cn.cq.besttone.app.teaareaplanning.globl.MyGlobal;
import cn.cq.besttone.app.teaareaplanning.DeviceInfo;
import cn.cq.besttone.app.teaareaplanning.R;
import cn.cq.besttone.app.teaareaplanning.ShareHelper;
import cn.cq.besttone.app.teaareaplanning.ShareType;
import cn.cq.besttone.app.teaareaplanning.ActivityHelper;
import cn.cq.besttone.app.teaareaplanning.activity.AllItemContentActivity;
import cn.cq.besttone.app.teaareaplanning.entity.CurrentNewsEntity;
import cn.cq.besttone.app.teaareaplanning.requestentity.ContentRequestentityEentity;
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
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;
import com.viewpagerindicator.CirclePageIndicator;

import cq.cn.besttone.lib.dencrypt.DESEncrypt;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.entity.StringEntity;

public class CurrentNewsFragment extends Fragment implements OnClickListener {
	/**
	 * Rows in the same order the list adapter shows them; item clicks index into it, and load-more
	 * reads its last element as the paging cursor.
	 */
	List mDatas = new ArrayList();
	private View mView;
	PullToRefreshListView mDownListView;
	ImageView mCurrentEmpty;
	private CurrentHeadViewPager mHeadViewPager;
	private CirclePageIndicator mTitlePageIndicator;
	HttpUtils mHttpUtils;
	CurrentMyPagetAdapter mPageAdapter;
	/**
	 * Stays null until onCreateView creates it, so the banner callback must not run before that.
	 */
	List mBannerList = null;
	CurrentPullreFreshAdapter mPullAdapter;
	private ImageView mOpenPop;
	ShareHelper mShareHelper;
	/**
	 * Handles the first category-1 page sent from onActivityCreated; failures are ignored and
	 * leave the list as it was.
	 */
	private RequestCallBack callBack = new RequestCallBack() {

		@Override
		public void onFailure(HttpException arg0, String arg1) {

		}

		@Override
		public void onSuccess(ResponseInfo responseInfo) {
			String info = (String) responseInfo.result;
			String data = DESEncrypt.decrypt(info);
			List listData = NewsParser.parseNewsList(data);
			// An empty page swaps the empty-view image to the no-data picture; mDatas is still
			// cleared below.
			if (listData.size() == 0) {
				mCurrentEmpty.setImageDrawable(mCurrentEmpty.getResources().getDrawable(
						R.drawable.currentnews_nodata_img));

			}
			mDatas.clear();
			mDatas.addAll(listData);
			// The first page is passed with addItems, while the pull-down refresh passes its page
			// with setItems.
			mPullAdapter.addItems(listData);
		}
	};

	private void setdownListView() {
		mPullAdapter = new CurrentPullreFreshAdapter(getActivity());
		mDownListView.setAdapter(mPullAdapter);
		// BOTH turns on the pull-down callback (newest page) and the pull-up callback (older page)
		// registered in onActivityCreated.
		mDownListView.setMode(Mode.BOTH);
	}

	/**
	 * Inflates the two-item menu as a focusable, full-width popup; each item runs its action and
	 * then dismisses the popup.
	 */
	private void showPopupWindow(View view) {

		View conentView = LayoutInflater.from(getActivity()).inflate(
				R.layout.wps_main_more_windwow, null);
		final PopupWindow window = new PopupWindow(conentView,
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
		window.setTouchable(true);

		// Returning false lets every touch reach the popup's own handling unchanged.
		window.setTouchInterceptor(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {

				return false;
			}
		});
		window.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.button_background));

		// Screen position of the clicked view, used to place the popup by its x and its y minus
		// the popup height.
		final int[] coord = new int[2];
		view.getLocationOnScreen(coord);

		window.showAsDropDown(mOpenPop);
		window.showAtLocation(mView, Gravity.LEFT, coord[0],
				coord[1] - window.getHeight());
		conentView.findViewById(R.id.wps_main0_more_window_recommend_self)
				.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {

						mShareHelper.share(
								ShareType.APPDOWN);
						window.dismiss();
					}
				});
		conentView.findViewById(R.id.wps_main0_more_window_suggestion_self)
				.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						FeedbackAgent agent = new FeedbackAgent(getActivity());
						agent.startFeedbackActivity();
						window.dismiss();
					}
				});

	}

	/**
	 * Scales dp by the display density and truncates, e.g. density 1.5 and 3 dp give 4.5, returned
	 * as 4 px.
	 */
	public int dp2px(int dp) {
		return (int) (getResources().getDisplayMetrics().density * dp);

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		mHttpUtils = new HttpUtils();
		// Opens the detail screen for the tapped row, passing its id and the title string resource
		// inside a "bundle" extra.
		mDownListView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				Intent intent = new Intent(getActivity(),
						AllItemContentActivity.class);
				// The adapter position is offset by one from mDatas, so position 1 opens
				// mDatas[0].
				String mId = ((CurrentNewsEntity) mDatas.get(position - 1)).mId;
				Log.i("qaz", mId);
				Bundle bundle = new Bundle();
				bundle.putString("detailId", mId);
				bundle.putInt("toptext", R.string.title_currentnews);
				intent.putExtra("bundle", bundle);
				startActivity(intent);
			}
		});
		mDownListView.setOnRefreshListener(new OnRefreshListener2() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase refreshView) {
				// The refresh runs 2000 ms later on the UI thread; onRefreshComplete is called
				// once send returns, since the HttpUtils send call is asynchronous and the
				// response arrives later.
				mDownListView.postDelayed(new Runnable() {



					@Override
					public void run() {
						mDownListView.getLoadingLayoutProxy()
								.setLastUpdatedLabel(
										String.format(
												mDownListView.getContext().getString(
														R.string.update_date),
												DeviceInfo.getCurrentTime()));
						// Asks for the newest 10 category-1 items by using the current time as the
						// get time.
						ContentRequestentityEentity entity = new ContentRequestentityEentity();
						entity.setAction("GetInfoList");
						entity.setCategoryId(1);
						entity.setPageSize(10);
						entity.setGetTime(DeviceInfo.getCurrentTime());
						entity.setClientInfo(DeviceInfo.getDeviceInfo());
						Gson json = new Gson();
						String mJson = json.toJson(entity);
						RequestParams params = new RequestParams();
						params.addHeader("Content-Type", "application/json");
						String mContentJson = DESEncrypt.encrypt(mJson);
						try {
							params.setBodyEntity(new StringEntity(mContentJson));
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
						mHttpUtils.send(HttpMethod.POST, MyGlobal.CURRENT_GLOBAL,
								params, new RequestCallBack() {

									@Override
									public void onFailure(HttpException arg0,
											String arg1) {

									}

									@Override
									public void onSuccess(
											ResponseInfo responseInfo) {
										String info = (String) responseInfo.result;
										String data = DESEncrypt
												.decrypt(info);
										List listData = NewsParser
												.parseNewsList(data);
										// List.equals compares the two lists element by element in
										// order, using the entities' equals, so an unchanged page
										// only shows a toast.
										if (listData.equals(mDatas)) {
											Toast.makeText(mDownListView.getContext(), R.string.listsame,
													Toast.LENGTH_LONG).show();
										} else {
											mDatas.clear();
											mDatas.addAll(listData);
											// A changed page replaces both mDatas and the adapter
											// rows, unlike load-more, which appends.
											mPullAdapter.setItems(listData);
										}
									}
								});

						mDownListView.onRefreshComplete();
					}

				}, 2000);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase refreshView) {
				mDownListView.postDelayed(new Runnable() {

					@Override
					public void run() {
						loadMore();
						mDownListView.onRefreshComplete();
					}

					// Requests the next 10 items older than the last shown row, using that row's
					// release time as the cursor.
					private void loadMore() {
						// With no rows there is no cursor, so only a toast is shown and no request
						// is made.
						if (mDatas.isEmpty()) {
							Toast.makeText(mDownListView.getContext(), "占无数据", Toast.LENGTH_LONG).show();
							return;
						}
						ContentRequestentityEentity entity = new ContentRequestentityEentity();
						entity.setAction("GetInfoList");
						entity.setCategoryId(1);
						entity.setPageSize(10);
						entity.setGetTime(((CurrentNewsEntity) mDatas.get(mDatas.size() - 1))
								.getReleaseTime());
						entity.setClientInfo(DeviceInfo.getDeviceInfo());
						Gson json = new Gson();
						String mJson = json.toJson(entity);
						RequestParams params = new RequestParams();
						params.addHeader("Content-Type", "application/json");
						String mContentJson = DESEncrypt.encrypt(mJson);
						try {
							params.setBodyEntity(new StringEntity(mContentJson));
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
						// Replaces the shared mHttpUtils field with a fresh instance before each
						// load-more request.
						mHttpUtils = new HttpUtils();
						mHttpUtils.send(HttpMethod.POST, MyGlobal.CURRENT_GLOBAL,
								params, new RequestCallBack() {

									@Override
									public void onFailure(HttpException arg0,
											String arg1) {

									}

									@Override
									public void onSuccess(
											ResponseInfo responseInfo) {
										String info = (String) responseInfo.result;
										String data = DESEncrypt
												.decrypt(info);
										List listData = NewsParser
												.parseNewsList(data);
										// The page repeats the last shown row first, so size 1 or
										// 0 means nothing new; e.g. 10 rows back gives 9 appended
										// after removing the first.
										if (listData.size() <= 1) {
											Toast.makeText(mDownListView.getContext(),
													"已无更多数据", Toast.LENGTH_LONG)
													.show();
										} else {
											listData.remove(0); // the page starts at the last row shown
											mDatas.addAll(listData);
											mPullAdapter.addItems(listData);
										}
									}
								});
					}

				}, 2000);

			}
		});
		// First category-1 page, answered by the callBack field, which fills mDatas and the
		// adapter.
		ContentRequestentityEentity entity = new ContentRequestentityEentity();
		entity.setAction("GetInfoList");
		entity.setCategoryId(1);
		entity.setPageSize(10);
		entity.setGetTime(DeviceInfo.getCurrentTime());
		entity.setClientInfo(DeviceInfo.getDeviceInfo());
		Gson json = new Gson();
		String mJson = json.toJson(entity);
		RequestParams params = new RequestParams();
		params.addHeader("Content-Type", "application/json");

		String mContentJson = DESEncrypt.encrypt(mJson);

		try {
			params.setBodyEntity(new StringEntity(mContentJson));
		} catch (UnsupportedEncodingException e) {

			e.printStackTrace();
		}
		mHttpUtils = new HttpUtils();
		mHttpUtils.send(HttpMethod.POST, MyGlobal.CURRENT_GLOBAL, params,
				callBack);

		// banner items (category 13)
		new Thread(new Runnable() {

			@Override
			public void run() {
				// Builds the category-13 banner request on a background thread; the send itself is
				// asynchronous and the callback updates the pager adapter.
				ContentRequestentityEentity entity = new ContentRequestentityEentity();
				entity.setAction("GetInfoList");
				entity.setCategoryId(13);
				entity.setPageSize(10);
				entity.setGetTime(DeviceInfo.getCurrentTime());
				entity.setClientInfo(DeviceInfo.getDeviceInfo());
				Gson json = new Gson();
				String mJson = json.toJson(entity);
				RequestParams params = new RequestParams();
				params.addHeader("Content-Type", "application/json");
			
				Log.i("qaz", mJson);
				String mContentJson = DESEncrypt.encrypt(mJson);
				try {
					params.setBodyEntity(new StringEntity(mContentJson));
				} catch (UnsupportedEncodingException e) {

					e.printStackTrace();
				}
				// Each request assigns a new instance to the shared mHttpUtils field, so this also
				// replaces the client built just above on the UI thread.
				mHttpUtils = new HttpUtils();
				mHttpUtils.send(HttpMethod.POST, MyGlobal.CURRENT_GLOBAL, params,
						new RequestCallBack() {
							@Override
							public void onFailure(HttpException error,
									String msg) {
							}

							@Override
							public void onSuccess(ResponseInfo responseInfo) {
								String info = (String) responseInfo.result;
								Log.i("qaz", info);
								String data = DESEncrypt.decrypt(info);
								Log.i("pager", data);
								List listData = NewsParser
										.parseNewsList(data);
								// New banner items are appended to the list that the pager adapter
								// was created with, then the same list is handed back through
								// updateData.
								mBannerList.addAll(listData);
								Log.i("pager",
										"=====" + String.valueOf(mBannerList));
								mPageAdapter.updateData(mBannerList);

							}

						});
			}

		}).start();

	}

	/**
	 * Only forwards to the superclass; no request codes are handled here.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Only the title-bar popup image is handled; any other id falls through with no effect.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.current_title_pop_img:
			showPopupWindow(v);
			break;

		default:
			break;
		}

	}

	/**
	 * Creates every view, adapter and helper that onActivityCreated and the callbacks use, so it
	 * must run first.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mShareHelper = new ShareHelper(getActivity());
		mView = inflater.inflate(R.layout.currentnews_listview, null);
		mOpenPop = (ImageView) mView.findViewById(R.id.current_title_pop_img);
		mOpenPop.setOnClickListener(this);
		ImageView mCleanWebCache = (ImageView) mView
				.findViewById(R.id.current_title_clean_img);
		mCleanWebCache.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View buttonView) {
				// The cache is cleared as soon as the button is tapped; the dialog's OK button
				// only shows the success toast, and Cancel does nothing.
				ActivityHelper.clearCache(getActivity());
				AlertDialog.Builder builder = new AlertDialog.Builder(
						getActivity()).setTitle(R.string.cache_title);
				builder.setMessage(R.string.cache_message);
				builder.setPositiveButton(R.string.action_ok,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								Toast.makeText(getActivity(), R.string.cache_success,
										Toast.LENGTH_LONG).show();
							}
						});
				builder.setNegativeButton(R.string.action_cancel,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {

							}
						}).show();

			}
		});
		mHeadViewPager = (CurrentHeadViewPager) mView
				.findViewById(R.id.current_viewpage_head);

		mTitlePageIndicator = (CirclePageIndicator) mView
				.findViewById(R.id.current_picturetab);
		mDownListView = (PullToRefreshListView) mView
				.findViewById(R.id.current_listview);
		// Sets the initial last-updated label; a pull-down refresh rewrites it with the new time.
		mDownListView.getLoadingLayoutProxy().setLastUpdatedLabel(
				String.format(getActivity().getString(R.string.update_date),
						DeviceInfo.getCurrentTime()));
		mCurrentEmpty = (ImageView) mView.findViewById(R.id.current_is_empty);

		// The empty image shows while the adapter has no rows and is swapped for the no-data
		// picture when the first page comes back empty.
		mDownListView.setEmptyView(mCurrentEmpty);
		setdownListView();
		// The banner list and pager adapter are created together, and the indicator is bound to
		// the pager, so banner updates reach the page dots.
		mBannerList = new ArrayList();
		mPageAdapter = new CurrentMyPagetAdapter(mBannerList, getActivity());
		mHeadViewPager.setAdapter(mPageAdapter);
		mTitlePageIndicator.setViewPager(mHeadViewPager);
		// The indicator dot radius is 3 dp converted with dp2px, for example 6 px at density 2.0.
		mTitlePageIndicator.setRadius(dp2px(3));
		return mView;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Ends the "MainScreen" page timing that onResume starts, so the two calls stay paired.
		MobclickAgent.onPageEnd("MainScreen");
	}

	@Override
	public void onResume() {
		super.onResume();
		// Starts analytics timing under the same "MainScreen" name that onPause ends.
		MobclickAgent.onPageStart("MainScreen");

	}

}
