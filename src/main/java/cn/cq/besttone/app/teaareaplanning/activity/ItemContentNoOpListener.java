/*
 * Click handler for an AllItemContentActivity dialog button that does nothing, so the dialog just
 * closes.
 */
package cn.cq.besttone.app.teaareaplanning.activity;

import android.content.DialogInterface;

class ItemContentNoOpListener implements DialogInterface.OnClickListener {

	ItemContentNoOpListener(AllItemContentActivity a) {
		activity = a;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

	final AllItemContentActivity activity;
}
