/*
 * Shows the home screen: a header ViewPager with a circle indicator, a pull-to-refresh news list,
 * a menu popup and a clear-cache button. onCreateView builds the views and adapters.
 * onActivityCreated then attaches the item and refresh listeners and starts two loads: the list
 * request, answered by InitialLoadCallback, and a background InitialLoadRunnable for the pager.
 * newsList backs the list and is shared with the callbacks, which append to it or replace it
 * alongside listAdapter so click positions map to entries. httpUtils is shared too, and several
 * request senders replace it.
 */
package cn.cq.besttone.app.teaareaplanning.ui.news2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import cn.cq.besttone.app.teaareaplanning.globl.MyGlobal;
import cn.cq.besttone.app.teaareaplanning.DeviceInfo;
import cn.cq.besttone.app.teaareaplanning.R;
import cn.cq.besttone.app.teaareaplanning.ShareHelper;
import cn.cq.besttone.app.teaareaplanning.entity.CurrentNewsEntity;
import cn.cq.besttone.app.teaareaplanning.requestentity.ContentRequestentityEentity;
import cn.cq.besttone.app.teaareaplanning.ui.currentnews.CurrentHeadViewPager;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.umeng.analytics.MobclickAgent;
import com.viewpagerindicator.CirclePageIndicator;

import cq.cn.besttone.lib.dencrypt.DESEncrypt;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.entity.StringEntity;

/**
 * 首页fragment
 */
public class NewsFragment extends Fragment implements View.OnClickListener {
  private View rootView;
  private ImageView menuButton;
  private CurrentHeadViewPager headViewPager;
  private CirclePageIndicator pageIndicator;
  /**
   * These fields are package-visible so the listeners, runnables and callbacks in this package can
   * read and update them.
   */
  PullToRefreshListView listView;
  NewsListAdapter listAdapter;
  NewsPagerAdapter pagerAdapter;
  HttpUtils httpUtils;
  ShareHelper shareHelper;
  ImageView emptyView;

  /**
   * Mirrors the rows in listAdapter. LoadMoreRunnable pages from its last entry, and
   * NewsItemClickListener indexes it by row position.
   */
  List<CurrentNewsEntity> newsList = new ArrayList<CurrentNewsEntity>();
  /**
   * Stays null until onCreateView. pagerAdapter copies it, so PagerLoadCallback appends to it and
   * then passes the whole list to setItems.
   */
  List pagerList = null;

  /**
   * Built together with the fragment. It reads emptyView, newsList and listAdapter only when a
   * reply arrives, after onCreateView has set them.
   */
  private RequestCallBack initialCallback = new InitialLoadCallback(this);

  private void setupListView() {
    listAdapter = new NewsListAdapter(getActivity());
    listView.setAdapter(listAdapter);
    // Mode.BOTH enables both pull-down and pull-up; RefreshListener handles both gestures.
    listView.setMode(Mode.BOTH);
  }

