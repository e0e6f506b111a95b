/*
 * Caches the three child views of a newslist row in the row's tag, so getView avoids repeated
 * findViewById calls.
 */
package cn.cq.besttone.app.teaareaplanning.ui.infolist;

import android.widget.ImageView;
import android.widget.TextView;

final class NewsViewHolder {
	public ImageView thumbnailView;
	public TextView titleView;
	public ImageView detailView;
}
