/*
 * Touch interceptor for the options popup; returning false consumes nothing, so the PopupWindow
 * handles every touch as usual.
 */
package cn.cq.besttone.app.teaareaplanning.ui.infolist;

import android.view.MotionEvent;
import android.view.View;

class PopupTouchListener implements View.OnTouchListener {

	final PopupMenuClickListener parent;

	PopupTouchListener(PopupMenuClickListener parent) {
		this.parent = parent;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}
}
