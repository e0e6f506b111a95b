/*
 * Keeps MainFragment's indicator strip in step with the pager whenever the page changes, including
 * by swipe, by rewriting the fragment's shared indicatorSelected and indicators lists; scroll
 * callbacks are ignored.
 */
package cn.cq.besttone.app.teaareaplanning.ui.news;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import cn.cq.besttone.app.teaareaplanning.R;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {

    final MainFragment fragment;

    TabPageChangeListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < fragment.indicatorSelected.size(); i++) {
            if ((Boolean) fragment.indicatorSelected.get(i)) {
                ((ImageView) fragment.indicators.get(i))
                        .setBackgroundColor(Color.WHITE);
                fragment.indicatorSelected.set(i, false);
            }
        }
        fragment.indicatorSelected.set(position, true);
        ((ImageView) fragment.indicators.get(position))
                .setBackgroundResource(R.color.orangetab);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
