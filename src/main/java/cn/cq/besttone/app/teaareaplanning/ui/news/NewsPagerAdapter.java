/*
 * Pager adapter that serves fragments from a caller-supplied list. Position n returns the n-th
 * element cast to Fragment, and the page count is the list size.
 */
package cn.cq.besttone.app.teaareaplanning.ui.news;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentManager;

import java.util.List;

public class NewsPagerAdapter extends FragmentPagerAdapter {
    public List fragments;
    public NewsPagerAdapter(FragmentManager fm, List f) {
        super(fm);
        this.fragments = f;
    }
    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }
    @Override
    public int getCount() {
        return fragments.size();
    }
}
