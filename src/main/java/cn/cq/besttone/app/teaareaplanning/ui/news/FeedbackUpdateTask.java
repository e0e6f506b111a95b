/*
 * Runnable that calls updateUserInfo on the given feedback agent, so FeedbackClickListener can run
 * that call off the UI thread.
 */
package cn.cq.besttone.app.teaareaplanning.ui.news;

import com.umeng.fb.FeedbackAgent;

class FeedbackUpdateTask implements Runnable {

    final FeedbackClickListener parent;
    private final FeedbackAgent agent;

    FeedbackUpdateTask(FeedbackClickListener parent, FeedbackAgent agent) {
        this.parent = parent;
        this.agent = agent;
    }

    @Override
    public void run() {
        agent.updateUserInfo();
    }
}
