/*
 * Handles the popup menu's download button by asking the fragment's ShareHelper to share with
 * ShareType.APPDOWN and then dismissing the popup it was built with.
 */
package cn.cq.besttone.app.teaareaplanning.ui.news2;

import android.view.View;
import android.widget.PopupWindow;

import cn.cq.besttone.app.teaareaplanning.ShareType;

 class AppDownloadClickListener implements View.OnClickListener {

	final NewsFragment fragment;
	private final PopupWindow popup;

	AppDownloadClickListener(NewsFragment fragment, PopupWindow popup) {
		this.fragment = fragment;
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		fragment.shareHelper.share(ShareType.APPDOWN);
		popup.dismiss();
	}

}
