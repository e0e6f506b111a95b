/*
 * Runs the app once to show its first screen. It starts NewsServer at MyGlobal.CURRENT_GLOBAL with
 * the articles file under stubs, builds the main activity, and gives replies about three seconds
 * to arrive. It then prints every shown non-empty text and saves the drawn screen as
 * target/screen.png. Native graphics mode makes the drawing produce real pixels.
 */
package cn.cq.besttone.app.teaareaplanning;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import cn.cq.besttone.app.teaareaplanning.activity.ContentFragmentActivity;
import cn.cq.besttone.app.teaareaplanning.globl.MyGlobal;
import teaareaserver.NewsServer;

/**
 * The README's start command: does the host's part and no more. It starts the server stand-in on
 * this machine (at MyGlobal.CURRENT_GLOBAL), then ContentFragmentActivity under Robolectric, prints the texts the screen shows and saves target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		NewsServer server = NewsServer.start(MyGlobal.CURRENT_GLOBAL, new File("stubs/teaareaserver/articles.json"));
		Activity activity = Robolectric.buildActivity(ContentFragmentActivity.class).setup().get();
		// Thirty rounds of a 100 ms sleep and a looper idle give about three seconds. Sleeping
		// lets background work finish, and idling runs the callbacks it posts to the main thread.
		for (int i = 0; i < 30; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		View screen = activity.getWindow().getDecorView();
		printTexts(screen);
		// The bitmap takes the decor view's laid-out size; createBitmap throws if either side is
		// zero.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
				Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		File png = new File("target/screen.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			// PNG is lossless, so the quality argument 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen saved to " + png.getAbsolutePath());
		server.stop();
	}

	private static void printTexts(View view) {
		// isShown is false if the view or any ancestor is not visible, so hidden subtrees are
		// skipped whole.
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				printTexts(group.getChildAt(i));
			}
		}
	}
}
