/*
 * Touch listener that returns false for every event, so the touch is not consumed and passes on to
 * the view's normal handling.
 */
package cn.cq.besttone.app.teaareaplanning.ui.news;

import android.view.MotionEvent;
import android.view.View;

class NoOpTouchListener implements View.OnTouchListener {

    final MainFragment fragment;

    NoOpTouchListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
