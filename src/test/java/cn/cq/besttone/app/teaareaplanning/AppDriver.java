package cn.cq.besttone.app.teaareaplanning;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import cn.cq.besttone.app.teaareaplanning.globl.MyGlobal;
import teaareaserver.NewsServer;

/**
 * Test helper: writes the articles a test names into a data file and starts the server stand-in
 * on it at MyGlobal.CURRENT_GLOBAL (this machine); drives the app's main looper and gestures.
 */
final class AppDriver {

	private AppDriver() {
	}

	static JsonObject article(int id, int categoryId, String title, String overview, String picture,
			String releaseTime) {
		JsonObject article = new JsonObject();
		article.addProperty("id", id);
		article.addProperty("categoryId", categoryId);
		article.addProperty("titile", title);
		article.addProperty("overview", overview);
		article.addProperty("thumbnail", picture);
		article.addProperty("picture", picture);
		article.addProperty("releaseTime", releaseTime);
		article.addProperty("hits", id * 3);
		article.addProperty("author", "规划办");
		article.addProperty("content", "<p>" + title + "正文</p>");
		return article;
	}

	/** Writes articles to folder/articles.json; the running server reads it anew on each request. */
	static File writeArticles(File folder, JsonArray articles) throws IOException {
		File file = new File(folder, "articles.json");
		Files.write(file.toPath(), articles.toString().getBytes(StandardCharsets.UTF_8));
		return file;
	}

	static NewsServer startServer(File folder, JsonArray articles) throws IOException {
		return NewsServer.start(MyGlobal.CURRENT_GLOBAL, writeArticles(folder, articles));
	}

	/** Runs the main looper (replies arrive from other threads) until done holds, at most 10 s. */
	static void waitUntil(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		if (!done.getAsBoolean()) {
			throw new AssertionError("timed out");
		}
	}

	/** A drag of dy pixels down the view's middle (negative: up), then the lists' 2 s delay. */
	static void pull(View view, float dy) {
		long down = SystemClock.uptimeMillis();
		float x = view.getWidth() / 2f;
		float y = dy > 0 ? 1 : view.getHeight() - 1;
		view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int step = 1; step <= 10; step++) {
			view.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE, x,
					y + dy * step / 10, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, x, y + dy, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
	}
}
