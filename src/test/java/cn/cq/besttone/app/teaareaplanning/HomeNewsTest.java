/*
 * Runs the home tab against a local news server and checks the list, banner, pulls, article screen
 * and picture screen. ServedNewsTest provides articles, folder and startServer. Category 1
 * articles fill the list and category 13 articles fill the banner. Each test adds articles, starts
 * the server, builds ContentFragmentActivity and uses waitUntil to run the main looper until the
 * reply shows, because replies come back on other threads.
 */
package cn.cq.besttone.app.teaareaplanning;

import static cn.cq.besttone.app.teaareaplanning.AppDriver.article;
import static cn.cq.besttone.app.teaareaplanning.AppDriver.pull;
import static cn.cq.besttone.app.teaareaplanning.AppDriver.titleAt;
import static cn.cq.besttone.app.teaareaplanning.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.cq.besttone.app.teaareaplanning.activity.AllItemContentActivity;
import cn.cq.besttone.app.teaareaplanning.activity.CityPlanningBigImgViewActivity;
import cn.cq.besttone.app.teaareaplanning.activity.ContentFragmentActivity;

/** The home tab's list, banner, pulls, articles and pictures, against the server stand-in on this machine. */
@RunWith(RobolectricTestRunner.class)
public class HomeNewsTest extends ServedNewsTest {

	/** Serves home news 1..12 (12 newest) and two banner pages, starts the app and waits for the rows. */
	private Activity startHomeWithNews() throws Exception {
		for (int id = 1; id <= 12; id++) {
			// The release day equals the id, so a larger id is newer: 要闻12 becomes the first row
			// and 要闻1 the last.
			articles.add(article(id, 1, "要闻" + id, "概要" + id, "", String.format("2026-11-%02d 08:00:00", id)));
		}
		// Category 13 feeds the banner; 头条一 is newer than 头条二, so it comes first.
		articles.add(article(51, 13, "头条一", "头条概要一", "", "2026-11-20 08:00:00"));
		articles.add(article(52, 13, "头条二", "头条概要二", "", "2026-11-19 08:00:00"));
		startServer();
		Activity activity = Robolectric.buildActivity(ContentFragmentActivity.class).setup().get();
		// The header row alone gives a count of 1, so more than 1 means rows arrived.
		waitUntil(() -> homeList(activity).getCount() > 1);
		return activity;
	}

	private static PullToRefreshListView homeRefreshView(Activity activity) {
		return (PullToRefreshListView) activity.findViewById(R.id.current_news_list);
	}

	private static ListView homeList(Activity activity) {
		return homeRefreshView(activity).getRefreshableView();
	}

	/** Starts the home tab on served news and opens its row at position (the header row is 0). */
	private Activity openHomeRow(int position) throws Exception {
		Activity activity = startHomeWithNews();
		return AppDriver.openRow(activity, homeList(activity), position);
	}

	@Test
	public void homeTabShowsNewestNewsAndBannerFromServer() throws Exception {
		Activity activity = startHomeWithNews();
		ListView list = homeList(activity);
		ViewPager banner = (ViewPager) activity.findViewById(R.id.news_pager);
		waitUntil(() -> banner.getAdapter().getCount() > 0);

		// The ten newest rows run from 12 down to 3, so 要闻3 sits at position 10 while 要闻2 and 要闻1
		// wait for a pull up.
		assertEquals("header row and one page of ten", 11, list.getCount());
		assertEquals("要闻12", titleAt(list, 1));
		assertEquals("要闻3", titleAt(list, 10));
		assertEquals(2, banner.getAdapter().getCount());
		assertEquals(View.GONE, activity.findViewById(R.id.current_news_empty).getVisibility());
	}

	@Test
	public void emptyHomeCategoryShowsEmptyImage() throws Exception {
		// Only a banner article is served, so category 1 comes back empty.
		articles.add(article(51, 13, "头条一", "头条概要一", "", "2026-11-20 08:00:00"));
		startServer();
		Activity activity = Robolectric.buildActivity(ContentFragmentActivity.class).setup().get();
		ImageView empty = (ImageView) activity.findViewById(R.id.current_news_empty);
		ViewPager banner = (ViewPager) activity.findViewById(R.id.news_pager);
		// Waits for both replies, since the banner and the list are requested separately.
		waitUntil(() -> banner.getAdapter().getCount() > 0 && empty.getDrawable() != null);

		assertEquals(R.drawable.qushengfu, shadowOf(empty.getDrawable()).getCreatedFromResId());
		assertEquals(View.VISIBLE, empty.getVisibility());
		AppDriver.assertEmptyPullUpToastsNoData(activity.getWindow().getDecorView(), R.id.current_news_list,
				R.id.current_news_empty);
	}

	@Test
	public void bannerTurnsEveryThreeSecondsAndStopsOnceTheScreenIsGone() throws Exception {
		articles.add(article(51, 13, "头条一", "头条概要一", "", "2026-11-20 08:00:00"));
		articles.add(article(52, 13, "头条二", "头条概要二", "", "2026-11-19 08:00:00"));
		startServer();
		ActivityController<ContentFragmentActivity> run = Robolectric.buildActivity(ContentFragmentActivity.class)
				.setup();
		ViewPager banner = (ViewPager) run.get().findViewById(R.id.news_pager);
		waitUntil(() -> banner.getAdapter().getCount() == 2);

		// One 3 s interval moves the banner from page 0 to page 1.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(1, banner.getCurrentItem());
		// After the activity is destroyed, the banner must stay on page 1 through the next 3 s.
		run.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals("no turn after the screen is gone", 1, banner.getCurrentItem());
	}

