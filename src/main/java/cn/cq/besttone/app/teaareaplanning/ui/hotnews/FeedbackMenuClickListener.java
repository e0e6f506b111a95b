/*
 * Handles the feedback row of MainFragment's menu popup. It closes the popup first, then opens the
 * Umeng feedback screen from the fragment's activity.
 */
package cn.cq.besttone.app.teaareaplanning.ui.hotnews;

import android.view.View;
import android.widget.PopupWindow;

import com.umeng.fb.FeedbackAgent;

class FeedbackMenuClickListener implements View.OnClickListener {
	final MainFragment owner;
	private final PopupWindow popup;

	@Override
	public void onClick(View view) {
		popup.dismiss();
		FeedbackAgent agent = new FeedbackAgent(owner.getActivity());
		agent.startFeedbackActivity();
	}

	FeedbackMenuClickListener(MainFragment owner, PopupWindow popup) {
		this.owner = owner;
		this.popup = popup;
	}
}
