// Stand-in for Android-PullToRefresh's ILoadingLayout: a small working replacement, written for this app.
package com.handmark.pulltorefresh.library;

public interface ILoadingLayout {

	void setLastUpdatedLabel(CharSequence label);
}
