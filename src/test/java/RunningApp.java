/*
 * Base for the Robolectric tests. Before each test it starts a local HTTP server over the content
 * folder, points TsouConfig.SERVER_URL at it and clears the signed-in user. After each test it
 * stops the server. Subclasses call startApp first, then waitUntil for anything the app loads
 * later.
 */
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.GridView;

import java.io.File;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tsou.activity.zwlijiang.ui.R;
import tsou.lib.activity.AppStart;
import tsou.lib.base.AppShareData;
import tsou.lib.config.TsouConfig;

/** The app against the stand-in server with stubs/'s sample content, nobody signed in. */
@RunWith(RobolectricTestRunner.class)
public abstract class RunningApp {

	protected AppServer server;

	@Before
	public void startServer() throws Exception {
		server = new AppServer(new File("stubs/content"));
		// Each server gets a new free port, so the URL must be set again before the app starts.
		TsouConfig.SERVER_URL = server.url();
		AppShareData.userId = "";
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Starts the launcher and waits until the home screen shows its channels and weather. */
	protected AppStart startApp() throws Exception {
		final AppStart app = Robolectric.setupActivity(AppStart.class);
		waitUntil(() -> app.findViewById(R.id.gv_normal) != null
				&& ((android.widget.TextView) app.findViewById(R.id.main_weather_text)).length() > 0);
		return app;
	}

	protected static GridView grid(AppStart app) {
		return (GridView) app.findViewById(R.id.gv_normal);
	}

	/** Runs the main looper until done holds, for a few seconds at most. */
	protected static void waitUntil(Callable<Boolean> done) throws Exception {
		// Runs up to 500 rounds of idling the main looper and sleeping 10 ms, about five seconds.
		// The final assert fails the test if done still does not hold.
		for (int i = 0; i < 500 && !done.call(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertTrue(done.call());
	}
}
