// Stand-in for the remote Umeng feedback service (FeedbackAgent): it sends nothing, opens no screen and only logs each call, written for this app.
package com.umeng.fb;

import android.content.Context;
import android.util.Log;

import com.umeng.fb.model.UserInfo;

public class FeedbackAgent {

	private static final String TAG = "FeedbackAgent";

	/** Shared by all agents, as the service would keep it for the whole app. */
	private static volatile UserInfo userInfo;

	public FeedbackAgent(Context context) {
	}

	public void sync() {
		Log.i(TAG, "sync");
	}

	public void startFeedbackActivity() {
		Log.i(TAG, "startFeedbackActivity");
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(UserInfo info) {
		userInfo = info;
	}

	public boolean updateUserInfo() {
		UserInfo info = userInfo;
		Log.i(TAG, "updateUserInfo " + (info == null ? null : info.getContact()));
		return true;
	}
}
