package cn.cq.besttone.app.teaareaplanning.ui.news;

import android.support.v4.app.Fragment;
import android.support.v4.app.ae;
import android.support.v4.app.v;

import java.util.List;

public class NewsPagerAdapter extends ae {
    public List fragments;
    public NewsPagerAdapter(v fm, List f) {
        super(fm);
        this.fragments = f;
    }
    @Override
    public Fragment a(int position) {
        return (Fragment) fragments.get(position);
    }
    @Override
    public int getCount() {
        return fragments.size();
    }
}
