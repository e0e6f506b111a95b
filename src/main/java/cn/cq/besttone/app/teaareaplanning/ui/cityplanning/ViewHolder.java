/*
 * Caches one grid cell's title text and two image views for reuse.
 */
package cn.cq.besttone.app.teaareaplanning.ui.cityplanning;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
    public ImageView img;
    public ImageView particularsImg;
    public TextView title;
}
