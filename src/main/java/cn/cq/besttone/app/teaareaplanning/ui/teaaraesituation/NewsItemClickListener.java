/*
 * Opens AllItemContentActivity for a tapped city-planning news row. It passes the row's id and a
 * title string resource inside a Bundle stored under the extra key "bundle".
 */
package cn.cq.besttone.app.teaareaplanning.ui.teaaraesituation;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import cn.cq.besttone.app.teaareaplanning.R;
import cn.cq.besttone.app.teaareaplanning.activity.AllItemContentActivity;

class NewsItemClickListener implements AdapterView.OnItemClickListener {
	final TeaareaSituationCityPlanningActivity activity;

	NewsItemClickListener(TeaareaSituationCityPlanningActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(activity.getApplicationContext(),
				AllItemContentActivity.class);

		// List positions are one ahead of newsList indexes, so the row at position 1 reads index
		// 0.
		String detailId = activity.newsList.get(position - 1).mId;
		Log.i("qaz", detailId);
		Bundle bundle = new Bundle();
		bundle.putString("detailId", detailId);
		bundle.putInt("toptext", R.string.content_title_currentnews);
		intent.putExtra("bundle", bundle);
		activity.startActivity(intent);

	}
}
