package cn.cq.besttone.app.teaareaplanning.ui.hotnews;

import com.handmark.pulltorefresh.library.e;

class FirstCategoryRefreshListener implements
		com.handmark.pulltorefresh.library.m {
	final FirstCategoryFragment owner;

	@Override
	public void a(e pulltorefreshbase) {
		owner.listView.postDelayed(new FirstCategoryPullDownTask(this), 2000L);
	}

	@Override
	public void b(e pulltorefreshbase) {
		owner.listView.postDelayed(new FirstCategoryPullUpTask(this), 2000L);
	}

	FirstCategoryRefreshListener(FirstCategoryFragment firstcategoryfragment) {
		owner = firstcategoryfragment;
	}
}
