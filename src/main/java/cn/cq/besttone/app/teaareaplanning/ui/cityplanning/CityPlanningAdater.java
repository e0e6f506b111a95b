/*
 * List adapter for the city planning grid, building each cell from the item list held by
 * ItemListAdapter. Each cell shows an entity's title and a thumbnail loaded through BitmapUtils,
 * with the launcher icon as both the loading and the failure placeholder. Both of its images get
 * ButtonListener instances. The adapter exposes its context and an Intent field for ButtonListener
 * to use.
 */
package cn.cq.besttone.app.teaareaplanning.ui.cityplanning;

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

public class CityPlanningAdater extends ItemListAdapter {
    private BitmapUtils mBitmapUtils;
    private BitmapDisplayConfig mConfig;
    /**
     * Package-visible so ButtonListener can launch activities; mIntent holds only the most recent
     * Intent built by a click.
     */
    Context mContext;
    private CurrentNewsEntity mItme;
    Intent mIntent;

    public CityPlanningAdater(Context context) {
        super(context);
        mContext = context;
        mBitmapUtils = new BitmapUtils(context);
        mConfig = new BitmapDisplayConfig();
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_launcher);
        mConfig.setLoadingDrawable(drawable);
        mConfig.setLoadFailedDrawable(drawable);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are recycled: a row is inflated, and its views cached in a ViewHolder tag, only
        // when convertView is null.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.activity_city_planning_item, null);
            holder.img = (ImageView) convertView.findViewById(R.id.city_planning_item_img);
            holder.title = (TextView) convertView.findViewById(R.id.city_planning_item_title);
            holder.particularsImg = (ImageView) convertView.findViewById(R.id.city_planning_item_part);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        mItme = (CurrentNewsEntity) getItem(position);

        // A cell whose entity has no thumbnail keeps the title, image and listeners its recycled
        // view already had, or stays blank when freshly inflated.
        if (mItme.getThumbnail() != null) {
            holder.title.setText(mItme.getTitile());
            mBitmapUtils.display(holder.img, mItme.getThumbnail(), mConfig);

            holder.particularsImg.setTag(position + "");
            holder.img.setOnClickListener(new ButtonListener(this, position));
            holder.particularsImg.setTag(position + "");
            holder.particularsImg.setOnClickListener(new ButtonListener(this, position));
        }

        return convertView;
    }
}
