/*
 * Pull-to-refresh listener for the city-planning list. Each gesture becomes a task posted on the
 * list view with a 2000 ms delay: pulling down reloads the newest page, and pulling up loads an
 * older one.
 */
package cn.cq.besttone.app.teaareaplanning.ui.teaaraesituation;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class PullToRefreshListener implements OnRefreshListener2 {
	final TeaareaSituationCityPlanningActivity activity;

	PullToRefreshListener(TeaareaSituationCityPlanningActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		activity.listView.postDelayed(new PullDownRefreshTask(this), 2000L);

	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		activity.listView.postDelayed(new PullUpLoadOlderTask(this), 2000L);
	}
}
