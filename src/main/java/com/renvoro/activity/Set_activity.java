/*
 * A settings screen with three click targets: the header's left button closes it, and the two rows
 * open the about screen and the feedback screen. Each opens on top of this one, so going back
 * returns here.
 */
package com.renvoro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renvoro.R;

/**
 * 设置：关于我们、意见反馈
 */
public class Set_activity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set);
		findViewById(R.id.head_set_left).setOnClickListener(this);
		findViewById(R.id.about_layout).setOnClickListener(this);
		findViewById(R.id.feed_back_layout).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_set_left:
			finish();
			break;
		case R.id.about_layout:
			startActivity(new Intent(this, About_WE_activity.class));
			break;
		case R.id.feed_back_layout:
			startActivity(new Intent(this, Feed_back_activity.class));
			break;
		default:
			break;
		}
	}
}
