/*
 * Opens AllItemContentActivity for a tapped category 12 row, passing the row id and a
 * progress-message string resource inside a nested bundle.
 */
package cn.cq.besttone.app.teaareaplanning.ui.news;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import cn.cq.besttone.app.teaareaplanning.R;
import cn.cq.besttone.app.teaareaplanning.activity.AllItemContentActivity;

class CategoryTwoItemClickListener implements AdapterView.OnItemClickListener{
	final CategoryTwoListFragment owner;
	CategoryTwoItemClickListener(CategoryTwoListFragment owner){
		this.owner = owner;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(owner.getActivity(),
				AllItemContentActivity.class);

		// The click position is one ahead of the items index, so position 1 reads items.get(0).
		String detailId = owner.items.get(position - 1).mId;
		Log.i("qaz", detailId);
		Bundle bundle = new Bundle();
		bundle.putString("detailId", detailId);
		// Only this resource id differs from the category 11 listener; it selects the detail
		// screen's progress text.
		bundle.putInt("toptext", R.string.progressdialog_message_web);

		intent.putExtra("bundle", bundle);
		owner.startActivity(intent);
	}
}
