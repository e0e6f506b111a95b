/*
 * Positive-button listener for the clear-cache dialog. It reaches the fragment's activity through
 * the parent ClearCacheClickListener, clears the cache with ActivityHelper, and then shows a long
 * toast.
 */
package cn.cq.besttone.app.teaareaplanning.ui.news2;

import android.content.DialogInterface;
import android.widget.Toast;

import cn.cq.besttone.app.teaareaplanning.ActivityHelper;
import cn.cq.besttone.app.teaareaplanning.R;

 class ConfirmOkListener implements DialogInterface.OnClickListener {

	final ClearCacheClickListener parentListener;

	ConfirmOkListener(ClearCacheClickListener parentListener) {
		this.parentListener = parentListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		ActivityHelper.clearCache(parentListener.fragment.getActivity());
		Toast.makeText(parentListener.fragment.getActivity(), R.string.sure_clicked,
				Toast.LENGTH_LONG).show();
	}

}
