// Stand-in for ViewPagerIndicator's CirclePageIndicator: a small working replacement, written for this app.
package com.viewpagerindicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * One dot per page of the pager's adapter, centred horizontally; the
 * current page's dot is orange, the others grey.
 */
public class CirclePageIndicator extends View {

	private static final int PAGE_COLOR = 0xFFBBBBBB;
	private static final int CURRENT_COLOR = 0xFFFF8800;

	private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			if (viewPager != null) {
				currentPage = viewPager.getCurrentItem();
			}
			invalidate();
		}

		@Override
		public void onInvalidated() {
			invalidate();
		}
	};

	private float radius;
	private ViewPager viewPager;
	private PagerAdapter observedAdapter;
	private int currentPage;

	public CirclePageIndicator(Context context) {
		this(context, null);
	}

	/**
	 * The attrs reach only View, so layout attributes for colour or radius are ignored here,
	 * unlike the library, which reads them; the radius starts at 3dp and the colours stay
	 * PAGE_COLOR and CURRENT_COLOR.
	 */
	public CirclePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		radius = 3 * context.getResources().getDisplayMetrics().density;
		pagePaint.setStyle(Paint.Style.FILL);
		pagePaint.setColor(PAGE_COLOR);
		currentPaint.setStyle(Paint.Style.FILL);
		currentPaint.setColor(CURRENT_COLOR);
	}

	/**
	 * A pager without an adapter is accepted here and leaves the indicator empty, whereas the
	 * library throws IllegalStateException.
	 */
	public void setViewPager(ViewPager pager) {
		if (observedAdapter != null) {
			observedAdapter.unregisterDataSetObserver(observer);
			observedAdapter = null;
		}
		viewPager = pager;
		currentPage = 0;
		if (pager != null) {
			pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
				@Override
				public void onPageSelected(int position) {
					currentPage = position;
					invalidate();
				}
			});
			observedAdapter = pager.getAdapter();
			if (observedAdapter != null) {
				observedAdapter.registerDataSetObserver(observer);
			}
			currentPage = pager.getCurrentItem();
		}
		invalidate();
	}

	public void setRadius(float radius) {
		this.radius = radius;
		requestLayout();
		invalidate();
	}

	private int getPageCount() {
		if (viewPager == null || viewPager.getAdapter() == null) {
			return 0;
		}
		return viewPager.getAdapter().getCount();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width;
		if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
			width = (int) Math.ceil(getPaddingLeft() + getPaddingRight()
					+ Math.max(0, getPageCount() * 3 - 1) * radius);
		} else {
			width = MeasureSpec.getSize(widthMeasureSpec);
		}
		int height = (int) Math.ceil(2 * radius + getPaddingTop() + getPaddingBottom());
		setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = getPageCount();
		if (count == 0) {
			return;
		}
		float spacing = 3 * radius;
		float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
		float firstX = getPaddingLeft() + (contentWidth - (count - 1) * spacing) / 2f;
		float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
		for (int i = 0; i < count; i++) {
			canvas.drawCircle(firstX + i * spacing, cy, radius,
					i == currentPage ? currentPaint : pagePaint);
		}
	}
}
