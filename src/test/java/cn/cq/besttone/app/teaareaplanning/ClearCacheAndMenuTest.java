/*
 * Drives each clear-cache button and each menu popup of the main screen's tabs and the planning
 * lists under Robolectric. assertClearsCache plants a file in the cache folder and walks the
 * dialog through cancel and then OK, checking when the file goes and which toast shows.
 * assertMenuSharesAndOpensFeedback opens a menu twice, once to share and once for feedback,
 * reading the results from the started intents and the FeedbackAgent log.
 */
package cn.cq.besttone.app.teaareaplanning;

import static cn.cq.besttone.app.teaareaplanning.AppDriver.openTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.PopupWindow;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import cn.cq.besttone.app.teaareaplanning.activity.ContentFragmentActivity;
import cn.cq.besttone.app.teaareaplanning.ui.teaaraesituation.TeaareaSituationArchitectureActivity;
import cn.cq.besttone.app.teaareaplanning.ui.teaaraesituation.TeaareaSituationCityPlanningActivity;

/** The clear-cache buttons and the menu popups of the tabs and the planning lists. */
@RunWith(RobolectricTestRunner.class)
public class ClearCacheAndMenuTest {

	/**
	 * The button's dialog shows; a screen whose dialog asks first keeps the cache until OK (cancel keeps
	 * it), the others have cleared it already; OK leaves it cleared and toasts.
	 */
	private static void assertClearsCache(Activity activity, View button, int toast, boolean asksFirst)
			throws Exception {
		File cached = new File(activity.getCacheDir(), "page.html");
		// createNewFile returns false if the file exists, so each call relies on the previous call
		// having deleted it, which that call's last check proves.
		assertTrue(cached.createNewFile());
		button.performClick();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		// asksFirst true means the file is still there while the dialog waits; false means the
		// button cleared it before showing the dialog.
		assertEquals(asksFirst, cached.exists());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertEquals("cancel keeps what the dialog found", asksFirst, cached.exists());

		button.performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs work the OK handler posts to the main looper before the file and toast are checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(cached.exists());
		assertEquals(activity.getString(toast), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void clearButtonsClearCacheAndToastOnOk() throws Exception {
		// setup runs create, start and resume so the tab views exist.
		FragmentActivity main = Robolectric.buildActivity(ContentFragmentActivity.class).setup().get();
		assertClearsCache(main, main.findViewById(R.id.btnClearCache), R.string.sure_clicked, true);
		// openTab returns the root view of the tab just shown, so each button is looked up on that
		// screen.
		assertClearsCache(main, openTab(main, R.id.planningfragment_content).findViewById(R.id.situation_search),
				R.string.cache_cleared_msg, true);
		// the new-info dialog tells that the cache is cleared
		assertClearsCache(main, openTab(main, R.id.newinfofragment_content).findViewById(R.id.topbar_cleancache_button),
				R.string.cleancache_bar_tip, false);
		assertClearsCache(main, openTab(main, R.id.moreinfofragment_content).findViewById(R.id.search),
				R.string.quit_ensure, true);

		Activity city = Robolectric.setupActivity(TeaareaSituationCityPlanningActivity.class);
		// These screens are searched by the clear string, which reaches the activity's clear(View)
		// through the layout.
		assertClearsCache(city, AppDriver.clearText(city), R.string.notyet, true);
		Activity architecture = Robolectric.setupActivity(TeaareaSituationArchitectureActivity.class);
		assertClearsCache(architecture, AppDriver.clearText(architecture), R.string.notyet, true);
	}

	private static void assertMenuSharesAndOpensFeedback(Activity activity, View screen, int menu, int share,
			int feedback) {
		screen.findViewById(menu).performClick();
		// Popups are recorded by the application shadow, so the latest one is the menu just
		// opened.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		popup.getContentView().findViewById(share).performClick();
		// Each menu item closes the popup before acting.
		assertFalse(popup.isShowing());
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the real intent under EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(activity.getString(R.string.share_appdown), send.getStringExtra(Intent.EXTRA_TEXT));

		screen.findViewById(menu).performClick();
		popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		// Clearing the log first makes index 0 the entry from this tap.
		ShadowLog.clear();
		popup.getContentView().findViewById(feedback).performClick();
		assertFalse(popup.isShowing());
		assertEquals("startFeedbackActivity", ShadowLog.getLogsForTag("FeedbackAgent").get(0).msg);
	}

	@Test
	public void menuPopupsShareAppDownloadAndOpenFeedback() throws Exception {
		FragmentActivity main = Robolectric.buildActivity(ContentFragmentActivity.class).setup().get();
		// Home is shown without tapping a tab, so its menu is found from the window's root view.
		assertMenuSharesAndOpensFeedback(main, main.findViewById(R.id.homefragment_content).getRootView(),
				R.id.imgAppModelMenu, R.id.btnDownload, R.id.btnFB);
		assertMenuSharesAndOpensFeedback(main, openTab(main, R.id.planningfragment_content),
				R.id.situation_menu, R.id.popup_download, R.id.popup_feedback);
		assertMenuSharesAndOpensFeedback(main, openTab(main, R.id.hotfragment_content),
				R.id.imageButton_main_news_menu, R.id.linearlayout_item_main_list, R.id.linearlayout_item_news_list);
		assertMenuSharesAndOpensFeedback(main, openTab(main, R.id.newinfofragment_content),
				R.id.topbar_options_button, R.id.menu_shareapp, R.id.menu_feedback);
		assertMenuSharesAndOpensFeedback(main, openTab(main, R.id.moreinfofragment_content), R.id.menu,
				R.id.popup_download, R.id.popup_feedback);
		// the more-info feedback also stores the user's contact and sends it
		AppDriver.waitUntil(() -> ShadowLog.getLogsForTag("FeedbackAgent").size() == 2);
		assertTrue(ShadowLog.getLogsForTag("FeedbackAgent").get(1).msg.startsWith("updateUserInfo {"));
	}
}
