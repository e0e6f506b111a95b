/*
 * Binds CurrentNewsEntity items to news_list_item rows: title, trimmed overview and a thumbnail
 * loaded asynchronously by xUtils BitmapUtils. Item storage, getItem, the inflater, and the
 * addItems and setItems methods used by the callbacks all come from ItemListAdapter.
 */
package cn.cq.besttone.app.teaareaplanning.ui.news2;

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

 public class NewsListAdapter extends ItemListAdapter<CurrentNewsEntity> {

	private BitmapUtils bitmapUtils; // xUtils中的类
	/**
	 * One config is shared by all rows; the liebiao drawable is shown while an image loads and
	 * when it fails.
	 */
	private BitmapDisplayConfig displayConfig;

	public NewsListAdapter(Context context) {
		super(context);
		bitmapUtils = new BitmapUtils(context);
		displayConfig = new BitmapDisplayConfig();
		Drawable emptyDrawable = context.getResources().getDrawable(
				R.drawable.liebiao);
		displayConfig.setLoadingDrawable(emptyDrawable);
		displayConfig.setLoadFailedDrawable(emptyDrawable);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows are reused as they are. The image, title and text are rebound below, so
		// content left from an earlier item is overwritten.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.news_list_item, null);

		}
		CurrentNewsEntity item = getItem(position);
		ImageView imageView = (ImageView) convertView
				.findViewById(R.id.current_item_picture);
		TextView titleView = (TextView) convertView
				.findViewById(R.id.current_item_title);
		TextView textView = (TextView) convertView
				.findViewById(R.id.current_item_text);
		titleView.setText(item.getTitile());
		// trim removes leading and trailing whitespace from the overview before it is displayed.
		textView.setText(item.getOverview().trim());
		String url = item.getThumbnail();
		bitmapUtils.display(imageView, url, displayConfig);
		String date = item.getReleaseTime().substring(0, 10);

		return convertView;
	}
}
