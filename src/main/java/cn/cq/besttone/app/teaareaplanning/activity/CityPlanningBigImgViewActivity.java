/*
 * Shows one picture full screen with its title, both read from the Intent that started the
 * activity. onCreate reads the path and the title from a bundle extra. It then loads the path
 * through the ImageLoader field, or shows the launcher icon when the path is empty. clear opens a
 * confirm dialog whose buttons are handled by PictureToastListener and PictureNoOpListener, and
 * each of these holds this activity. onResume and onPause report to the Umeng analytics agent.
 */
package cn.cq.besttone.app.teaareaplanning.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import cn.cq.besttone.app.teaareaplanning.R;
import cn.cq.besttone.app.teaareaplanning.image.ImageLoader;

/*********************************************************************
类名：CityPlanningBigImgViewActivity
业务：这个activity展示在点击城乡规划中的图片进行展示
*********************************************************************/


public class CityPlanningBigImgViewActivity extends Activity{
	
	/**
	 * Set once in onCreate from the "picture" key; an empty string selects the launcher icon
	 * instead of a loaded image.
	 */
	private String picturePath;
	
	private ImageLoader imageLoader = new ImageLoader();
	
	/**
	 * 弹出一个确认对话框
	 */
	public void clear(View v) {
		
		// Cancel does nothing, while OK shows the deleted_toast message.
		DialogInterface.OnClickListener listener1 = new PictureNoOpListener(this);
		DialogInterface.OnClickListener listener2 = new PictureToastListener(this);
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(
				R.string.photo_title);
		builder.setMessage(R.string.photo_msg);
		builder.setPositiveButton(R.string.ok, listener2);
		builder.setNegativeButton(R.string.cancel, listener1).show();

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.city_planning_bigimg_show);
		
		ImageView img = (ImageView) findViewById(R.id.big_image);
		TextView titleContent = (TextView) findViewById(R.id.bigImgTitle);
		
		Intent getintent = getIntent();
		// The caller must put a bundle under "bundle1" with a non-null "picture" string; otherwise
		// getString or length() below throws a NullPointerException.
		Bundle pictureData = getintent.getBundleExtra("bundle1");
		picturePath = pictureData.getString("picture");
		String title = pictureData.getString("title");
		
		Log.i("picture", picturePath);
		
		titleContent.setText(title);
		if (picturePath.length() == 0)
			img.setImageDrawable(getResources().getDrawable(
					R.drawable.ic_launcher));
		else
			imageLoader.display(img, picturePath);
		
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with MobclickAgent.onResume so the analytics agent can time each visit to this
		// screen.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
