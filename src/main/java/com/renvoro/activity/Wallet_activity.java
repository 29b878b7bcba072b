/*
 * A placeholder wallet screen: it shows its layout, and the header's left button closes it;
 * nothing else happens.
 */
package com.renvoro.activity;

import android.os.Bundle;
import android.view.View;

import com.renvoro.R;

/**
 * 钱包：敬请期待
 */
public class Wallet_activity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallet);
		findViewById(R.id.activity_wallet_head_left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
