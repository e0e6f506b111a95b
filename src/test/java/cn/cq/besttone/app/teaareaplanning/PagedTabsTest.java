/*
 * Checks the hot and more-info tabs of the main screen. Each tab's view lacks the other tab's
 * views, and its pager follows label taps and sideways swipes while the coloured marks track the
 * page. Each page's list pulls and opens articles of its own category, and empty lists toast on
 * pull up. Replies that come after the screen is destroyed still update its views without failing.
 * The hot tab's exit button asks before toasting. Tests needing data add categories, and start the
 * server, before building the screen; the exit test uses no server.
 */
package cn.cq.besttone.app.teaareaplanning;

import static cn.cq.besttone.app.teaareaplanning.AppDriver.openTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.ImageView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.cq.besttone.app.teaareaplanning.activity.ContentFragmentActivity;

/** The pages of the hot and more-info tabs, their lists, and the hot tab's exit button. */
@RunWith(RobolectricTestRunner.class)
public class PagedTabsTest extends ServedNewsTest {

	/**
	 * Mark ids in page order: index i in these arrays must be the mark of pager page i, as
	 * assertOnPage compares them by index.
	 */
	private static final int[] HOT_MARKS = { R.id.imageview_index_icon_one, R.id.imageview_index_icon_two };
	private static final int[] MORE_INFO_MARKS = { R.id.indicator1, R.id.indicator2, R.id.indicator3 };

	/** The screen holds none of the views that only the other tab looks up. */
	private static void assertHoldsNone(View screen, int... otherTabIds) {
		// findViewById searches the whole tab subtree, so null means the id occurs nowhere under
		// the tab.
		for (int id : otherTabIds) {
			assertNull(screen.findViewById(id));
		}
	}

	/** The pager shows the page and only that page's mark has the mark colour, the others white. */
	private static void assertOnPage(View screen, int pagerId, int[] marks, int markColor, int page) {
		assertEquals(page, ((ViewPager) screen.findViewById(pagerId)).getCurrentItem());
		for (int i = 0; i < marks.length; i++) {
			// Each mark must have a plain colour background; any other drawable fails this cast.
			ColorDrawable mark = (ColorDrawable) screen.findViewById(marks[i]).getBackground();
			// Colours are compared as ints. For example, on the hot tab at page 1, icon two must
			// equal the resolved actionbar_bg colour and icon one must be Color.WHITE.
			assertEquals(i == page ? screen.getResources().getColor(markColor) : Color.WHITE, mark.getColor());
		}
	}

	/** Taps the screen's tab label and lets the pager's scroll to its page end. */
	private static void tapAndSettle(View screen, int labelId) {
		screen.findViewById(labelId).performClick();
		AppDriver.settle(screen);
	}

	/**
	 * Adds rows for each category id before starting the server, because the server takes the
	 * articles array at start. With no ids, the array stays empty and every list gets an empty
	 * reply.
	 */
	private FragmentActivity startWithCategories(int... categoryIds) throws Exception {
		for (int categoryId : categoryIds) {
			AppDriver.addCategory(articles, categoryId);
		}
		startServer();
		return Robolectric.buildActivity(ContentFragmentActivity.class).setup().get();
	}

	@Test
	public void hotPagesFollowTapsAndSwipesAndEachListPullsAndOpens() throws Exception {
		FragmentActivity main = startWithCategories(8, 9);
		View hot = openTab(main, R.id.hotfragment_content);
		// The hot tab must not contain the more-info tab's search, menu, tab label, mark or pager,
		// so the two tabs' layouts do not mix.
		assertHoldsNone(hot, R.id.search, R.id.menu, R.id.tab1, R.id.indicator1, R.id.viewpagerfragment);

		tapAndSettle(hot, R.id.textview_index_label_two);
		assertOnPage(hot, R.id.vPager_main_news, HOT_MARKS, R.color.actionbar_bg, 1);
		// A positive distance of 80% of the width swipes right, back from page 1 to page 0; the
		// negative one below returns to page 1.
		AppDriver.swipe(hot, hot.getWidth() * 0.8f);
		assertOnPage(hot, R.id.vPager_main_news, HOT_MARKS, R.color.actionbar_bg, 0);
		AppDriver.swipe(hot, -hot.getWidth() * 0.8f);
		assertOnPage(hot, R.id.vPager_main_news, HOT_MARKS, R.color.actionbar_bg, 1);

		// Each list is checked against the category it should show: the first page's list against
		// 8, the second page's against 9, matching the ids served above.
		AppDriver.assertPullsAndOpens(main, (PullToRefreshListView) hot.findViewById(R.id.pull_refresh_list),
				folder.getRoot(), articles, 8);
		AppDriver.assertPullsAndOpens(main,
				(PullToRefreshListView) hot.findViewById(R.id.second_category_list), folder.getRoot(), articles, 9);
	}

