package cn.cq.besttone.app.teaareaplanning.ui.hotnews;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import cn.cq.besttone.app.teaareaplanning.R;
import cn.cq.besttone.app.teaareaplanning.activity.AllItemContentActivity;
import cn.cq.besttone.app.teaareaplanning.entity.CurrentNewsEntity;

class FirstCategoryItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {
	final FirstCategoryFragment owner;

	@Override
	public void onItemClick(AdapterView adapterview, View view, int i, long l) {
		Intent intent = new Intent(owner.getActivity(), AllItemContentActivity.class);
		// 列表头部占第一个位置
		String id = ((CurrentNewsEntity) owner.items.get(i - 1)).mId;
		Log.i("qaz", id);
		Bundle bundle = new Bundle();
		bundle.putString("detailId", id);
		bundle.putInt("toptext", R.string.title_referral_detail);
		intent.putExtra("bundle", bundle);
		owner.startActivity(intent);
	}

	FirstCategoryItemClickListener(FirstCategoryFragment firstcategoryfragment) {
		owner = firstcategoryfragment;
	}
}
