package cn.cq.besttone.app.teaareaplanning.ui.teaaraesituation;

class ArchitectureRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2 {
   ArchitectureRefreshListener(TeaareaSituationArchitectureActivity activity) {
     this.activity = activity;
   }

    @Override
    public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase refreshView) {
        // 下拉刷新
        activity.listView.postDelayed(new DelayedRefreshTask(this), 2000L);
    }

    @Override
    public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase refreshView) {
        activity.listView.postDelayed(new ArchitectureLoadOlderTask(this), 2000L);
    }

    final TeaareaSituationArchitectureActivity activity;

}
