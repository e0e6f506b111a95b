package cn.cq.besttone.app.teaareaplanning.ui.hotnews;

import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import cn.cq.besttone.app.teaareaplanning.image.NewsParser;
import cq.cn.besttone.lib.dencrypt.DESEncrypt;

import java.util.List;

class FirstCategoryPullUpCallback extends RequestCallBack {
	final FirstCategoryPullUpTask owner;

	@Override
	public void onFailure(HttpException httpexception, String s) {

	}

	@Override
	public void onSuccess(ResponseInfo responseinfo) {
		String newData = DESEncrypt.decrypt((String) responseinfo.result);
		List mydata2 = NewsParser.parseNewsList(newData);
		if (mydata2.size() <= 1)
			Toast.makeText(owner.owner.owner.listView.getContext(), "已无更多数据",
					Toast.LENGTH_LONG).show();
		else {
			mydata2.remove(0); // the page starts at the last row shown
			owner.owner.owner.items.addAll(mydata2);
			owner.owner.owner.adapter.addItems(mydata2);
		}
	}

	FirstCategoryPullUpCallback(FirstCategoryPullUpTask firstcategorypullTask) {
		owner = firstcategorypullTask;
	}
}
