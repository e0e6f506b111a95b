package cn.cq.besttone.app.teaareaplanning.ui.teaaraesituation;

class ArchitectureRefreshListener implements com.handmark.pulltorefresh.library.m {
   ArchitectureRefreshListener(TeaareaSituationArchitectureActivity tAH) {
     this.activity=tAH;
   }

    @Override
    public void a(com.handmark.pulltorefresh.library.e refreshView) {
        // 下拉刷新
        activity.listView.postDelayed(new DelayedRefreshTask(this), 2000L);
    }

    @Override
    public void b(com.handmark.pulltorefresh.library.e refreshView) {
        activity.listView.postDelayed(new DelayedLoadMoreTask(this), 2000L);
    }

    final TeaareaSituationArchitectureActivity activity;

}
