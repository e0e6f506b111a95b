/*
 * Hosts the news home screen: a ViewPager with two child category fragments, two tappable tab
 * labels with indicator icons, an exit button that opens a confirmation dialog, and a menu button
 * that opens a share/feedback popup. onCreateView inflates the layout and wires the menu button.
 * onActivityCreated wires the exit button and builds the tab lists and the pager, so tab clicks
 * need both to have run. Tab state lives in tabStates and tabIcons, which are shared by index with
 * MainPageChangeListener so that swipes and taps update the indicators the same way. onResume and
 * onPause bracket MobclickAgent page timing.
 */
package cn.cq.besttone.app.teaareaplanning.ui.hotnews;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.cq.besttone.app.teaareaplanning.ActivityHelper;
import cn.cq.besttone.app.teaareaplanning.R;
import cn.cq.besttone.app.teaareaplanning.ui.news.NewsPagerAdapter;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻资讯首页
 * 包括退出和菜单按钮，两个分类的标签，新闻列表
 */
public class MainFragment extends Fragment implements View.OnClickListener {

	private ViewPager viewPager;

	/**
	 * Holds the child fragments in tab order: index 0 is FirstCategoryFragment and index 1 is
	 * SecondCategoryFragment.
	 */
	private List pages = new ArrayList();

	private TextView tabLabelOne;
	private TextView tabLabelTwo;
	private ImageView tabIconOne;
	private ImageView tabIconTwo;
	private View rootView;
	private ImageView menuButton;

	/**
	 * Tapping the tab already shown does nothing. Otherwise the pager moves, every selected icon
	 * turns white and is cleared, and the chosen icon takes actionbar_bg. setCurrentItem also
	 * fires MainPageChangeListener.onPageSelected, which applies the same repaint, and both leave
	 * exactly one true entry.
	 */
	private void selectTab(int index) {
		if (viewPager.getCurrentItem() != index) {
			viewPager.setCurrentItem(index);
			for (int i = 0; i < tabStates.size(); i++) {
				if ((Boolean) tabStates.get(i)) {
					((ImageView) tabIcons.get(i))
							.setBackgroundColor(Color.WHITE);
					tabStates.set(i, false);
				}
			}
			tabStates.set(index, true);
			((ImageView) tabIcons.get(index))
					.setBackgroundResource(R.color.actionbar_bg);
		}
	}

	/**
	 * Builds a full-width, focusable popup from popup_menu_main and wires its two rows to the
	 * share and feedback listeners.
	 */
	private void showMenuPopup(View anchor) {
		View popupView = LayoutInflater.from(getActivity()).inflate(
				R.layout.popup_menu_main, null);
		PopupWindow popup = new PopupWindow(popupView,
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
		popup.setTouchable(true);
		// The interceptor returns false for every event, so touches reach the popup's own
		// handling.
		popup.setTouchInterceptor(new MenuTouchListener(this));
		popup.setBackgroundDrawable(getResources().getDrawable(R.color.setting_popup_bg));
		int[] location = new int[2];
		anchor.getLocationOnScreen(location);
		popup.showAsDropDown(menuButton);
		popup.showAtLocation(rootView, Gravity.LEFT,
				location[0],
				location[1] - popup.getHeight());
		// Each row listener receives the popup so that it can dismiss it before acting.
		popupView.findViewById(R.id.linearlayout_item_main_list)
				.setOnClickListener(new ShareMenuClickListener(this, popup));
		popupView.findViewById(R.id.linearlayout_item_news_list)
				.setOnClickListener(new FeedbackMenuClickListener(this, popup));
	}

	/**
	 * tabIcons and tabStates are package-private and index-aligned with the pager pages;
	 * MainPageChangeListener reads and updates them.
	 */
	List tabIcons;
	private List tabLabels;
	List tabStates;

	/**
	 * Relies on rootView, which onCreateView sets, and creates every list that onClick and
	 * selectTab index into.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		rootView.findViewById(R.id.imageButton_main_exit)
				.setOnClickListener(this);

		tabLabelOne = (TextView) rootView
				.findViewById(R.id.textview_index_label_one);
		tabLabelTwo = (TextView) rootView
				.findViewById(R.id.textview_index_label_two);

		tabLabels = new ArrayList();
		tabLabels.add(tabLabelOne);
		tabLabels.add(tabLabelTwo);

		tabLabelOne.setOnClickListener(this);
		tabLabelTwo.setOnClickListener(this);

		tabIconOne = (ImageView) rootView
				.findViewById(R.id.imageview_index_icon_one);
		tabIconTwo = (ImageView) rootView
				.findViewById(R.id.imageview_index_icon_two);
		// The starting state [true, false] marks tab 0 as selected, matching the pager's first
		// page.
		tabStates = new ArrayList();
		tabStates.add(true);
		tabStates.add(false);

		tabIcons = new ArrayList();
		tabIcons.add(tabIconOne);
		tabIcons.add(tabIconTwo);

		viewPager = (ViewPager) rootView.findViewById(R.id.vPager_main_news);
		FirstCategoryFragment one = new FirstCategoryFragment();
		SecondCategoryFragment two = new SecondCategoryFragment();

		pages.add(one);
		pages.add(two);

		// getChildFragmentManager is used because the category fragments are nested inside this
		// fragment.
		viewPager.setAdapter(new NewsPagerAdapter(getChildFragmentManager(),
				pages));

		// Swipes update the indicators through MainPageChangeListener, keeping them in step with
		// taps that go through selectTab.
		viewPager.setOnPageChangeListener(new MainPageChangeListener(this));
	}

	/**
	 * Dispatches by view id for the four controls this fragment registers itself on: the exit
	 * button, the menu button and both tab labels.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageButton_main_exit:
			// The activity is registered with ActivityHelper as soon as exit is tapped, before
			// either dialog button is chosen.
			ActivityHelper.addActivity(getActivity());

			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
					.setTitle(R.string.exit_confirmation);
			builder.setMessage(R.string.exit_confirmation_message);

			// Confirm shows a toast through ExitConfirmListener, while cancel's handler is empty,
			// so it only closes the dialog.
			builder.setPositiveButton(R.string.btnOk,
					new ExitConfirmListener(this));

			// show() is chained after the negative button is set, so the dialog opens with both
			// buttons.
			builder.setNegativeButton(R.string.btnCancel,
					new ExitCancelListener(this)).show();

			break;
		case R.id.imageButton_main_news_menu:
			showMenuPopup(v);
			break;
		case R.id.textview_index_label_one:
			selectTab(0);
			break;
		case R.id.textview_index_label_two:
			selectTab(1);
			break;
		default:
			break;
		}

	}

	/**
	 * Only the menu button is wired here; the exit button and the tabs are wired in
	 * onActivityCreated.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_hot_news, null);
		menuButton = (ImageView) rootView
				.findViewById(R.id.imageButton_main_news_menu);
		menuButton.setOnClickListener(this);
		return rootView;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Uses the same page name, MainScreen, as onResume so the two calls bracket the visible
		// period.
		MobclickAgent.onPageEnd("MainScreen");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("MainScreen");
	}
	
	
}
