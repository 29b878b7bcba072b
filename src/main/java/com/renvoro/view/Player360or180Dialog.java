package com.renvoro.view;

import android.app.Dialog;
import android.content.Context;

public class Player360or180Dialog extends Dialog {

	public Player360or180Dialog(Context context) {
		super(context);
	}
}
