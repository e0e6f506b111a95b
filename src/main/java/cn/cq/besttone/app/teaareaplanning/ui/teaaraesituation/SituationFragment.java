/*
 * Shows the tea-area situation home screen, whose image buttons open the city-planning and
 * architecture list activities, a clear-cache dialog and a popup menu. Every click goes to this
 * fragment's onClick, which dispatches on view id. The dialog and popup hand their actions to
 * small listener classes that hold this fragment so they can use its activity. Views are bound in
 * onCreateView, and showPopupMenu reads the rootView and menuButton set there, so it relies on
 * onCreateView having run.
 */
package cn.cq.besttone.app.teaareaplanning.ui.teaaraesituation;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;

import cn.cq.besttone.app.teaareaplanning.R;

import com.umeng.analytics.MobclickAgent;

public class SituationFragment extends Fragment implements View.OnClickListener {
    private View rootView;

    private ImageView cityPlanningButton;
    private ImageView architectureButton;
    private ImageView otherButton;
    private ImageView menuButton;

    /**
     * Binds the search, city, architecture and other buttons. It is called from onCreateView right
     * after inflation, since every lookup goes through rootView.
     */
    private void bindViews() {
        ImageView searchButton = (ImageView) rootView.findViewById(R.id.situation_search);
        searchButton.setOnClickListener(this);

        cityPlanningButton = (ImageView) rootView.findViewById(R.id.city_btn);
        cityPlanningButton.setOnClickListener(this);

        architectureButton = (ImageView) rootView.findViewById(R.id.architecture_btn);
        architectureButton.setOnClickListener(this);

        otherButton = (ImageView) rootView.findViewById(R.id.other_btn);
        otherButton.setOnClickListener(this);
    }

    /**
     * Inflates popup_menu into a full-width, focusable popup; the download and feedback listeners
     * receive the popup so they can dismiss it before acting.
     */
    private void showPopupMenu(View anchor) {
        View contentView = LayoutInflater.from(getActivity()).inflate(
                R.layout.popup_menu, null);
        PopupWindow popupWindow = new PopupWindow(contentView,
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new PopupTouchListener(this));
        popupWindow.setBackgroundDrawable(getResources().getDrawable(
                R.color.popupwindow_bg));

        // getHeight() returns the WRAP_CONTENT (-2) passed to the constructor, so the y given to
        // showAtLocation is location[1] + 2.
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        popupWindow.showAsDropDown(menuButton);
        popupWindow.showAtLocation(rootView, Gravity.LEFT,
                location[0],
                location[1] - popupWindow.getHeight());

        contentView.findViewById(R.id.popup_download).setOnClickListener(
                new DownloadClickListener(this, popupWindow));
        contentView.findViewById(R.id.popup_feedback).setOnClickListener(
                new FeedbackClickListener(this, popupWindow));
    }

    @Override
    public void onClick(View v) {
        // The id situation_search opens the clear-cache dialog; the two list buttons start their
        // activities with a plain Intent that carries no extras.
        switch (v.getId()) {
            case R.id.situation_search:
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setTitle(
                        R.string.clear_cache_toast);
                builder.setMessage(R.string.clear_cache_msg);
                builder.setPositiveButton(
                        R.string.cache_clear_confrim,
                        new PositiveDialogListener(this));
                builder.setNegativeButton(
                        R.string.cache_clear_dismiss,
                        new NegativeDialogListener(this)).show();
                break;
            case R.id.city_btn:
                startActivity(new Intent(getActivity(), TeaareaSituationCityPlanningActivity.class));
                break;
            case R.id.architecture_btn:
                startActivity(new Intent(getActivity(), TeaareaSituationArchitectureActivity.class));
                break;
            // situation_menu is the menu button bound in onCreateView; the clicked view also
            // becomes the popup's anchor.
            case R.id.situation_menu:
                showPopupMenu(v);
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_teaarea_situation, null);
        bindViews();
        // menuButton is kept in a field because showPopupMenu shows the popup as a drop-down below
        // it.
        menuButton = (ImageView) rootView.findViewById(R.id.situation_menu);
        menuButton.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page tracking uses the same "MainScreen" name as MainFragment; it starts in onResume and
        // ends here.
        MobclickAgent.onPageEnd("MainScreen");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MainScreen");
    }
}