	@Test
	public void moreInfoPagesFollowTapsAndSwipesAndEachListPullsAndOpens() throws Exception {
		FragmentActivity main = startWithCategories(10, 11, 12);
		View moreInfo = openTab(main, R.id.moreinfofragment_content);
		assertHoldsNone(moreInfo, R.id.imageButton_main_exit, R.id.imageButton_main_news_menu,
				R.id.textview_index_label_one, R.id.imageview_index_icon_one, R.id.vPager_main_news);

		// Sequence: a tap turns to page 2, a right swipe to 1, a tap on tab1 to 0, and a left
		// swipe back to 1. This covers both inputs and both directions.
		tapAndSettle(moreInfo, R.id.tab3);
		assertOnPage(moreInfo, R.id.viewpagerfragment, MORE_INFO_MARKS, R.color.orangetab, 2);
		AppDriver.swipe(moreInfo, moreInfo.getWidth() * 0.8f);
		assertOnPage(moreInfo, R.id.viewpagerfragment, MORE_INFO_MARKS, R.color.orangetab, 1);
		tapAndSettle(moreInfo, R.id.tab1);
		assertOnPage(moreInfo, R.id.viewpagerfragment, MORE_INFO_MARKS, R.color.orangetab, 0);
		AppDriver.swipe(moreInfo, -moreInfo.getWidth() * 0.8f);
		assertOnPage(moreInfo, R.id.viewpagerfragment, MORE_INFO_MARKS, R.color.orangetab, 1);

		// pull_refresh_list names a list in both tabs; looking it up under the current tab's view
		// picks this tab's one.
		AppDriver.assertPullsAndOpens(main,
				(PullToRefreshListView) moreInfo.findViewById(R.id.pull_refresh_list), folder.getRoot(), articles, 10);
		AppDriver.assertPullsAndOpens(main,
				(PullToRefreshListView) moreInfo.findViewById(R.id.list_refreshList), folder.getRoot(), articles, 11);
		AppDriver.assertPullsAndOpens(main,
				(PullToRefreshListView) moreInfo.findViewById(R.id.category_two_list), folder.getRoot(), articles, 12);
	}

	@Test
	public void pullUpOnEmptyPagesToastsNoData() throws Exception {
		// No categories, so every list here is empty.
		FragmentActivity main = startWithCategories();
		View hot = openTab(main, R.id.hotfragment_content);
		AppDriver.assertEmptyPullUpToastsNoData(hot, R.id.pull_refresh_list, R.id.empty_image);
		AppDriver.assertEmptyPullUpToastsNoData(hot, R.id.second_category_list, R.id.second_category_empty);

		View moreInfo = openTab(main, R.id.moreinfofragment_content);
		AppDriver.assertEmptyPullUpToastsNoData(moreInfo, R.id.pull_refresh_list, R.id.empty);
		AppDriver.assertEmptyPullUpToastsNoData(moreInfo, R.id.list_refreshList, R.id.emptyimage);
		// ViewPager by default keeps only the pages next to the current one, so the third page's
		// list exists only after turning to it. From page 0, the first two lists already exist.
		tapAndSettle(moreInfo, R.id.tab3);
		AppDriver.assertEmptyPullUpToastsNoData(moreInfo, R.id.category_two_list, R.id.category_two_empty);
	}

