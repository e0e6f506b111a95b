/*
 * Negative-button listener for the clear-cache dialog; its onClick does nothing, so cancelling
 * only closes the dialog.
 */
package cn.cq.besttone.app.teaareaplanning.ui.news2;

import android.content.DialogInterface;

 class ConfirmCancelListener implements DialogInterface.OnClickListener {

	final ClearCacheClickListener parentListener;

	ConfirmCancelListener(ClearCacheClickListener parentListener) {
		this.parentListener = parentListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}

}
