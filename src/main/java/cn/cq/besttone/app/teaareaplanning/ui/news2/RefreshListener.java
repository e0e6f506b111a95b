package cn.cq.besttone.app.teaareaplanning.ui.news2;

 class RefreshListener implements com.handmark.pulltorefresh.library.m {

	final NewsFragment fragment;

	RefreshListener(NewsFragment fragment) {
		this.fragment = fragment;
	}

	 @Override
	  public void a(com.handmark.pulltorefresh.library.e refreshView) {

	    fragment.listView.postDelayed(new RefreshRunnable(this), 2000);

	  }

	  @Override
	  public void b(com.handmark.pulltorefresh.library.e refreshView) {
	   
	    fragment.listView.postDelayed(new LoadMoreRunnable(this), 2000);
	 
	  }
 
}
