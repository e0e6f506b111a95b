/*
 * Handles the feedback entry of the options popup: it dismisses the popup, then opens
 * FeedbackAgent's feedback activity for the fragment's activity.
 */
package cn.cq.besttone.app.teaareaplanning.ui.infolist;

import android.view.View;
import android.widget.PopupWindow;

import com.umeng.fb.FeedbackAgent;

class FeedbackListener implements View.OnClickListener {
	final PopupMenuClickListener parent;

	private final PopupWindow popupWindow;

	FeedbackListener(PopupMenuClickListener parent, PopupWindow popupWindow) {
		this.parent = parent;
		this.popupWindow = popupWindow;
	}

	@Override
	public void onClick(View v) {
		popupWindow.dismiss();
		new FeedbackAgent(parent.fragment.getActivity())
				.startFeedbackActivity();
	}

}
