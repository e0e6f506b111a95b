/*
 * Hosts a five-tab bottom bar and swaps the matching child fragment into R.id.fragment_layout when
 * a tab is tapped. onActivityCreated tags each tab layout with its index 0 to 4, gathers the icons
 * and labels in the same order, selects the first tab and puts a NewsFragment on screen. onClick
 * looks up the tapped layout's id in fragmentCache. On a tab's first visit it creates and adds
 * that tab's fragment. Later visits hide the current fragment and show the cached one, so each
 * tab's instance is kept. The tag index then decides which icon is selected and which label gets
 * the highlight color.
 */
package cn.cq.besttone.app.teaareaplanning.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cq.besttone.app.teaareaplanning.R;
import cn.cq.besttone.app.teaareaplanning.ui.news2.NewsFragment;
import cn.cq.besttone.app.teaareaplanning.ui.infolist.InfoListFragment;
import cn.cq.besttone.app.teaareaplanning.ui.teaaraesituation.SituationFragment;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContentFragment extends Fragment implements View.OnClickListener {

	/**
	 * Labels in tab order; position i must match the tag i given to the tab layout, because
	 * onClick compares the two.
	 */
	private List tabLabels;
	private TextView label1;
	private TextView label2;
	private TextView label3;
	private TextView label4;
	private TextView label5;
	/**
	 * Icons in the same tab order as tabLabels, indexed by the same tag.
	 */
	private List tabIcons;
	private ImageView icon1;
	private ImageView icon2;
	private ImageView icon3;
	private ImageView icon4;
	private ImageView icon5;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		View view = getView();
		LinearLayout layout1 = (LinearLayout) view
				.findViewById(R.id.homefragment_content);
		// The tag is the tab's index and must be an Integer, since onClick casts getTag() straight
		// to Integer to pick the icon and label to highlight.
		layout1.setTag(0);
		layout1.setOnClickListener(this);
		LinearLayout layout2 = (LinearLayout) view
				.findViewById(R.id.planningfragment_content);
		layout2.setTag(1);
		layout2.setOnClickListener(this);
		LinearLayout layout3 = (LinearLayout) view
				.findViewById(R.id.hotfragment_content);
		layout3.setTag(2);
		layout3.setOnClickListener(this);
		LinearLayout layout4 = (LinearLayout) view
				.findViewById(R.id.newinfofragment_content);
		layout4.setTag(3);
		layout4.setOnClickListener(this);
		LinearLayout layout5 = (LinearLayout) view
				.findViewById(R.id.moreinfofragment_content);
		layout5.setTag(4);
		layout5.setOnClickListener(this);
		tabIcons = new ArrayList();
		icon1 = (ImageView) view.findViewById(R.id.img_home);
		icon2 = (ImageView) view.findViewById(R.id.img_planning);
		icon3 = (ImageView) view.findViewById(R.id.img_hot);
		icon4 = (ImageView) view.findViewById(R.id.img_newinfo);
		icon5 = (ImageView) view.findViewById(R.id.img_moreinfo);
		tabIcons.add(icon1);
		tabIcons.add(icon2);
		tabIcons.add(icon3);
		tabIcons.add(icon4);
		tabIcons.add(icon5);
		// Only the first tab starts selected, matching the NewsFragment that showDefaultFragment
		// puts on screen.
		icon1.setSelected(true);

		tabLabels = new ArrayList();
		label1 = (TextView) view.findViewById(R.id.label1);
		label2 = (TextView) view.findViewById(R.id.label2);
		label3 = (TextView) view.findViewById(R.id.label3);
		label4 = (TextView) view.findViewById(R.id.label4);
		label5 = (TextView) view.findViewById(R.id.label5);
		tabLabels.add(label1);
		tabLabels.add(label2);
		tabLabels.add(label3);
		tabLabels.add(label4);
		tabLabels.add(label5);
		label1.setTextColor(getActivity().getResources().getColor(
				R.color.maintab_color));
		// Puts the first tab's fragment on screen and records it in fragmentCache, so onClick
		// never builds that tab a second time.
		showDefaultFragment();
	}

	// 默认选项卡 资讯
	private NewsFragment homeFragment;
	/**
	 * The fragment visible right now; onClick hides it before adding or showing the next one.
	 */
	private Fragment currentFragment;

	/**
	 * Uses replace rather than add, which clears whatever fragment_layout held and leaves
	 * homeFragment as its only child; the other tabs are later layered on with add, hide and show.
	 */
	private void showDefaultFragment() {
		homeFragment = new NewsFragment();
		currentFragment = homeFragment;
		fragmentCache.put(R.id.homefragment_content, currentFragment);
		FragmentTransaction transaction = this.getFragmentManager()
				.beginTransaction();
		transaction.replace(R.id.fragment_layout, currentFragment);
		transaction.commit();
	}

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {
		// Inflated without a parent, so the container's layout params are not applied to the root
		// of fragment_content.
		return inflater.inflate(R.layout.fragment_content, null);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 200 is passed on, and only to the news tab's fragment; results with
		// other codes stop here.
		if (requestCode == 200
				&& homeFragment != null) {
			homeFragment.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Maps a tab layout's view id to its fragment instance; it starts with the first tab and gains
	 * an entry the first time each other tab is tapped.
	 */
	private Map fragmentCache = new HashMap();

	@Override
	public void onClick(View v) {
		// v.getId() is autoboxed to an Integer key, matching the keys stored by
		// showDefaultFragment and below.
		Fragment fragment = (Fragment) fragmentCache.get(v.getId());
		FragmentTransaction transaction = this.getFragmentManager()
				.beginTransaction();

		// First visit to this tab: build its fragment and add it on top of the hidden current one.
		if (fragment == null) {
			switch (v.getId()) {
			// 资讯
			case R.id.homefragment_content:
				fragment = homeFragment;
				break;
			// 规划实施
			case R.id.planningfragment_content:
				fragment = new SituationFragment();
				break;
			// 热点关注
			case R.id.hotfragment_content:
				fragment = new cn.cq.besttone.app.teaareaplanning.ui.hotnews.MainFragment();
				break;
			// 新鲜事
			case R.id.newinfofragment_content:
				fragment = new InfoListFragment();
				break;
			// 更多信息
			case R.id.moreinfofragment_content:
				fragment = new cn.cq.besttone.app.teaareaplanning.ui.news.MainFragment();
				break;
			default:
				break;
			}
			// Caching before the commit means the next tap on this tab takes the hide/show branch
			// and reuses the same instance.
			fragmentCache.put(v.getId(), fragment);
			if (currentFragment != null) {
				transaction.hide(currentFragment);
			}
			transaction.add(R.id.fragment_layout, fragment);
			transaction.commit();
		} else {
			// Cached tab: hide the visible fragment and show the stored one, with nothing
			// re-created.
			transaction.hide(currentFragment);
			transaction.show(fragment);
			transaction.commit();
		}
		currentFragment = fragment;
		// Example: tapping the hot layout (tag 2) selects icon3 and colors label3 with
		// maintab_color, while the other four go back to unselected and maintab_text_color.
		int tag = (Integer) v.getTag();
		for (int i = 0; i < tabIcons.size(); i++) {
			if (i == tag) {
				((ImageView) tabIcons.get(i)).setSelected(true);
			} else {
				((ImageView) tabIcons.get(i)).setSelected(false);
			}
		}
		for (int i = 0; i < tabLabels.size(); i++) {
			if (i == tag) {
				((TextView) tabLabels.get(i)).setTextColor(getActivity()
						.getResources().getColor(R.color.maintab_color));
			} else {
				((TextView) tabLabels.get(i)).setTextColor(getActivity()
						.getResources().getColor(R.color.maintab_text_color));
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Uses the same page name as onPageStart in onResume, so the analytics library pairs the
		// start and end of this screen.
		MobclickAgent.onPageEnd("MainScreen");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("MainScreen");
	}

}
