/*
 * Shows the follow list of the user whose ID comes from LoginPreference and opens a tapped user's
 * profile screen. onCreate binds the list view to an adapter over the data list, shows a progress
 * dialog and calls getdata. The response callback of getdata appends one row per followed user to
 * that same list and then refreshes the adapter. onItemClick reads rows from the list by position,
 * so the list and the adapter's rows share one order. Leaving the screen finishes the activity and
 * then plays a transition looked up by reflection; any failure there is ignored.
 */
package com.renvoro.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;

import animation.ActivityAnimator;

import com.android.volley.Response;
import com.renvoro.R;
import com.renvoro.adapter.guanzhulist_adapter;
import com.renvoro.application.LoginPreference;
import com.renvoro.util.HttpUtils;
import com.renvoro.util.ProgressDialogUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 类名称：Guanzhu_activity 类描述：关注列表的Activity
 */
public class Guanzhu_activity extends BaseActivity implements OnClickListener, OnItemClickListener {

	private LinearLayout bt_back;
	private ListView lv_follow;
	/**
	 * Rows keyed name, user_id, nick, vip and touxiang. The list is shared with the adapter, so
	 * changes show only after notifyDataSetChanged.
	 */
	private List<Map<String, String>> data;
	private guanzhulist_adapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guanzhu);
		data = new ArrayList<Map<String, String>>();

		bt_back = (LinearLayout) findViewById(R.id.guanzhu_back);
		bt_back.setOnClickListener(this);

		lv_follow = (ListView) findViewById(R.id.guanzhu_list);
		adapter = new guanzhulist_adapter(getApplicationContext(), data);
		lv_follow.setAdapter(adapter);
		lv_follow.setOnItemClickListener(this);

		// The dialog is shown before the request and dismissed once the response has been parsed,
		// or its parsing has failed.
		showdialog();

		getdata();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.guanzhu_back:
			finish();
			try {
				ActivityAnimator fadeAnimator = new ActivityAnimator();
				Class<?> t = fadeAnimator.getClass();
				// The method is found by name at run time; if it is missing or throws, the catch
				// swallows it and the screen closes without the fade.
				Method method = t.getMethod("fadeAnimation", Activity.class);
				method.invoke(fadeAnimator, this);
			} catch (Exception ex) {
			}
			break;

		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes data directly, in the adapter's row order. The row's user_id is sent as
		// singleid, and vip is sent as the text "true" or "false".
		String user_id = data.get(position).get("user_id");
		String username = data.get(position).get("nick");
		String avatar_uri = data.get(position).get("touxiang");
		String vip = data.get(position).get("vip");
		Intent intent = new Intent(this, Single_tiezi.class);
		intent.putExtra("nick", username);
		intent.putExtra("avatar_uri", avatar_uri);
		intent.putExtra("singleid", user_id);
		intent.putExtra("_tieziname", "个人主页");
		intent.putExtra("vip", vip);
		startActivity(intent);
		try {
			ActivityAnimator fadeAnimator = new ActivityAnimator();
			Class<?> t = fadeAnimator.getClass();
			Method method = t.getMethod("fadeAnimation", Activity.class);
			method.invoke(fadeAnimator, this);
		} catch (Exception ex) {
		}
	}

	public void getdata() {
		// Rows are appended to data, which nothing here clears, so each call adds to whatever the
		// list already holds.
		HttpUtils.guanzhu_list(getApplicationContext(), LoginPreference.getID(), new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				JSONArray ja_data;
				try {
					JSONObject jo = new JSONObject(response);
					ja_data = jo.getJSONArray("data");
					int length = ja_data.length();
					for (int i = 0; i < length; i++) {
						Map<String, String> map = new HashMap<String, String>();
						JSONObject jo_fo = ja_data.optJSONObject(i).optJSONObject("follow");
						// A missing username, nick, user_id or avatar_uri throws JSONException and
						// ends the loop. Rows already added stay in data; the catch shows them and
						// dismisses the progress dialog.
						String username = jo_fo.getString("username");
						String nick = jo_fo.getString("nick");
						// optBoolean gives false when is_vip is absent or not a boolean, and the
						// row stores the result as "true" or "false".
						Boolean is_vip = jo_fo.optBoolean("is_vip");

						String user_id = jo_fo.getString("user_id");
						String avatar_uri = jo_fo.getString("avatar_uri");
						map.put("name", username);
						map.put("user_id", user_id);
						map.put("nick", nick);
						map.put("vip", is_vip + "");
						map.put("touxiang", avatar_uri);
						data.add(map);
					}
					adapter.notifyDataSetChanged();
					ProgressDialogUtil.dismiss();
				} catch (JSONException e) {
					e.printStackTrace();
					adapter.notifyDataSetChanged();
					ProgressDialogUtil.dismiss();
				}
			}
		});

	}

	private void showdialog() {
		ProgressDialogUtil.showProgress(this, "获取数据中");

	}

	@Override
	public void onBackPressed() {
		finish();
		try {
			// 按传入的 backAnimation 名称反射调用对应的退出动画
			ActivityAnimator fadeAnimator = new ActivityAnimator();
			Bundle bl = getIntent().getExtras();
			String backAnim = bl.getString("backAnimation");
			Class<?> t = fadeAnimator.getClass();
			// A backAnimation extra of "fade" selects fadeAnimation. With no extras, the null
			// Bundle throws; with no such key the lookup is for "nullAnimation" and fails. Either
			// way the catch skips the animation.
			Method method = t.getMethod(backAnim + "Animation", Activity.class);
			method.invoke(fadeAnimator, this);
		} catch (Exception ex) {

		}
	}

}
