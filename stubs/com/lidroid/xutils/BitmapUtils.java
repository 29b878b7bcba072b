// Stand-in for xUtils' BitmapUtils (not this app's code, not served by a registry): the app only
// constructs it, so it holds the context.
package com.lidroid.xutils;

import android.content.Context;

public class BitmapUtils {

	private final Context context;

	public BitmapUtils(Context context) {
		this.context = context;
	}
}
