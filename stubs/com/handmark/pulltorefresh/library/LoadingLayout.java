// Stand-in for Android-PullToRefresh's loading header: a small working replacement, written for this app.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

/** The header label: the pull state on the first line, the last-updated label on the second. */
class LoadingLayout extends TextView implements ILoadingLayout {

	static final String IDLE_TEXT = "下拉刷新";
	static final String REFRESHING_TEXT = "正在加载...";

	private CharSequence lastUpdatedLabel;
	private boolean refreshing;

	LoadingLayout(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
		int padding = Math.round(8 * context.getResources().getDisplayMetrics().density);
		setPadding(padding, padding, padding, padding);
		updateText();
	}

	@Override
	public void setLastUpdatedLabel(CharSequence label) {
		lastUpdatedLabel = label;
		updateText();
	}

	void setRefreshing(boolean refreshing) {
		this.refreshing = refreshing;
		updateText();
	}

	private void updateText() {
		String state = refreshing ? REFRESHING_TEXT : IDLE_TEXT;
		if (TextUtils.isEmpty(lastUpdatedLabel)) {
			setText(state);
		} else {
			setText(state + "\n" + lastUpdatedLabel);
		}
	}
}