	@Test
	public void pullDownReloadsNewestAndPullUpAppendsOlderUntilNoMore() throws Exception {
		Activity activity = startHomeWithNews();
		PullToRefreshListView refreshView = homeRefreshView(activity);
		ListView list = refreshView.getRefreshableView();

		// The server rereads the file on each request, so rewriting it adds 要闻13 without a
		// restart.
		articles.add(article(13, 1, "要闻13", "概要13", "", "2026-11-13 08:00:00"));
		AppDriver.writeArticles(folder.getRoot(), articles);
		// A positive dy drags down from the top, which reloads the newest page.
		pull(refreshView, 300);
		waitUntil(() -> "要闻13".equals(titleAt(list, 1)));
		// A reload replaces the rows: still header plus ten, now 13 down to 4.
		assertEquals(11, list.getCount());
		assertEquals("要闻4", titleAt(list, 10));

		// A negative dy drags up from the bottom, which loads the next older page.
		pull(refreshView, -3000);
		waitUntil(() -> list.getCount() > 11);
		// 11 + 3 = 14: the returned page starts at 要闻4, already shown, so only 3, 2 and 1 are
		// added, at positions 11 to 13.
		assertEquals("the page from 要闻4 back to 要闻1 appended, 要闻4 shown once", 14, list.getCount());
		assertEquals("要闻3", titleAt(list, 11));
		assertEquals("要闻1", titleAt(list, 13));

		// A further pull finds nothing older: the toast says there is no more data and the rows
		// stay as they are.
		pull(refreshView, -3000);
		waitUntil(() -> ShadowToast.getLatestToast() != null);
		assertEquals("已无更多数据", ShadowToast.getTextOfLatestToast());
		assertEquals(14, list.getCount());
	}

	@Test
	public void tappingRowOpensThatArticle() throws Exception {
		// Position 2 is the second newest article, 要闻11.
		Activity detail = openHomeRow(2);
		TextView title = (TextView) detail.findViewById(R.id.item_title);
		waitUntil(() -> title.length() > 0);

		assertEquals("要闻11", title.getText().toString());
		// Only the date part of the release time is shown.
		assertEquals("2026-11-11", ((TextView) detail.findViewById(R.id.item_release_time)).getText().toString());
		// article() sets hits to id × 3, so id 11 gives 33, shown with the suffix 次.
		assertEquals("33次", ((TextView) detail.findViewById(R.id.item_hits)).getText().toString());
		// The subtitle comes from the toptext resource the home list passes, current_news.
		assertEquals(detail.getString(R.string.current_news),
				((TextView) detail.findViewById(R.id.item_subtitle)).getText().toString());
		WebView content = (WebView) detail.findViewById(R.id.item_content);
		// The article HTML reaches the WebView through loadDataWithBaseURL unchanged.
		assertEquals("<p>要闻11正文</p>", shadowOf(content).getLastLoadDataWithBaseURL().data);
	}

	/** Turns the banner to the page, taps it where it shows the overview and answers the screen it starts. */
	private static Intent tapBannerPage(Activity activity, int position, String overview) {
		ViewPager banner = (ViewPager) activity.findViewById(R.id.news_pager);
		// Jumps without animation so the page is laid out after one idle.
		banner.setCurrentItem(position, false);
		shadowOf(Looper.getMainLooper()).idle();
		// Pager children are not kept in page order, so the page is found by its overview text.
		for (int i = 0; i < banner.getChildCount(); i++) {
			View page = banner.getChildAt(i);
			if (overview.equals(((TextView) page.findViewById(R.id.pager_item_title)).getText().toString())) {
				page.performClick();
				return shadowOf(activity).getNextStartedActivity();
			}
		}
		throw new AssertionError("no banner page " + overview);
	}

	@Test
	public void bannerPageOpensArticleOrBigPictureAsItsOverviewIsChineseOrNot() throws Exception {
		// Its overview has no Chinese characters, and it is older than 头条二, so it becomes banner
		// page 2.
		articles.add(article(53, 13, "Skyline Sketch", "Skyline Sketch", "", "2026-11-18 08:00:00"));
		Activity activity = startHomeWithNews();
		ViewPager banner = (ViewPager) activity.findViewById(R.id.news_pager);
		// Three banner articles, newest first: 51, 52, 53.
		waitUntil(() -> banner.getAdapter().getCount() == 3);

		Intent article = tapBannerPage(activity, 1, "头条概要二");
		assertEquals(AllItemContentActivity.class.getName(), article.getComponent().getClassName());
		// A Chinese overview opens the article screen with the article id as text.
		assertEquals("52", article.getBundleExtra("bundle").getString("detailId"));

		Intent picture = tapBannerPage(activity, 2, "Skyline Sketch");
		// A non-Chinese overview starts the big picture screen instead.
		Activity big = Robolectric.buildActivity(CityPlanningBigImgViewActivity.class, picture).setup().get();
		assertEquals("Skyline Sketch", ((TextView) big.findViewById(R.id.bigImgTitle)).getText().toString());
		ImageView image = (ImageView) big.findViewById(R.id.big_image);
		// With an empty picture address the screen shows ic_launcher.
		assertEquals(R.drawable.ic_launcher, shadowOf(image.getDrawable()).getCreatedFromResId());

		AppDriver.clearText(big).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(big.getString(R.string.deleted_toast), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void articleClearDialogToastsOnOkAndClosesOnCancel() throws Exception {
		Activity detail = openHomeRow(1);

		detail.findViewById(R.id.item_clear).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(detail.getString(R.string.deleted_toast), ShadowToast.getTextOfLatestToast());

		detail.findViewById(R.id.item_clear).performClick();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Cancel closes the dialog without a toast, so the count stays at the one toast from OK.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertEquals(1, ShadowToast.shownToastCount());
	}
}
