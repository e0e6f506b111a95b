/*
 * Shows one article: onCreate reads the article id and a title resource from the starting intent,
 * posts an encrypted GetInfo request and hands the reply to NewsDetailCallback, which the tests
 * see filling the title, time, hits and WebView fields found here. A clear button asks through a
 * dialog, and resume and pause are reported to Umeng analytics.
 */
package cn.cq.besttone.app.teaareaplanning.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.umeng.analytics.MobclickAgent;

import org.apache.http.entity.StringEntity;

import java.io.UnsupportedEncodingException;

import cn.cq.besttone.app.teaareaplanning.DeviceInfo;
import cn.cq.besttone.app.teaareaplanning.R;
import cn.cq.besttone.app.teaareaplanning.entity.AllItemContentEntity;
import cn.cq.besttone.app.teaareaplanning.globl.MyGlobal;
import cn.cq.besttone.app.teaareaplanning.requestentity.ItemContentRequestentityEentity;
import cq.cn.besttone.lib.dencrypt.DESEncrypt;

/*********************************************************************
类名：AllItemContentActivity
业务：这个activity展示列表中点击的那篇文章
*********************************************************************/

public class AllItemContentActivity extends Activity {

	AllItemContentEntity contentEntity;

	/**
	 * 顶部标题，来自上一页传入的 toptext
	 */
	String subtitle;

	TextView titleText;
	TextView releaseTimeText;
	TextView hitsText;
	TextView subtitleText;
	TextView finishText;
	TextView allSmallSideText;
	TextView exitText;
	TextView clearText;
	WebView contentWebView;

	/**
	 * 弹出一个确认对话框
	 */
	public void clear(View v) {
		DialogInterface.OnClickListener listener1 = new ItemContentNoOpListener(this);
		DialogInterface.OnClickListener listener2 = new ItemContentToastListener(this);

		AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(
				R.string.clear);
		builder.setMessage(R.string.clear_cache_msg);
		builder.setPositiveButton(R.string.ok, listener2);
		builder.setNegativeButton(R.string.cancel, listener1).show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_all_item_content);

		titleText = (TextView) findViewById(R.id.item_title);
		releaseTimeText = (TextView) findViewById(R.id.item_release_time);
		hitsText = (TextView) findViewById(R.id.item_hits);
		subtitleText = (TextView) findViewById(R.id.item_subtitle);
		finishText = (TextView) findViewById(R.id.item_finish);
		allSmallSideText = (TextView) findViewById(R.id.item_all_small_side);
		exitText = (TextView) findViewById(R.id.item_exit);
		clearText = (TextView) findViewById(R.id.item_clear);
		contentWebView = (WebView) findViewById(R.id.item_content);

		// Preconditions: the intent carries a Bundle under "bundle" holding a string resource id
		// under "toptext" and the article id as a decimal string under "detailId"; a missing
		// bundle or a non-numeric id throws here.
		Bundle bundle = getIntent().getBundleExtra("bundle");
		subtitle = getString(bundle.getInt("toptext"));
		String detailId = bundle.getString("detailId");

		// Body before encryption: action "GetInfo", the device map and the numeric id; detailId
		// "101" gives an id of 101.
		ItemContentRequestentityEentity entity = new ItemContentRequestentityEentity(
				"GetInfo", DeviceInfo.getDeviceInfo(), Integer.parseInt(detailId));
		String json = new Gson().toJson(entity);
		RequestParams params = new RequestParams();
		params.addHeader("Content-Type", "application/json");
		try {
			// The whole JSON text is DES-encrypted and sent as the raw body, while the header
			// still names JSON.
			params.setBodyEntity(new StringEntity(DESEncrypt.encrypt(json)));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// The send is asynchronous; the callback gets this activity so it can fill the views found
		// above.
		new HttpUtils().send(HttpMethod.POST, MyGlobal.CURRENT_GLOBAL, params,
				new NewsDetailCallback(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Called after super so this pause pairs with the onResume report below; the tests count
		// one "onPause" and one "onResume" log for this screen.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
