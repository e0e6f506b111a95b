/*
 * Opens AllItemContentActivity for a tapped news row. It passes the item's id and the news bar
 * title inside a Bundle stored under the extra key bundle.
 */
package cn.cq.besttone.app.teaareaplanning.ui.news;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import cn.cq.besttone.app.teaareaplanning.R;
import cn.cq.besttone.app.teaareaplanning.activity.AllItemContentActivity;

class NewsItemClickListener implements AdapterView.OnItemClickListener {

    final NewsListFragment fragment;

    NewsItemClickListener(NewsListFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(fragment.getActivity(), AllItemContentActivity.class);
        // The list's header row shifts positions by one
        String detailId = fragment.newsList.get(position - 1).mId;
        Log.i("qaz", detailId);
        Bundle extras = new Bundle();
        extras.putString("detailId", detailId);
        extras.putInt("toptext", R.string.bar_title_news);
        intent.putExtra("bundle", extras);
        fragment.startActivity(intent);
    }
}
