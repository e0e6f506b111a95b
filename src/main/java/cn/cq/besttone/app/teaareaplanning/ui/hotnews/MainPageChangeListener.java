package cn.cq.besttone.app.teaareaplanning.ui.hotnews;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import cn.cq.besttone.app.teaareaplanning.R;

class MainPageChangeListener implements ViewPager.OnPageChangeListener {
	final MainFragment owner;

	MainPageChangeListener(MainFragment mainfragment) {
		owner = mainfragment;
	}

	@Override
	public void onPageScrollStateChanged(int i) {
	}

	@Override
	public void onPageScrolled(int i, float f, int j) {
	}

	@Override
	public void onPageSelected(int i) {
		for (int j = 0; j < owner.tabStates.size(); j++)
			if ((Boolean) owner.tabStates.get(j)) {
				((ImageView) owner.tabIcons.get(j)).setBackgroundColor(Color.WHITE);
				owner.tabStates.set(j, false);
			}

		owner.tabStates.set(i, true);
		((ImageView) owner.tabIcons.get(i))
				.setBackgroundResource(R.color.actionbar_bg);
	}
}
