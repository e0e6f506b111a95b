package cn.cq.besttone.app.teaareaplanning.ui.news;

class CategoryOneRefreshListener implements com.handmark.pulltorefresh.library.m {
	final CategoryOneListFragment owner;

	CategoryOneRefreshListener(CategoryOneListFragment owner) {
		this.owner = owner;
	}

	// pulled down: reload the newest page
	@Override
	public void a(com.handmark.pulltorefresh.library.e refreshView) {

		owner.listView.postDelayed(new CategoryOnePullDownTask(this),
				2000L);
	}

	// pulled up: load the next page
	@Override
	public void b(com.handmark.pulltorefresh.library.e refreshView) {
		owner.listView.postDelayed(new CategoryOneLoadMoreTask(this),
				2000L);
	}

}
