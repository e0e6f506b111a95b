/*
 * Handles the feedback entry of SituationFragment's popup. It dismisses the popup, then opens the
 * Umeng feedback screen through a FeedbackAgent created with the fragment's activity.
 */
package cn.cq.besttone.app.teaareaplanning.ui.teaaraesituation;

import android.view.View;
import android.widget.PopupWindow;

import com.umeng.fb.FeedbackAgent;

class FeedbackClickListener implements View.OnClickListener {

    final SituationFragment fragment;
    private final PopupWindow popupWindow;

    FeedbackClickListener(SituationFragment fragment, PopupWindow popupWindow) {
        this.fragment = fragment;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
        FeedbackAgent agent = new FeedbackAgent(fragment.getActivity());
        agent.startFeedbackActivity();
    }
}
