/*
 * Handles the reply to an older-page request for the architecture news list. It decrypts the body
 * with DES, parses it into news entries and appends them to both the activity's list and its
 * adapter.
 */
package cn.cq.besttone.app.teaareaplanning.ui.teaaraesituation;

import android.widget.Toast;

import cn.cq.besttone.app.teaareaplanning.entity.CurrentNewsEntity;
import cn.cq.besttone.app.teaareaplanning.image.NewsParser;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import cq.cn.besttone.lib.dencrypt.DESEncrypt;

import java.util.List;

class ArchitectureLoadOlderCallback extends RequestCallBack<String> {
	final ArchitectureLoadOlderTask task;

	ArchitectureLoadOlderCallback(ArchitectureLoadOlderTask task) {
		this.task = task;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		String result = responseInfo.result;
		result = DESEncrypt.decrypt(result);
		List<CurrentNewsEntity> mList = NewsParser.parseNewsList(result);
		// The reply includes the anchor row that is already shown, so one row or fewer means
		// nothing new. For example, ten rows returned leave nine to append.
		if (mList.size() <= 1) {
			Toast.makeText(task.listener.activity.getApplicationContext(),
					"已无更多数据", Toast.LENGTH_LONG).show();
		} else {
			mList.remove(0); // the page starts at the last row shown
			task.listener.activity.newsList.addAll(mList);
			task.listener.activity.adapter.addItems(mList);
		}
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
	}

}
