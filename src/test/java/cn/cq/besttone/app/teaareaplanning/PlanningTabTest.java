/*
 * Checks the planning tab's two buttons. Each starts its own list screen, whose list pulls and
 * opens articles of category 6 (city) or 7 (architecture), or toasts on pull up when nothing is
 * served.
 */
package cn.cq.besttone.app.teaareaplanning;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.cq.besttone.app.teaareaplanning.activity.ContentFragmentActivity;
import cn.cq.besttone.app.teaareaplanning.ui.teaaraesituation.TeaareaSituationArchitectureActivity;
import cn.cq.besttone.app.teaareaplanning.ui.teaaraesituation.TeaareaSituationCityPlanningActivity;

/** The planning tab's city and architecture lists. */
@RunWith(RobolectricTestRunner.class)
public class PlanningTabTest extends ServedNewsTest {

	/** Taps the planning tab's button and starts the list screen it asks for. */
	private static Activity openFromPlanningTab(int buttonId, Class<? extends Activity> screen) {
		// Each call builds a fresh main screen, so the two buttons are tested from separate
		// screens.
		FragmentActivity main = Robolectric.buildActivity(ContentFragmentActivity.class).setup().get();
		AppDriver.openTab(main, R.id.planningfragment_content).findViewById(buttonId).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		// Fails early, by class name, if the button starts some screen other than the expected
		// one.
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// Robolectric only records the start, so the list screen is built from the recorded intent
		// here.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	@Test
	public void cityAndArchitectureButtonsOpenListsThatPullAndOpenArticles() throws Exception {
		// Both categories are added before the server starts, since it takes the articles array at
		// that moment.
		AppDriver.addCategory(articles, 6);
		AppDriver.addCategory(articles, 7);
		startServer();

		Activity city = openFromPlanningTab(R.id.city_btn, TeaareaSituationCityPlanningActivity.class);
		AppDriver.assertPullsAndOpens(city, (PullToRefreshListView) city.findViewById(R.id.cityplanning_list),
				folder.getRoot(), articles, 6);
		Activity architecture = openFromPlanningTab(R.id.architecture_btn,
				TeaareaSituationArchitectureActivity.class);
		AppDriver.assertPullsAndOpens(architecture,
				(PullToRefreshListView) architecture.findViewById(R.id.architecture_list), folder.getRoot(),
				articles, 7);
	}

	@Test
	public void pullUpOnEmptyCityAndArchitectureListsToastsNoData() throws Exception {
		startServer();
		Activity city = openFromPlanningTab(R.id.city_btn, TeaareaSituationCityPlanningActivity.class);
		// The decor view is the root of the list screen's window, so the list and empty view are
		// searched for across the whole screen.
		AppDriver.assertEmptyPullUpToastsNoData(city.getWindow().getDecorView(), R.id.cityplanning_list,
				R.id.cityplanning_empty_view);
		Activity architecture = openFromPlanningTab(R.id.architecture_btn,
				TeaareaSituationArchitectureActivity.class);
		AppDriver.assertEmptyPullUpToastsNoData(architecture.getWindow().getDecorView(), R.id.architecture_list,
				R.id.architecture_empty_view);
	}
}
