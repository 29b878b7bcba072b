/*
 * Shrinks a bitmap to a quarter of each side, never below 1 pixel.
 */
package com.renvoro.util;

import android.graphics.Bitmap;

public class BitmapUtil {

	/** 列表用的小图：边长缩到原来的四分之一 */
	public static Bitmap comp(Bitmap image) {
		// Math.max keeps a side of 1 to 3 pixels from becoming 0, which createScaledBitmap
		// rejects.
		int width = Math.max(1, image.getWidth() / 4);
		int height = Math.max(1, image.getHeight() / 4);
		return Bitmap.createScaledBitmap(image, width, height, true);
	}
}
