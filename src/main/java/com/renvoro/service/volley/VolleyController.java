/*
 * Wraps one Volley RequestQueue shared by every instance: the first constructor call creates it.
 * Each request method wraps the url, plus the params and headers for POST, in a ValueRequest that
 * reports to the callback given to this instance's constructor.
 */
package com.renvoro.service.volley;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.util.Map;

/**
 * Sends ValueRequests on one request queue and hands the reply to the callback.
 */
public class VolleyController {

	private static RequestQueue requestQueue;
	private final VolleyCallback callback;

	public interface VolleyCallback extends ValueRequest.RequestCallback {
	}

	public VolleyController(Context context, VolleyCallback callback) {
		this.callback = callback;
		if (requestQueue == null) {
			// The application context is used so the shared queue does not hold on to the calling
			// screen.
			requestQueue = Volley.newRequestQueue(context.getApplicationContext());
		}
	}

	public void requestGetAction(String url) {
		requestQueue.add(new ValueRequest(url, callback));
	}

	public void requestPostAction(String url, Map<String, String> params, Map<String, String> headers) {
		requestQueue.add(new ValueRequest(Request.Method.POST, url, params, headers, callback));
	}
}
