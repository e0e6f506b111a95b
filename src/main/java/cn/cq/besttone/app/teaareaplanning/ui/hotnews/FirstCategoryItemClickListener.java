/*
 * Opens AllItemContentActivity for a tapped row of the first category list. It passes the entry's
 * id and a title string resource inside a Bundle stored under the extra key "bundle".
 */
package cn.cq.besttone.app.teaareaplanning.ui.hotnews;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import cn.cq.besttone.app.teaareaplanning.R;
import cn.cq.besttone.app.teaareaplanning.activity.AllItemContentActivity;

class FirstCategoryItemClickListener implements
		AdapterView.OnItemClickListener {
	final FirstCategoryFragment owner;

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		Intent intent = new Intent(owner.getActivity(), AllItemContentActivity.class);
		// 列表头部占第一个位置
		String detailId = owner.items.get(position - 1).mId;
		// The id is taken from position minus one. For example, tapping position 1, the first data
		// row, reads items.get(0); this holds only while items mirrors the adapter's order.
		Log.i("qaz", detailId);
		Bundle bundle = new Bundle();
		bundle.putString("detailId", detailId);
		// toptext carries the int resource id title_referral_detail, not resolved text.
		bundle.putInt("toptext", R.string.title_referral_detail);
		intent.putExtra("bundle", bundle);
		owner.startActivity(intent);
	}

	FirstCategoryItemClickListener(FirstCategoryFragment owner) {
		this.owner = owner;
	}
}
