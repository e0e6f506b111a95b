/*
 * Keeps MainFragment's tab indicators in step with the pager when the user swipes. On each page
 * selection it whitens and clears every selected icon, then marks the new position selected with
 * the actionbar_bg color. The scroll callbacks are empty.
 */
package cn.cq.besttone.app.teaareaplanning.ui.hotnews;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import cn.cq.besttone.app.teaareaplanning.R;

class MainPageChangeListener implements ViewPager.OnPageChangeListener {
	final MainFragment owner;

	MainPageChangeListener(MainFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		for (int i = 0; i < owner.tabStates.size(); i++)
			if ((Boolean) owner.tabStates.get(i)) {
				((ImageView) owner.tabIcons.get(i)).setBackgroundColor(Color.WHITE);
				owner.tabStates.set(i, false);
			}

		// position indexes tabStates and tabIcons directly, so both lists need one entry per pager
		// page, two here, or this throws IndexOutOfBoundsException.
		owner.tabStates.set(position, true);
		((ImageView) owner.tabIcons.get(position))
				.setBackgroundResource(R.color.actionbar_bg);
	}
}
