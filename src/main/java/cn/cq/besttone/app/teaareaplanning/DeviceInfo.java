/*
 * Supplies the time string and the device fields that requests carry; AllItemContentActivity puts
 * getDeviceInfo's map into its article request.
 */
package cn.cq.besttone.app.teaareaplanning;

import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 请求所带的时间与终端信息
 */
public class DeviceInfo {

	/**
	 * 当前时间，格式与文章的 releaseTime 相同
	 */
	public static String getCurrentTime() {
		// Every field is zero-padded, so the result is always 19 characters long and sorts as text
		// in time order.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
	}

	/**
	 * Three entries: platform fixed to "android", plus the model and OS release from Build.
	 */
	public static Map getDeviceInfo() {
		Map<String, String> info = new HashMap<String, String>();
		info.put("platform", "android");
		info.put("model", Build.MODEL);
		info.put("osVersion", Build.VERSION.RELEASE);
		return info;
	}
}
