/*
 * Shows a page of section images with a settings button and a clear-cache button, all registered
 * to one click listener that switches on the view id. The city-planning and architecture images
 * each start their own activity. The settings button opens a popup with share and feedback
 * entries. Clear-cache empties the cache at once and then shows a confirmation dialog, while
 * onResume and onPause open and close an analytics page session.
 */
package cn.cq.besttone.app.teaareaplanning.ui.teaaraesituation;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import android.widget.Toast;

import cn.cq.besttone.app.teaareaplanning.R;
import cn.cq.besttone.app.teaareaplanning.ShareHelper;
import cn.cq.besttone.app.teaareaplanning.ShareType;
import cn.cq.besttone.app.teaareaplanning.ActivityHelper;

import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;

public class TeaAreaSituationFragment extends Fragment implements
		OnClickListener {

//	 城市规划
	private ImageView mTeaaraeSituationCityPlanning;
//	 建筑 
	private ImageView mTeaaraeSituationArchitecture;
//	大事纪	
	private ImageView mTeaaraeSituationChronicleOfEvents;

	private View mView;
	private ImageView mOpenPop;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_teaareasituation, null);
		// initView looks views up in mView, so it has to run after the inflate above.
		initView();
		mOpenPop = (ImageView) mView.findViewById(R.id.iv_setting);
		mOpenPop.setOnClickListener(this);
		return mView;
	}

	/**
	 * Finds the clear-cache button and the three section images in mView and registers this
	 * fragment as the click listener of each.
	 */
	private void initView() {
		ImageView clearcache = (ImageView) mView.findViewById(R.id.clearcache);
		clearcache.setOnClickListener(this);
//		 城市规划
		mTeaaraeSituationCityPlanning = (ImageView) 
			mView.findViewById(R.id.teaaraesituation_city_planning);
		mTeaaraeSituationCityPlanning.setOnClickListener(this);
//		 建筑 
		mTeaaraeSituationArchitecture = (ImageView) 
			mView.findViewById(R.id.teaaraesituation_architecture);
		mTeaaraeSituationArchitecture.setOnClickListener(this);
//		大事纪	
		mTeaaraeSituationChronicleOfEvents = (ImageView) 
			mView.findViewById(R.id.teaaraesituation_chronicle_of_events);
		mTeaaraeSituationChronicleOfEvents.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		// Each section-image id maps to one activity class; an id without its own case falls to
		// default and does nothing.
		switch (v.getId()) {
		case R.id.teaaraesituation_city_planning:
			intent = new Intent(getActivity(),TeaareaSituationCityPlanningActivity.class);
			startActivity(intent);
			break;
		case R.id.teaaraesituation_architecture:
			intent = new Intent(getActivity(),	TeaareaSituationArchitectureActivity.class);
			startActivity(intent);
			break;
		case R.id.iv_setting:
			showPopupWindow(v);
			break;
		case R.id.clearcache:
			// The cache is cleared before the dialog is shown, so OK only shows a toast and Cancel
			// only closes the dialog.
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

	/**
	 * Builds the settings popup from setting_popopwin; unlike the society screen's version, its
	 * feedback entry only opens the feedback screen and sets no user info.
	 */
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
		// getHeight() returns the constructor height WRAP_CONTENT (-2), so the y argument below is
		// the tapped view's top plus 2 pixels.
		popupWindow.showAsDropDown(mOpenPop);
		popupWindow.showAtLocation(mView, Gravity.LEFT,
				location[0], location[1]
				- popupWindow.getHeight());
		contentView.findViewById(R.id.share).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Dismissing first keeps the popup from staying over the share screen.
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
						FeedbackAgent agent = new FeedbackAgent(getActivity());
						agent.startFeedbackActivity();
					}
				});
	}
	@Override
	public void onResume() {
		super.onResume();
		// Uses the same page name as the society screen, so both report under "MainScreen"; it
		// must match the name passed to onPageEnd in onPause.
		MobclickAgent.onPageStart("MainScreen"); //统计页面
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MainScreen");
	}
	
	
}
