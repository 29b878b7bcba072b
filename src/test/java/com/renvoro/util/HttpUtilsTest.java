/*
 * Calls HttpUtils request methods directly against the server and checks the JSON replies. reply()
 * turns a listener-based call into a blocking one by storing the response and waiting for it, and
 * newUser() uses it to register and then log in. The tests cover user queries by id, by id list
 * and by session, logout through a cookie, and an upload that is located by scanning file ids and
 * then downloaded.
 */
package com.renvoro.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import com.android.volley.NetworkDispatcher;
import com.android.volley.Response;
import com.renvoro.AppTest;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.http.impl.cookie.BasicClientCookie;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class HttpUtilsTest extends AppTest {

	private final Context context = RuntimeEnvironment.getApplication();

	interface Call {
		void send(Response.Listener<String> listener);
	}

	/** Sends one request through HttpUtils and waits for its reply. */
	static JSONObject reply(Call call) throws Exception {
		// The value set inside the listener is held here for the waiting check to read.
		final AtomicReference<String> reply = new AtomicReference<String>();
		call.send(new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				reply.set(response);
			}
		});
		waitFor(() -> reply.get() != null);
		return new JSONObject(reply.get());
	}

	/** Registers and logs in a new user; returns the login reply's data. */
	static JSONObject newUser(final Context context, final String name) throws Exception {
		reply(l -> HttpUtils.Register_User(context, name, "pw", name + "@mail.cn", l));
		return reply(l -> HttpUtils.Loading_user(context, name, "pw", l)).getJSONObject("data");
	}

	@Test
	public void queriesUsersByIdIdsAndSession() throws Exception {
		final String a = newUser(context, "query_a").getString("id");
		JSONObject b = newUser(context, "query_b");
		final String b_id = b.getString("id"), b_session = b.getString("session_id");
		// Counts NetworkDispatcher threads before the three calls; an equal count afterwards means
		// none of them started a new queue.
		long dispatchers = dispatchers();
		JSONObject info = reply(l -> HttpUtils.Query_User_Mes(context, a, l));
		assertEquals("query_a", info.getJSONObject("data").getJSONObject("user").getString("username"));
		JSONArray batch = reply(l -> HttpUtils.Query_Sizeof_User(context, a + "," + b_id, l)).getJSONArray("data");
		// The batch keeps the order of the ids sent, so index 1 is query_b.
		assertEquals("query_b", batch.getJSONObject(1).getString("username"));
		JSONObject session = reply(l -> HttpUtils.Session_Query(context, b_session, l));
		assertEquals(b_id, session.getJSONObject("data").getJSONObject("user").getString("id"));
		assertEquals(dispatchers, dispatchers()); // the calls share one request queue
	}

	private static long dispatchers() {
		// Every live thread is scanned, so dispatchers of any queue in the JVM are counted.
		return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
	}

	@Test
	public void logoutEndsTheSessionGivenAsCookie() throws Exception {
		final String session = newUser(context, "logout_a").getString("session_id");
		// The session travels only as a cookie named session_id; a later session query with it
		// must fail.
		assertTrue(reply(l -> HttpUtils.User_Out(context, new BasicClientCookie("session_id", session), l)).getBoolean("ok"));
		assertFalse(reply(l -> HttpUtils.Session_Query(context, session, l)).getBoolean("ok"));
	}

	@Test
	public void uploadedFileCanBeQueriedAndDownloaded() throws Exception {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		Bitmap.createBitmap(7, 13, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		// Up_file returns nothing to the test, hence the search below.
		HttpUtils.Up_file(new ByteArrayInputStream(png.toByteArray()));
		// the upload reports nothing back: look for the new file among the ids the server gives
		final AtomicReference<JSONObject> found = new AtomicReference<JSONObject>();
		waitFor(() -> {
			// Ids are tried from 1 upward until a query fails or a 7x13 image is found; when the
			// loop breaks first, waitFor runs the whole scan again.
			for (int id = 1; found.get() == null; id++) {
				final String fileId = String.valueOf(id);
				JSONObject info = reply(l -> HttpUtils.Get_FileMes(context, fileId, l));
				if (!info.getBoolean("ok")) {
					break;
				}
				if (info.getJSONObject("data").getInt("width") == 7 && info.getJSONObject("data").getInt("height") == 13) {
					found.set(info.getJSONObject("data"));
				}
			}
			return found.get() != null;
		});
		InputStream in = HttpUtils.Down_file(found.get().getString("location"));
		ByteArrayOutputStream back = new ByteArrayOutputStream();
		// Reads one byte at a time until -1; the bytes must equal the uploaded PNG exactly.
		for (int b = in.read(); b != -1; b = in.read()) {
			back.write(b);
		}
		assertArrayEquals(png.toByteArray(), back.toByteArray());
	}
}
