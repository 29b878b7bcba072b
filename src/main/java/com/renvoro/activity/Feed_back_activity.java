/*
 * Feedback form. The submit button requires non-empty content and contact fields and a logged-in
 * user. It then posts both values with the stored username through HttpUtils.feed_call_back. The
 * listener parses the JSON reply and clears the form on success. The back paths finish with an
 * ActivityAnimator transition found by reflection.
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
import com.renvoro.util.HttpUtils;
import com.renvoro.util.ToastUtil;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class Feed_back_activity extends BaseActivity implements View.OnClickListener {

	private EditText feed_back_content;
	private EditText feed_back_contack_way;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feed_back);

		initView();
	}

	private void initView() {
		feed_back_content = (EditText) findViewById(R.id.feed_back_content);
		feed_back_contack_way = (EditText) findViewById(R.id.feed_back_contack_way);
		View feed_back_head_left = findViewById(R.id.feed_back_head_left);
		View feed_back_yes = findViewById(R.id.feed_back_yes);
		feed_back_head_left.setOnClickListener(this);
		feed_back_yes.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		String feed_back_content_str = feed_back_content.getText().toString();
		String feed_back_contack_way_str = feed_back_contack_way.getText()
				.toString();
		switch (v.getId()) {
		case R.id.feed_back_head_left:
			finish();
			try {
				ActivityAnimator anim = new ActivityAnimator();
				Method method = anim.getClass().getMethod("fadeAnimation",
						Activity.class);
				method.invoke(anim, Feed_back_activity.this);
			} catch (Exception e) {
			}
			break;
		case R.id.feed_back_yes:

			// Content is checked before the contact field, so with both empty only the content
			// toast shows. A field of spaces only has length above zero and passes.
			if (TextUtils.isEmpty(feed_back_content_str)) {
				ToastUtil
						.showShortToast(this, getString(R.string.content_empty));
				return;
			}
			if (TextUtils.isEmpty(feed_back_contack_way_str)) {
				ToastUtil.showShortToast(this,
						getString(R.string.email_qq_empty));
				return;
			}
			initpost(feed_back_content_str, feed_back_contack_way_str);
			break;

		default:
			break;
		}
	}

	private void initpost(String feed_back_content_str,
			String feed_back_contack_way_str) {
		// Login is checked only after both fields pass, so a logged-out user who filled in the
		// form sees the login toast and nothing is sent.
		if (LoginPreference.getUserLoginState()) {
			HttpUtils.feed_call_back(this, LoginPreference.getUsername(),
					feed_back_content_str, feed_back_contack_way_str, listener);
		} else {
			ToastUtil.showShortToast(this, "请登录");
			return;
		}

	}

	private Response.Listener<String> listener = new Response.Listener<String>() {

		@Override
		public void onResponse(String response) {
			JSONObject obj;
			try {
				obj = new JSONObject(response);
				// getBoolean throws when "ok" is missing or not a boolean; the catch only prints
				// the trace, so the user sees no toast in that case.
				boolean b = obj.getBoolean("ok");
				if (b) {
					ToastUtil.showShortToast(Feed_back_activity.this, "反馈成功");
					// The fields are cleared only on success, so a failed send keeps the text for
					// another try.
					feed_back_content.setText("");
					feed_back_contack_way.setText("");
				} else {
					ToastUtil.showShortToast(Feed_back_activity.this, "没有成功反馈");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
	};

	@Override
	public void onBackPressed() {
		finish();
		try {
			ActivityAnimator anim = new ActivityAnimator();
			// The method name is the "backAnimation" extra plus "Animation"; a missing extra makes
			// the lookup throw, and the catch leaves a plain finish.
			Method method = anim.getClass().getMethod(
					getIntent().getExtras().getString("backAnimation")
							+ "Animation", Activity.class);
			method.invoke(anim, Feed_back_activity.this);
		} catch (Exception e) {
		}

	}

}
