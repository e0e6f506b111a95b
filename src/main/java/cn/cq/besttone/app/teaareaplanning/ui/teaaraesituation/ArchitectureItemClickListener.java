/*
 * Opens the detail screen for a tapped row of TeaareaSituationArchitectureActivity's list, passing
 * the row's id and a subheading string resource id.
 */
package cn.cq.besttone.app.teaareaplanning.ui.teaaraesituation;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import cn.cq.besttone.app.teaareaplanning.R;
import cn.cq.besttone.app.teaareaplanning.activity.AllItemContentActivity;

class ArchitectureItemClickListener implements AdapterView.OnItemClickListener
{

	ArchitectureItemClickListener(TeaareaSituationArchitectureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
		long id)
	{
		// Row position 1 maps to newsList index 0. This holds because the request callbacks add
		// each item to newsList and to the adapter together, in the same order.
		Intent i = new Intent(activity.getApplicationContext(), AllItemContentActivity.class);
		// the pull-to-refresh header occupies position 0
		String idString = activity.newsList.get(position-1).mId;
		Log.i("qaz", idString);
		Bundle bundle = new Bundle();
		bundle.putString("detailId", idString);
		 bundle.putInt("toptext", R.string.subheading_teaareasituation);
		// Both extras travel inside one Bundle stored under the key "bundle", so the receiving
		// activity has to unwrap them from there.
		i.putExtra("bundle", bundle);
		activity.startActivity(i);

	}
	  private final TeaareaSituationArchitectureActivity activity;
}
