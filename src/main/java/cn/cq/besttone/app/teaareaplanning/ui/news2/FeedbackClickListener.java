/*
 * Handles the popup menu's feedback button by starting the Umeng FeedbackAgent's feedback activity
 * for the fragment's activity and then dismissing the popup.
 */
package cn.cq.besttone.app.teaareaplanning.ui.news2;

import android.view.View;
import android.widget.PopupWindow;

import com.umeng.fb.FeedbackAgent;

 class FeedbackClickListener implements View.OnClickListener {

	final NewsFragment fragment;
	private final PopupWindow popup;

	FeedbackClickListener(NewsFragment fragment, PopupWindow popup) {
		this.fragment = fragment;
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {

		FeedbackAgent agent = new FeedbackAgent(fragment.getActivity());
		agent.startFeedbackActivity();
		popup.dismiss();
	}

}
