/*
 * Scales pixel sizes from a 1080 x 1920 design to the screen: widths by widthPixels/1080 and
 * heights by heightPixels/1920.
 */
package com.renvoro.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Scales sizes drawn for a 1080 x 1920 design to this screen.
 */
public class ResolutionUtil {

	private static final float DESIGN_WIDTH = 1080f;
	private static final float DESIGN_HEIGHT = 1920f;
	private final DisplayMetrics metrics;

	public ResolutionUtil(Context context) {
		metrics = context.getResources().getDisplayMetrics();
	}

	public int px2dp2pxWidth(int px) {
		// On a screen 720 pixels wide, 220 becomes round(220 * 720 / 1080) = 147.
		return Math.round(px * metrics.widthPixels / DESIGN_WIDTH);
	}

	public int px2dp2pxHeight(int px) {
		return Math.round(px * metrics.heightPixels / DESIGN_HEIGHT);
	}

	public int px2sp2px(int px) {
		// Text sizes are scaled by width and then by scaledDensity/density, so the user's font
		// size setting is applied.
		return Math.round(px * metrics.widthPixels / DESIGN_WIDTH / metrics.density * metrics.scaledDensity);
	}
}
