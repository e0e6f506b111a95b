/*
 * Hosts a three-tab news screen: three tab labels sit above a ViewPager whose three child
 * fragments are built in onActivityCreated, and an indicator strip marks the current page. Tab
 * clicks go through onClick to selectTab, which moves the pager and repaints the indicators.
 * Swipes reach TabPageChangeListener, which reads and writes the same indicatorSelected and
 * indicators lists, so both paths end in the same state. onCreateView must run first because
 * onActivityCreated looks up every view in the rootView it stores. Two other buttons open a popup
 * menu and a clear-cache dialog.
 */
package cn.cq.besttone.app.teaareaplanning.ui.news;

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

import cn.cq.besttone.app.teaareaplanning.R;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MainFragment extends Fragment implements View.OnClickListener {
    private TextView tabOne;
    private TextView tabTwo;
    private TextView tabThree;

    private ImageView indicatorOne;
    private ImageView indicatorTwo;
    private ImageView indicatorThree;
    /** Indicates whether the indicator at the same index is selected */
    List indicatorSelected;
    /**
     * Indicator image views, kept in the same order as indicatorSelected and the pager pages, so
     * index i in each list refers to the same tab; package-private so TabPageChangeListener can
     * repaint them.
     */
    List indicators;

    private ViewPager viewPager;
    private List tabViews;
    /**
     * Pager pages, filled once in onActivityCreated in the same index order as the tabs and
     * indicators.
     */
    private List fragments = new ArrayList();

    private View rootView;
    private ImageView menuButton;

    /**
     * Switches the pager to tabIndex (0 to 2) and moves the orange highlight there, painting every
     * previously flagged indicator white; clicking the tab already shown does nothing.
     * setCurrentItem also makes the pager call TabPageChangeListener.onPageSelected, which does
     * the same repaint, so either way exactly one indicator ends up orange.
     */
    private void selectTab(int tabIndex) {
        if (viewPager.getCurrentItem() != tabIndex) {
            viewPager.setCurrentItem(tabIndex);
            for (int i = 0; i < indicatorSelected.size(); i++) {
                if ((Boolean) indicatorSelected.get(i)) {
                    ((ImageView) indicators.get(i))
                            .setBackgroundColor(Color.WHITE);
                    indicatorSelected.set(i, false);
                }
            }
            indicatorSelected.set(tabIndex, true);
            ((ImageView) indicators.get(tabIndex))
                    .setBackgroundResource(R.color.orangetab);
        }
    }

    /**
     * Inflates popup_menu into a full-width, focusable popup and wires its two entries; each
     * entry's listener receives the popup.
     */
    private void showPopupMenu(View anchor) {
        View contentView = LayoutInflater.from(getActivity()).inflate(
                R.layout.popup_menu, null);
        PopupWindow popupWindow = new PopupWindow(contentView,
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new NoOpTouchListener(this));
        popupWindow.setBackgroundDrawable(getResources().getDrawable(
                R.color.popupwindow_bg));

        // The anchor's screen position is read first. getHeight() returns the height passed to the
        // constructor, WRAP_CONTENT (-2), so the y given to showAtLocation is location[1] + 2.
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        popupWindow.showAsDropDown(menuButton);
        popupWindow.showAtLocation(rootView, Gravity.LEFT,
                location[0],
                location[1] - popupWindow.getHeight());

        contentView.findViewById(R.id.popup_download).setOnClickListener(
                new AppDownloadClickListener(this, popupWindow));
        contentView.findViewById(R.id.popup_feedback).setOnClickListener(
                new FeedbackClickListener(this, popupWindow));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ImageView v = (ImageView) rootView.findViewById(R.id.search);
        v.setOnClickListener(this);

        tabOne = (TextView) rootView.findViewById(R.id.tab1);
        tabTwo = (TextView) rootView.findViewById(R.id.tab2);
        tabThree = (TextView) rootView.findViewById(R.id.tab3);

        tabViews = new ArrayList();
        tabViews.add(tabOne);
        tabViews.add(tabTwo);
        tabViews.add(tabThree);

        tabOne.setOnClickListener(this);
        tabTwo.setOnClickListener(this);
        tabThree.setOnClickListener(this);

        indicatorOne = (ImageView) rootView.findViewById(R.id.indicator1);
        indicatorTwo = (ImageView) rootView.findViewById(R.id.indicator2);
        indicatorThree = (ImageView) rootView.findViewById(R.id.indicator3);

        // Index 0 starts flagged to match the pager's initial page 0; the other two start
        // unflagged.
        indicatorSelected = new ArrayList();
        indicatorSelected.add(Boolean.TRUE);
        indicatorSelected.add(Boolean.FALSE);
        indicatorSelected.add(Boolean.FALSE);

        indicators = new ArrayList();
        indicators.add(indicatorOne);
        indicators.add(indicatorTwo);
        indicators.add(indicatorThree);

        viewPager = (ViewPager) rootView.findViewById(R.id.viewpagerfragment);
        NewsListFragment newsListFragment = new NewsListFragment();
        CategoryOneListFragment categoryOneListFragment = new CategoryOneListFragment();
        CategoryTwoListFragment categoryTwoListFragment = new CategoryTwoListFragment();
        fragments.add(newsListFragment);
        fragments.add(categoryOneListFragment);
        fragments.add(categoryTwoListFragment);

        // Pages go through getChildFragmentManager, so they belong to this fragment rather than to
        // the activity.
        viewPager.setAdapter(new NewsPagerAdapter(getChildFragmentManager(),
                fragments));
        viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
    }

    @Override
    public void onClick(View v) {
        // One listener serves the search button, the three tabs and the menu button. The view with
        // id search opens a clear-cache confirmation dialog.
        switch (v.getId()) {
            case R.id.search:
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setTitle(
                        R.string.clear_cache_toast);
                builder.setMessage(R.string.clear_cache_msg);
                builder.setPositiveButton(
                        R.string.cache_clear_confrim,
                        new ConfirmClickListener(this));
                builder.setNegativeButton(
                        R.string.cache_clear_dismiss,
                        new DismissClickListener(this)).show();
                break;
            // Tab ids map to pager indices 0, 1 and 2, the order in which pages were added to
            // fragments.
            case R.id.tab1:
                selectTab(0);
                break;
            case R.id.tab2:
                selectTab(1);
                break;
            case R.id.tab3:
                selectTab(2);
                break;
            case R.id.menu:
                showPopupMenu(v);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Only the menu button is bound here; the other views are looked up in onActivityCreated.
        rootView = inflater.inflate(R.layout.fragment_main, null);
        menuButton = (ImageView) rootView.findViewById(R.id.menu);
        menuButton.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page tracking for "MainScreen" ends here and starts in onResume, so each visible period
        // gives one start/end pair.
        MobclickAgent.onPageEnd("MainScreen");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MainScreen");
    }

}
