/*
 * Handles the exit dialog's negative button with an empty body, so pressing it only closes the
 * dialog.
 */
package cn.cq.besttone.app.teaareaplanning.ui.hotnews;

import android.content.DialogInterface;

class ExitCancelListener implements DialogInterface.OnClickListener {
	final MainFragment owner;

	ExitCancelListener(MainFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
