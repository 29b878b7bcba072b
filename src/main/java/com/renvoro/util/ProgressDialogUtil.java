package com.renvoro.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One progress dialog for the whole app: showProgress replaces the one shown, dismiss closes it.
 */
public class ProgressDialogUtil {

	private static ProgressDialog progressDialog;

	public static void showProgress(Context context, String message) {
		dismiss();
		progressDialog = new ProgressDialog(context);
		progressDialog.setMessage(message);
		progressDialog.show();
	}

	public static void dismiss() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		progressDialog = null;
	}
}
