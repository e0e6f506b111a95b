/*
 * Dialog button handler with an empty body, so pressing its button only triggers the dialog's
 * default behaviour.
 */
package cn.cq.besttone.app.teaareaplanning.ui.news;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {

    final MainFragment fragment;

    DismissClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }

}
