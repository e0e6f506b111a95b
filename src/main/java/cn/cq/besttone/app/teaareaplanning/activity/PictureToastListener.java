/*
 * Click handler for a CityPlanningBigImgViewActivity dialog button that shows the deleted_toast
 * message for a long duration through the activity's application context.
 */
package cn.cq.besttone.app.teaareaplanning.activity;

import android.content.DialogInterface;
import android.widget.Toast;

import cn.cq.besttone.app.teaareaplanning.R;

class PictureToastListener implements DialogInterface.OnClickListener {

	PictureToastListener(CityPlanningBigImgViewActivity a) {
		activity = a;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Toast.makeText(activity.getApplicationContext(),
				R.string.deleted_toast, Toast.LENGTH_LONG).show();
	}

	final CityPlanningBigImgViewActivity activity;
}
