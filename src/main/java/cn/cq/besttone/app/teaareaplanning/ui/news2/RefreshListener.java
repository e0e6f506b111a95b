package cn.cq.besttone.app.teaareaplanning.ui.news2;

 class RefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2 {

	final NewsFragment fragment;

	RefreshListener(NewsFragment fragment) {
		this.fragment = fragment;
	}

	 @Override
	  public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase refreshView) {

	    fragment.listView.postDelayed(new RefreshRunnable(this), 2000);

	  }

	  @Override
	  public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase refreshView) {
	   
	    fragment.listView.postDelayed(new LoadMoreRunnable(this), 2000);
	 
	  }
 
}
