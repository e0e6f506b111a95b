/*
 * Handles the share row of MainFragment's menu popup. It dismisses the popup, then asks a new
 * ShareHelper bound to the fragment's activity to share with ShareType.APPDOWN.
 */
package cn.cq.besttone.app.teaareaplanning.ui.hotnews;

import android.view.View;
import android.widget.PopupWindow;

import cn.cq.besttone.app.teaareaplanning.ShareHelper;
import cn.cq.besttone.app.teaareaplanning.ShareType;

class ShareMenuClickListener implements View.OnClickListener {
	final MainFragment owner;
	private final PopupWindow popup;

	@Override
	public void onClick(View view) {
		// The popup is closed before sharing starts, so it is gone whatever the share step then
		// shows.
		popup.dismiss();
		ShareHelper shareHelper = new ShareHelper(owner.getActivity());
		shareHelper.share(ShareType.APPDOWN);
	}

	ShareMenuClickListener(MainFragment owner, PopupWindow popup) {
		this.owner = owner;
		this.popup = popup;
	}
}
