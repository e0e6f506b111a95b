package cn.cq.besttone.app.teaareaplanning.ui.hotnews;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class FirstCategoryRefreshListener implements
		com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2 {
	final FirstCategoryFragment owner;

	@Override
	public void onPullDownToRefresh(PullToRefreshBase pulltorefreshbase) {
		owner.listView.postDelayed(new FirstCategoryPullDownTask(this), 2000L);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase pulltorefreshbase) {
		owner.listView.postDelayed(new FirstCategoryPullUpTask(this), 2000L);
	}

	FirstCategoryRefreshListener(FirstCategoryFragment firstcategoryfragment) {
		owner = firstcategoryfragment;
	}
}
