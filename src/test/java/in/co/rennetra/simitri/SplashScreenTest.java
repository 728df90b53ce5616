/*
 * Robolectric tests of SplashScreen against ModelServer, which runs inside the test JVM. Online,
 * the splash stores the served models, resets the chosen model to -1 and opens BeforeLogin. With
 * the server stopped, it shows a toast, keeps the stored models and still opens BeforeLogin.
 * Offline, a first start is refused, but after one online start a later offline start goes on to
 * BeforeLogin.
 */
package in.co.rennetra.simitri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import in.co.rennetra.simitri.database.DataSource;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.ModelServer;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

	@BeforeClass
	public static void serveModels() throws Exception {
		// The server starts once for the whole class; failedDownloadKeepsModels stops it and then
		// starts it again.
		ModelServer.main(new String[0]);
	}

	/** Idles the main looper until the splash has started its next screen, for up to 10 s. */
	static Intent nextStarted(Activity activity) throws InterruptedException {
		// Sleeps and idles in 100 ms steps, at most 100 times, so 10 s in all; peek leaves the
		// intent in place for the get below.
		for (int i = 0; i < 100 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void online() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// A chosen model of 2 is stored first, so the test can see the splash reset it to -1.
		context.getSharedPreferences("model_prefs", Context.MODE_MULTI_PROCESS).edit().putInt("model_name", 2).commit();

		SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);

		assertEquals(BeforeLogin.class.getName(), nextStarted(splash).getComponent().getClassName());
		// The labels must match the served table, row for row.
		assertEquals(Arrays.asList("Copier 2018", "Copier 3520", "Copier 4530"),
				new DataSource(context).getAllLabels());
		assertEquals(-1, context.getSharedPreferences("model_prefs", Context.MODE_MULTI_PROCESS).getInt("model_name", 0));
	}

	@Test
	public void failedDownloadKeepsModels() throws Exception {
		CPCMainPageTest.storeModels();
		// With the server stopped the download fails, and the two models stored above must survive
		// it.
		ModelServer.server.stop(0);
		try {
			SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);

			assertEquals(BeforeLogin.class.getName(), nextStarted(splash).getComponent().getClassName());
			assertEquals("Models could not be loaded", ShadowToast.getTextOfLatestToast());
			assertEquals(Arrays.asList("Copier 2018", "Copier 3520"),
					new DataSource(RuntimeEnvironment.getApplication()).getAllLabels());
		} finally {
			// The restart sits in finally, so later tests find the server even if an assertion
			// fails.
			ModelServer.main(new String[0]);
		}
	}

	@Test
	public void offline() throws Exception {
		ConnectivityManager connectivityManager = (ConnectivityManager) RuntimeEnvironment
				.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = connectivityManager.getActiveNetworkInfo();
		// internetCount is static and outlives each activity, so it is reset to 0 to make this
		// count as the first start.
		SplashScreen.internetCount = 0;
		// With no active network, ConnectionDetector reports no connection.
		shadowOf(connectivityManager).setActiveNetworkInfo(null);

		SplashScreen first = Robolectric.setupActivity(SplashScreen.class);
		assertEquals("First time internet required", ShadowToast.getTextOfLatestToast());
		assertTrue(first.isFinishing());

		shadowOf(connectivityManager).setActiveNetworkInfo(network);
		// One online start, awaited until it moves on, is what lets the next offline start
		// through.
		nextStarted(Robolectric.setupActivity(SplashScreen.class));
		shadowOf(connectivityManager).setActiveNetworkInfo(null);

		SplashScreen again = Robolectric.setupActivity(SplashScreen.class);
		assertEquals(BeforeLogin.class.getName(), nextStarted(again).getComponent().getClassName());
	}
}
