package com.renvoro;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.renvoro.util.HttpUtils;

import java.io.File;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.AppServer;

/**
 * Base of the app's tests: one stand-in server for the whole run, with the app pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	private static String url;

	@Before
	public void pointAtServer() throws Exception {
		if (url == null) {
			AppServer server = new AppServer(new File("stubs/catalogue.json"));
			url = server.start(0);
			System.setProperty("renvoro.server", url);
		}
		HttpUtils.ip = url;
	}

	/** Runs the main looper until the condition holds; fails after 10 s. */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			Thread.sleep(20);
		}
		assertTrue("condition not met in 10 s", false);
	}
}
