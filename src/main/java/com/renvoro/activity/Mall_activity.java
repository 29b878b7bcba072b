/*
 * A placeholder shop screen: it shows its layout, and the header's left button closes it; nothing
 * else happens.
 */
package com.renvoro.activity;

import android.os.Bundle;
import android.view.View;

import com.renvoro.R;

/**
 * 商城：敬请期待
 */
public class Mall_activity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mall);
		findViewById(R.id.activity_mall_head_left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
