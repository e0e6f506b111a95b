package cn.cq.besttone.app.teaareaplanning.ui.hotnews;

import android.view.MotionEvent;
import android.view.View;

class MenuTouchListener implements android.view.View.OnTouchListener {
	final MainFragment owner;

	MenuTouchListener(MainFragment mainfragment) {
		owner = mainfragment;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionevent) {
		return false;
	}
}
