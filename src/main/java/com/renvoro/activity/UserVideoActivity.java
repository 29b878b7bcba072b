/*
 * Shows a list of one user's videos, using the "user_id" and "is_vip" intent extras. initView
 * connects the XListView to an adapter over datalist, then initdata sends the first page request.
 * Every page request ends in user_video_callback, whether it came from the first load, a
 * pull-to-refresh or a load-more. That callback appends the parsed entries to datalist and
 * notifies the adapter. Refresh clears the list and sets index back to 1 before asking for page 1,
 * while load-more raises index first, so index always holds the last page requested.
 */
package com.renvoro.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import animation.ActivityAnimator;

import com.android.volley.Response;
import com.example.localalbum.AppContext;
import com.renvoro.R;
import com.renvoro.adapter.User_Video_adapter;
import com.renvoro.util.HttpUtils;
import com.renvoro.util.ProgressDialogUtil;
import com.renvoro.util.ToastUtil;
import com.renvoro.view.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserVideoActivity extends BaseActivity implements View.OnClickListener,XListView.IXListViewListener{
	private User_Video_adapter adapter;
	/**
	 * Prefix joined to each entry's avatar_uri to form the full avatar image address.
	 */
	private static String head_image=HttpUtils.ip+"file_upload/";
	private TextView activity_user_video_user_name;
	private ImageView activity_user_video_user_touxiang;
	private XListView activity_user_video_lv;
	/**
	 * The adapter receives this same list instance, so rows change only by mutating it and then
	 * calling notifyDataSetChanged; assigning a new list would leave the adapter showing the old
	 * one.
	 */
	private List<Map<String, String>> datalist;
	private String user_id;
	private View activity_user_video_user_is_vip;

	/**
	 * Read once from the intent, false when the extra is absent; passed to the adapter and used in
	 * onResume for the badge.
	 */
	private boolean is_vip;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_video);
		initView();
	}
	
	private void initView() {
		//返回键
		View activity_user_video_head_left=findViewById(R.id.activity_user_video_head_left);
		activity_user_video_user_is_vip=findViewById(R.id.activity_user_video_user_is_vip);
		activity_user_video_user_touxiang=(ImageView) findViewById(R.id.activity_user_video_user_touxiang);
		activity_user_video_user_name=(TextView) findViewById(R.id.activity_user_video_user_name);
		activity_user_video_lv=(XListView) findViewById(R.id.activity_user_video_lv);
		// The list must exist before the adapter is built, since the adapter keeps this instance.
		datalist = new ArrayList<Map<String,String>>();
		Intent intent=getIntent();
		is_vip = intent.getBooleanExtra("is_vip",false);
		adapter = new User_Video_adapter(UserVideoActivity.this, datalist,is_vip);
		activity_user_video_lv.setAdapter(adapter);
		activity_user_video_lv.setDividerHeight(0);
		// Pull-load makes XListView call onLoadMore, and the listener set next sends both refresh
		// and load-more gestures to this class.
		activity_user_video_lv.setPullLoadEnable(true);
		activity_user_video_lv.setXListViewListener(this);
		activity_user_video_head_left.setOnClickListener(this);
		// Runs last so every view the response callback touches is already found.
		initdata(intent);
	}

	private void initdata(Intent intent) {
		user_id=intent.getStringExtra("user_id");
		// The progress dialog is closed in user_video_callback as soon as a reply reaches it.
		ProgressDialogUtil.showProgress(UserVideoActivity.this, "获取数据中");
		// Asks for page "1"; onLoadMore later passes index in this same argument position.
		HttpUtils.user_video_geren(UserVideoActivity.this, user_id, "1","10", user_video_callback);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Done on each resume, so the badge follows is_vip every time the screen returns.
		if (is_vip) {
			activity_user_video_user_is_vip.setVisibility(View.VISIBLE);
		}else{
			activity_user_video_user_is_vip.setVisibility(View.GONE);
		}
	}

	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_user_video_head_left:
			// Finishes first, then plays the fade through reflection; any exception is swallowed,
			// so the screen still closes when the animation cannot run.
			finish();
			try {
				ActivityAnimator animator = new ActivityAnimator();
				animator.getClass().getMethod("fadeAnimation", Activity.class).invoke(animator, UserVideoActivity.this);
			} catch (Exception e) {
			}
			break;
		default:
			break;
		}
	}
	private Response.Listener<String> user_video_callback= new Response.Listener<String>() {
		public void onResponse(String response) {
			ProgressDialogUtil.dismiss();
			// Stops both the refresh and the load-more indicators, because the same callback
			// serves the first load and both gestures.
			onLoad();
			try {
				JSONObject obj = new JSONObject(response);
				boolean ok = obj.optBoolean("ok");
				// optBoolean gives false when "ok" is missing or not a boolean, so such replies
				// take the error toast.
				if(ok){
					JSONObject obj_data = obj.optJSONObject("data");
					JSONArray array_streaming_video = obj_data.optJSONArray("streaming_video");
					for(int i=0;i<array_streaming_video.length();i++){
						JSONObject obj_streaming_video = (JSONObject) array_streaming_video.get(i);
						String username = obj_streaming_video.optString("username");
						String avatar_uri =head_image+obj_streaming_video.optString("avatar_uri");
						String snapshot = obj_streaming_video.optString("snapshot");
						String id=obj_streaming_video.optString("id");
						String like_count=obj_streaming_video.optString("like_count");
						String comment_count=obj_streaming_video.optString("comment_count");
						// Header name and avatar are set again for each entry, so the last entry
						// of the page decides what shows; an empty page leaves them unchanged.
						activity_user_video_user_name.setText(username);
						AppContext.imageLoader_.displayImage(avatar_uri, activity_user_video_user_touxiang);
						Map<String, String> map = new HashMap<String, String>();
						map.put("snapshot", snapshot);
						map.put("id", id);
						// Counts are stored under the keys the adapter reads, not under their JSON
						// names.
						map.put("array_like_list_number", like_count);
						map.put("array_comment_list_number", comment_count);
						datalist.add(map);
					}
					adapter.notifyDataSetChanged();
				}else{
					ToastUtil.showShortToast(UserVideoActivity.this,"服务器异常");
				}

			} catch (JSONException e) {
				ToastUtil.showShortToast(UserVideoActivity.this,"服务器异常");
				e.printStackTrace();
			}
		}
	};
	@Override
	public void onRefresh() {
		// Clearing and notifying before the request removes old rows at once; resetting index
		// makes the next load-more ask for page 2.
		datalist.clear();
		adapter.notifyDataSetChanged();
		index=1;
		HttpUtils.user_video_geren(UserVideoActivity.this, user_id, "1","10", user_video_callback);
	}

	/**
	 * Last requested page number; it starts at 1 to match the request sent by initdata.
	 */
	private int  index=1;
	@Override
	public void onLoadMore() {
		// Raised before the request whatever the outcome, e.g. after the first load index goes 1
		// to 2 and page "2" is asked for, then "3".
		index++;
		HttpUtils.user_video_geren(UserVideoActivity.this, user_id, index+"","10", user_video_callback);
	}
	private void onLoad() {
		activity_user_video_lv.stopRefresh();
		activity_user_video_lv.stopLoadMore();
	}
}
