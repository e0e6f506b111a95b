/*
 * Connects pull-to-refresh gestures on the news list to their tasks. A pull down posts a
 * NewsPullDownTask and a pull up posts a NewsLoadMoreTask, each delayed by two seconds on the list
 * view's message queue.
 */
package cn.cq.besttone.app.teaareaplanning.ui.news;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class NewsRefreshListener implements OnRefreshListener2 {

    final NewsListFragment fragment;

    NewsRefreshListener(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        fragment.listView.postDelayed(new NewsPullDownTask(this), 2000);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        fragment.listView.postDelayed(new NewsLoadMoreTask(this), 2000);
    }

}
