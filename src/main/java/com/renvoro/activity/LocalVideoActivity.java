/*
 * A menu screen that opens one of two local video lists or goes back. After any click it looks up
 * fadeAnimation on ActivityAnimator by reflection and calls it with this activity. Any exception
 * from the lookup or the call is swallowed, so a missing method is simply skipped.
 */
package com.renvoro.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import animation.ActivityAnimator;

import com.renvoro.R;

import java.lang.reflect.Method;

/**
 * 本地视频：UCVR文件夹的视频，或其他文件夹的视频
 */
public class LocalVideoActivity extends BaseActivity implements OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_local_two);
		findViewById(R.id.local_vedio_two_head_left).setOnClickListener(this);
		findViewById(R.id.activity_local_ucvr).setOnClickListener(this);
		findViewById(R.id.activity_local_no_ucvr).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.local_vedio_two_head_left:
			finish();
			break;
		case R.id.activity_local_ucvr:
			startActivity(new Intent(this, Local_vedio_activity.class));
			break;
		case R.id.activity_local_no_ucvr:
			startActivity(new Intent(this, Local_video_novr_activity.class));
			break;
		}
		// This runs for every clicked view, including the back button after finish.
		try {
			ActivityAnimator fadeAnimator = new ActivityAnimator();
			Method method = fadeAnimator.getClass().getMethod("fadeAnimation", Activity.class);
			method.invoke(fadeAnimator, this);
		} catch (Exception ex) {
		}
	}
}
