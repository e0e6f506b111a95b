package cn.cq.besttone.app.teaareaplanning;

import static cn.cq.besttone.app.teaareaplanning.AppDriver.openTab;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.google.gson.JsonArray;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.cq.besttone.app.teaareaplanning.activity.ContentFragmentActivity;
import teaareaserver.NewsServer;

/** Job 11: the hot tab's two pages, their lists and its exit button. */
@RunWith(RobolectricTestRunner.class)
public class HotTabTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private NewsServer server;
	private final JsonArray articles = new JsonArray();

	@After
	public void stopServer() {
		if (server != null) {
			server.stop();
		}
	}

	private static void assertMarked(View hot, int page) {
		int marked = hot.getResources().getColor(R.color.actionbar_bg);
		int[] icons = { R.id.imageview_index_icon_one, R.id.imageview_index_icon_two };
		for (int i = 0; i < icons.length; i++) {
			ColorDrawable mark = (ColorDrawable) hot.findViewById(icons[i]).getBackground();
			assertEquals(i == page ? marked : Color.WHITE, mark.getColor());
		}
	}

	@Test
	public void pagesFollowTapsAndSwipesAndEachListPullsAndOpens() throws Exception {
		AppDriver.addCategory(articles, 8);
		AppDriver.addCategory(articles, 9);
		server = AppDriver.startServer(folder.getRoot(), articles);
		FragmentActivity main = Robolectric.buildActivity(ContentFragmentActivity.class).setup().get();
		View hot = openTab(main, R.id.hotfragment_content);
		ViewPager pager = (ViewPager) hot.findViewById(R.id.vPager_main_news);

		hot.findViewById(R.id.textview_index_label_two).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, pager.getCurrentItem());
		assertMarked(hot, 1);
		AppDriver.swipe(hot, hot.getWidth() * 0.8f);
		assertEquals(0, pager.getCurrentItem());
		assertMarked(hot, 0);
		AppDriver.swipe(hot, -hot.getWidth() * 0.8f);
		assertEquals(1, pager.getCurrentItem());
		assertMarked(hot, 1);

		AppDriver.assertPullsAndOpens(main, (PullToRefreshListView) hot.findViewById(R.id.pull_refresh_list),
				folder.getRoot(), articles, 8);
		AppDriver.assertPullsAndOpens(main,
				(PullToRefreshListView) hot.findViewById(R.id.second_category_list), folder.getRoot(), articles, 9);
	}

	@Test
	public void exitButtonAsksAndToastsOnOk() {
		FragmentActivity main = Robolectric.buildActivity(ContentFragmentActivity.class).setup().get();
		openTab(main, R.id.hotfragment_content).findViewById(R.id.imageButton_main_exit).performClick();

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(main.getString(R.string.exit_post_message), ShadowToast.getTextOfLatestToast());
	}
}
