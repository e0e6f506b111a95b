package cn.cq.besttone.app.teaareaplanning.ui.news;

import com.handmark.pulltorefresh.library.e;
import com.handmark.pulltorefresh.library.m;

class NewsRefreshListener implements m {

    final NewsListFragment fragment;

    NewsRefreshListener(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(e refreshView) {
        fragment.listView.postDelayed(new NewsPullDownTask(this), 2000);
    }

    @Override
    public void b(e refreshView) {
        fragment.listView.postDelayed(new NewsLoadMoreTask(this), 2000);
    }

}
