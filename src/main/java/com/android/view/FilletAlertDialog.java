/*
 * Wraps AlertDialog so that its whole content is one AlertDialogWidget, built in onCreate from the
 * values the constructor stored in fields.
 */
package com.android.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

public class FilletAlertDialog extends AlertDialog {
	private String title;
	private String message;
	private String buttonMessage;
	private int buttonCount;
	private String iconMessage;
	private int iconResource;
	private AlertDialogWidget.ActionCallback callback;
	private boolean isVersion;


	public FilletAlertDialog(Context context,String title, String message,
			int btnCount,String buttonMessage, int iconResource,String iconMessage,AlertDialogWidget.ActionCallback callback,boolean isVersion) {
		super(context);
		this.title = title;
		this.message = message;
		this.buttonCount = btnCount;
		this.buttonMessage = buttonMessage;
		this.iconMessage = iconMessage;
		this.iconResource = iconResource;
		this.callback = callback;
		this.isVersion = isVersion;
	}
	
	/**
	 * isVersion is not set here, so it stays false and the version labels never appear.
	 */
	public FilletAlertDialog(Context context,int theme,String title, String message,
			int btnCount,String buttonMessage, int iconResource,String iconMessage,AlertDialogWidget.ActionCallback callback) {
		super(context, theme);
		this.title = title;
		this.message = message;
		this.buttonCount = btnCount;
		this.buttonMessage = buttonMessage;
		this.iconMessage = iconMessage;
		this.iconResource = iconResource;
		this.callback = callback;
	}

	/**
	 * Leaves every field at its Java default: null strings, a btnCount of 0, and an iconResource
	 * of 0, so the widget receives Id 0 rather than -1.
	 */
	public FilletAlertDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The widget is built here rather than in the constructor, so the stored fields take
		// effect when the dialog is first created, not when it is constructed.
		this.setContentView(new AlertDialogWidget(getContext(), title, message, buttonCount, buttonMessage, iconResource, iconMessage,callback,isVersion));
	}
}
