/*
 * Routes the list's two pull gestures to separate tasks. Each task is posted to the list view's
 * queue and runs after 2000 ms: pull-down reloads the newest page and pull-up appends the next
 * page.
 */
package cn.cq.besttone.app.teaareaplanning.ui.hotnews;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class FirstCategoryRefreshListener implements
		PullToRefreshBase.OnRefreshListener2 {
	final FirstCategoryFragment owner;

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		owner.listView.postDelayed(new FirstCategoryPullDownTask(this), 2000L);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		owner.listView.postDelayed(new FirstCategoryPullUpTask(this), 2000L);
	}

	FirstCategoryRefreshListener(FirstCategoryFragment owner) {
		this.owner = owner;
	}
}
