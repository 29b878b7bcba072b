package com.renvoro.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.renvoro.R;

/**
 * Shown while the 360/180 player is about to start: asks the user to put the phone into the headset.
 */
public class Player360or180Dialog extends Dialog {

	public Player360or180Dialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.alert_360or180);
	}
}
