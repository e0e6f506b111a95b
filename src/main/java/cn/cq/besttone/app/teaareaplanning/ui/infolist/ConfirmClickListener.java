/*
 * Positive-button handler for the clear-cache dialog: it shows a long toast with the cache-cleared
 * tip, using the activity reached through its parent listener's fragment.
 */
package cn.cq.besttone.app.teaareaplanning.ui.infolist;

import android.content.DialogInterface;
import android.widget.Toast;

import cn.cq.besttone.app.teaareaplanning.R;

class ConfirmClickListener implements DialogInterface.OnClickListener {
	final ClearCacheClickListener parent;

	ConfirmClickListener(ClearCacheClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Toast.makeText(parent.fragment.getActivity(),
				R.string.cleancache_bar_tip, Toast.LENGTH_LONG).show();

	}
}
