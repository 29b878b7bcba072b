/*
 * Screen that shows the app version and offers three actions: going back, calling a support line
 * after a confirm dialog, and opening UCVRWebView. Each exit path runs an ActivityAnimator
 * transition that is looked up by reflection. Any failure in that lookup or call is swallowed, so
 * navigation still completes.
 */
package com.renvoro.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import animation.ActivityAnimator;

import com.android.view.AlertDialogWidget;
import com.renvoro.R;
import com.renvoro.util.DialogUtils;
import com.renvoro.util.StringUtils;
import com.renvoro.util.ToastUtil;

import java.lang.reflect.Method;

public class About_WE_activity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_we);
		initView();
	}

	private void initView() {
		View activity_about_head_left = findViewById(R.id.activity_about_head_left);
		View about_we_to_ucvr = findViewById(R.id.about_we_to_ucvr);
		View about_we_contact_we = findViewById(R.id.about_we_contact_we);
		TextView about_we_version = (TextView) findViewById(R.id.about_we_version);
		// The version is shown with a "V " prefix, so a version of 1.2 reads "V 1.2".
		String version = StringUtils.getVersion(this);
		about_we_version.setText("V " + version);
		about_we_contact_we.setOnClickListener(this);
		about_we_to_ucvr.setOnClickListener(this);
		activity_about_head_left.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_about_head_left:
			// finish() runs before the reflective transition call, so the screen closes even when
			// the lookup throws.
			finish();
			try {
				ActivityAnimator anim = new ActivityAnimator();
				Method method = anim.getClass().getMethod("fadeAnimation",
						Activity.class);
				method.invoke(anim, About_WE_activity.this);
			} catch (Exception e) {
			}
			break;
		case R.id.about_we_contact_we:
			DialogUtils.showAlertDialog(
					this,
					"呼叫客服",
					"0755\u201455501\u2014234",
					2,
					"",
					-1,
					"",
					new AlertDialogWidget.ActionCallback() {
						@Override
						public void viewClick() {
							ToastUtil.showShortToast(About_WE_activity.this,
									"viewClick");
						}

						@Override
						public void confirm() {
							// The dialog is dismissed only after startActivity returns; if
							// starting the call throws, the catch swallows it and the dialog stays
							// open.
							try {
								Intent intent = new Intent(
										Intent.ACTION_CALL,
										Uri.parse("tel:075555501234"));
								startActivity(intent);
								DialogUtils.dismissDialog();
							} catch (Exception e) {
							}
						}

						@Override
						public void cancle() {
							DialogUtils.dismissDialog();
						}
					}, new DialogUtils.AlerDialogDismissListener() {

						@Override
						public void dismissListener(DialogInterface dialog) {
							dialog.dismiss();

						}
					});

			break;
		case R.id.about_we_to_ucvr:
			// This activity is not finished here, so going back from the web view returns to this
			// screen.
			Intent intent = new Intent(this, UCVRWebView.class);
			startActivity(intent);
			try {
				ActivityAnimator anim = new ActivityAnimator();
				Method method = anim.getClass().getMethod("fadeAnimation",
						Activity.class);
				method.invoke(anim, About_WE_activity.this);
			} catch (Exception e) {
			}
			break;
		default:
			break;
		}

	}

	@Override
	public void onBackPressed() {
		finish();
		// The method name is the launching intent's "backAnimation" extra plus "Animation", so
		// "fade" resolves to fadeAnimation. With no extras the call throws, and the catch leaves
		// the finish in place with no transition.
		try {
			ActivityAnimator anim = new ActivityAnimator();
			Method method = anim.getClass().getMethod(
					getIntent().getExtras().getString("backAnimation")
							+ "Animation", Activity.class);
			method.invoke(anim, About_WE_activity.this);
		} catch (Exception e) {
		}

	}

}