	/**
	 * Opens the tab on a new main screen and turns its pager to the page, so its pages are made and their
	 * requests sent, all without running the main looper; leaves the screen, and only then do the empty
	 * replies arrive, which set the empty images.
	 */
	private static void assertEmptyRepliesAfterLeavingSetImages(int tabId, int page, int... emptyImageIds)
			throws Exception {
		ActivityController<ContentFragmentActivity> run = Robolectric.buildActivity(ContentFragmentActivity.class)
				.setup();
		run.get().findViewById(tabId).performClick();
		// Commits the tab's fragment now so that its views exist without idling the main looper.
		run.get().getSupportFragmentManager().executePendingTransactions();
		View screen = run.get().findViewById(R.id.fragment_layout);
		// Measuring and laying out at the screen's current bounds gives the newly added tab views
		// sizes before the pager is turned, still without running the looper.
		screen.measure(MeasureSpec.makeMeasureSpec(screen.getWidth(), MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(screen.getHeight(), MeasureSpec.EXACTLY));
		screen.layout(screen.getLeft(), screen.getTop(), screen.getRight(), screen.getBottom());
		((ViewPager) screen.findViewById(tabId == R.id.hotfragment_content ? R.id.vPager_main_news
				: R.id.viewpagerfragment)).setCurrentItem(page, false);
		// The empty images are looked up before the screen is destroyed; afterwards the test only
		// has these references.
		ImageView[] empties = new ImageView[emptyImageIds.length];
		for (int i = 0; i < empties.length; i++) {
			empties[i] = (ImageView) screen.findViewById(emptyImageIds[i]);
		}
		// Pause, stop and destroy happen before any reply is handled. The waits below then show
		// that the late empty replies still set the images without throwing.
		run.pause().stop().destroy();
		for (ImageView empty : empties) {
			AppDriver.waitUntil(() -> empty.getDrawable() != null);
		}
	}

	@Test
	public void repliesArrivingAfterTheScreenIsLeftAreHarmless() throws Exception {
		// One server serves both helper runs and the part below. The articles array starts empty,
		// so the first two runs get empty replies.
		startServer();
		assertEmptyRepliesAfterLeavingSetImages(R.id.hotfragment_content, 1, R.id.empty_image,
				R.id.second_category_empty);
		assertEmptyRepliesAfterLeavingSetImages(R.id.moreinfofragment_content, 2, R.id.emptyimage,
				R.id.category_two_empty);

		// a pull up whose reply (one row: nothing older) arrives after the screen is left
		articles.add(AppDriver.article(1001, 10, "通知", "", "", "2026-11-01 08:00:00"));
		// Rewrites the data file the server serves from, so the new row is served. One row plus
		// the list's header row gives a count of 2.
		AppDriver.writeArticles(folder.getRoot(), articles);
		ActivityController<ContentFragmentActivity> run = Robolectric.buildActivity(ContentFragmentActivity.class)
				.setup();
		PullToRefreshListView list = (PullToRefreshListView) openTab(run.get(), R.id.moreinfofragment_content)
				.findViewById(R.id.pull_refresh_list);
		AppDriver.waitUntil(() -> list.getRefreshableView().getCount() == 2);
		// An upward pull of -3000 asks for older rows. The screen is destroyed before the reply,
		// which holds nothing older and so should end in the no-more-data toast.
		AppDriver.pull(list, -3000);
		run.pause().stop().destroy();
		AppDriver.waitUntil(() -> "已无更多数据".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void exitButtonAsksAndToastsOnOk() {
		// No server is started; this test needs no data.
		FragmentActivity main = Robolectric.buildActivity(ContentFragmentActivity.class).setup().get();
		openTab(main, R.id.hotfragment_content).findViewById(R.id.imageButton_main_exit).performClick();

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// AlertDialog delivers button clicks through a handler message, so the looper is idled
		// before the toast is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(main.getString(R.string.exit_post_message), ShadowToast.getTextOfLatestToast());
	}
}
