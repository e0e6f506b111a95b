package cn.cq.besttone.app.teaareaplanning;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import cn.cq.besttone.app.teaareaplanning.activity.AllItemContentActivity;
import cn.cq.besttone.app.teaareaplanning.entity.CurrentNewsEntity;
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

	/** Touch events: down at (x, y), ten moves stepMillis apart that reach (x + dx, y + dy), and up. */
	private static void drag(View view, float x, float y, float dx, float dy, long stepMillis) {
		long down = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int step = 1; step <= 10; step++) {
			view.dispatchTouchEvent(MotionEvent.obtain(down, down + step * stepMillis, MotionEvent.ACTION_MOVE,
					x + dx * step / 10, y + dy * step / 10, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(down, down + 11 * stepMillis, MotionEvent.ACTION_UP, x + dx,
				y + dy, 0));
	}

	/** A drag of dy pixels down the view's middle (negative: up), then the lists' 2 s delay. */
	static void pull(View view, float dy) {
		drag(view, view.getWidth() / 2f, dy > 0 ? 1 : view.getHeight() - 1, 0, dy, 10);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
	}

	/** A quick drag of dx pixels across the middle of the view (negative: to the left). */
	static void swipe(View view, float dx) {
		drag(view, dx > 0 ? 1 : view.getWidth() - 1, view.getHeight() / 2f, dx, 0, 5);
		settle(view);
	}

	/** Lets a pager's scroll end as on a screen, which draws its frames: a pager ends its scroll when drawn. */
	static void settle(View view) {
		Bitmap frame = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		for (int i = 0; i < 2; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
			view.draw(new Canvas(frame));
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The screen's clear text, which runs the activity's clear(View) through its layout's onClick. */
	static View clearText(Activity activity) {
		ArrayList<View> found = new ArrayList<View>();
		activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(R.string.clear),
				View.FIND_VIEWS_WITH_TEXT);
		return found.get(0);
	}

	/** Twelve articles of the category, "分类C-1" (oldest) to "分类C-12", released November 1 to 12. */
	static void addCategory(JsonArray articles, int categoryId) {
		for (int n = 1; n <= 12; n++) {
			articles.add(article(categoryId * 100 + n, categoryId, "分类" + categoryId + "-" + n, "",
					"", String.format("2026-11-%02d 08:00:00", n)));
		}
	}

	/** Taps the tab at the bottom of the main screen and answers the root view of the screen it shows. */
	static View openTab(FragmentActivity activity, int tabId) {
		activity.findViewById(tabId).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
			if (fragment.getId() == R.id.fragment_layout && fragment.isAdded() && !fragment.isHidden()) {
				return fragment.getView();
			}
		}
		throw new AssertionError("no screen shown");
	}

	/** Waits for the reply that leaves the screen's list empty (its empty image set); a pull up toasts no data. */
	static void assertEmptyPullUpToastsNoData(View screen, int refreshViewId, int emptyImageId)
			throws InterruptedException {
		ImageView empty = (ImageView) screen.findViewById(emptyImageId);
		waitUntil(() -> empty.getDrawable() != null);
		int shown = ShadowToast.shownToastCount();
		pull(screen.findViewById(refreshViewId), -3000);
		assertEquals(shown + 1, ShadowToast.shownToastCount());
		assertEquals("占无数据", ShadowToast.getTextOfLatestToast());
	}

	static String titleAt(ListView list, int position) {
		return ((CurrentNewsEntity) list.getItemAtPosition(position)).getTitile();
	}

	/** Taps the list's row at position (the header row is 0) and starts the article screen it asks for. */
	static Activity openRow(Activity host, ListView list, int position) {
		list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
		Intent intent = shadowOf(host).getNextStartedActivity();
		assertEquals(AllItemContentActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(AllItemContentActivity.class, intent).setup().get();
	}

	/**
	 * Pulls and opens a list of the category added by addCategory: it shows the newest ten, a pull
	 * down shows a newer article first, a pull up appends the older rows, a tapped row's article opens.
	 */
	static void assertPullsAndOpens(Activity host, PullToRefreshListView refreshView, File folder,
			JsonArray articles, int categoryId) throws Exception {
		ListView list = refreshView.getRefreshableView();
		waitUntil(() -> list.getCount() > 1);
		assertEquals("header row and one page of ten", 11, list.getCount());
		assertEquals("分类" + categoryId + "-12", titleAt(list, 1));

		String newest = "分类" + categoryId + "-13";
		articles.add(article(categoryId * 100 + 13, categoryId, newest, "", "", "2026-11-13 08:00:00"));
		writeArticles(folder, articles);
		pull(refreshView, 300);
		waitUntil(() -> newest.equals(titleAt(list, 1)));

		pull(refreshView, -3000);
		waitUntil(() -> list.getCount() > 11);
		assertEquals("the page from 分类C-4 back to 分类C-1 appended, 分类C-4 shown once", 14, list.getCount());
		assertEquals("分类" + categoryId + "-3", titleAt(list, 11));

		TextView title = (TextView) openRow(host, list, 1).findViewById(R.id.item_title);
		waitUntil(() -> title.length() > 0);
		assertEquals(newest, title.getText().toString());
	}
}
