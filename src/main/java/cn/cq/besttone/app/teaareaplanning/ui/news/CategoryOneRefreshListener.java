/*
 * Routes the list's pull gestures to CategoryOnePullDownTask and CategoryOneLoadMoreTask. Each
 * task is posted to the list view's message queue with a 2000 ms delay, so no request starts until
 * two seconds after the gesture.
 */
package cn.cq.besttone.app.teaareaplanning.ui.news;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class CategoryOneRefreshListener implements OnRefreshListener2 {
	final CategoryOneListFragment owner;

	CategoryOneRefreshListener(CategoryOneListFragment owner) {
		this.owner = owner;
	}

	// pulled down: reload the newest page
	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {

		owner.listView.postDelayed(new CategoryOnePullDownTask(this),
				2000L);
	}

	// pulled up: load the next page
	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		owner.listView.postDelayed(new CategoryOneLoadMoreTask(this),
				2000L);
	}

}
