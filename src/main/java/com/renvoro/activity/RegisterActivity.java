/*
 * Registers a new account and then logs straight in with the same credentials. onClick reads the
 * four fields, validates them and calls HttpUtils.Register_User. The success listener checks the
 * ok flag and then calls HttpUtils.Loading_user, whose listener stores the user in LoginPreference
 * and closes the screen.
 */
package com.renvoro.activity;

import android.app.Activity;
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
import com.renvoro.util.ToastUtil;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName: RegisterActivity
 * @Description: 注册的页面
 * 
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {

	
	private EditText register_username;
	private EditText register_password;
	private EditText register_password_again;
	private EditText register_email;
	private View view;
	private View register_back;

	private String register_username_str;
	/**
	 * Prefix for avatar paths returned by login; the stored avatar_uri is this prefix followed by
	 * the server's relative value.
	 */
	private static String head = HttpUtils.ip+"file_upload/";
	private String register_password_str;
	/**
	 * 注册的监听
	 */
	private Response.Listener<String> success = new Response.Listener<String>(){

		@Override
		public void onResponse(String response) {
			try {
				Boolean ok = new JSONObject(response).optBoolean("ok");
				// ok false is reported as the username already being taken; a body that is not
				// JSON shows a network error instead.
				if (!ok) {
					ToastUtil.showShortToast(RegisterActivity.this, getString(R.string.username_has));
				}else {
					ToastUtil.showShortToast(RegisterActivity.this, getString(R.string.register_success));
					// Logs in with the strings captured in onClick, so those fields must still
					// hold the submitted values when this response arrives.
					HttpUtils.Loading_user(RegisterActivity.this, register_username_str, register_password_str, Login_Listener);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtil.showShortToast(RegisterActivity.this, "网络异常");
			}
			
		}};
		private Response.Listener<String> Login_Listener = new Response.Listener<String>(){
			@Override
			public void onResponse(String response) {
				try {
					JSONObject obj = new JSONObject(response);
					Boolean ok = obj.optBoolean("ok");
					if (!ok) {
						ToastUtil.showShortToast(RegisterActivity.this, getString(R.string.user_name_or_psw_error));
					}else {
						JSONObject obj_data = obj.getJSONObject("data");
						String id = obj_data.optString("id");
						String session_id = obj_data.optString("session_id");
						// For example, a server value of a.png becomes HttpUtils.ip followed by
						// file_upload/a.png.
						String avatar_uri = head+obj_data.optString("avatar_uri");
						Boolean is_vip = obj_data.optBoolean("is_vip");
						//对象赋值
						UserEntity userentity = new UserEntity();
						userentity.setId(id);
						userentity.setIs_vip(is_vip);
						userentity.setSession_id(session_id);
						userentity.setAvatar_uri(avatar_uri);
						userentity.setUsername(register_username_str);
						
						//数据保存
						LoginPreference.setUserEntity(userentity);
						
						// Deletes the cached avatar file that Personal_center_activity prefers
						// over the remote URI, so the new account does not show an earlier user's
						// picture.
						File file = new File(path + "/UCVR/BitMap");
						file.delete();
						finish();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
			}};
			@Override
			protected void onCreate(Bundle savedInstanceState) {
				super.onCreate(savedInstanceState);
				setContentView(R.layout.activity_register);
				
				register_username = (EditText) findViewById(R.id.register_username);
				register_password = (EditText) findViewById(R.id.register_password);
				register_password_again = (EditText) findViewById(R.id.register_password_again);
				register_email = (EditText) findViewById(R.id.register_email);
				view = findViewById(R.id.register);
				register_back = findViewById(R.id.register_back);
				
				register_back.setOnClickListener(this);
				view.setOnClickListener(this);
			}
		
	@Override
	public void onClick(View v) {
		// All four fields are read before the switch, the back button included.
		register_username_str = register_username.getText().toString();
		register_password_str = register_password.getText().toString();
		String register_password_again_str = register_password_again.getText().toString();
		String register_email_str = register_email.getText().toString();
		switch (v.getId()) {
		case R.id.register_back:
			this.finish();
			// The fade animation is invoked by reflection after finish; any failure is ignored and
			// the screen still closes.
			try {
				ActivityAnimator anim1 = new ActivityAnimator();
				anim1.getClass().getMethod("fadeAnimation", Activity.class).invoke(anim1, this);
			} catch (Exception e) {
			}
			break;
		case R.id.register:
			
			// Checks run in order and stop at the first failure: empty username, empty password,
			// mismatched confirmation, empty email. The request is sent only when all of them
			// pass.
			if (TextUtils.isEmpty(register_username_str)) {
				ToastUtil.showShortToast(this, getString(R.string.user_name_empty));
			}else if (TextUtils.isEmpty(register_password_str)) {
				ToastUtil.showShortToast(this, getString(R.string.psw_empty));
			}else if(!(register_password_str.equals(register_password_again_str))){
				ToastUtil.showShortToast(this, getString(R.string.password_no_same));
			}else if(TextUtils.isEmpty(register_email_str)){
				ToastUtil.showShortToast(this, getString(R.string.email_emty));
			}else {
				 HttpUtils.Register_User(this,register_username_str, register_password_str,register_email_str,success);	
			}
			break;

		default:
			break;
		}
	}
	
	
}
