/*
 * Connects pull-to-refresh gestures on the hot-news list to their tasks. A pull down posts a
 * HotNewsPullDownTask and a pull up posts a HotNewsLoadMoreTask, each delayed by two seconds on
 * the list view's message queue.
 */
package cn.cq.besttone.app.teaareaplanning.ui.hotnews;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class HotNewsRefreshListener implements OnRefreshListener2 {

    final SecondCategoryFragment fragment;

    HotNewsRefreshListener(SecondCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        fragment.listView.postDelayed(new HotNewsPullDownTask(this), 2000);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        fragment.listView.postDelayed(new HotNewsLoadMoreTask(this), 2000);
    }

}
