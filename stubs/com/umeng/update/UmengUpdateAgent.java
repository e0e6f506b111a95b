// Stand-in for the remote Umeng update service (UmengUpdateAgent): no network, no dialog; it only logs each call, written for this app.
package com.umeng.update;

import android.content.Context;
import android.util.Log;

public final class UmengUpdateAgent {

	private static final String TAG = "UmengUpdateAgent";

	private UmengUpdateAgent() {
	}

	public static void setUpdateOnlyWifi(boolean onlyWifi) {
		Log.i(TAG, "setUpdateOnlyWifi " + onlyWifi);
	}

	public static void update(Context context) {
		Log.i(TAG, "update");
	}
}
