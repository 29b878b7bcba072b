package com.renvoro.activity;

import android.app.Activity;

public class ClipImageActivity extends BaseActivity {

	public static void startActivity(Activity activity, String path, int requestCode) {
	}
}
