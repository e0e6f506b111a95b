/*
 * Touch interceptor for the menu popup; returning false lets each touch pass on to the popup's
 * normal handling.
 */
package cn.cq.besttone.app.teaareaplanning.ui.news2;

import android.view.MotionEvent;
import android.view.View;

 class PopupTouchListener implements View.OnTouchListener {

	final NewsFragment fragment;

	PopupTouchListener(NewsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View arg0, MotionEvent event) {
		return false;
	}

}
