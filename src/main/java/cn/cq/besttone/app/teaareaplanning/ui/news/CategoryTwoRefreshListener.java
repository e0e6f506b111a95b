package cn.cq.besttone.app.teaareaplanning.ui.news;

class CategoryTwoRefreshListener implements com.handmark.pulltorefresh.library.m {
		final CategoryTwoListFragment owner;
		
		CategoryTwoRefreshListener(CategoryTwoListFragment owner){
			this.owner=owner;
		}

		// pulled down: reload the newest page
		@Override
		public void a(com.handmark.pulltorefresh.library.e refreshView) {

			owner.listView.postDelayed(new CategoryTwoPullDownTask(this),
					2000L);
		}

		// pulled up: load the next page
		@Override
		public void b(com.handmark.pulltorefresh.library.e refreshView) {
			owner.listView.postDelayed(new CategoryTwoLoadMoreTask(this),
					2000L);
		}

	}
