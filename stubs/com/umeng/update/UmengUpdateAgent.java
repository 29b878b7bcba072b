// Stand-in for the Umeng update service (not this app's code): it checks nothing.
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {

	public static void update(Context context) {
	}
}
