/*
 * Opens AllItemContentActivity for a tapped list row. It puts the matching newsList entry's id
 * under detailId and the current_news string resource under toptext in a Bundle, which is stored
 * under the extra key bundle.
 */
package cn.cq.besttone.app.teaareaplanning.ui.news2;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import cn.cq.besttone.app.teaareaplanning.R;
import cn.cq.besttone.app.teaareaplanning.activity.AllItemContentActivity;

 class NewsItemClickListener implements AdapterView.OnItemClickListener {

	final NewsFragment fragment;

	NewsItemClickListener(NewsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0,View view, int position, long arg3) {

		// For example, the first news row is reported as position 1 and reads newsList index 0.
		Intent intent = new Intent(fragment.getActivity(),
				AllItemContentActivity.class);
		// position 包含列表头部，所以减一
		String id = fragment.newsList.get(position-1).mId;
		Log.i("qaz", id);
		Bundle bundle = new Bundle();
		bundle.putString("detailId", id);
		bundle.putInt("toptext", R.string.current_news);
		intent.putExtra("bundle", bundle);

		fragment.startActivity(intent);

	}

}
