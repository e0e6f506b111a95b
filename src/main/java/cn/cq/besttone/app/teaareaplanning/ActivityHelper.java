/*
 * Keeps a static list of activities without duplicates, and clears the app's caches: first the
 * WebView cache, then every file and folder inside the cache directory.
 */
package cn.cq.besttone.app.teaareaplanning;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 缓存清理与打开的界面记录
 */
public class ActivityHelper {

	private static List<Activity> activities = new ArrayList<Activity>();

	public static void addActivity(Activity activity) {
		// contains compares with equals, so adding the same activity twice keeps one entry.
		if (!activities.contains(activity)) {
			activities.add(activity);
		}
	}

	/**
	 * 清除网页缓存和应用的缓存目录
	 */
	public static void clearCache(Context context) {
		// A throwaway WebView is made only to call clearCache(true), which also drops the
		// WebView's cached files on disk.
		new WebView(context).clearCache(true);
		deleteFiles(context.getCacheDir());
	}

	/**
	 * Depth-first: a folder's children are deleted before the folder itself, because File.delete
	 * fails on a non-empty folder; the top folder passed in is kept.
	 */
	private static void deleteFiles(File dir) {
		File[] files = dir.listFiles();
		// listFiles gives null for a non-folder or a read error, which ends that branch.
		if (files == null) {
			return;
		}
		for (File file : files) {
			if (file.isDirectory()) {
				deleteFiles(file);
			}
			file.delete();
		}
	}
}
