package cn.cq.besttone.app.teaareaplanning.ui.hotnews;

import android.view.View;
import android.widget.PopupWindow;

import cn.cq.besttone.app.teaareaplanning.ShareHelper;
import cn.cq.besttone.app.teaareaplanning.ShareType;

class ShareMenuClickListener implements android.view.View.OnClickListener {
	final MainFragment owner;
	private final PopupWindow popup;

	@Override
	public void onClick(View view) {
		popup.dismiss();
		ShareHelper sharehelper = new ShareHelper(owner.getActivity());
		sharehelper.share(ShareType.APPDOWN);
	}

	ShareMenuClickListener(MainFragment mainfragment, PopupWindow popupwindow) {
		owner = mainfragment;
		popup = popupwindow;
	}
}
