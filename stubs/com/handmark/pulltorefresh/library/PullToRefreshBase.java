// Stand-in for Android-PullToRefresh's PullToRefreshBase: a small working replacement, written for this app.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Wraps a scrollable view and watches the touch events passing to it: a
 * drag from ACTION_DOWN to ACTION_UP longer than a threshold, downward while
 * the view is at its start or upward while it is at its end, asks the
 * listener to refresh. The events still reach the wrapped view unchanged.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	public static enum Mode {
		DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

		boolean allowsStart() {
			return this == PULL_FROM_START || this == BOTH;
		}

		boolean allowsEnd() {
			return this == PULL_FROM_END || this == BOTH;
		}
	}

	public static interface OnRefreshListener2<V extends View> {

		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	private static final int PULL_THRESHOLD_DP = 40;

	private final LoadingLayout loadingLayout;
	private final T refreshableView;
	private Mode mode = Mode.PULL_FROM_START;
	private OnRefreshListener2<T> listener;
	private boolean refreshing;
	private boolean tracking;
	private float downY;

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		loadingLayout = new LoadingLayout(context);
		refreshableView = createRefreshableView(context, attrs);
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
	}

	/** Called from the constructor; must not rely on the subclass's own fields. */
	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	protected abstract boolean isReadyForPullStart();

	protected abstract boolean isReadyForPullEnd();

	/** The header label, for the subclass to place in its view. */
	final View getHeaderView() {
		return loadingLayout;
	}

	public final T getRefreshableView() {
		return refreshableView;
	}

	public final void setMode(Mode mode) {
		this.mode = mode == null ? Mode.DISABLED : mode;
	}

	public final Mode getMode() {
		return mode;
	}

	public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
		this.listener = listener;
	}

	public final ILoadingLayout getLoadingLayoutProxy() {
		return loadingLayout;
	}

	public final void onRefreshComplete() {
		refreshing = false;
		loadingLayout.setRefreshing(false);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		boolean handled = super.dispatchTouchEvent(event);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getY();
			tracking = true;
			// Claims the gesture so that its ACTION_UP comes back here.
			return handled || mode != Mode.DISABLED;
		case MotionEvent.ACTION_UP:
			if (tracking) {
				tracking = false;
				onPull(event.getY() - downY);
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			tracking = false;
			break;
		default:
			break;
		}
		return handled;
	}

	private void onPull(float dy) {
		if (refreshing || listener == null) {
			return;
		}
		int threshold = Math.round(PULL_THRESHOLD_DP
				* getResources().getDisplayMetrics().density);
		if (getHeight() > 0) {
			threshold = Math.min(threshold, getHeight() / 8);
		}
		if (dy > threshold && mode.allowsStart() && isReadyForPullStart()) {
			setRefreshing();
			listener.onPullDownToRefresh(this);
		} else if (-dy > threshold && mode.allowsEnd() && isReadyForPullEnd()) {
			setRefreshing();
			listener.onPullUpToRefresh(this);
		}
	}

	private void setRefreshing() {
		refreshing = true;
		loadingLayout.setRefreshing(true);
	}
}
