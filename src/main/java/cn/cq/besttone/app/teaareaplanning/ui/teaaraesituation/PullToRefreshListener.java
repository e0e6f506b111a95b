package cn.cq.besttone.app.teaareaplanning.ui.teaaraesituation;

class PullToRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2 {
	final TeaareaSituationCityPlanningActivity activity;

	PullToRefreshListener(TeaareaSituationCityPlanningActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase refreshView) {
		activity.listView.postDelayed(new PullDownRefreshTask(this), 2000L);

	}

	@Override
	public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase refreshView) {
		activity.listView.postDelayed(new PullUpLoadOlderTask(this), 2000L);
	}
}
