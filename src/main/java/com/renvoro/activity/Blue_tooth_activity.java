/*
 * Bluetooth search screen. The search button starts BlueUtil scanning, a looping image animation
 * and a worker thread that waits for a connection with data. The worker then hands off to a
 * main-thread Handler, which marks the screen as connected. The volatile searching flag is shared
 * between the UI thread and the worker, and stop or onDestroy clear it to end the loop. The stop
 * button calls BlueUtil.stopBlue and resets the search button for another try.
 */
package com.renvoro.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;

import animation.ActivityAnimator;

import com.renvoro.R;

import java.lang.reflect.Method;

import vellatro.blue.BlueUtil;

public class Blue_tooth_activity extends BaseActivity implements
		View.OnClickListener {

	private View blue_tooth_head_left;
	private Button activity_blue_tooth_search;
	private ImageView activity_blue_tooth_anim;
	private Animation operatingAnim;
	private Button activity_blue_tooth_stop;
	private BlueUtil blueUtil;
	/**
	 * volatile so that clearing the flag on the UI thread is seen by the polling worker thread.
	 */
	private volatile boolean searching;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_blue_tooth);
		initView();
		// If a connection with data already exists when the screen opens, the search button shows
		// as connected and is disabled.
		if (blueUtil.isConn && blueUtil.GetData() != null) {
			activity_blue_tooth_search.setText("已经连接");
			activity_blue_tooth_search.setClickable(false);
		}
		if (blueUtil != null)
			activity_blue_tooth_stop.setClickable(true);
	}

	private void initView() {
		blue_tooth_head_left = findViewById(R.id.blue_tooth_head_left);
		activity_blue_tooth_search = (Button) findViewById(R.id.activity_blue_tooth_search);
		activity_blue_tooth_anim = (ImageView) findViewById(R.id.activity_blue_tooth_anim);
		activity_blue_tooth_stop = (Button) findViewById(R.id.activity_blue_tooth_stop);
		// Stop starts out unclickable, and onCreate enables it once initView has set blueUtil.
		activity_blue_tooth_stop.setClickable(false);
		activity_blue_tooth_stop.setOnClickListener(this);
		blue_tooth_head_left.setOnClickListener(this);
		activity_blue_tooth_search.setOnClickListener(this);

		blueUtil = BlueUtil.getInsetance();
	}

	private void initAnim(ImageView activity_blue_tooth_anim) {
		// The tip animation gets a linear interpolator so that it runs at an even pace.
		operatingAnim = AnimationUtils.loadAnimation(this, R.anim.tip);
		LinearInterpolator lin = new LinearInterpolator();
		operatingAnim.setInterpolator(lin);
		activity_blue_tooth_anim.startAnimation(operatingAnim);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.blue_tooth_head_left:
			finish();
			try {
				ActivityAnimator anim = new ActivityAnimator();
				Method method = anim.getClass().getMethod("fadeAnimation",
						Activity.class);
				method.invoke(anim, Blue_tooth_activity.this);
			} catch (Exception e) {
			}
			break;
		case R.id.activity_blue_tooth_search:
			initAnim(activity_blue_tooth_anim);
			blueUtil.startBlue(this);
			activity_blue_tooth_search.setText("搜索中............");
			// The worker polls isConn and GetData() without sleeping. It ends on a connection
			// with non-null data, after which it posts message 1, or when stop or leaving clears
			// searching.
			searching = true;
			new Thread(new Runnable() {

				@Override
				public void run() {
					while (searching) {
						if (blueUtil.isConn && blueUtil.GetData() != null) {
							handler.sendEmptyMessage(1);
							break;
						}
					}
				}
			}).start();
			// Disabling the button stops a second tap from starting another worker thread while
			// one is running.
			activity_blue_tooth_search.setClickable(false);
			break;
		case R.id.activity_blue_tooth_stop:
			// Clearing the flag ends the worker loop at its next check, before BlueUtil is
			// stopped.
			searching = false;
			activity_blue_tooth_anim.clearAnimation();
			activity_blue_tooth_search.setClickable(true);
			activity_blue_tooth_search.setText("点击重新搜索");
			blueUtil.stopBlue();
			Log.e("蓝牙设备连接是否连接", String.valueOf(blueUtil.isConn) + blueUtil.GetData());
			break;

		default:
			break;
		}

	}

	/**
	 * Created on the UI thread as the activity is built, so handleMessage runs there and may touch
	 * views. It ignores msg.what and treats any message as connected.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			activity_blue_tooth_search.setText("已经连接");
			activity_blue_tooth_anim.clearAnimation();
			activity_blue_tooth_search.setClickable(false);
		};
	};

	@Override
	protected void onDestroy() {
		// Ends a worker that is still running so it does not keep polling after the activity is
		// gone.
		searching = false;
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		finish();
		// The transition name comes from the "backAnimation" extra; a missing extra makes the
		// lookup throw, and the catch leaves a plain finish.
		try {
			ActivityAnimator anim = new ActivityAnimator();
			Method method = anim.getClass().getMethod(
					getIntent().getExtras().getString("backAnimation")
							+ "Animation", Activity.class);
			method.invoke(anim, Blue_tooth_activity.this);
		} catch (Exception e) {
		}

	}

}
