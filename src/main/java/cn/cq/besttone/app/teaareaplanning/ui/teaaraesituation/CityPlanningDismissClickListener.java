/*
 * Dialog button listener for the city-planning screen; it keeps a reference to the activity, but
 * its click handler does nothing.
 */
package cn.cq.besttone.app.teaareaplanning.ui.teaaraesituation;

import android.content.DialogInterface;

class CityPlanningDismissClickListener implements
		DialogInterface.OnClickListener {
	final TeaareaSituationCityPlanningActivity activity;

	CityPlanningDismissClickListener(TeaareaSituationCityPlanningActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
	}

}