  @SuppressWarnings("deprecation")
  private void showPopupMenu(View v) {
    // Inflates pop_menu into a full-width, focusable popup. Both menu-button listeners receive the
    // popup so they can dismiss it after acting.
    final View parent = LayoutInflater.from(getActivity()).inflate(R.layout.pop_menu, null);
    final PopupWindow popup = new PopupWindow(parent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    popup.setTouchable(true);
    popup.setTouchInterceptor(new PopupTouchListener(this));
    popup.setBackgroundDrawable(getResources().getDrawable(R.drawable.popup_bg));
    int[] location = new int[2];
    v.getLocationOnScreen(location);
    popup.showAsDropDown(menuButton);
    popup.showAtLocation(rootView, Gravity.LEFT, location[0], location[1] - popup.getHeight());
    parent.findViewById(R.id.btnDownload).setOnClickListener(new AppDownloadClickListener(this, popup));
    parent.findViewById(R.id.btnFB).setOnClickListener(new FeedbackClickListener(this, popup));
  }

  /**
   * Multiplies dp by the screen density and truncates toward zero. For example, 3 dp gives 4 px at
   * density 1.5 and 6 px at density 2.0.
   */
  public int dpToPx(int dp) {
    float density = getResources().getDisplayMetrics().density;
    return (int) ((dp * density));
  }

  
  /**
   * Runs after onCreateView, so listView, emptyView and listAdapter already exist when listeners
   * attach and replies arrive.
   */
  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    httpUtils = new HttpUtils();

    listView.setOnItemClickListener(new NewsItemClickListener(this));
    listView.setOnRefreshListener(new RefreshListener(this));

    // First list page: category 1, 10 items, current time as getTime. The JSON is DES-encrypted
    // and posted to MyGlobal.CURRENT_GLOBAL.
    ContentRequestentityEentity entity = new ContentRequestentityEentity();
    entity.setAction("GetInfoList");
    entity.setCategoryId(1);
    entity.setPageSize(10);
    entity.setGetTime(DeviceInfo.getCurrentTime());
    entity.setClientInfo(DeviceInfo.getDeviceInfo());
    Gson g = new Gson();
    String json = g.toJson(entity);
    RequestParams params = new RequestParams();
    params.addHeader("Content-Type", "application/json");

    String param = DESEncrypt.encrypt(json);

    try {
      params.setBodyEntity(new StringEntity(param));
    } catch (UnsupportedEncodingException e1) {
      e1.printStackTrace();
    }

    // A fresh HttpUtils replaces the one created above, and initialCallback receives the reply.
    httpUtils = new HttpUtils();
    httpUtils.send(HttpMethod.POST, MyGlobal.CURRENT_GLOBAL, params, initialCallback);
    
    // The pager request is built on a separate thread and runs alongside the list request.
    new Thread(new InitialLoadRunnable(this)).start();
  } 
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onClick(View v) {
    // In the code shown, only the menu image registers this fragment as its click listener; other
    // ids fall through to the default case.
    switch (v.getId()) {
    case R.id.imgAppModelMenu:
      showPopupMenu(v);
      break;
    default:
      break;
    }
  }

  /**
   * Creates the ShareHelper used by the download button and wires the menu and clear-cache
   * buttons. It labels the list's last update with the current time and registers emptyView so the
   * list shows it while it has no rows. Finally it connects the pager to an adapter over the
   * still-empty pagerList.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    shareHelper = new ShareHelper(getActivity());
    rootView = inflater.inflate(R.layout.fragment_news, null);
    menuButton = (ImageView) rootView.findViewById(R.id.imgAppModelMenu);
    menuButton.setOnClickListener(this);
    ImageView clearCacheButton = (ImageView) rootView.findViewById(R.id.btnClearCache);
    clearCacheButton.setOnClickListener(new ClearCacheClickListener(this));

    headViewPager = (CurrentHeadViewPager) rootView.findViewById(R.id.news_pager);
    pageIndicator = (CirclePageIndicator) rootView.findViewById(R.id.news_indicator);
    listView = (PullToRefreshListView) rootView.findViewById(R.id.current_news_list);
    listView.getLoadingLayoutProxy().setLastUpdatedLabel(String.format(getActivity().getString(R.string.pulldown_update_prompt), DeviceInfo.getCurrentTime()));
    emptyView = (ImageView) rootView.findViewById(R.id.current_news_empty);
    listView.setEmptyView(emptyView);

    setupListView();

    pagerList = new ArrayList();

    pagerAdapter = new NewsPagerAdapter(pagerList, getActivity());
    headViewPager.setAdapter(pagerAdapter); // 加载页面
  
    pageIndicator.setViewPager(headViewPager);
    // The indicator dots get a radius of 3 dp, converted to pixels for the current screen.
    pageIndicator.setRadius(dpToPx(3));

    return rootView;
  }

  /**
   * With onResume below, this gives Umeng analytics a start and end for the MainScreen page each
   * time the fragment is visible.
   */
  @Override
  public void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd("MainScreen");
  }

  @Override
  public void onResume() {
    super.onResume();
    MobclickAgent.onPageStart("MainScreen");
  }
}
