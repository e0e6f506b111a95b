/*
 * Handles the reply to the first category 11 page request from CategoryOneListFragment. The
 * DES-encrypted body is decrypted and parsed into news entries, which are appended to the
 * fragment's items list and to its adapter so that row positions and item indexes match. An empty
 * page sets the no_qita image on the empty view, and a failed request changes nothing.
 */
package cn.cq.besttone.app.teaareaplanning.ui.news;

import android.util.Log;

import cn.cq.besttone.app.teaareaplanning.R;
import cn.cq.besttone.app.teaareaplanning.entity.CurrentNewsEntity;
import cn.cq.besttone.app.teaareaplanning.image.NewsParser;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import cq.cn.besttone.lib.dencrypt.DESEncrypt;

import java.util.List;

class CategoryOneInitCallback extends RequestCallBack<String> {
	final CategoryOneListFragment owner;

	CategoryOneInitCallback(CategoryOneListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {

		String mydatas = DESEncrypt.decrypt(responseInfo.result);
		Log.i("qaz", mydatas);
		List<CurrentNewsEntity> mydata = NewsParser.parseNewsList(mydatas);
		if (mydata.size() == 0) {
			owner.emptyView.setImageDrawable(owner.emptyView.getResources().getDrawable(
					R.drawable.no_qita));
		}
		Log.i("qaz", "mydata" + mydata);
		// The same entries go to items and to the adapter, in this order, because clicks and
		// paging read items by row index.
		owner.items.addAll(mydata);
		owner.adapter.addItems(mydata);

	}

	@Override
	public void onFailure(HttpException error, String msg) {

	}

}
