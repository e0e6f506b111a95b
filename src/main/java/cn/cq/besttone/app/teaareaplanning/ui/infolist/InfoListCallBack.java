/*
 * Receives the HTTP response to the list request sent by InfoListFragment. The body arrives
 * encrypted and is decrypted with DESEncrypt. NewsParser then parses it into CurrentNewsEntity
 * items, which are handed to the fragment's adapter. An empty result swaps the empty view's image
 * to no_data. Failures are ignored, so the grid keeps whatever it showed before.
 */
package cn.cq.besttone.app.teaareaplanning.ui.infolist;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import cn.cq.besttone.app.teaareaplanning.R;
import cn.cq.besttone.app.teaareaplanning.entity.CurrentNewsEntity;
import cn.cq.besttone.app.teaareaplanning.image.NewsParser;
import cq.cn.besttone.lib.dencrypt.DESEncrypt;

import java.util.List;

class InfoListCallBack extends RequestCallBack {
	final InfoListFragment fragment;

	InfoListCallBack(InfoListFragment fragment) {
		this.fragment = fragment;
	}

	// 请求成功
	@Override
	public void onSuccess(ResponseInfo responseInfo) {
		// The raw callback type means result must be cast; the body is read as a String.
		String responseuncode = (String) responseInfo.result;
		String response = DESEncrypt.decrypt(responseuncode);

		Log.i("hym", response);
		List<CurrentNewsEntity> entities = NewsParser
				.parseNewsList(response);
		if (entities.size() == 0) {
			fragment.emptyView.setImageDrawable(fragment.emptyView.getResources()
					.getDrawable(R.drawable.no_data));
		}
		fragment.adapter.addItems(entities);
	}

	// 请求失败
	@Override
	public void onFailure(HttpException exception, String msg) {
	}

}
