// Stand-in for Android-PullToRefresh's PullToRefreshListView: a small working replacement, written for this app.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView whose first row (a header) is the loading label, so item
 * positions handed to listeners start at 1. The empty view is shown while
 * the adapter itself is empty.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			updateEmptyView();
		}

		@Override
		public void onInvalidated() {
			updateEmptyView();
		}
	};

	private ListAdapter adapter;
	private View emptyView;

	public PullToRefreshListView(Context context) {
		super(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		ListView listView = new ListView(context);
		listView.addHeaderView(getHeaderView(), null, false);
		return listView;
	}

	@Override
	protected boolean isReadyForPullStart() {
		ListView listView = getRefreshableView();
		if (listView.getChildCount() == 0) {
			return true;
		}
		return listView.getFirstVisiblePosition() == 0
				&& listView.getChildAt(0).getTop() >= listView.getPaddingTop();
	}

	@Override
	protected boolean isReadyForPullEnd() {
		ListView listView = getRefreshableView();
		if (adapter == null || adapter.isEmpty()) {
			return true;
		}
		return listView.getLastVisiblePosition() == listView.getCount() - 1;
	}

	public void setAdapter(ListAdapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(observer);
		}
		getRefreshableView().setAdapter(adapter);
		updateEmptyView();
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		getRefreshableView().setOnItemClickListener(listener);
	}

	/**
	 * Only toggles the view's visibility where it already sits in the layout.
	 * Android-PullToRefresh instead moves the empty view into the list's own frame and hands it to
	 * the ListView's setEmptyView.
	 */
	public void setEmptyView(View view) {
		if (emptyView != null && emptyView != view) {
			emptyView.setVisibility(View.GONE);
		}
		emptyView = view;
		updateEmptyView();
	}

	private void updateEmptyView() {
		if (emptyView != null) {
			boolean empty = adapter == null || adapter.isEmpty();
			emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
		}
	}
}
