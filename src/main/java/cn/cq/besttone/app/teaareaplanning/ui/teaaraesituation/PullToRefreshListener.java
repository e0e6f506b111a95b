package cn.cq.besttone.app.teaareaplanning.ui.teaaraesituation;

class PullToRefreshListener implements com.handmark.pulltorefresh.library.m {
	final TeaareaSituationCityPlanningActivity activity;

	PullToRefreshListener(TeaareaSituationCityPlanningActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(com.handmark.pulltorefresh.library.e eRefreshView) {
		activity.listView.postDelayed(new PullDownRefreshTask(this), 2000L);

	}

	@Override
	public void b(com.handmark.pulltorefresh.library.e eRefreshView) {
		activity.listView.postDelayed(new PullUpLoadOlderTask(this), 2000L);
	}
}
