/*
 * Handles the reply to the city-planning screen's news request. The DES-encrypted body is
 * decrypted, parsed into news entries and appended to the activity's list and adapter.
 */
package cn.cq.besttone.app.teaareaplanning.ui.teaaraesituation;

import android.util.Log;

import cn.cq.besttone.app.teaareaplanning.R;
import cn.cq.besttone.app.teaareaplanning.entity.CurrentNewsEntity;
import cn.cq.besttone.app.teaareaplanning.image.NewsParser;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import cq.cn.besttone.lib.dencrypt.DESEncrypt;

import java.util.List;

class CityPlanningDataCallback extends
		RequestCallBack<String> {
	final TeaareaSituationCityPlanningActivity activity;

	CityPlanningDataCallback(TeaareaSituationCityPlanningActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		String result = arg0.result;
		result = DESEncrypt.decrypt(result);
		List<CurrentNewsEntity> mList = NewsParser.parseNewsList(result);
		// An empty reply sets the empty view's image to the default gallery drawable. The append
		// below still runs and adds nothing.
		if (mList.size() == 0) {
			activity.emptyView.setImageDrawable(
					activity.getResources().getDrawable(
							R.drawable.plate_news_galleryitem_default_pin));
		}
		Log.i("qaz", "mydata" + mList);
		activity.newsList.addAll(mList);
		activity.adapter.addItems(mList);
	}

}
