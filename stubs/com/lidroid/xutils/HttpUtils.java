// Stand-in for xUtils 2's HttpUtils: a small working replacement, written for this app.
package com.lidroid.xutils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.Header;
import org.apache.http.HttpEntity;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * Sends each request with HttpURLConnection on a background thread and
 * reports the UTF-8 reply text (or the failure) on the main looper.
 */
public class HttpUtils {

	private static final int CONNECT_TIMEOUT_MS = 5000;
	private static final int READ_TIMEOUT_MS = 10000;

	private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
		Thread thread = new Thread(runnable, "HttpUtils");
		thread.setDaemon(true);
		return thread;
	});

	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public HttpUtils() {
	}

	/**
	 * send returns nothing, so a caller gets no handle to cancel a request, unlike xUtils, whose
	 * send returns an HttpHandler.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void send(final HttpRequest.HttpMethod method, final String url,
			final RequestParams params, final RequestCallBack callBack) {
		EXECUTOR.execute(() -> {
			String body;
			try {
				body = execute(method, url, params);
			} catch (final Exception e) {
				final String message = e.getMessage() != null ? e.getMessage() : e.toString();
				mainHandler.post(() -> {
					if (callBack != null) {
						callBack.onFailure(new HttpException(message, e), message);
					}
				});
				return;
			}
			final ResponseInfo info = new ResponseInfo<String>(body);
			mainHandler.post(() -> {
				if (callBack != null) {
					callBack.onSuccess(info);
				}
			});
		});
	}

	private static String execute(HttpRequest.HttpMethod method, String url,
			RequestParams params) throws IOException {
		if (url == null || url.isEmpty()) {
			throw new IOException("empty url");
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setConnectTimeout(CONNECT_TIMEOUT_MS);
			conn.setReadTimeout(READ_TIMEOUT_MS);
			conn.setRequestMethod(method == null ? "GET" : method.name());
			HttpEntity entity = null;
			boolean hasContentType = false;
			if (params != null) {
				for (String[] header : params.getHeaders()) {
					conn.addRequestProperty(header[0], header[1]);
					if ("Content-Type".equalsIgnoreCase(header[0])) {
						hasContentType = true;
					}
				}
				entity = params.getBodyEntity();
			}
			if (entity != null && method != HttpRequest.HttpMethod.GET) {
				Header type = entity.getContentType();
				if (!hasContentType && type != null) {
					conn.setRequestProperty("Content-Type", type.getValue());
				}
				conn.setDoOutput(true);
				long length = entity.getContentLength();
				if (length >= 0) {
					conn.setFixedLengthStreamingMode(length);
				}
				OutputStream out = conn.getOutputStream();
				try {
					entity.writeTo(out);
				} finally {
					out.close();
				}
			}
			int code = conn.getResponseCode();
			// Any status outside 200 to 299 reaches onFailure only as an IOException whose message
			// is like "HTTP 404"; the HttpException built from it carries no status code, which
			// xUtils' own HttpException does.
			if (code < 200 || code >= 300) {
				throw new IOException("HTTP " + code);
			}
			InputStream in = conn.getInputStream();
			try {
				return readText(in);
			} finally {
				in.close();
			}
		} finally {
			conn.disconnect();
		}
	}

	private static String readText(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int count;
		while ((count = in.read(buffer)) != -1) {
			bytes.write(buffer, 0, count);
		}
		return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
	}
}
