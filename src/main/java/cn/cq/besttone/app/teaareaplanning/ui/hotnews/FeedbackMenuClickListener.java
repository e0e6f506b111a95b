package cn.cq.besttone.app.teaareaplanning.ui.hotnews;

import android.view.View;
import android.widget.PopupWindow;

import com.umeng.fb.FeedbackAgent;

class FeedbackMenuClickListener implements android.view.View.OnClickListener {
	final MainFragment owner;
	private final PopupWindow popup;

	@Override
	public void onClick(View view) {
		popup.dismiss();
		FeedbackAgent feedbackagent = new FeedbackAgent(owner.getActivity());
		feedbackagent.startFeedbackActivity();
	}

	FeedbackMenuClickListener(MainFragment mainfragment, PopupWindow popupwindow) {
		owner = mainfragment;
		popup = popupwindow;
	}
}
