/*
 * Negative-button handler for the clear-cache dialog; its body is empty, so tapping it only closes
 * the dialog.
 */
package cn.cq.besttone.app.teaareaplanning.ui.infolist;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
	final ClearCacheClickListener parent;

	CancelClickListener(ClearCacheClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
