/*
 * Receives the reply to SecondCategoryFragment's first GetInfoList request. It decrypts the
 * response body, parses it into news entries, and appends them to both the fragment's items list
 * and its adapter, keeping them index-aligned for item clicks.
 */
package cn.cq.besttone.app.teaareaplanning.ui.hotnews;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import cn.cq.besttone.app.teaareaplanning.R;
import cn.cq.besttone.app.teaareaplanning.image.NewsParser;
import cq.cn.besttone.lib.dencrypt.DESEncrypt;

import java.util.List;

class SecondCategoryCallback extends RequestCallBack {
	final SecondCategoryFragment owner;

	/**
	 * Failures leave the list unchanged, so it keeps its current rows and empty view.
	 */
	@Override
	public void onFailure(HttpException error, String msg) {

	}

	@Override
	public void onSuccess(ResponseInfo responseInfo) {
		String newdata = DESEncrypt.decrypt((String) responseInfo.result);
		Log.i("qaz", newdata);
		List mydata = NewsParser.parseNewsList(newdata);
		// An empty reply swaps the empty view to the error_empty image; the two adds below then
		// append nothing.
		if (mydata.size() == 0) {
			owner.emptyImage.setImageDrawable(owner.emptyImage.getResources().getDrawable(
					R.drawable.error_empty));
		}
		Log.i("qaz", "mydata" + mydata);
		owner.items.addAll(mydata);
		owner.adapter.addItems(mydata);
	}

	SecondCategoryCallback(SecondCategoryFragment owner) {
		this.owner = owner;
	}
}
