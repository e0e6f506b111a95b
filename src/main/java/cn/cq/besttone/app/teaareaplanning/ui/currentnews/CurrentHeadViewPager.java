package cn.cq.besttone.app.teaareaplanning.ui.currentnews;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class CurrentHeadViewPager extends ViewPager{

	PagerAdapter mAdapter;
	public CurrentHeadViewPager(Context context) {
		super(context);
	}

	public CurrentHeadViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setAdapter(PagerAdapter adapter) {
		super.setAdapter(adapter);
		
		mAdapter = adapter;
		// Starts the auto-advance cycle; each call posts another 3-second message.
		handler.sendEmptyMessageDelayed(1, 3000);
	}

	// The cycle runs while the pager is in a window: it stops when the pager leaves the screen.
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (mAdapter != null && !handler.hasMessages(1)) {
			handler.sendEmptyMessageDelayed(1, 3000);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		handler.removeMessages(1);
		super.onDetachedFromWindow();
	}
	

	// Advances to the next page every 3 seconds, wrapping back to the first
	Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			if(mAdapter != null){
				int count = mAdapter.getCount();
				int item = getCurrentItem() + 1;
				// Wraps to the first page: with 3 pages, index 2 moves to 0.
				if(item == count){
					item = 0;
				}
				 
				setCurrentItem(item);
				// Re-posts itself until the pager leaves the window (onDetachedFromWindow).
				handler.sendEmptyMessageDelayed(1, 3000);
			}
		}
	};
}
