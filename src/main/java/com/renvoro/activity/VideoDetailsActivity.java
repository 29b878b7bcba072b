/*
 * Shows one video's details and its paged comments, using the "id" intent extra, and opens the
 * player screen. onCreate reads the extras and builds the comment dialog; initView then connects
 * the views and sends both the details request and the first comment page request.
 * video_details_callback fills the header and stores streaming_url and user_id, which the avatar,
 * touch and 360 clicks read later. video_pinglun_callback appends comments to listdata for the
 * adapter. Likes, comments and view reports go through HttpUtils with the LoginPreference session
 * id when logged in. Comment text travels from CommentDialog's callback through send_msg to
 * send_msg_callback, which reloads page 1.
 */
package com.renvoro.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import animation.ActivityAnimator;

import com.android.volley.Response;
import com.example.localalbum.AppContext;
import com.renvoro.R;
import com.renvoro.adapter.Video_Detaisl_adapter;
import com.renvoro.application.LoginPreference;
import com.renvoro.unity.UnityPlayerNativeActivity;
import com.renvoro.util.CommentDialog;
import com.renvoro.util.HttpUtils;
import com.renvoro.util.ProgressDialogUtil;
import com.renvoro.util.ToastUtil;
import com.renvoro.view.Player360or180Dialog;
import com.renvoro.view.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频详情页面
 *
 */
