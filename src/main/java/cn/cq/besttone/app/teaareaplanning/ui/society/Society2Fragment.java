/*
 * Shows a pull-to-refresh list of news items for category 11, fetched from a server with
 * DES-encrypted JSON requests. onCreateView inflates the layout, finds the list and its empty-view
 * image, and creates the adapter. onActivityCreated then wires item clicks and both pull
 * directions, and sends the first request, which fills mDatas and the adapter. mDatas is kept
 * alongside the adapter and supplies the id for a tapped row and the time cursor for loading more.
 * Pull-down replaces the list when the reply differs, and pull-up appends a page that starts from
 * the last shown item's release time.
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

import cq.cn.besttone.lib.dencrypt.DESEncrypt;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.entity.StringEntity;

/**
 * Android calls onCreateView before onActivityCreated, so the list view and adapter exist before
 * listeners are attached and the first request is sent.
 */
public class Society2Fragment extends Fragment {

	//-------------下拉式listView-------------

	private View mView;
	PullToRefreshListView mSocietyDropdownListview2;
	ImageView mSocietyEmpty2;
	CurrentPullreFreshAdapter mAdapter;
	//请求数据
	HttpUtils mHttpUtils = new HttpUtils();
	//储存数据用集合
	List mDatas = new ArrayList<>();

	//---------回调请求数据---------
	private RequestCallBack callBack = new RequestCallBack() {

		@Override
		public void onFailure(HttpException error, String msg) {
			
		}

		// Decrypts the response string, parses it into news items, then overwrites mDatas with
		// them and passes the same list to the adapter's addItems.
		@Override
		public void onSuccess(ResponseInfo info) {
			String b = DESEncrypt.decrypt((String) info.result);
			Log.i("qaz", b);
			//解析数据
			List listData = NewsParser.parseNewsList(b);
			// With zero items, the empty-view image is switched to the society_array drawable,
			// which the list shows because it was set as its empty view.
			if (listData.size() == 0) {
				mSocietyEmpty2.setImageDrawable(mSocietyEmpty2.getResources().getDrawable(R.drawable.society_array));
			}
			Log.i("qaz", "mydata"+listData);
			// Clearing first makes mDatas hold exactly the returned page rather than appending to
			// older data.
			mDatas.clear();
			mDatas.addAll(listData);
			mAdapter.addItems(listData);
		}
	};

