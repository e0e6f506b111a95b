/*
 * Opens a confirmation dialog when the fragment's clear-cache button is clicked. Both dialog
 * buttons get listeners that hold this object, so they can reach the fragment through its fragment
 * field.
 */
package cn.cq.besttone.app.teaareaplanning.ui.news2;

import android.app.AlertDialog;
import android.view.View;

import cn.cq.besttone.app.teaareaplanning.R;

 class ClearCacheClickListener implements View.OnClickListener {

	final NewsFragment fragment;

	ClearCacheClickListener(NewsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(
				fragment.getActivity()).setTitle(R.string.cacheCleard);
		builder.setMessage(R.string.cacheStillNotClearedPrompt);
		builder.setPositiveButton(R.string.sure, new ConfirmOkListener(this));
		builder.setNegativeButton(R.string.cancel, new ConfirmCancelListener(this))
				.show();
	}

}
