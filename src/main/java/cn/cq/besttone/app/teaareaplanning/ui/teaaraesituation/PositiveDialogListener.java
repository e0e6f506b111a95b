/*
 * Confirm-button handler for SituationFragment's clear-cache dialog. It clears the cache through
 * ActivityHelper, using the fragment's activity as context, then shows the cache_cleared_msg
 * string in a long toast.
 */
package cn.cq.besttone.app.teaareaplanning.ui.teaaraesituation;

import android.content.DialogInterface;
import android.widget.Toast;

import cn.cq.besttone.app.teaareaplanning.ActivityHelper;
import cn.cq.besttone.app.teaareaplanning.R;

class PositiveDialogListener implements DialogInterface.OnClickListener {

    final SituationFragment fragment;

    PositiveDialogListener(SituationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityHelper.clearCache(fragment.getActivity());
        Toast.makeText(fragment.getActivity(), R.string.cache_cleared_msg,
                Toast.LENGTH_LONG).show();
    }
}
