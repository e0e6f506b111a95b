/*
 * Dismiss-button handler for SituationFragment's clear-cache dialog; it does nothing itself, and
 * AlertDialog closes the dialog after any button click.
 */
package cn.cq.besttone.app.teaareaplanning.ui.teaaraesituation;

import android.content.DialogInterface;

class NegativeDialogListener implements DialogInterface.OnClickListener {

    final SituationFragment fragment;

    NegativeDialogListener(SituationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
