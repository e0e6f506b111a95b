/*
 * Hosts a two-page ViewPager (an intro page and a phone page), two tab labels that switch pages,
 * and two indicator images that mark the current page, plus a popup menu for app sharing and
 * feedback. onCreateView inflates the layout and wires the popup button, and onActivityCreated
 * wires everything else, relying on mView already being set. mImageViewIsChoseList and mImageViews
 * are parallel lists indexed by page. Tab clicks keep them in step through setCurrentView, and
 * swipes keep them in step through onPageSelected. Page start and end are reported to analytics on
 * resume and pause.
 */
package cn.cq.besttone.app.teaareaplanning.ui.pocjety;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.cq.besttone.app.teaareaplanning.R;
import cn.cq.besttone.app.teaareaplanning.ShareHelper;
import cn.cq.besttone.app.teaareaplanning.ShareType;
import cn.cq.besttone.app.teaareaplanning.ActivityHelper;
import cn.cq.besttone.app.teaareaplanning.ui.news.NewsPagerAdapter;

import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;

import java.util.ArrayList;
import java.util.List;

public class TeaAreaProjectFragment extends Fragment implements
		OnClickListener {
	private ViewPager mViewPager;
	private ImageView mOpenPop;
	private View mView;
	private List mLists = new ArrayList();
	private TextView mTextViewIntro;
	private TextView mTextViewPhone;
	private List mTextViewslList;
	private ImageView mImageViewChoose1, mImageViewChoose2;
	/**
	 * Parallel to mImageViews: entry i is true when indicator i is highlighted, and i equals the
	 * pager page index.
	 */
	List mImageViewIsChoseList;
	List mImageViews;

	/**
	 * Does nothing when index is already the current page. Otherwise it moves the pager, whitens
	 * every highlighted indicator, and highlights the one at index. ViewPager's setCurrentItem
	 * also fires onPageSelected, which repeats the same reset, and running it twice leaves the
	 * same state. index must be 0 or 1, or the list set calls throw.
	 */
	private void setCurrentView(int index) {
		if (mViewPager.getCurrentItem() != index) {
			mViewPager.setCurrentItem(index);
			for (int i = 0; i < mImageViewIsChoseList.size(); i++) {
				if ((Boolean) mImageViewIsChoseList.get(i)) {
					((ImageView) mImageViews.get(i))
							.setBackgroundColor(Color.WHITE);
					mImageViewIsChoseList.set(i, false);
				}
			}
			mImageViewIsChoseList.set(index, true);
			((ImageView) mImageViews.get(index))
					.setBackgroundResource(R.color.green);
		}
	}

	/**
	 * 打開彈框
	 */
	private void showPopupWindow(View anchor) {
		// 一个自定义的布局，作为显示的内容
		View contentView = LayoutInflater.from(getActivity()).inflate(
				R.layout.popview_displaybox, null);
		// The final true makes the popup focusable, so it takes key and touch input while shown.
		final PopupWindow popw = new PopupWindow(contentView,
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
		// 設置彈框可觸控
		popw.setTouchable(true);
		// Returning false consumes no touch here, so events continue to the popup's normal
		// handling.
		popw.setTouchInterceptor(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
		// 這句很關鍵，這個將設置PopupWindow的背景
		popw.setBackgroundDrawable(getResources().getDrawable(
				R.color.background_menu));
		// 獲取小視圖在顯示中位置
		int[] location = new int[2];
		// Fills location with the anchor's on-screen x and y, which are used as the offsets for
		// showAtLocation below.
		anchor.getLocationOnScreen(location);

		// 確認彈框位置
		popw.showAsDropDown(mOpenPop);
		popw.showAtLocation(mView, Gravity.LEFT, location[0],
				location[1] - popw.getHeight());

		// 評論和分享鏈接
		contentView.findViewById(R.id.btn_share_app).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Dismisses first, so the popup is not left open over the share screen.
						popw.dismiss();
						// 打開分享
						ShareHelper mShareHelper = new ShareHelper(getActivity());
						mShareHelper.share(ShareType.APPDOWN);
					}
				});
		contentView.findViewById(R.id.btn_feedback).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Dismisses first, so the popup is not left open over the feedback screen.
						popw.dismiss();
						// 反馈优化
						FeedbackAgent agent = new FeedbackAgent(getActivity());
						agent.startFeedbackActivity();
					}
				});
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after onCreateView, so mView is non-null here.
		mView.findViewById(R.id.imageview_back_icon)
				.setOnClickListener(this);
		mTextViewIntro = (TextView) mView
				.findViewById(R.id.textview_project_intro);
		mTextViewPhone = (TextView) mView.findViewById(R.id.textview_appeal);

		mTextViewslList = new ArrayList();
		mTextViewslList.add(mTextViewIntro);
		mTextViewslList.add(mTextViewPhone);
		mTextViewIntro.setOnClickListener(this);
		mTextViewPhone.setOnClickListener(this);

		mImageViewChoose1 = (ImageView) mView
				.findViewById(R.id.imageview_chose1);
		mImageViewChoose2 = (ImageView) mView
				.findViewById(R.id.imageview_chose2);

		// Starts with indicator 0 highlighted to match the pager's initial page 0.
		mImageViewIsChoseList = new ArrayList();
		mImageViewIsChoseList.add(true);
		mImageViewIsChoseList.add(false);

		mImageViews = new ArrayList();
		mImageViews.add(mImageViewChoose1);
		mImageViews.add(mImageViewChoose2);

		mViewPager = (ViewPager) mView
				.findViewById(R.id.viewpager_teaarea_project);
		TeaAreaProjectIntroFragment introFragment = new TeaAreaProjectIntroFragment();
		TeaAreaProjectPhoneFragment phoneFragment = new TeaAreaProjectPhoneFragment();
		// Cleared before refilling, so a second onActivityCreated call does not append duplicate
		// pages.
		mLists.clear();
		mLists.add(introFragment);
		mLists.add(phoneFragment);
		// Uses the child fragment manager, so the page fragments are nested under this fragment.
		mViewPager.setAdapter(new NewsPagerAdapter(
				getChildFragmentManager(), mLists));

		mViewPager.setOnPageChangeListener(new OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// Same reset as setCurrentView, applied when the user swipes instead of tapping a
				// tab.
				for (int i = 0; i < mImageViewIsChoseList.size(); i++) {
					if ((Boolean) mImageViewIsChoseList.get(i)) {

						((ImageView) mImageViews.get(i))
								.setBackgroundColor(Color.WHITE);
						mImageViewIsChoseList.set(i, false);
					}
				}
				mImageViewIsChoseList.set(position, true);
				((ImageView) mImageViews.get(position))
						.setBackgroundResource(R.color.green);

			}

			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

	}

	@Override
	public void onClick(View v) {
		// Dispatches by view id. The back icon clears the cache and then asks for confirmation,
		// the menu icon opens the popup, and the two tab labels select page 0 or page 1.
		switch (v.getId()) {

		// 返回键
		case R.id.imageview_back_icon:
			// 清除网页缓存数据
			ActivityHelper.clearCache(getActivity());
			// The positive button only shows a toast, and the negative button closes the dialog
			// without further action.
			new AlertDialog.Builder(getActivity())
					.setTitle(R.string.warm_prompt)
					// 提示框标题
					.setMessage(R.string.quite_message).setPositiveButton(
							R.string.affirm,// 提示框的两个按钮
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									Toast.makeText(getActivity(),
											R.string.near_future,
											Toast.LENGTH_LONG).show();
								}
							}).setNegativeButton(R.string.cancel,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
								}
							}).show();
			break;

		case R.id.imageview_open_menu_pop:
			showPopupWindow(v);
			break;

		case R.id.textview_project_intro:
			setCurrentView(0);
			break;

		case R.id.textview_appeal:
			setCurrentView(1);
			break;
		default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with a null parent, so the root's layout params from XML are not applied.
		mView = inflater.inflate(R.layout.activity_society_edu, null);
		mOpenPop = (ImageView) mView.findViewById(R.id.imageview_open_menu_pop);
		mOpenPop.setOnClickListener(this);
		return mView;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Uses the same page name as onResume, so analytics can pair the start with the end.
		MobclickAgent.onPageEnd("MainScreen");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("MainScreen");
	}

}
