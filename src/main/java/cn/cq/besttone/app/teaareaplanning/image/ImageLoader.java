/*
 * Shows a picture from an address in an ImageView through xUtils.
 */
package cn.cq.besttone.app.teaareaplanning.image;

import android.widget.ImageView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;

/**
 * 按地址加载图片并显示
 */
public class ImageLoader {

	/**
	 * Makes a new BitmapUtils and a default display config on every call.
	 */
	public void display(ImageView view, String url) {
		new BitmapUtils(view.getContext()).display(view, url, new BitmapDisplayConfig());
	}
}
