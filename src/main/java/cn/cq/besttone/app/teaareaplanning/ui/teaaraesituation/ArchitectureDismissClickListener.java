/*
 * Dialog button listener for the architecture screen; it keeps a reference to the activity, but
 * its click handler does nothing.
 */
package cn.cq.besttone.app.teaareaplanning.ui.teaaraesituation;

import android.content.DialogInterface;

class ArchitectureDismissClickListener implements
		DialogInterface.OnClickListener {
	final TeaareaSituationArchitectureActivity activity;

	ArchitectureDismissClickListener(TeaareaSituationArchitectureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
	}

}
