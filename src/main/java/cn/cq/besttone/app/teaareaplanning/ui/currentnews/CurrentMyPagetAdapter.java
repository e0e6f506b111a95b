/*
 * Builds banner pages for a pager from a list of news entities, each showing a loaded picture and
 * the overview text. A tap opens either an article detail screen or a full-size image screen,
 * chosen by whether the overview contains any CJK ideograph. The list is copied on construction
 * and replaced by updateData, which notifies the pager so getCount and instantiateItem see the new
 * items.
 */
package cn.cq.besttone.app.teaareaplanning.ui.currentnews;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cq.besttone.app.teaareaplanning.R;
import cn.cq.besttone.app.teaareaplanning.activity.AllItemContentActivity;
import cn.cq.besttone.app.teaareaplanning.activity.CityPlanningBigImgViewActivity;
import cn.cq.besttone.app.teaareaplanning.entity.CurrentNewsEntity;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CurrentMyPagetAdapter extends PagerAdapter {
	private  LayoutInflater mInflater;
	/**
	 * Holds its own list, so adding or removing items in the caller's list afterwards does not
	 * change the pages.
	 */
	public List mBannerList = new ArrayList();
	Context mCtx;
	
	private BitmapUtils mBitmapUtils;   
    private BitmapDisplayConfig mConfig;
	public CurrentMyPagetAdapter(List bannerList,Context c) {
		this.mCtx=c;
		mInflater=LayoutInflater.from(c);
		mBannerList.clear();
		mBannerList.addAll(bannerList);
		
		mBitmapUtils = new BitmapUtils(c);
		mConfig = new BitmapDisplayConfig();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The key object returned by instantiateItem is the page view itself, so it can be removed
		// directly; isViewFromObject relies on the same identity.
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		return mBannerList.size();
	}

	@Override
	public Object instantiateItem(final ViewGroup container, final int position) {
		// 获取对象
		final CurrentNewsEntity news= (CurrentNewsEntity) mBannerList.get(position);
		
		// Inflated with no parent and then added to the container by hand below.
		View view = mInflater.inflate(R.layout.current_my_pager_item, null);
		
		TextView tv = (TextView) view.findViewById(R.id.tv_title);
		
		ImageView iv =(ImageView) view.findViewById(R.id.iv_item_thumb);
		
		
		mBitmapUtils.display(iv, news.getPicture(), mConfig);
		tv.setText( news.getOverview());
		
		container.addView(view);
		view.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A title and id go under "bundle" for the detail screen; otherwise picture and
				// title go under "bundle1". For example, an overview of only Latin letters and
				// digits opens the image viewer.
				if (isContainChinese(news.getOverview())) {
					Intent intent=new Intent(mCtx,AllItemContentActivity.class);
					Bundle bundle=new Bundle();
					bundle.putString("detailId",news.getId());
					bundle.putInt("toptext", R.string.currnetnews);
					intent.putExtra("bundle", bundle);
					mCtx.startActivity(intent);
				}else {
					Intent intent=new Intent(mCtx,CityPlanningBigImgViewActivity.class);
					Bundle bundle=new Bundle();
					bundle.putString("picture",news.getPicture());
					bundle.putString("title",news.getTitile());
					intent.putExtra("bundle1", bundle);
					mCtx.startActivity(intent);
					
				}
			}
		});
		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	public void updateData(List newsList) {
		// A null list is ignored and keeps the current pages; an empty list clears them.
		if(null!=newsList){
			mBannerList.clear();
			mBannerList.addAll(newsList);
			notifyDataSetChanged();
		}
		
	}
	/**
	 * 判断是否含有中文
	 */
	public static boolean isContainChinese(String str) {

		// With the range wrapped in .*, find succeeds if any single character lies between U+4E00
		// and U+9FAF; a null str makes matcher throw NullPointerException.
		Pattern p = Pattern.compile(".*[\\u4e00-\\u9faf].*");
		Matcher m = p.matcher(str);
		return m.find();
	}
}
