/*
 * Click handler shared by the two images in each grid cell. It looks up the cell's entity from the
 * adapter by the position it was created with, then opens either a full-size image screen or a
 * detail screen. It writes the new Intent into the adapter's mIntent field and starts it through
 * the adapter's context, so that adapter state is overwritten on every click.
 */
package cn.cq.besttone.app.teaareaplanning.ui.cityplanning;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import cn.cq.besttone.app.teaareaplanning.R;
import cn.cq.besttone.app.teaareaplanning.activity.AllItemContentActivity;
import cn.cq.besttone.app.teaareaplanning.activity.CityPlanningBigImgViewActivity;
import cn.cq.besttone.app.teaareaplanning.entity.CurrentNewsEntity;

class ButtonListener implements View.OnClickListener {
    final CityPlanningAdater adapter;
    /**
     * Position captured when getView bound the cell; it is never read back from the clicked view's
     * tag.
     */
    int position;

    public ButtonListener(CityPlanningAdater adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
        case R.id.city_planning_item_img:

            CurrentNewsEntity entity = (CurrentNewsEntity) adapter.getItem(position);
            adapter.mIntent = new Intent(adapter.mContext, CityPlanningBigImgViewActivity.class);
            String picture = entity.getPicture();

            String titile = entity.getTitile();
            Log.i("picture", picture);
            Bundle bundle = new Bundle();
            bundle.putString("picture", picture);
            bundle.putString("title", titile);

            // The picture URL and title travel in a Bundle under the extra key bundle1, while the
            // detail branch uses the key bundle.
            adapter.mIntent.putExtra("bundle1", bundle);
            adapter.mContext.startActivity(adapter.mIntent);

            break;

        case R.id.city_planning_item_part:
            CurrentNewsEntity entity2 = (CurrentNewsEntity) adapter.getItem(position);

            adapter.mIntent = new Intent(adapter.mContext, AllItemContentActivity.class);
            String detailId = entity2.getId();
            Bundle bundle2 = new Bundle();
            bundle2.putString("detailId", detailId);
            // Passes the string resource id, not the resolved text, as toptext.
            bundle2.putInt("toptext", R.string.city_planning_content);
            adapter.mIntent.putExtra("bundle", bundle2);
            adapter.mContext.startActivity(adapter.mIntent);

            break;

        default:
            break;
        }

    }
}
