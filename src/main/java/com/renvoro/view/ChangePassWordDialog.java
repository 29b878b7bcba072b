/*
 * Shows a ChangePassWordDialogWidget as the content of an AlertDialog, creating it in onCreate
 * with the callback given to the first constructor.
 */
package com.renvoro.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

public class ChangePassWordDialog extends AlertDialog{

	private ChangePassWordDialogWidget.CallBack callBack ;
	public ChangePassWordDialog(Context context,ChangePassWordDialogWidget.CallBack callback) {
		super(context);
		this.callBack  = callback;
	}

	/**
	 * This constructor and the next leave callBack null, so the widget built in onCreate gets a
	 * null callback.
	 */
	public ChangePassWordDialog(Context context, int theme) {
		super(context, theme);
	}

	public ChangePassWordDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ChangePassWordDialogWidget view = new ChangePassWordDialogWidget(getContext(),callBack);
		setContentView(view);
	}
}
