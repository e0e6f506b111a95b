/*
 * Dialog button handler that clears the app cache through ActivityHelper, using the fragment's
 * activity. It then shows a long toast with the quit_ensure string.
 */
package cn.cq.besttone.app.teaareaplanning.ui.news;

import android.content.DialogInterface;
import android.widget.Toast;

import cn.cq.besttone.app.teaareaplanning.ActivityHelper;
import cn.cq.besttone.app.teaareaplanning.R;

class ConfirmClickListener implements DialogInterface.OnClickListener {

    final MainFragment fragment;

    ConfirmClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityHelper.clearCache(fragment.getActivity());
        Toast.makeText(fragment.getActivity(), R.string.quit_ensure, Toast.LENGTH_LONG).show();
    }

}
