/*
 * Sends app-sharing text through the system chooser; the menu tests expect a chooser that wraps an
 * ACTION_SEND carrying the share_appdown text.
 */
package cn.cq.besttone.app.teaareaplanning;

import android.content.Context;
import android.content.Intent;

/**
 * 通过系统分享发送内容
 */
public class ShareHelper {

	private Context context;

	public ShareHelper(Context context) {
		this.context = context;
	}

	public void share(ShareType type) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		// The subject is always the app name; only the text depends on the type.
		intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
		if (type == ShareType.APPDOWN) {
			intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_appdown));
		}
		Intent chooser = Intent.createChooser(intent, null);
		// NEW_TASK lets startActivity work when the context is not an Activity, such as the
		// application context.
		chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(chooser);
	}
}
