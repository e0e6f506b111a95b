/*
 * Handles the exit dialog's positive button by showing a long toast with the exit_post_message
 * string, using the owning MainFragment's activity as the context.
 */
package cn.cq.besttone.app.teaareaplanning.ui.hotnews;

import android.content.DialogInterface;
import android.widget.Toast;

import cn.cq.besttone.app.teaareaplanning.R;

class ExitConfirmListener implements DialogInterface.OnClickListener {
	final MainFragment owner;

	ExitConfirmListener(MainFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Toast.makeText(owner.getActivity(), R.string.exit_post_message, Toast.LENGTH_LONG).show();
	}
}
