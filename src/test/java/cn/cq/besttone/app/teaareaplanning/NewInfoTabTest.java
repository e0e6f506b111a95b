/*
 * Drives the new-info tab of ContentFragmentActivity against a local NewsServer fed from the
 * shared articles array. With articles, it checks the grid and the two screens a cell opens; with
 * none, it checks the empty image. Each test fills articles before calling startOnNewInfoTab,
 * because the server is started from the array there.
 */
package cn.cq.besttone.app.teaareaplanning;

import static cn.cq.besttone.app.teaareaplanning.AppDriver.article;
import static cn.cq.besttone.app.teaareaplanning.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.cq.besttone.app.teaareaplanning.activity.AllItemContentActivity;
import cn.cq.besttone.app.teaareaplanning.activity.CityPlanningBigImgViewActivity;
import cn.cq.besttone.app.teaareaplanning.activity.ContentFragmentActivity;

/** The new-info tab's grid, with the articles and pictures it opens. */
@RunWith(RobolectricTestRunner.class)
public class NewInfoTabTest extends ServedNewsTest {

	/**
	 * Starts the server before the screen is built, then switches the screen to the new-info tab
	 * and returns the main activity, where the tests look up their views.
	 */
	private FragmentActivity startOnNewInfoTab() throws Exception {
		startServer();
		FragmentActivity main = Robolectric.buildActivity(ContentFragmentActivity.class).setup().get();
		AppDriver.openTab(main, R.id.newinfofragment_content);
		return main;
	}

	@Test
	public void gridThumbnailOpensBigPictureAndDetailIconOpensArticle() throws Exception {
		// The picture is copied into the temporary folder at the relative path the first article
		// names, so the big-picture screen can load it.
		Path pictures = Files.createDirectories(folder.getRoot().toPath().resolve("pictures"));
		Files.copy(Paths.get("stubs/teaareaserver/pictures/road.png"), pictures.resolve("road.png"));
		articles.add(article(401, 4, "新鲜事一", "", "pictures/road.png", "2026-11-02 08:00:00"));
		articles.add(article(402, 4, "新鲜事二", "", "", "2026-11-01 08:00:00"));
		// Only the two articles with 4 as second argument belong in the grid; the one with 1
		// checks that it is left out. The article with the later time is expected in the first
		// cell.
		articles.add(article(101, 1, "要闻", "", "", "2026-11-03 08:00:00"));
		FragmentActivity main = startOnNewInfoTab();
		GridView grid = (GridView) main.findViewById(R.id.newslist_gridview);
		// Loading is not finished during setup, so the test polls until the grid holds exactly two
		// cells.
		waitUntil(() -> grid.getChildCount() == 2);
		View first = grid.getChildAt(0);
		assertEquals("新鲜事一", ((TextView) first.findViewById(R.id.title)).getText().toString());

		first.findViewById(R.id.thumbnail_news_list).performClick();
		// Robolectric records started activities rather than launching them, so the test builds
		// the big-picture screen from the recorded intent itself.
		Intent intent = shadowOf(main).getNextStartedActivity();
		Activity big = Robolectric.buildActivity(CityPlanningBigImgViewActivity.class, intent).setup().get();
		assertEquals("新鲜事一", ((TextView) big.findViewById(R.id.bigImgTitle)).getText().toString());
		ImageView image = (ImageView) big.findViewById(R.id.big_image);
		// The picture counts as loaded once the image's drawable is a bitmap.
		waitUntil(() -> image.getDrawable() instanceof BitmapDrawable);

		first.findViewById(R.id.detail).performClick();
		// The thumbnail's intent was already taken off the queue above, so this one is the detail
		// icon's.
		intent = shadowOf(main).getNextStartedActivity();
		Activity detail = Robolectric.buildActivity(AllItemContentActivity.class, intent).setup().get();
		TextView title = (TextView) detail.findViewById(R.id.item_title);
		// The title is filled later, not during setup, hence the wait before comparing.
		waitUntil(() -> title.length() > 0);
		assertEquals("新鲜事一", title.getText().toString());
	}

	@Test
	public void emptyReplyShowsEmptyImage() throws Exception {
		ImageView empty = (ImageView) startOnNewInfoTab().findViewById(R.id.gridview_empty);
		waitUntil(() -> empty.getDrawable() != null);

		// Checks which resource the drawable was made from, not just that some drawable is set.
		assertEquals(R.drawable.no_data, shadowOf(empty.getDrawable()).getCreatedFromResId());
		assertEquals(View.VISIBLE, empty.getVisibility());
	}
}
