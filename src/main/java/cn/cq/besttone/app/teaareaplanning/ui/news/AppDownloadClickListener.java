/*
 * Click handler for the app-download entry of a popup. It closes the popup first, then starts the
 * share flow of type APPDOWN through a ShareHelper built on the fragment's activity.
 */
package cn.cq.besttone.app.teaareaplanning.ui.news;

import android.view.View;
import android.widget.PopupWindow;

import cn.cq.besttone.app.teaareaplanning.ShareHelper;
import cn.cq.besttone.app.teaareaplanning.ShareType;

class AppDownloadClickListener implements View.OnClickListener {

    final MainFragment fragment;
    private final PopupWindow popup;

    AppDownloadClickListener(MainFragment fragment, PopupWindow popup) {
        this.fragment = fragment;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
        ShareHelper shareHelper = new ShareHelper(fragment.getActivity());
        shareHelper.share(ShareType.APPDOWN);
    }
}
