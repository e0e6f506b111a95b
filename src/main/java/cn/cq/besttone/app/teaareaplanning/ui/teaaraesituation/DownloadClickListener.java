/*
 * Handles the download entry of SituationFragment's popup. It dismisses the popup first, then asks
 * ShareHelper, built on the fragment's activity, to share with type APPDOWN.
 */
package cn.cq.besttone.app.teaareaplanning.ui.teaaraesituation;

import android.view.View;
import android.widget.PopupWindow;

import cn.cq.besttone.app.teaareaplanning.ShareHelper;
import cn.cq.besttone.app.teaareaplanning.ShareType;

class DownloadClickListener implements View.OnClickListener {

    final SituationFragment fragment;
    private final PopupWindow popupWindow;

    DownloadClickListener(SituationFragment fragment, PopupWindow popupWindow) {
        this.fragment = fragment;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
        ShareHelper helper = new ShareHelper(fragment.getActivity());
        helper.share(ShareType.APPDOWN);
    }
}
