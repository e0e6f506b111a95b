/*
 * Clears the cache as soon as the button is tapped, then shows a dialog reporting success. The
 * dialog appears only after clearing, so choosing cancel cannot undo it.
 */
package cn.cq.besttone.app.teaareaplanning.ui.infolist;

import android.app.AlertDialog;
import android.view.View;

import cn.cq.besttone.app.teaareaplanning.ActivityHelper;
import cn.cq.besttone.app.teaareaplanning.R;

class ClearCacheClickListener implements View.OnClickListener {
	final InfoListFragment fragment;

	ClearCacheClickListener(InfoListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		ActivityHelper.clearCache(fragment.getActivity());
		AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity())
				.setTitle(R.string.cleancache);
		builder.setMessage(R.string.cleancache_success);
		// Both button handlers receive this listener so they can reach the fragment's activity.
		builder.setPositiveButton(R.string.accept, new ConfirmClickListener(
				this));
		builder.setNegativeButton(R.string.cancel, new CancelClickListener(this))
				.show();
	}
}