public class VideoDetailsActivity extends BaseActivity implements View.OnClickListener,XListView.IXListViewListener{
	/**
	 * These hosts are built from HttpUtils.ip.
	 */
	private static String head_image=HttpUtils.ip+"file_upload/";
	/**
	 * Prefix for the sized thumbnail address built in setVideo_details_BitMap.
	 */
	private static String head=HttpUtils.ip+"thumb/";
	private ImageView video_details_u3d;
	private View activity_video_details_is_vip;
	/**
	 * Filled from getBooleanExtra in onCreate before initView unboxes it in its if, so it holds a
	 * value by then.
	 */
	private Boolean is_vip;
	private ImageView activity_video_details_touxiang;
	private TextView activity_video_details_username_tv;
	private TextView activity_video_details_pinglun_number;
	private Video_Detaisl_adapter adapter;
	private XListView video_details_lv;
	/**
	 * Shared with the adapter; rows change only through this instance followed by
	 * notifyDataSetChanged.
	 */
	private List<Map<String, Object>> listdata;
	private String id;
	private View imageView1;
	/**
	 * Stored only by video_details_callback; read by the touch and 360 player intents.
	 */
	private String streaming_url;
	/**
	 * A new dialog is made on each 360 click; the handler checks this latest one before opening
	 * the player.
	 */
	private Player360or180Dialog dialog;
	/**
	 * Owner of the video, taken from the details reply and handed to UserVideoActivity when the
	 * avatar is tapped.
	 */
	private String user_id;
	private TextView activity_video_details_like;
	private TextView activity_video_details_creattime;
	private View activity_video_details_pinglun;
	private View activity_video_details_share;
	private View activity_video_details_like_iv;
	private CommentDialog dialog_comment;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_details);
		Intent intent= getIntent();
		// Field initializers run when the object is constructed, before onCreate, so callback is
		// already set when it is passed here.
		dialog_comment = new CommentDialog(this, callback );
		listdata=new ArrayList<Map<String,Object>>();
		id= intent.getStringExtra("id");
		// Read before initView, which uses it straight away for the badge.
		is_vip = intent.getBooleanExtra("is_vip", false);
		initView();
	}
	
	private void initView() {
		imageView1 = findViewById(R.id.imageView1);
		activity_video_details_creattime = (TextView) findViewById(R.id.activity_video_details_creattime);
		video_details_u3d = (ImageView) findViewById(R.id.video_details_u3d);
		video_details_lv = (XListView) findViewById(R.id.video_details_lv);
		activity_video_details_pinglun = findViewById(R.id.activity_video_details_pinglun);
		activity_video_details_like = (TextView) findViewById(R.id.activity_video_details_like);
		activity_video_details_touxiang = (ImageView) findViewById(R.id.activity_video_details_touxiang);
		activity_video_details_username_tv = (TextView) findViewById(R.id.activity_video_details_username_tv);
		activity_video_details_like_iv = findViewById(R.id.activity_video_details_like_iv);
		activity_video_details_pinglun_number = (TextView) findViewById(R.id.activity_video_details_pinglun_number);
		//会员标志
		activity_video_details_is_vip = findViewById(R.id.activity_video_details_is_vip);
		activity_video_details_share = findViewById(R.id.activity_video_details_share);
		//返回
		View video_details_back = findViewById(R.id.video_details_back);
		View view_360 = findViewById(R.id.view_360);
		View touch = findViewById(R.id.touch);
		if (is_vip) {
			activity_video_details_is_vip.setVisibility(View.VISIBLE);
		}else {
			activity_video_details_is_vip.setVisibility(View.GONE);
		}
		video_details_lv.setDividerHeight(0);
		adapter = new Video_Detaisl_adapter(listdata,VideoDetailsActivity.this);

		video_details_lv.setAdapter(adapter);
		video_details_lv.setPullLoadEnable(true);
		video_details_lv.setXListViewListener(this);
		imageView1.setOnClickListener(this);
		activity_video_details_touxiang.setOnClickListener(this);
		activity_video_details_share.setOnClickListener(this);
		activity_video_details_like.setOnClickListener(this);
		activity_video_details_pinglun.setOnClickListener(this);
		video_details_back.setOnClickListener(this);
		activity_video_details_like_iv.setOnClickListener(this);
		view_360.setOnClickListener(this);
		touch.setOnClickListener(this);
		// Details and comments are two separate requests, each handled by its own callback, and
		// their replies may arrive in either order.
		initdata();
		initdataList();
	}
	//初始化请求视频详情
	private void initdata() {
		ProgressDialogUtil.showProgress(VideoDetailsActivity.this, getString(R.string.add_more_data));
		// The progress dialog shown above is dismissed at the start of video_details_callback.
		HttpUtils.Vedio_details(VideoDetailsActivity.this,id, video_details_callback);
	}
	//加载缩略图背景
	private void setVideo_details_BitMap(String snapshot) {
		ProgressDialogUtil.showProgress(VideoDetailsActivity.this, "数据加载中");
		// Drops the last four characters and adds a size suffix, e.g. "abc.jpg" becomes head +
		// "abc_w280_h280.png". The snapshot must therefore be at least four characters long,
		// because an empty value makes substring throw; the details callback skips a shorter one.
		String thumbUrl = head + snapshot.substring(0,snapshot.length()-4) + "_w280_h280.png";
		AppContext.imageLoader_.displayImage(thumbUrl,video_details_u3d);
		ProgressDialogUtil.dismiss();
	}
	//初始化请求视频评论
	private void initdataList() {
		// First comment page; onRefresh asks for the same page and onLoadMore passes index in this
		// position.
		HttpUtils.Video_pinglun(VideoDetailsActivity.this, id, "1","10", video_pinglun_callback);
	}

	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		//关注
		case R.id.imageView1:
			// Follow only shows a toast; it sends no request.
			ToastUtil.showShortToast(VideoDetailsActivity.this, "关注");
			break;
		//返回
		case R.id.video_details_back:
			finish();
			try {
				ActivityAnimator animator = new ActivityAnimator();
				animator.getClass().getMethod("fadeAnimation", Activity.class).invoke(animator, VideoDetailsActivity.this);
			} catch (Exception e) {
			}
			break;
		case R.id.activity_video_details_touxiang:
			Intent intent = new Intent(VideoDetailsActivity.this, UserVideoActivity.class);
			// Passes this video's owner and this page's is_vip on to the user's video list.
			intent.putExtra("user_id", user_id);
			intent.putExtra("is_vip", is_vip);
			startActivity(intent);
			try {
				ActivityAnimator animator = new ActivityAnimator();
				animator.getClass().getMethod("fadeAnimation", Activity.class).invoke(animator, VideoDetailsActivity.this);
			} catch (Exception e) {
			}
			break;
		case R.id.touch:
			Intent intent_touch=new Intent(VideoDetailsActivity.this, UnityPlayerNativeActivity.class);
			// Fixed video base with the stored path appended, in the same "2$" form the 360
			// handler uses; only the "type" extra differs.
			String l2= "2$http://203.0.113.10:8091/videos/"+streaming_url;
			intent_touch.putExtra("streaming_url", l2);
			intent_touch.putExtra("type", "1$touch");
			intent_touch.putExtra("blue", false);
			// Reports the view before the player opens; the reply is only logged by
			// see_post_callback.
			see_post();
			startActivity(intent_touch);
			break;
		case R.id.view_360:
			see_post();
			dialog = new Player360or180Dialog(VideoDetailsActivity.this);
			dialog.show();
			// The player opens after the worker thread's 3000 ms wait, through the handler, which
			// also closes this dialog; not when the dialog was closed or the screen left meanwhile.
			new_thread();
			break;
		//点赞
	    case R.id.activity_video_details_like_iv:
	    	// Both like views run the same check and request; logged-out users get a toast and no
	    	// request.
	    	if (LoginPreference.getUserLoginState()) {
	    		HttpUtils.dian_Like(VideoDetailsActivity.this, LoginPreference.getSESSION_ID(), id, like_dian_callback);
			}else {
				ToastUtil.showShortToast(VideoDetailsActivity.this, getString(R.string.please_login));
			}
			break;
		case R.id.activity_video_details_like:
			if (LoginPreference.getUserLoginState()) {
				HttpUtils.dian_Like(VideoDetailsActivity.this, LoginPreference.getSESSION_ID(), id, like_dian_callback);
			}else {
				ToastUtil.showShortToast(VideoDetailsActivity.this, getString(R.string.please_login));
			}
			break;
		case R.id.activity_video_details_pinglun:
			// Text typed in the dialog comes back through callback, which sends it with send_msg.
			dialog_comment.showDialog(this);
			break;
		case R.id.activity_video_details_share:
			ToastUtil.showShortToast(VideoDetailsActivity.this, "分享");
			break;
		default:
			break;
		}
	}
	private void see_post() {
		if (LoginPreference.getUserLoginState()) {
			HttpUtils.see_post(VideoDetailsActivity.this, LoginPreference.getSESSION_ID(), id, see_post_callback);
		}else {
			// When logged out, the fixed value "12" is sent in place of a session id.
			HttpUtils.see_post(VideoDetailsActivity.this, "12", id, see_post_callback);
		}
	}
	private void new_thread(){
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// Waits on a worker thread so the main thread stays free, then posts message 1
					// for handler to act on.
					Thread.sleep(3000);
					handler.sendEmptyMessage(1);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
	/**
	 * This handler is created while the activity is built on the main thread, so handleMessage
	 * runs there and may start activities and dismiss the dialog. It ignores msg.what, so any
	 * message opens the 360 player while the dialog still shows on a screen that is not leaving.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if (isFinishing() || isDestroyed() || !dialog.isShowing()) {
				return;
			}
			Intent intent_360=new Intent(VideoDetailsActivity.this, UnityPlayerNativeActivity.class);
			String  l2= "2$http://203.0.113.10:8091/videos/"+streaming_url;
			intent_360.putExtra("streaming_url", l2);
			// "1$360" here against "1$touch" in the touch case is how the player tells the two
			// modes apart.
			intent_360.putExtra("type", "1$360");
			intent_360.putExtra("blue", false);
			startActivity(intent_360);
			// The dialog is closed only after the player intent is started.
			dialog.dismiss();
		};
	};
	//发送评论
	private void send_msg(String video_details_et_str) {
		// The progress dialog is shown before the login check, so the logged-out branch must close
		// it itself; otherwise send_msg_callback closes it.
		ProgressDialogUtil.showProgress(VideoDetailsActivity.this,getString(R.string.sending_pinglu) );
			if (LoginPreference.getUserLoginState()) {
				HttpUtils.send_msg_pinglun(VideoDetailsActivity.this, LoginPreference.getSESSION_ID(), video_details_et_str, id, send_msg_callback);
			}else {
				ToastUtil.showShortToast(VideoDetailsActivity.this, getString(R.string.please_login));
				ProgressDialogUtil.dismiss();
			}
	}
	private Response.Listener<String> video_details_callback = new Response.Listener<String>() {
		public void onResponse(String response) {
			// Dismissed before parsing, so it closes even when the reply is not valid JSON.
			ProgressDialogUtil.dismiss();
			try {
				JSONObject obj = new JSONObject(response);
				boolean ok = obj.optBoolean("ok");
				if(ok){
					JSONObject obj_data = obj.optJSONObject("data");
					String username = obj_data.optString("nick");
					// streaming_url and user_id are kept in fields for the later clicks that read
					// them.
					streaming_url = obj_data.optString("streaming_url");
					String like_count = obj_data.optString("like_count");
					String avatar_uri =head_image+obj_data.optString("avatar_uri");
					user_id = obj_data.optString("user_id");
					//缩略图
					String snapshot =obj_data.optString("snapshot");
					if (snapshot.length() >= 4) {
						setVideo_details_BitMap(snapshot);
					}
					AppContext.imageLoader_.displayImage(avatar_uri, activity_video_details_touxiang);
					activity_video_details_username_tv.setText(username);
					// The like count is shown as the text of the clickable like view itself.
					activity_video_details_like.setText(like_count);
				}
			} catch (JSONException e) {
				ToastUtil.showShortToast(VideoDetailsActivity.this,getString(R.string.connection_error));
				e.printStackTrace();
			}

		}
	};
	private Response.Listener<String> send_msg_callback = new Response.Listener<String>() {

		@Override
		public void onResponse(String response) {
			// Both dialogs close on any reply, before it is parsed.
			ProgressDialogUtil.dismiss();
			dialog_comment.dismiss();
			try {
				JSONObject obj;
				obj = new JSONObject(response);
				boolean ok = obj.optBoolean("ok");
				if (ok) {
					ToastUtil.showShortToast(VideoDetailsActivity.this, getString(R.string.success_pinglu));
					// A successful comment reloads page 1, so the new comment shows and paging
					// starts again with the normal footer.
					video_details_lv.setPullLoadEnable(true);
					onRefresh();
				}else{
					ToastUtil.showShortToast(VideoDetailsActivity.this, getString(R.string.no_success_pinglu));
				}
			} catch (JSONException e) {
				ProgressDialogUtil.dismiss();
				ToastUtil.showShortToast(VideoDetailsActivity.this,getString(R.string.connection_error));
				e.printStackTrace();
			}
		}
	};

	@Override
	public void onRefresh() {
		// Clears the rows at once and resets index so the next load-more asks for page 2.
		listdata.clear();
		adapter.notifyDataSetChanged();
		index=1;
		HttpUtils.Video_pinglun(VideoDetailsActivity.this, id, "1","10", video_pinglun_callback);
	}
	/**
	 * Last requested comment page, starting at 1 to match initdataList.
	 */
	private int index=1;
	@Override
	public void onLoadMore() {
		index++;
		// Raised before the request, e.g. after the first page index becomes 2 and page "2" is
		// requested.
		HttpUtils.Video_pinglun(VideoDetailsActivity.this, id, index+"","10", video_pinglun_callback);
	}
	private Response.Listener<String> video_pinglun_callback = new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {
			try {
				// Called before parsing, so the refresh and load-more indicators stop even when
				// the reply fails to parse.
				onLoad();
				JSONObject obj;
				obj = new JSONObject(response);
				boolean ok = obj.optBoolean("ok");
				if (ok) {
					JSONObject obj_data = obj.optJSONObject("data");
					String obj_data_count = obj_data.optString("count");
					// Shows the server's "count" value, not the number of rows loaded so far.
					activity_video_details_pinglun_number.setText(obj_data_count);
					JSONArray comments_array = obj_data.optJSONArray("comments");
					// An empty page is treated as the end of the list, and change_footer switches
					// the footer.
					if (comments_array.length()!=0) {
						for(int i=0;i<comments_array.length();i++){
							JSONObject obj_comments = (JSONObject) comments_array.get(i);
							String username = obj_comments.optString("nick");
							String create_time = obj_comments.optString("create_time");
							String avatar_uri = obj_comments.optString("avatar_uri");
							String msg  =obj_comments.optString("msg");
							// This local is_vip hides the field and is stored per row, so each
							// comment shows its own author's badge.
							Boolean is_vip = obj_comments.optBoolean("is_vip");
							Map<String, Object> map = new HashMap<String, Object>();
							// These keys must match what Video_Detaisl_adapter reads.
							map.put("avatar_uri_comment", head_image+avatar_uri);
							map.put("username", username);
							map.put("create_time", create_time);
							map.put("msg", msg);
							map.put("is_vip", is_vip);
							listdata.add(map);
						}
					}else {
						video_details_lv.change_footer();
					}
					adapter.notifyDataSetChanged();
				}else{
					ToastUtil.showShortToast(VideoDetailsActivity.this, "服务器异常");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	};

	private Response.Listener<String> see_post_callback = new Response.Listener<String>() {

		@Override
		public void onResponse(String response) {
			// The reply is only written to the log at error level; nothing else uses it.
			Log.e("com.renvoro",response);
		}
	};
	private void onLoad() {
		video_details_lv.stopRefresh();
		video_details_lv.stopLoadMore();
	}
	//点赞
	private Response.Listener<String> like_dian_callback = new Response.Listener<String>() {

		@Override
		public void onResponse(String response) {
			try {
				JSONObject obj = new JSONObject(response);
				String ok = obj.optString("ok");
				// "ok" is compared as a string: "false" shows the already-liked toast, "true" the
				// success toast, and any other value shows nothing.
				if(ok.equals("false")){
					ToastUtil.showShortToast(VideoDetailsActivity.this,"已经点过赞了");
				}else if(ok.equals("true")){
					ToastUtil.showShortToast(VideoDetailsActivity.this,"点赞成功");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	};
	//评论输入回调
	private CommentDialog.CommentDialogCallBack callback = new CommentDialog.CommentDialogCallBack(){

		@Override
		public void callback(String str) {
			// Null or empty text shows a toast and sends no request.
			if(TextUtils.isEmpty(str)){
				ToastUtil.showShortToast(VideoDetailsActivity.this, getString(R.string.msg_empty));
			}else{
				send_msg(str);
			}
		}

	};

	@Override
	public void onBackPressed() {
		// The back key does the same as the back button: it finishes, then tries the reflected
		// fade.
		finish();
		try {
			ActivityAnimator animator = new ActivityAnimator();
			animator.getClass().getMethod("fadeAnimation", Activity.class).invoke(animator, VideoDetailsActivity.this);
		} catch (Exception e) {
		}
	}
	
}
