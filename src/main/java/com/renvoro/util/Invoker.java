package com.renvoro.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a Callback: onBefore on the caller's thread, onRun on a worker thread, then onAfter with
 * onRun's result on the main thread.
 */
public class Invoker {

	private final Callback callback;

	public Invoker(Callback callback) {
		this.callback = callback;
	}

	public void start() {
		callback.onBefore();
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread() {
			@Override
			public void run() {
				final boolean result = callback.onRun();
				handler.post(new Runnable() {
					@Override
					public void run() {
						callback.onAfter(result);
					}
				});
			}
		}.start();
	}
}
