/*
 * Opens a detail screen for a tapped header page. If the overview contains a CJK ideograph, the
 * item's id goes to AllItemContentActivity under the extra key bundle. Otherwise the picture and
 * title go to CityPlanningBigImgViewActivity under bundle1, so each target must read its own key.
 */
package cn.cq.besttone.app.teaareaplanning.ui.news2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.cq.besttone.app.teaareaplanning.R;
import cn.cq.besttone.app.teaareaplanning.activity.AllItemContentActivity;
import cn.cq.besttone.app.teaareaplanning.activity.CityPlanningBigImgViewActivity;
import cn.cq.besttone.app.teaareaplanning.entity.CurrentNewsEntity;

 class PagerItemClickListener implements View.OnClickListener {

	final NewsPagerAdapter adapter;
	private final CurrentNewsEntity item;

	PagerItemClickListener(NewsPagerAdapter adapter, CurrentNewsEntity item) {
		this.adapter = adapter;
		this.item = item;
	}

	public void onClick(View view) {
		// For example, an overview made only of Latin letters and digits takes the image branch.
		if (NewsPagerAdapter.containsChinese(item.getOverview())) {
			// Starts the activity through the adapter's stored context, which NewsFragment
			// supplies as its activity.
			Intent intent = new Intent(adapter.context,
					AllItemContentActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("detailId", item.getId());
			bundle.putInt("toptext", R.string.news);
			intent.putExtra("bundle", bundle);
			adapter.context.startActivity(intent);
		} else {
			Intent intent = new Intent(adapter.context,
					CityPlanningBigImgViewActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("picture", item.getPicture());
			bundle.putString("title", item.getTitile());
			intent.putExtra("bundle1", bundle);
			adapter.context.startActivity(intent);
		}
	}
}
