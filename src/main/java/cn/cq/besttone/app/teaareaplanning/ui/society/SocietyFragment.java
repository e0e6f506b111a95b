/*
 * Hosts a three-page ViewPager of child fragments, with a row of three tappable labels and three
 * indicator images kept in step with the visible page, plus a settings button and a clear-cache
 * button. A page change reaches the indicators by two paths: a label tap goes through
 * setCurrentView, and a swipe goes through the pager's onPageSelected. Both paths clear whichever
 * flag in mImageViewIsChoseList is set and mark the new index, so the page list, indicator list
 * and flag list must keep the same order. The settings button opens a popup for sharing and
 * feedback, and onResume/onPause open and close an analytics page session.
 */
package cn.cq.besttone.app.teaareaplanning.ui.society;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.cq.besttone.app.teaareaplanning.R;
import cn.cq.besttone.app.teaareaplanning.ui.news.NewsPagerAdapter;
import cn.cq.besttone.app.teaareaplanning.ShareHelper;
import cn.cq.besttone.app.teaareaplanning.ShareType;
import cn.cq.besttone.app.teaareaplanning.ActivityHelper;

import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SocietyFragment extends Fragment implements OnClickListener {

	// 最上面3个
	private TextView mTextView_1;
	private TextView mTextView_2;
	private TextView mTextView_3;
	private List mTextViewslList;
	private ImageView mImageView_choose1;
	private ImageView mImageView_choose2;
	private ImageView mImageView_choose3;
	/**
	 * Indicator images, index-aligned with the pages and with mImageViewIsChoseList.
	 */
	List mImageViewList;
	/**
	 * One Boolean per page telling which indicator currently has the chosen color; at most one is
	 * true after either update path runs.
	 */
	List mImageViewIsChoseList;
	
	/**
	 * Child fragments handed to the pager adapter; list order is page order, so index 0 to 2 here
	 * matches the label and indicator indexes.
	 */
	private List mLists = new ArrayList();// 数据源
	
	private ViewPager mViewPager;
	private View mView;
	private ImageView mOpenPop;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The lookups in onActivityCreated all go through mView, so it must be assigned here
		// first.
		mView = inflater.inflate(R.layout.fragment_society, null);
		mOpenPop = (ImageView) mView.findViewById(R.id.iv_setting);
		mOpenPop.setOnClickListener(this);
		return mView;
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		ImageView clearcache = (ImageView) mView.findViewById(R.id.clearcache);
		clearcache.setOnClickListener(this);
		
		mTextView_1 = (TextView) mView.findViewById(R.id.society1);
		mTextView_2 = (TextView) mView.findViewById(R.id.society2);
		mTextView_3 = (TextView) mView.findViewById(R.id.society3);

		mTextViewslList = new ArrayList();
		mTextViewslList.add(mTextView_1);
		mTextViewslList.add(mTextView_2);
		mTextViewslList.add(mTextView_3);
		mTextView_1.setOnClickListener(this);
		mTextView_2.setOnClickListener(this);
		mTextView_3.setOnClickListener(this);
		
		mImageView_choose1 = (ImageView) mView.findViewById(R.id.society_choose1);
		mImageView_choose2 = (ImageView) mView.findViewById(R.id.society_choose2);
		mImageView_choose3 = (ImageView) mView.findViewById(R.id.society_choose3);
		mImageViewIsChoseList = new ArrayList();
		// Starts with index 0 flagged, matching the pager's initial item.
		mImageViewIsChoseList.add(true);
		mImageViewIsChoseList.add(false);
		mImageViewIsChoseList.add(false);

		
		mImageViewList =  new ArrayList();
		mImageViewList.add(mImageView_choose1);
		mImageViewList.add(mImageView_choose2);
		mImageViewList.add(mImageView_choose3);
		
		
		mViewPager = (ViewPager) mView.findViewById(R.id.society_view);
		
		Society1Fragment fragment1 = new Society1Fragment();
		Society2Fragment fragment2 = new Society2Fragment();
		Society3Fragment fragment3 = new Society3Fragment();
		
		mLists.add(fragment1);
		mLists.add(fragment2);
		mLists.add(fragment3);

		// getChildFragmentManager keeps the page fragments nested under this fragment instead of
		// in the activity's fragment manager.
		NewsPagerAdapter adapter = new NewsPagerAdapter(
				getChildFragmentManager(), mLists);

		mViewPager.setAdapter(adapter);
		mViewPager.setOnPageChangeListener(new OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int state) {
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// 把所有的选中状态都设为未选中状态
				for(int i = 0; i < mImageViewIsChoseList.size();i++){
					if((Boolean)mImageViewIsChoseList.get(i)){
						((ImageView)mImageViewList.get(i)).setBackgroundColor(0xFFFFFFFF);
						mImageViewIsChoseList.set(i, false);
					}
				}
				//把当前的选中状态设为选中状态
				mImageViewIsChoseList.set(position, true);
				((ImageView)mImageViewList.get(position)).setBackgroundResource(R.color.society_tab_chosen);
			}
		});
		
	}
	@Override
	public void onClick(View v) {
		// One listener serves every clickable view here, and the view id picks the action; the
		// three labels map to page indexes 0, 1 and 2.
		switch (v.getId()) {
		case R.id.society1:
			setCurrentView(0);
			break;
		case R.id.society2:
			setCurrentView(1);
			break;
		case R.id.society3:
			setCurrentView(2);
			break;
		case R.id.iv_setting:
			showPopupWindow(v);
			break;
		case R.id.clearcache:
			// The cache is cleared before the dialog appears, so OK only shows a toast and Cancel
			// only closes the dialog; neither button changes whether the cache was cleared.
			ActivityHelper.clearCache(getActivity());
			AlertDialog.Builder builder = 
			new AlertDialog.Builder(getActivity()).setTitle(R.string.clean_cache);
			builder.setMessage(R.string.cache_is_cleaned);
			builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener(){

				public void onClick(DialogInterface dialog, int which) {
					Toast.makeText(getActivity(), 
							R.string.clear_cache_success, 
							Toast.LENGTH_LONG).show();
				}
			});
			builder.setNegativeButton(R.string.cancel, 
					new DialogInterface.OnClickListener(){
				public void onClick(DialogInterface dialog, int which) {
				}
			}).show();
			break;
		default:
			break;
		}
	}

	private void setCurrentView(int positon) {
		// Tapping the label of the page already showing does nothing, e.g. the second label while
		// on page 1.
		if (mViewPager.getCurrentItem() == positon) {
			return;
		}
		// When the item changes, ViewPager also calls onPageSelected, which updates the same
		// flags; the loop below then finds only the new index set and reapplies the chosen color,
		// so the result is the same.
		mViewPager.setCurrentItem(positon);

		// 把所有的选中状态都设为未选中状态
		for(int i = 0; i < mImageViewIsChoseList.size();i++){
			if((Boolean)mImageViewIsChoseList.get(i)){
				((ImageView)mImageViewList.get(i)).setBackgroundColor(0xFFFFFFFF);
				mImageViewIsChoseList.set(i, false);
			}
		}
		//把当前的选中状态设为选中状态
		mImageViewIsChoseList.set(positon, true);
		((ImageView)mImageViewList.get(positon)).setBackgroundResource(R.color.society_tab_chosen);
	}
	private void showPopupWindow(View parent) {
		// 一个自定义的布局，作为显示的内容
		View contentView = LayoutInflater.from(getActivity()).inflate(
				R.layout.setting_popopwin, null);
		// The last argument makes the popup focusable, so it can take key input and be dismissed
		// by the back key.
		final PopupWindow popupWindow = new PopupWindow(contentView,
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
		popupWindow.setTouchable(true);

		popupWindow.setTouchInterceptor(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// 这里如果返回true的话，touch事件将被拦截
				// 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
				return false;
			}
		});
		// A background drawable lets the popup dismiss on an outside touch on older platform
		// versions.
		popupWindow.setBackgroundDrawable(this.getResources().getDrawable(
				R.color.setting_popup_bg));
		int[] location = new int[2];
		parent.getLocationOnScreen(location);
		// getHeight() returns the height passed to the constructor, WRAP_CONTENT (-2), so the y
		// argument below works out to the tapped view's top plus 2 pixels, e.g. 300 becomes 302.
		popupWindow.showAsDropDown(mOpenPop);
		popupWindow.showAtLocation(mView, Gravity.LEFT,
				location[0], location[1]
				- popupWindow.getHeight());
		contentView.findViewById(R.id.share).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						// The popup is dismissed first so it does not stay over the share screen.
						popupWindow.dismiss();
						new ShareHelper(getActivity())
							.share(ShareType.APPDOWN);
					}
				});

		contentView.findViewById(R.id.advice).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						popupWindow.dismiss();
						// Declared final because the background thread below uses it.
						final FeedbackAgent agent = new FeedbackAgent(getActivity());
						agent.startFeedbackActivity();
		        		UserInfo info = agent.getUserInfo();
		        		// A null user info or contact map is replaced by a new one, so the puts
		        		// below always have a map to write to.
		        		if(info == null){
		        			info = new UserInfo();
		        		}
		        		Map<String, String> contact = info.getContact();
						if(contact == null)
		        			contact = new HashMap<String, String>();
		        		// Fixed values are written under four keys, replacing any earlier entries
		        		// with those keys.
		        		contact.put("email", "*******");//设置E-mail 
		        		contact.put("qq", "*******");//设置QQ
		        		contact.put("phone", "*******");//设置phone
		        		contact.put("plain", "*******");//设置自定义联系方式 
		        		info.setContact(contact);
		        		// Age group and gender are also fixed values, overwritten each time
		        		// feedback is opened.
		        		info.setAgeGroup(1);
		        		info.setGender("male");
		                agent.setUserInfo(info);
		                
		                // updateUserInfo runs on a new thread so the click handler returns at
		                // once; nothing waits for or reports its result.
		                new Thread(new Runnable() {

							@Override
							public void run() {
				                agent.updateUserInfo();
							}
						}).start();
					}
				});
	}
	@Override
	public void onResume() {
		super.onResume();
		// The page name must match the one passed to onPageEnd in onPause so the start and end of
		// the session pair up.
		MobclickAgent.onPageStart("MainScreen"); //统计页面
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MainScreen");
	}
}
