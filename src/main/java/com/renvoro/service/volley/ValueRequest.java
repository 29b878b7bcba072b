/*
 * Sends a Volley string request and routes both its result and any error to one RequestCallback
 * instead of Volley's separate listeners. The superclass gets null listeners, and the overridden
 * deliverResponse and deliverError call the two internal listeners, which forward to the callback.
 * Form parameters and headers given to the second constructor replace the superclass defaults only
 * when they are non-null.
 */
package com.renvoro.service.volley;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

public class ValueRequest extends StringRequest {
	/**
	 * Initial timeout in milliseconds. With one retry and a backoff multiplier of 1.0, the retry
	 * waits 60000 + 60000 × 1.0 = 120000 ms.
	 */
	private static final int SOCKET_TIMEOUT = 60000;
	private Map<String, String> maps;
	private Map<String, String> headers;
	private RequestCallback mcallback;
	/**
	 * Forwards to this request's own callback when the response arrives; with no callback the
	 * response is dropped.
	 */
	private Response.Listener<String> mResponseListener = new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {
			if (null != mcallback) {
				mcallback.onResponse(response);
			}
		}
	};

	private Response.ErrorListener mResponseErrorListener = new Response.ErrorListener() {
		@Override
		public void onErrorResponse(VolleyError error) {
			if (null != mcallback) {
				mcallback.onErrorResponse(error);
			}

		}
	};
	public ValueRequest(String url, RequestCallback callback) {
		// Null listeners are safe here because the overridden deliver methods never hand results
		// to the superclass.
		super(url, null, null);
		mcallback = callback;
		setRetryPolicy(new DefaultRetryPolicy(SOCKET_TIMEOUT,1, 1.0f));
	}

	public ValueRequest(int method, String url, Map<String, String> valuses, Map<String, String> header,RequestCallback callback) {
		super(method, url, null, null);
		maps=valuses;
		headers=header;
		mcallback = callback;
		setRetryPolicy(new DefaultRetryPolicy(SOCKET_TIMEOUT,1, 1.0f));
	}

	@Override
	protected void deliverResponse(String response) {
		mResponseListener.onResponse(response);
	}

	@Override
	public void deliverError(VolleyError error) {
		mResponseErrorListener.onErrorResponse(error);
	}

	@Override
	protected Map<String, String> getParams() throws AuthFailureError {
		// Volley reads these only when it builds a request body, such as for POST or PUT.
		return (null == maps) ? super.getParams() : maps;
	}
	
	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		return (headers != null) ? headers : super.getHeaders();
	}

	public interface RequestCallback {
		void onResponse(String response);
		void onErrorResponse(VolleyError error);
	}
	@Override
	public RetryPolicy getRetryPolicy() {
		return super.getRetryPolicy();
	}
}
