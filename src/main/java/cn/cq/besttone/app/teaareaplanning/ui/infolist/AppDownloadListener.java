/*
 * Handles the share-app entry of the options popup. It closes the popup first, then starts a share
 * of type APPDOWN through ShareHelper, using the activity of the InfoListFragment it reaches
 * through its parent listener.
 */
package cn.cq.besttone.app.teaareaplanning.ui.infolist;

import android.view.View;
import android.widget.PopupWindow;

import cn.cq.besttone.app.teaareaplanning.ShareHelper;
import cn.cq.besttone.app.teaareaplanning.ShareType;

class AppDownloadListener implements View.OnClickListener {
	final PopupMenuClickListener parent;
	private final PopupWindow popupWindow;

	AppDownloadListener(PopupMenuClickListener parent,
			PopupWindow popupWindow) {
		this.parent = parent;
		this.popupWindow = popupWindow;
	}

	@Override
	public void onClick(View v) {
		popupWindow.dismiss();
		ShareHelper shareHelper = new ShareHelper(parent.fragment.getActivity());
		shareHelper.share(ShareType.APPDOWN);
	}

}
