package cn.cq.besttone.app.teaareaplanning.ui.news;

class CategoryTwoRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2 {
		final CategoryTwoListFragment owner;
		
		CategoryTwoRefreshListener(CategoryTwoListFragment owner){
			this.owner=owner;
		}

		// pulled down: reload the newest page
		@Override
		public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase refreshView) {

			owner.listView.postDelayed(new CategoryTwoPullDownTask(this),
					2000L);
		}

		// pulled up: load the next page
		@Override
		public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase refreshView) {
			owner.listView.postDelayed(new CategoryTwoLoadMoreTask(this),
					2000L);
		}

	}
