/*
 * Binds CurrentNewsEntity items to rows inflated from R.layout.newslist, each with a thumbnail
 * loaded through BitmapUtils, a title and a detail view. Row views are reused through a
 * NewsViewHolder kept in each row's tag. Each bind attaches a new NewsItemClickListener carrying
 * the row position to the thumbnail and the detail view. The intent and context fields are
 * package-visible because that listener builds and launches its intents through them.
 */
package cn.cq.besttone.app.teaareaplanning.ui.infolist;

import android.content.Context;
import android.content.Intent;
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

public class CurrentNewsAdapter extends ItemListAdapter<CurrentNewsEntity> {

	private BitmapUtils bitmapUtils;

	private BitmapDisplayConfig displayConfig;

	private CurrentNewsEntity currentItem;

	Intent intent;

	Context context;

	public CurrentNewsAdapter(Context context) {
		super(context);
		this.context = context;
		bitmapUtils = new BitmapUtils(context);
		displayConfig = new BitmapDisplayConfig();

		// One loading_pic drawable is used both as the placeholder while an image loads and as the
		// image after a load fails.
		Drawable drawable = context.getResources().getDrawable(
				R.drawable.loading_pic);
		displayConfig.setLoadingDrawable(drawable);
		displayConfig.setLoadFailedDrawable(drawable);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		NewsViewHolder holder;
		if (convertView == null) {
			holder = new NewsViewHolder();
			convertView = inflater.inflate(R.layout.newslist, null);
			holder.thumbnailView = (ImageView) convertView
					.findViewById(R.id.thumbnail_news_list);
			holder.titleView = (TextView) convertView.findViewById(R.id.title);
			holder.detailView = (ImageView) convertView
					.findViewById(R.id.detail);
			convertView.setTag(holder);
		} else {
			holder = (NewsViewHolder) convertView.getTag();
		}

		// currentItem is overwritten on every call, so it only holds the row bound most recently.
		currentItem = getItem(position);

		// Binding happens only when the item has a thumbnail URL; otherwise the view is returned
		// unchanged.
		if (currentItem.getThumbnail() != null) {
			holder.titleView.setText(currentItem.getTitile());
			bitmapUtils.display(holder.thumbnailView,
					currentItem.getThumbnail(), displayConfig);
			holder.detailView.setTag(position + "");
			// A new listener is made on each bind so it carries the current position, not the one
			// the recycled view was first created for.
			holder.thumbnailView
					.setOnClickListener(new NewsItemClickListener(this,
							position));
			holder.detailView.setTag(position + "");
			holder.detailView.setOnClickListener(new NewsItemClickListener(this,
					position));

		}

		return convertView;
	}

}
