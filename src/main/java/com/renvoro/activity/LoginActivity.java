/*
 * The login screen: the login button checks that both fields are non-empty, shows a progress
 * dialog and sends the credentials through HttpUtils.Loading_user, whose reply goes to
 * Login_Listener. A reply with ok true is turned into a UserEntity and saved through
 * LoginPreference along with the nick; the file at path/UCVR/BitMap is then deleted and the screen
 * closes. A reply with ok false shows an error toast and keeps the screen open.
 */
package com.renvoro.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import animation.ActivityAnimator;

import com.android.volley.Response;
import com.renvoro.R;
import com.renvoro.application.LoginPreference;
import com.renvoro.entity.UserEntity;
import com.renvoro.util.HttpUtils;
import com.renvoro.util.ProgressDialogUtil;
import com.renvoro.util.ToastUtil;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录页面：用户名和密码不能为空，登录成功后保存用户信息并关闭
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

	private EditText username;
	private EditText password;
	/**
	 * The name is stored when the button is tapped, so the listener, which runs later, saves the
	 * name that was actually sent.
	 */
	private String username_str;

	/**
	 * 登录的监听，与注册后的登录一样保存用户，另外保存昵称
	 */
	private Response.Listener<String> Login_Listener = new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {
			ProgressDialogUtil.dismiss();
			try {
				JSONObject obj = new JSONObject(response);
				// optBoolean returns false when ok is missing, so such a reply also counts as a
				// wrong name or password.
				if (!obj.optBoolean("ok")) {
					ToastUtil.showShortToast(LoginActivity.this, getString(R.string.user_name_or_psw_error));
					return;
				}
				JSONObject obj_data = obj.getJSONObject("data");
				UserEntity userentity = new UserEntity();
				userentity.setId(obj_data.optString("id"));
				userentity.setIs_vip(obj_data.optBoolean("is_vip"));
				userentity.setSession_id(obj_data.optString("session_id"));
				// The avatar field is a relative name; it becomes a full url by prefixing
				// HttpUtils.ip and file_upload/.
				userentity.setAvatar_uri(HttpUtils.ip + "file_upload/" + obj_data.optString("avatar_uri"));
				userentity.setUsername(username_str);
				LoginPreference.setUserEntity(userentity);
				LoginPreference.setnick(obj_data.optString("nick"));

				// 换了用户，旧的本地头像作废
				new File(path + "/UCVR/BitMap").delete();
				ToastUtil.showShortToast(LoginActivity.this, getString(R.string.success_login));
				finish();
			} catch (JSONException e) {
				// A reply that is not valid JSON or has no data object only logs the trace; the
				// dialog is already dismissed and the screen stays open.
				e.printStackTrace();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);

		username = (EditText) findViewById(R.id.username);
		password = (EditText) findViewById(R.id.password);
		findViewById(R.id.login_denglu).setOnClickListener(this);
		findViewById(R.id.login_register).setOnClickListener(this);
		findViewById(R.id.logion_back).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.logion_back:
			finish();
			try {
				ActivityAnimator anim = new ActivityAnimator();
				// The same reflective fadeAnimation call as in other screens; any failure is
				// ignored.
				anim.getClass().getMethod("fadeAnimation", Activity.class).invoke(anim, this);
			} catch (Exception e) {
			}
			break;
		case R.id.login_register:
			startActivity(new Intent(this, RegisterActivity.class));
			break;
		case R.id.login_denglu:
			username_str = username.getText().toString();
			// The password stays local to this method; only the user name is later stored in the
			// entity.
			String password_str = password.getText().toString();
			if (TextUtils.isEmpty(username_str)) {
				ToastUtil.showShortToast(this, getString(R.string.user_name_empty));
			} else if (TextUtils.isEmpty(password_str)) {
				ToastUtil.showShortToast(this, getString(R.string.psw_empty));
			} else {
				ProgressDialogUtil.showProgress(this, "正在登录…");
				HttpUtils.Loading_user(this, username_str, password_str, Login_Listener);
			}
			break;
		default:
			break;
		}
	}
}
