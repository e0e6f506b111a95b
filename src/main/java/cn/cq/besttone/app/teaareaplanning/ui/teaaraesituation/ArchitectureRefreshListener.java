/*
 * Turns the architecture list's pull gestures into delayed work. Pulling down schedules
 * DelayedRefreshTask, and pulling up schedules ArchitectureLoadOlderTask; both are posted to the
 * list view to run after 2000 ms.
 */
package cn.cq.besttone.app.teaareaplanning.ui.teaaraesituation;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class ArchitectureRefreshListener implements OnRefreshListener2 {
   ArchitectureRefreshListener(TeaareaSituationArchitectureActivity activity) {
     this.activity = activity;
   }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // 下拉刷新
        activity.listView.postDelayed(new DelayedRefreshTask(this), 2000L);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        activity.listView.postDelayed(new ArchitectureLoadOlderTask(this), 2000L);
    }

    /**
     * Package-private so the posted tasks can reach the activity through this listener.
     */
    final TeaareaSituationArchitectureActivity activity;

}
