/*
 * Routes the category 12 list's pull gestures to CategoryTwoPullDownTask and
 * CategoryTwoLoadMoreTask. Each task is posted to the list view's message queue with a 2000 ms
 * delay, so no request starts until two seconds after the gesture.
 */
package cn.cq.besttone.app.teaareaplanning.ui.news;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class CategoryTwoRefreshListener implements OnRefreshListener2 {
		final CategoryTwoListFragment owner;
		
		CategoryTwoRefreshListener(CategoryTwoListFragment owner){
			this.owner=owner;
		}

		// pulled down: reload the newest page
		@Override
		public void onPullDownToRefresh(PullToRefreshBase refreshView) {

			owner.listView.postDelayed(new CategoryTwoPullDownTask(this),
					2000L);
		}

		// pulled up: load the next page
		@Override
		public void onPullUpToRefresh(PullToRefreshBase refreshView) {
			owner.listView.postDelayed(new CategoryTwoLoadMoreTask(this),
					2000L);
		}

	}
