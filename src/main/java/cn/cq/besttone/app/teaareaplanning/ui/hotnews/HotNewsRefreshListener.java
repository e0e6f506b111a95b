package cn.cq.besttone.app.teaareaplanning.ui.hotnews;

import com.handmark.pulltorefresh.library.e;
import com.handmark.pulltorefresh.library.m;

class HotNewsRefreshListener implements m {

    final SecondCategoryFragment fragment;

    HotNewsRefreshListener(SecondCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(e refreshView) {
        fragment.listView.postDelayed(new HotNewsPullDownTask(this), 2000);
    }

    @Override
    public void b(e refreshView) {
        fragment.listView.postDelayed(new HotNewsLoadMoreTask(this), 2000);
    }

}
