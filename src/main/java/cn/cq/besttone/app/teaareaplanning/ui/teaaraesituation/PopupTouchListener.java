/*
 * Touch interceptor for SituationFragment's popup. It returns false, so it never consumes an event
 * and the popup handles every touch as usual.
 */
package cn.cq.besttone.app.teaareaplanning.ui.teaaraesituation;

import android.view.MotionEvent;
import android.view.View;

class PopupTouchListener implements View.OnTouchListener {

    final SituationFragment fragment;

    PopupTouchListener(SituationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
