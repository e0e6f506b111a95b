/*
 * Routes the list's two pull gestures: pull-down posts a RefreshRunnable and pull-up posts a
 * LoadMoreRunnable. Each is posted to the list view's queue with a 2000 ms delay, so it runs on
 * the UI thread.
 */
package cn.cq.besttone.app.teaareaplanning.ui.news2;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

 class RefreshListener implements OnRefreshListener2 {

	final NewsFragment fragment;

	RefreshListener(NewsFragment fragment) {
		this.fragment = fragment;
	}

	 @Override
	  public void onPullDownToRefresh(PullToRefreshBase refreshView) {

	    fragment.listView.postDelayed(new RefreshRunnable(this), 2000);

	  }

	  @Override
	  public void onPullUpToRefresh(PullToRefreshBase refreshView) {
	   
	    fragment.listView.postDelayed(new LoadMoreRunnable(this), 2000);
	 
	  }
 
}
