/*
 * Subclass of the xUtils BitmapUtils that only passes the context to its parent.
 */
package com.renvoro.xutils;

import android.content.Context;

import com.lidroid.xutils.BitmapUtils;

public class BitMapUtils extends BitmapUtils {

	public BitMapUtils(Context context) {
		super(context);
	}

}
