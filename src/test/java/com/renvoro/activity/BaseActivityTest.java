/*
 * Drives BaseActivity's network helpers from a fully set-up MainActivity and checks how it turns
 * Volley errors into the titles shown to the user. One shared callback stores whatever arrives,
 * either a response string or a VolleyError, in a single reference. Each test reads that reference
 * after waiting for it to become non-null.
 */
package com.renvoro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.renvoro.AppTest;
import com.renvoro.service.volley.VolleyController;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class BaseActivityTest extends AppTest {

	private BaseActivity activity;
	/**
	 * Holds either the String body or the VolleyError, whichever the shared callback received
	 * last; tests cast it to the type they expect.
	 */
	private final AtomicReference<Object> result = new AtomicReference<Object>();
	private final VolleyController.VolleyCallback callback = new VolleyController.VolleyCallback() {
		@Override
		public void onResponse(String response) {
			result.set(response);
		}

		@Override
		public void onErrorResponse(VolleyError error) {
			result.set(error);
		}
	};

	@Before
	public void startScreen() {
		// Built fresh before every test, so no activity state carries over from one test to the
		// next.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void getAndPostReachTheServer() throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		params.put("username", "base_post");
		params.put("password", "pw");
		params.put("email", "base@mail.cn");
		// two requests at once: each reply reaches its own callback
		final AtomicReference<String> timeline = new AtomicReference<String>();
		activity.requestPostUrl(com.renvoro.util.HttpUtils.ip + "api/user/register/", params, null, callback);
		activity.requestGetUrl(com.renvoro.util.HttpUtils.ip + "api/tweet/timeline/?page=1&page_size=7",
				new VolleyController.VolleyCallback() {
					@Override
					public void onResponse(String response) {
						timeline.set(response);
					}

					@Override
					public void onErrorResponse(VolleyError error) {
					}
				});
		// Both replies arrive asynchronously and in no fixed order, so the wait needs both
		// references filled before either is parsed.
		waitFor(() -> result.get() != null && timeline.get() != null);
		assertTrue(new JSONObject((String) result.get()).getBoolean("ok"));
		assertTrue(new JSONObject(timeline.get()).getJSONObject("data").has("tweet"));
	}

	@Test
	public void errorsGetTheirTitles() throws Exception {
		// Nothing is expected to answer on this local port, so the request ends in an error that
		// reaches onErrorResponse instead of a body.
		activity.requestGetUrl("http://127.0.0.1:9/", callback);
		waitFor(() -> result.get() != null);
		assertEquals("连接服务器失败", activity.getVolleyErrorTitle((VolleyError) result.get()));
		assertEquals("连接超时", activity.getVolleyErrorTitle(new TimeoutError()));
		// An empty 500 reply lets the ServerError carry a status code, which the title appends
		// after " : "; a ServerError with no response gets the plain title.
		NetworkResponse reply500 = new NetworkResponse(500, new byte[0], new HashMap<String, String>(), false);
		assertEquals("连接服务器失败 : 500", activity.getVolleyErrorTitle(new ServerError(reply500)));
		assertEquals("连接服务器失败", activity.getVolleyErrorTitle(new ServerError()));
		assertEquals("网络异常", activity.getVolleyErrorTitle(new ParseError()));
		// Any title passed here is shown unchanged as a toast.
		activity.showErrorTitle("未知错误");
		assertEquals("未知错误", ShadowToast.getTextOfLatestToast());
	}
}
