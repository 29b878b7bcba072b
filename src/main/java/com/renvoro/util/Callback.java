/*
 * Task hooks: onRun reports a boolean result and onAfter receives a success flag.
 */
package com.renvoro.util;

public interface Callback {
	public boolean onRun();
	public void onBefore();
	public void onAfter(boolean success);
}
