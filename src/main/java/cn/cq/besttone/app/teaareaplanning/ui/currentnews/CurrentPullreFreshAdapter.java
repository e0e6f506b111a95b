/*
 * Renders each news entity as a list row: it reuses or inflates the row layout, fills in the title
 * and the trimmed overview text, and loads the thumbnail asynchronously through one bitmap loader.
 * The constructor builds that loader and its display config once, so every row shares the same
 * placeholder image.
 */
package cn.cq.besttone.app.teaareaplanning.ui.currentnews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cq.besttone.app.teaareaplanning.R;
import cn.cq.besttone.app.teaareaplanning.entity.CurrentNewsEntity;
import cn.cq.besttone.app.teaareaplanning.image.ItemListAdapter;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;

public class CurrentPullreFreshAdapter extends ItemListAdapter {
	private BitmapUtils mBitmapUtils;
	private BitmapDisplayConfig mConfig;
	
	public CurrentPullreFreshAdapter(Context mContext) {
		super(mContext);
		mBitmapUtils=new BitmapUtils(mContext);
		mConfig=new BitmapDisplayConfig();
		// The same default drawable serves as both the loading and the failure placeholder, so a
		// row shows it while the thumbnail downloads and keeps it if the download fails.
		Drawable mDrawable=mContext.getResources().getDrawable(R.drawable.news_img_default);
		mConfig.setLoadingDrawable(mDrawable);
		mConfig.setLoadFailedDrawable(mDrawable);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only a null convertView causes inflation; recycled rows are reused as they are, so every
		// field below must be set on each call to overwrite the previous item's content.
		if (convertView==null) {
			convertView=inflater.inflate(R.layout.current_view_piece, null);
		}
		CurrentNewsEntity mCurrentNewsEntity=(CurrentNewsEntity) getItem(position);
		ImageView current_pic=(ImageView) convertView.findViewById(R.id.iv_current_picture);
		TextView current_title=(TextView) convertView.findViewById(R.id.current_title);
		TextView current_overview=(TextView) convertView.findViewById(R.id.current_overview);
		
		current_title.setText(mCurrentNewsEntity.getTitile());
		current_overview.setText(mCurrentNewsEntity.getOverview().trim());
		String thumbnail=mCurrentNewsEntity.getThumbnail();
		mBitmapUtils.display(current_pic,thumbnail,mConfig);
		String releaseTime=mCurrentNewsEntity.getReleaseTime();
		// Keeps the first ten characters; a release time shorter than ten characters makes
		// substring throw.
		releaseTime=releaseTime.substring(0,10);
		return convertView;
	}

}
