/*
 * Dialog button listener for the city-planning screen. It clears the app cache through
 * ActivityHelper for this activity, then shows the notyet string as a long toast.
 */
package cn.cq.besttone.app.teaareaplanning.ui.teaaraesituation;

import android.content.DialogInterface;
import android.widget.Toast;

import cn.cq.besttone.app.teaareaplanning.ActivityHelper;
import cn.cq.besttone.app.teaareaplanning.R;

class CityPlanningToastClickListener implements DialogInterface.OnClickListener {
	final TeaareaSituationCityPlanningActivity activity;

	CityPlanningToastClickListener(TeaareaSituationCityPlanningActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		ActivityHelper.clearCache(activity);
		Toast.makeText(activity.getApplicationContext(), R.string.notyet,
				Toast.LENGTH_LONG).show();
	}

}
