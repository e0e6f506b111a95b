/*
 * Opens a screen for one row of CurrentNewsAdapter, chosen by the id of the clicked view. A tap on
 * the thumbnail starts CityPlanningBigImgViewActivity with the item's picture and title in a
 * bundle under bundle1. A tap on the detail view starts AllItemContentActivity with the item id
 * and the toptext2 resource id in a bundle under bundle. The item is looked up from the stored
 * position at click time.
 */
package cn.cq.besttone.app.teaareaplanning.ui.infolist;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import cn.cq.besttone.app.teaareaplanning.R;
import cn.cq.besttone.app.teaareaplanning.activity.AllItemContentActivity;
import cn.cq.besttone.app.teaareaplanning.activity.CityPlanningBigImgViewActivity;
import cn.cq.besttone.app.teaareaplanning.entity.CurrentNewsEntity;

class NewsItemClickListener implements View.OnClickListener {
	final CurrentNewsAdapter adapter;

	/**
	 * Row position captured when the row was bound.
	 */
	int position;

	public NewsItemClickListener(CurrentNewsAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.thumbnail_news_list:
			CurrentNewsEntity item = adapter.getItem(position);
			adapter.intent = new Intent(adapter.context,
					CityPlanningBigImgViewActivity.class);
			String picture = item.getPicture();
			String title = item.getTitile();
			Log.i("picture", picture);

			Bundle bundle = new Bundle();
			bundle.putString("picture", picture);
			bundle.putString("title", title);

			adapter.intent.putExtra("bundle1", bundle);
			adapter.context.startActivity(adapter.intent);
			break;

		case R.id.detail:
			CurrentNewsEntity itemc = adapter.getItem(position);
			adapter.intent = new Intent(adapter.context,
					AllItemContentActivity.class);
			String id = itemc.getId();

			Bundle bundle2 = new Bundle();
			bundle2.putString("detailId", id);
			// Passes the string resource id, not the text, so the receiving activity has to
			// resolve it.
			bundle2.putInt("toptext", R.string.toptext2);

			adapter.intent.putExtra("bundle", bundle2);
			adapter.context.startActivity(adapter.intent);
			break;
		default:
			break;
		}

	}
}
