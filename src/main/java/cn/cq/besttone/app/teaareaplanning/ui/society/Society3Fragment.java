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

import cn.cq.besttone.app.teaareaplanning.PhoneVersion;
import cn.cq.besttone.app.teaareaplanning.R;
import cn.cq.besttone.app.teaareaplanning.activity.AllItemContentActivity;
import cn.cq.besttone.app.teaareaplanning.entity.CurrentNewsEntity;
import cn.cq.besttone.app.teaareaplanning.requestentity.ContentRequestentityEentity;
import cn.cq.besttone.app.teaareaplanning.ui.currentnews.CurrentPullreFreshAdapter;
import cn.cq.besttone.app.teaareaplanning.utils.CurrentNewsJSONUtils;

import com.a.a.j;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.e;
import com.handmark.pulltorefresh.library.i;
import com.handmark.pulltorefresh.library.m;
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

	HttpUtils mHttpUtils = new HttpUtils();

	PullToRefreshListView mSocietyDropdownListview3;

	List mDatas = new ArrayList();

	CurrentPullreFreshAdapter mAdapter;

	ImageView mSocietyEmpty3;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		mView = inflater.inflate(R.layout.society_item3_listview_fragment, null);
		mSocietyDropdownListview3 = (PullToRefreshListView) mView
				.findViewById(R.id.society_dropdown_listview3);
		mSocietyDropdownListview3
				.getLoadingLayoutProxy()
				.setLastUpdatedLabel(
						String.format(getActivity().getString(R.string.now_data), PhoneVersion.date()));
		
		mSocietyEmpty3 = (ImageView) mView
				.findViewById(R.id.society_empty_4);
		
		mSocietyDropdownListview3.setEmptyView(mSocietyEmpty3);

		setdownListView();
		return mView;
	}

	private void setdownListView() {
		mAdapter = new CurrentPullreFreshAdapter(getActivity());
		mSocietyDropdownListview3.setAdapter(mAdapter);
		mSocietyDropdownListview3.setMode(i.BOTH);
	}

	/**
	 * 请求返回的数据
	 */
	private RequestCallBack callBack = new RequestCallBack() {
		@Override
		public void onFailure(HttpException error, String msg) {
		}
		@Override
		public void onSuccess(ResponseInfo response) {
			String result = (String) response.result;
			List mydata = CurrentNewsJSONUtils
					.getListData(DESEncrypt.b(result));
			
			if(mydata.size()==0){
				mSocietyEmpty3.setImageDrawable(getResources().getDrawable(R.drawable.ic_emptyview));
			}

			Log.i("qaz", "mydata" + mydata);
			mDatas.addAll(mydata);

			mAdapter.addData(mydata);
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
				String mId = ((CurrentNewsEntity) mDatas.get(position - 1)).mId;
				Log.i("qaz", mId);
				Bundle bundle = new Bundle();
				bundle.putString("detailId", mId);
				bundle.putInt("toptext", R.string.societycircle);
				in.putExtra("bundle", bundle);
				startActivity(in);
			}
		});

		mSocietyDropdownListview3.setOnRefreshListener(new m() {

			@Override
			public void onPullDownToRefresh(e refreshView) {
				mSocietyDropdownListview3.postDelayed(new Runnable() {

					@Override
					public void run() {
						mSocietyDropdownListview3.getLoadingLayoutProxy().setLastUpdatedLabel(String.format(getActivity().getString(R.string.now_data), PhoneVersion.date()));
						ContentRequestentityEentity myentity = new ContentRequestentityEentity();

						myentity.setAction("GetInfoList");
						myentity.setCategoryId(12);
						myentity.setPageSize(10);
						myentity.setGetTime(PhoneVersion.date());
						myentity.setClientInfo(PhoneVersion.version());

						j gson = new j();
						String myrequestJson = gson.a(myentity);

						RequestParams myparams = new RequestParams();
						myparams.addHeader("Content-Type", "application/json");

						String mystr = DESEncrypt.a(myrequestJson);
						try {
							myparams.setBodyEntity(new StringEntity(mystr));
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}

						mHttpUtils.send(HttpRequest.HttpMethod.POST, "http://203.0.113.80:6060/MI.aspx", 
								myparams, new RequestCallBack() {

									@Override
									public void onSuccess(ResponseInfo response) {
										String result = (String) response.result;

										List mydata = CurrentNewsJSONUtils
												.getListData(DESEncrypt
														.b(result));
										if (mydata.equals(mDatas)) {
											Toast.makeText(getActivity(),
													"已是最新消息", Toast.LENGTH_LONG)
													.show();
										} else {
											mDatas.clear();
											mDatas.addAll(mydata);
											mAdapter.updateData(mydata);
										}
									}

									@Override
									public void onFailure(HttpException error,
											String msg) {
									}
								});

						mSocietyDropdownListview3.k();

					}
				}, 2000);

			}

			@Override
			public void onPullUpToRefresh(e refreshView) {
				mSocietyDropdownListview3.postDelayed(new Runnable() {

					@Override
					public void run() {
						loadMore();

						mSocietyDropdownListview3.k();
					}

					private void loadMore() {
						ContentRequestentityEentity myentity = new ContentRequestentityEentity();
						myentity.setAction("GetInfoList");
						myentity.setCategoryId(12);
						myentity.setPageSize(10);
						myentity.setGetTime(((CurrentNewsEntity) mDatas.get(mDatas
								.size() - 1)).getReleaseTime());
						myentity.setClientInfo(PhoneVersion.version());
						j gson = new j();
						String myrequestJson = gson.a(myentity);
						RequestParams myparams = new RequestParams();
						myparams.addHeader("Content-Type", "application/json");
						String mystr = DESEncrypt.a(myrequestJson);
						try {
							myparams.setBodyEntity(new StringEntity(mystr));
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}

						mHttpUtils = new HttpUtils();

						mHttpUtils
								.send(HttpRequest.HttpMethod.POST,
										"http://203.0.113.80:6060/MI.aspx",
										myparams,
										new RequestCallBack() {

											@Override
											public void onSuccess(
													ResponseInfo response) {
												String result = (String) response.result;
												List mydata = CurrentNewsJSONUtils
														.getListData(DESEncrypt
																.b(result));
												// at most one entry means there is nothing more to load
												if (mydata.size() <= 1) {
													Toast.makeText(getActivity(),
															"已无更多数据",Toast.LENGTH_LONG).show();
												} else {
													mDatas.addAll(mydata);
													mAdapter.addData(mydata);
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

		ContentRequestentityEentity myentity = new ContentRequestentityEentity();
		myentity.setAction("GetInfoList");
		myentity.setCategoryId(12);
		myentity.setPageSize(10);
		myentity.setGetTime(PhoneVersion.date());
		myentity.setClientInfo(PhoneVersion.version());

		j gson = new j();
		String myrequestJson = gson.a(myentity);
		RequestParams myparams = new RequestParams();
		myparams.addHeader("Content-Type", "application/json");

		String mystr = DESEncrypt.a(myrequestJson);

		try {
			myparams.setBodyEntity(new StringEntity(mystr));
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		mHttpUtils = new HttpUtils();
		mHttpUtils.send(HttpRequest.HttpMethod.POST, "http://203.0.113.80:6060/MI.aspx", myparams, callBack);
	}
}
