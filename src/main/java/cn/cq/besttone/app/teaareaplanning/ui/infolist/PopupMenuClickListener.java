/*
 * Opens the options popup when the fragment's more button is tapped. The popup is inflated from
 * R.layout.popupmenu, is full width and focusable, and gets a background so that back and outside
 * touches can close it. Its share-app and feedback entries get listeners that hold the
 * PopupWindow, so they can dismiss it before acting.
 */
package cn.cq.besttone.app.teaareaplanning.ui.infolist;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import cn.cq.besttone.app.teaareaplanning.R;

class PopupMenuClickListener implements View.OnClickListener {
	final InfoListFragment fragment;

	PopupMenuClickListener(InfoListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		showPopupMenu(v);
	}

	private void showPopupMenu(View v) {
		// 利用layoutInflater获得View
		LayoutInflater layoutInflater = LayoutInflater
				.from(fragment.getActivity());
		View view = layoutInflater.inflate(R.layout.popupmenu, null);

		// 下面的是重点，如果要点击popupwindow以外部分，popupwindow消失的话，那就需要以下代码了：
		final PopupWindow popupWindow = new PopupWindow(view,
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
		popupWindow.setTouchable(true);
		popupWindow.setTouchInterceptor(new PopupTouchListener(this));
		// 设置popupwindow的背景，这个是为了点击“返回Back”也能使其消失，并且并不会影响到你的背景
		popupWindow.setBackgroundDrawable(fragment.getResources().getDrawable(
				R.color.popup_menu_bg));

		// 设置popupwindow想要在v控件的什么地方 现实

		int[] location = new int[2];

		// Fills location with the tapped view's x and y on screen.
		v.getLocationOnScreen(location);

		popupWindow.showAsDropDown(fragment.moreButton);

		popupWindow.showAtLocation(fragment.rootView, Gravity.LEFT,
				location[0], location[1] - popupWindow.getHeight());

		view.findViewById(R.id.menu_shareapp).setOnClickListener(
				new AppDownloadListener(this, popupWindow));

		view.findViewById(R.id.menu_feedback).setOnClickListener(
				new FeedbackListener(this, popupWindow));

	}
}
