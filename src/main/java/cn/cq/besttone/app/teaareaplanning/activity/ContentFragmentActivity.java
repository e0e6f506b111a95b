/*
 * Hosts the app's fragments in one layout and handles app-wide startup and exit. onCreate checks
 * for updates on any network and syncs user feedback. onKeyDown turns the back key into a
 * double-press exit using lastBackPressTime, and onResume and onPause report to the analytics
 * agent.
 */
package cn.cq.besttone.app.teaareaplanning.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;
import com.umeng.update.UmengUpdateAgent;

import cn.cq.besttone.app.teaareaplanning.R;

/*********************************************************************
类名：ContentFragmentActivity
业务：这个activity展示当前所有的fragment
*********************************************************************/

public class ContentFragmentActivity extends FragmentActivity {
	
	/**
	 * 上次按下返回键的时间
	 */
	private long lastBackPressTime = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_and_receivers);

		// 非wifi网络下也检查更新
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		UmengUpdateAgent.update(this);
		// 同步用户反馈信息
		FeedbackAgent agent = new FeedbackAgent(this);
		agent.sync();

	}

	/**
	 * 监听返回键：两秒内再次按下则退出程序，否则提示用户再按一次
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			// lastBackPressTime starts at 0, so the first press always shows the toast. For
			// example, a press at t shows the toast and records t. A press at t+1500 gives 1500,
			// which is not over 2000, so the activity finishes and the process exits. A press at
			// t+2500 shows the toast again.
			if (System.currentTimeMillis() - lastBackPressTime > 2000) {
				Toast.makeText(this.getApplicationContext(), "再按一次退出程序",
						Toast.LENGTH_SHORT).show();
				lastBackPressTime = System.currentTimeMillis();
			} else {
				this.finish();
				System.exit(0);
			}
			// Returning true consumes every back press, so the default back handling never runs.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	
	@Override
	protected void onPause() {
		super.onPause();
		//统计时长
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
