/*
 * Click handler for the feedback entry of a popup. It closes the popup, opens the Umeng feedback
 * screen, and then fills in the agent's user info with contact entries, age group and gender.
 * Finally it calls updateUserInfo on a new thread through FeedbackUpdateTask.
 */
package cn.cq.besttone.app.teaareaplanning.ui.news;

import android.view.View;
import android.widget.PopupWindow;

import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

class FeedbackClickListener implements View.OnClickListener {

    final MainFragment fragment;
    private final PopupWindow popup;

    FeedbackClickListener(MainFragment fragment, PopupWindow popup) {
        this.fragment = fragment;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
        FeedbackAgent agent = new FeedbackAgent(fragment.getActivity());
        agent.startFeedbackActivity();
        UserInfo info = agent.getUserInfo();
        // A missing user info object or contact map is replaced by a new one, so the puts and
        // setters below never act on null.
        if (info == null) {
            info = new UserInfo();
        }
        Map<String, String> contact = info.getContact();
        if (contact == null) {
            contact = new HashMap<String, String>();
        }
        contact.put("email", "*******");
        contact.put("qq", "*******");
        contact.put("phone", "*******");
        contact.put("plain", "*******");
        info.setContact(contact);
        info.setAgeGroup(1);
        info.setGender("male");
        agent.setUserInfo(info);
        // setUserInfo must come before the thread starts so that updateUserInfo sees the filled-in
        // info.
        new Thread(new FeedbackUpdateTask(this, agent)).start();
    }
}
