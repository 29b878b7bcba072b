/*
 * Password change screen. On submit it checks the old, new and repeated password fields, then
 * sends the change through HttpUtils.updata_User with the logged-in user's ID. change_psw_volley
 * reads the JSON reply. The back button and system back both finish the screen with an
 * ActivityAnimator transition found by reflection.
 */
package com.renvoro.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import animation.ActivityAnimator;

import com.android.volley.Response;
import com.renvoro.R;
import com.renvoro.application.LoginPreference;
import com.renvoro.util.HttpUtils;
import com.renvoro.util.ToastUtil;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class Change_psw_activity extends BaseActivity implements View.OnClickListener {

	private EditText change_psw_old;
	private EditText change_psw_new;
	private EditText change_psw_new_again;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_psw);
		initView();
	}

	private void initView() {

		View change_back = findViewById(R.id.change_back);

		View change_psw_commit = findViewById(R.id.change_psw_commit);

		change_psw_old = (EditText) findViewById(R.id.change_psw_old);
		change_psw_new = (EditText) findViewById(R.id.change_psw_new);

		change_psw_new_again = (EditText) findViewById(R.id.change_psw_new_again);

		change_psw_commit.setOnClickListener(this);
		change_back.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		// All three fields are read on every click, including back, before the switch picks the
		// action.
		String change_psw_old_string = change_psw_old.getText().toString();

		String change_psw_new_string = change_psw_new.getText().toString();
		String change_psw_new_again_string = change_psw_new_again.getText()
				.toString();
		switch (v.getId()) {
		case R.id.change_back:
			finish();
			try {
				ActivityAnimator anim = new ActivityAnimator();
				Method method = anim.getClass().getMethod("fadeAnimation",
						Activity.class);
				method.invoke(anim, Change_psw_activity.this);
			} catch (Exception e) {
			}
			break;
		case R.id.change_psw_commit:
			// The checks run in order: empty old, empty new, then mismatch. An empty repeat field
			// with a filled new field falls into the mismatch toast.
			if (TextUtils.isEmpty(change_psw_old_string)) {
				ToastUtil.showShortToast(this, getString(R.string.old_psw_emty));
				return;
			}
			if (TextUtils.isEmpty(change_psw_new_string)) {
				ToastUtil.showShortToast(this, getString(R.string.new_psw_emty));
				return;
			}
			// equals is exact, so passwords that differ only in case or trailing spaces count as
			// different.
			if (change_psw_new_string.equals(change_psw_new_again_string)) {
				HttpUtils.updata_User(this, LoginPreference.getID(),
						change_psw_old_string, change_psw_new_string,
						change_psw_volley);
			} else {
				ToastUtil.showShortToast(this,
						getString(R.string.password_no_same));
				return;
			}
			break;

		default:
			break;
		}

	}

	/**
	 * 更改密码接口相应
	 */
	private Response.Listener<String> change_psw_volley = new Response.Listener<String>() {

		@Override
		public void onResponse(String response) {

			Log.e("change_psw", response);
			try {
				JSONObject obj = new JSONObject(response);
				// optBoolean reads a missing "ok" as false rather than throwing.
				Boolean ok = obj.optBoolean("ok");
				if (ok) {
					// Success needs both ok and data.changed to be true;
					// {"ok":true,"data":{"changed":false}} falls through to the psw_error toast.
					boolean changed = obj.optJSONObject("data") != null
							&& obj.optJSONObject("data").optBoolean("changed");
					if (changed) {
						ToastUtil.showShortToast(Change_psw_activity.this,
								getString(R.string.success_change));
						// On success the activity finishes directly, without the transition the
						// back paths use.
						finish();
						return;

					}
				}
				ToastUtil.showShortToast(Change_psw_activity.this,
						getString(R.string.psw_error));
			} catch (JSONException e1) {
				e1.printStackTrace();
				ToastUtil.showShortToast(Change_psw_activity.this, "网络异常");
			}

		}

	};

	@Override
	public void onBackPressed() {
		finish();
		try {
			ActivityAnimator anim = new ActivityAnimator();
			// The method name is built from the "backAnimation" extra plus "Animation"; with no
			// extras the call throws and the screen still closes with no transition.
			Method method = anim.getClass().getMethod(
					getIntent().getExtras().getString("backAnimation")
							+ "Animation", Activity.class);
			method.invoke(anim, Change_psw_activity.this);
		} catch (Exception e) {
		}

	}

}
