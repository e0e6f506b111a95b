// Stand-in for xUtils 2's BitmapUtils: a small working replacement, written for this app.
package com.lidroid.xutils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;

/**
 * Loads images over http(s) on a background thread and shows them on the
 * main looper. The ImageView is tagged with its url, so a recycled row only
 * receives the image it asked for last.
 */
public class BitmapUtils {

	private static final int CONNECT_TIMEOUT_MS = 5000;
	private static final int READ_TIMEOUT_MS = 10000;

	private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, runnable -> {
		Thread thread = new Thread(runnable, "BitmapUtils");
		thread.setDaemon(true);
		return thread;
	});

	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public BitmapUtils(Context context) {
	}

	public void display(final ImageView view, final String url, final BitmapDisplayConfig config) {
		view.setTag(url);
		view.setImageDrawable(config != null ? config.getLoadingDrawable() : null);
		EXECUTOR.execute(() -> {
			Bitmap bitmap = null;
			try {
				bitmap = load(url);
			} catch (IOException | RuntimeException e) {
				bitmap = null;
			}
			final Bitmap result = bitmap;
			mainHandler.post(() -> {
				if (!Objects.equals(view.getTag(), url)) {
					return;
				}
				if (result != null) {
					view.setImageBitmap(result);
				} else {
					view.setImageDrawable(config != null ? config.getLoadFailedDrawable() : null);
				}
			});
		});
	}

	private static Bitmap load(String url) throws IOException {
		if (url == null || url.isEmpty()) {
			return null;
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setConnectTimeout(CONNECT_TIMEOUT_MS);
			conn.setReadTimeout(READ_TIMEOUT_MS);
			int code = conn.getResponseCode();
			if (code < 200 || code >= 300) {
				return null;
			}
			InputStream in = conn.getInputStream();
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} finally {
			conn.disconnect();
		}
	}
}
