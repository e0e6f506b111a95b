/*
 * Touch interceptor for the menu popup that returns false for every event, so touches fall through
 * to the popup's normal handling.
 */
package cn.cq.besttone.app.teaareaplanning.ui.hotnews;

import android.view.MotionEvent;
import android.view.View;

class MenuTouchListener implements View.OnTouchListener {
	final MainFragment owner;

	MenuTouchListener(MainFragment owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		return false;
	}
}