	//---------设置下拉式listView---------
	private void setdownListView() {
		//传入数据
		mAdapter = new CurrentPullreFreshAdapter(this.getActivity());
		mSocietyDropdownListview2.setAdapter(mAdapter);
		// BOTH enables pulling down and pulling up, which fire onPullDownToRefresh and
		// onPullUpToRefresh respectively.
		mSocietyDropdownListview2.setMode(Mode.BOTH);	// 设置双向拉动
		
	}
	

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		//条目点击监听
		mSocietyDropdownListview2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent intent = new Intent(getActivity(),AllItemContentActivity.class);
				//取出id
				String mId = ((CurrentNewsEntity)mDatas.get(position-1)).mId;
				Log.i("qaz", mId);
				Bundle bundle = new Bundle();
				// The detail id and the title string resource id travel inside a nested Bundle
				// stored under the "bundle" extra.
				bundle.putString("detailId", mId);
				bundle.putInt("toptext", R.string.social_area);
				intent.putExtra("bundle",bundle);
				startActivity(intent);
			}
		});
		
		
		//-----------下拉式listview刷新监听-----------
					mSocietyDropdownListview2.setOnRefreshListener(new OnRefreshListener2<ListView>() {
						//前拉刷新
						@Override
						public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
							// The refresh work runs on the view's thread after a 2000 ms delay.
							mSocietyDropdownListview2.postDelayed(new Runnable() {
								
								@Override
								public void run() {

									// 下拉刷新 业务代码

									mSocietyDropdownListview2.getLoadingLayoutProxy().setLastUpdatedLabel(String.format(mSocietyDropdownListview2.getContext().getString(R.string.last_show_nav_lable), DeviceInfo.getCurrentTime()));
									//请求数据

									ContentRequestentityEentity contentRequestentityEentity = new ContentRequestentityEentity();
									// Same request shape as the first load: action GetInfoList,
									// category 11, ten items per page, stamped with the current
									// time.
									contentRequestentityEentity.setAction("GetInfoList");
									contentRequestentityEentity.setCategoryId(11);
									contentRequestentityEentity.setPageSize(10);
									contentRequestentityEentity.setGetTime(DeviceInfo.getCurrentTime());
									contentRequestentityEentity.setClientInfo(DeviceInfo.getDeviceInfo());

									Gson json = new Gson();
									// The JSON is DES-encrypted and sent as the raw body with a
									// JSON content-type header.
									final String requestJsonString = json.toJson(contentRequestentityEentity);

									//设置请求头
									RequestParams requestParams = new RequestParams();
									requestParams.addHeader("Content-Type", "application/json");
									//设置内容加密
									String enString = DESEncrypt.encrypt(requestJsonString);

									//设置内容格式并加密
									try {
										requestParams.setBodyEntity(new StringEntity(enString));
									} catch (UnsupportedEncodingException e) {
										e.printStackTrace();
									}

									//发送请求
									mHttpUtils.send(HttpMethod.POST,MyGlobal.CURRENT_GLOBAL, requestParams,
											new RequestCallBack() {
										@Override
										public void onSuccess(ResponseInfo info) {
											String b = DESEncrypt.decrypt((String) info.result);
											//将新拿到的数据和之前的数据进行比较
											List listData = NewsParser.parseNewsList(b);
											// List.equals compares the two lists element by
											// element; an equal reply only shows a toast,
											// otherwise mDatas and the adapter are both replaced
											// with the new page.
											if(listData.equals(mDatas)){
												Toast.makeText(mSocietyDropdownListview2.getContext(), "已是最新消息", Toast.LENGTH_LONG).show();
											}else{
												//先清空集合
												mDatas.clear();
												//将下拉刷新拿到的数据添加进集合
												mDatas.addAll(listData);
												//添加到适配器
												mAdapter.setItems(listData);
											}

										}

										@Override
										public void onFailure(HttpException error, String msg) { }
									});

									//刷新完成
									mSocietyDropdownListview2.onRefreshComplete();
								}

							},2000);	//延时2000毫秒
						}

						
						//上拉加载
						@Override
						public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

							mSocietyDropdownListview2.postDelayed(new Runnable() {
								
								
								// Requests the page that follows the last item shown and appends
								// it to both mDatas and the adapter.
								private void loadMore() {
									// With no items there is no last release time to page from, so
									// it shows a toast and sends nothing.
									if (mDatas.isEmpty()) {
										Toast.makeText(mSocietyDropdownListview2.getContext(), "占无数据", Toast.LENGTH_LONG).show();
										return;
									}
									
									ContentRequestentityEentity requestentityEentity2 = new ContentRequestentityEentity();
									requestentityEentity2.setAction("GetInfoList");
									requestentityEentity2.setCategoryId(11);
									requestentityEentity2.setPageSize(10);
									//取出已有list集合最后一条数据的时间
									requestentityEentity2.setGetTime(((CurrentNewsEntity)mDatas.get(mDatas.size()-1)).getReleaseTime());
									requestentityEentity2.setClientInfo(DeviceInfo.getDeviceInfo());
									//解析成json字符串
									Gson json = new Gson();
									String strjson = json.toJson(requestentityEentity2);
									//设置请求头
									RequestParams params = new RequestParams();
									params.addHeader("Content-Type", "application/json");
									//内容加密
									String enString = DESEncrypt.encrypt(strjson);
									//设置内容格式
									try {
										params.setBodyEntity(new StringEntity(enString));
									} catch (UnsupportedEncodingException e) {
										e.printStackTrace();
									}
									// A new HttpUtils replaces the shared field before sending.
									mHttpUtils = new HttpUtils();
									mHttpUtils.send(HttpMethod.POST,MyGlobal.CURRENT_GLOBAL, params, new RequestCallBack() {
										@Override
										public void onSuccess(ResponseInfo info) {
											String b = DESEncrypt.decrypt((String) info.result);
											Log.i("edc", b);
											//解析返回的数据
											List listData = NewsParser.parseNewsList(b);
											// A reply of one or zero items holds no new rows,
											// since its first item repeats the row already shown;
											// for ten items, the first is dropped and nine are
											// appended.
											if (listData.size() <=1) {
												Toast.makeText(mSocietyDropdownListview2.getContext(), "已无更多数据", Toast.LENGTH_LONG).show();
											} else {
												listData.remove(0); // the page starts at the last row shown
												//将上拉加载多余的数据加入已经存在的集合
												mDatas.addAll(listData);
												//添加到适配器
												mAdapter.addItems(listData);
											}
										}

										@Override
										public void onFailure(HttpException error, String msg) {}
									});
								}
								
								// loadMore only queues the request, so onRefreshComplete follows
								// it at once without waiting for the result.
								@Override
								public void run() {
									//上拉加载更多
									//请求数据
									loadMore();
									
									//刷新完成
									mSocietyDropdownListview2.onRefreshComplete();

								}

							},2000);
						}
					});
					

		//---------请求数据---------
		ContentRequestentityEentity contentRequestentityEentity = new ContentRequestentityEentity();
		// The first load uses the same parameters as pull-down, with the current time as the time
		// cursor.
		contentRequestentityEentity.setAction("GetInfoList");
		contentRequestentityEentity.setCategoryId(11);
		contentRequestentityEentity.setPageSize(10);
		contentRequestentityEentity.setGetTime(DeviceInfo.getCurrentTime());
		contentRequestentityEentity.setClientInfo(DeviceInfo.getDeviceInfo());

		Gson json = new Gson();
		String requestJsonString = json.toJson(contentRequestentityEentity);

		//设置请求头
		RequestParams requestParams = new RequestParams();
		requestParams.addHeader("Content-Type", "application/json");
		//设置内容加密
		String enString = DESEncrypt.encrypt(requestJsonString);

		//设置内容格式
		try {
			requestParams.setBodyEntity(new StringEntity(enString));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		//发送请求
		mHttpUtils = new HttpUtils();
		// The first response is handled by the shared callBack field, which fills an empty list
		// instead of comparing it with old data.
		mHttpUtils.send(HttpMethod.POST,MyGlobal.CURRENT_GLOBAL, requestParams, callBack);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		//viewpager加载下拉式listView
		mView = inflater.inflate(R.layout.society_content_viewpager2, null);
		mSocietyDropdownListview2 = (PullToRefreshListView)mView.findViewById(R.id.society_dropdown_listview2);
		// The pull header's last-updated label is formatted with the current time when the view is
		// created.
		mSocietyDropdownListview2.getLoadingLayoutProxy().setLastUpdatedLabel(String.format(getActivity().getString(R.string.last_show_nav_lable), DeviceInfo.getCurrentTime()));
		mSocietyEmpty2 = (ImageView) mView.findViewById(R.id.society_dropdown_listview_empty2);		
		// The image is shown in place of the list whenever the adapter has no rows.
		mSocietyDropdownListview2.setEmptyView(mSocietyEmpty2);
		// Creates and attaches the adapter here, so the callbacks that call addItems and setItems
		// always find it set.
		setdownListView();
		
		return mView;
	}
	
	
	
	

}
