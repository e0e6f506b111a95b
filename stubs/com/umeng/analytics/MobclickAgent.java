// Stand-in for the remote Umeng analytics service (MobclickAgent): it sends nothing and only logs each call, written for this app.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public final class MobclickAgent {

	private static final String TAG = "MobclickAgent";

	private MobclickAgent() {
	}

	public static void onResume(Context context) {
		Log.i(TAG, "onResume " + name(context));
	}

	public static void onPause(Context context) {
		Log.i(TAG, "onPause " + name(context));
	}

	public static void onPageStart(String pageName) {
		Log.i(TAG, "onPageStart " + pageName);
	}

	public static void onPageEnd(String pageName) {
		Log.i(TAG, "onPageEnd " + pageName);
	}

	private static String name(Context context) {
		return context == null ? "null" : context.getClass().getSimpleName();
	}
}
