/*
 * Checks the main screen's tab bar, back key and analytics reports under Robolectric. Four
 * parallel arrays give, per tab index, the tab view, its icon, its label and the fragment class it
 * should show; shownScreen finds the one visible fragment in fragment_layout and assertMarked
 * checks that only the chosen tab's icon is selected and its label coloured. Analytics checks
 * count MobclickAgent log lines after the log is cleared.
 */
package cn.cq.besttone.app.teaareaplanning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import cn.cq.besttone.app.teaareaplanning.activity.AllItemContentActivity;
import cn.cq.besttone.app.teaareaplanning.activity.CityPlanningBigImgViewActivity;
import cn.cq.besttone.app.teaareaplanning.activity.ContentFragmentActivity;
import cn.cq.besttone.app.teaareaplanning.ui.infolist.InfoListFragment;
import cn.cq.besttone.app.teaareaplanning.ui.news2.NewsFragment;
import cn.cq.besttone.app.teaareaplanning.ui.teaaraesituation.SituationFragment;
import cn.cq.besttone.app.teaareaplanning.ui.teaaraesituation.TeaareaSituationArchitectureActivity;
import cn.cq.besttone.app.teaareaplanning.ui.teaaraesituation.TeaareaSituationCityPlanningActivity;

/**
 * The main screen starts on the home tab, every tab switches to its screen,
 * the back key asks to be pressed again, and every screen reports its resume and pause.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentFragmentActivityTest {

	/**
	 * Tab order with home first; the same index is used in ICONS, LABELS and SCREENS, so the four
	 * arrays must change together.
	 */
	private static final int[] TABS = { R.id.homefragment_content, R.id.planningfragment_content,
			R.id.hotfragment_content, R.id.newinfofragment_content, R.id.moreinfofragment_content };
	private static final int[] ICONS = { R.id.img_home, R.id.img_planning, R.id.img_hot,
			R.id.img_newinfo, R.id.img_moreinfo };
	private static final int[] LABELS = { R.id.label1, R.id.label2, R.id.label3, R.id.label4,
			R.id.label5 };
	/**
	 * Two screens share the simple name MainFragment, so both are written with full names.
	 */
	private static final Class<?>[] SCREENS = { NewsFragment.class, SituationFragment.class,
			cn.cq.besttone.app.teaareaplanning.ui.hotnews.MainFragment.class,
			InfoListFragment.class, cn.cq.besttone.app.teaareaplanning.ui.news.MainFragment.class };

	@Test
	public void startsOnHomeAndEachTabShowsItsScreen() {
		FragmentActivity activity = Robolectric.buildActivity(ContentFragmentActivity.class)
				.setup().get();
		// Runs work posted during setup, such as the update and feedback calls checked next.
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(logged("UmengUpdateAgent", "update"));
		assertTrue(logged("FeedbackAgent", "sync"));
		assertMarked(activity, 0);
		Fragment home = shownScreen(activity);
		assertTrue(home instanceof NewsFragment);

		List<Fragment> seen = new ArrayList<Fragment>();
		// Tab 0 is tapped too, so re-tapping home must keep its first instance, checked after the
		// loop.
		for (int tab = 0; tab < TABS.length; tab++) {
			activity.findViewById(TABS[tab]).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			Fragment shown = shownScreen(activity);
			assertEquals(SCREENS[tab], shown.getClass());
			assertMarked(activity, tab);
			seen.add(shown);
		}
		assertSame(home, seen.get(0));

		// a tab seen before is shown again, not made anew
		activity.findViewById(TABS[1]).performClick();
		// Without this idle the fragment transaction from the tap has not run yet.
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(seen.get(1), shownScreen(activity));
		assertMarked(activity, 1);
	}

	private static Fragment shownScreen(FragmentActivity activity) {
		Fragment shown = null;
		for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
			// getFragments may hold null slots, so the null check comes first.
			if (fragment != null && fragment.isAdded() && !fragment.isHidden()
					&& fragment.getId() == R.id.fragment_layout) {
				// Fails if a second visible fragment sits in fragment_layout.
				assertEquals("one screen shown at a time", null, shown);
				shown = fragment;
			}
		}
		// Null when no screen is shown.
		return shown;
	}

	private static void assertMarked(FragmentActivity activity, int tab) {
		int marked = activity.getResources().getColor(R.color.maintab_color);
		int plain = activity.getResources().getColor(R.color.maintab_text_color);
		for (int i = 0; i < TABS.length; i++) {
			ImageView icon = (ImageView) activity.findViewById(ICONS[i]);
			TextView label = (TextView) activity.findViewById(LABELS[i]);
			// Exactly the chosen tab is marked; tab 1 gives selected states false, true, false,
			// false, false.
			assertEquals(i == tab, icon.isSelected());
			assertEquals(i == tab ? marked : plain, label.getCurrentTextColor());
		}
	}

	private static boolean logged(String tag, String message) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			// A prefix match, so messages followed by arguments still count.
			if (item.msg.startsWith(message)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void firstBackKeyPressAsksForASecond() {
		FragmentActivity activity = Robolectric.buildActivity(ContentFragmentActivity.class).setup().get();
		// Only a key-down is sent, which is enough for the first press.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
	}

	private static int logCount(String message) {
		int count = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobclickAgent")) {
			// An exact match, so each message counts only for the screen it names.
			if (item.msg.equals(message)) {
				count++;
			}
		}
		return count;
	}

	@Test
	public void everyScreenReportsResumeAndPauseToAnalytics() {
		ActivityController<ContentFragmentActivity> main = Robolectric.buildActivity(ContentFragmentActivity.class)
				.setup();
		// Tapping every tab adds all five screens, so each one gets pause and resume even while
		// hidden.
		for (int tab : TABS) {
			main.get().findViewById(tab).performClick();
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Drops setup and tab-switch logs so the counts below cover only this pause and resume.
		ShadowLog.clear();
		main.pause();
		main.resume();
		assertEquals(1, logCount("onPause ContentFragmentActivity"));
		assertEquals(1, logCount("onResume ContentFragmentActivity"));
		// ContentFragment and the five tab screens
		assertEquals(6, logCount("onPageEnd MainScreen"));
		assertEquals(6, logCount("onPageStart MainScreen"));

		// The minimal extras this screen's onCreate requires; no server is started, so its request
		// is never awaited.
		Bundle article = new Bundle();
		article.putString("detailId", "101");
		article.putInt("toptext", R.string.current_news);
		assertReportsResumeAndPause(AllItemContentActivity.class, new Intent().putExtra("bundle", article));
		Bundle picture = new Bundle();
		picture.putString("picture", "");
		picture.putString("title", "规划图");
		// The picture screen reads its Bundle under "bundle1"; an empty picture address is
		// accepted.
		assertReportsResumeAndPause(CityPlanningBigImgViewActivity.class, new Intent().putExtra("bundle1", picture));
		assertReportsResumeAndPause(TeaareaSituationCityPlanningActivity.class, new Intent());
		assertReportsResumeAndPause(TeaareaSituationArchitectureActivity.class, new Intent());
	}

	private static void assertReportsResumeAndPause(Class<? extends Activity> screen, Intent intent) {
		// setup resumes, then pause; the log is not cleared between screens, but each count
		// matches only one screen's simple name.
		Robolectric.buildActivity(screen, intent).setup().pause();
		assertEquals(1, logCount("onResume " + screen.getSimpleName()));
		assertEquals(1, logCount("onPause " + screen.getSimpleName()));
	}
}
