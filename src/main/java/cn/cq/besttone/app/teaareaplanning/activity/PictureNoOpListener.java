/*
 * Click handler for a CityPlanningBigImgViewActivity dialog button that does nothing, so the
 * dialog just closes.
 */
package cn.cq.besttone.app.teaareaplanning.activity;

import android.content.DialogInterface;

class PictureNoOpListener implements DialogInterface.OnClickListener {

	PictureNoOpListener(CityPlanningBigImgViewActivity a) {
		activity = a;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

	final CityPlanningBigImgViewActivity activity;
}
