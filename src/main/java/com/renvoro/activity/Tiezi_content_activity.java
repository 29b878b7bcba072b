/*
 * Shows one item taken from the starting intent: its author, text, time, up to nine thumbnails,
 * the like row and a paged list of replies. init reads the item as the first map of the
 * "list_string" serializable in the "bundle" extra. It builds a header view from that map and
 * attaches it to the XListView, whose adapter is backed by the shared data list. get_pinglun,
 * onRefresh, onLoadMore and the comment dialog callback fill or reset data and the page counter
 * through HttpUtils requests. Each of them shows the shared progress dialog, which its response
 * handler dismisses. The guanzhu, like and reply buttons act only when LoginPreference reports a
 * non-empty ID or session; otherwise they show a toast.
 */
package com.renvoro.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.load.AsyncImageLoader;
import com.android.volley.Response.Listener;
import com.example.localalbum.AppContext;
import com.renvoro.R;
import com.renvoro.adapter.luntan_pinglun_adapter;
import com.renvoro.application.LoginPreference;
import com.renvoro.util.CommentDialog;
import com.renvoro.util.CommentDialog.CommentDialogCallBack;
import com.renvoro.util.HttpUtils;
import com.renvoro.util.ProgressDialogUtil;
import com.renvoro.util.StringUtils;
import com.renvoro.view.XListView;
import com.renvoro.view.XListView.IXListViewListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements IXListViewListener so the XListView can call back into onRefresh and onLoadMore; init
 * registers this instance as that listener.
 */
public class Tiezi_content_activity extends BaseActivity implements IXListViewListener{
	private Intent intent;
	private Bundle bundle;
	/**
	 * Holds the serialized list taken from the starting intent; only its first map is ever read.
	 */
	private ArrayList<Map<String, String>> list_string;
	/**
	 * The item shown by this screen. Its id, user_id, vip, msg, file_list and like_list entries
	 * drive the header, and its id keys every reply, like and comment request.
	 */
	private Map<String, String> map_item;
	/**
	 * id is the item id sent with the reply list, like and comment requests. user_id and vip are
	 * passed on when the avatar is tapped, and vip also decides whether the header shows its vip
	 * icon.
	 */
	private String id,user_id,msg,vip;
	private Button button_reply,button_like,button_guanzhu;
	/**
	 * Created once in init with callback, so every submission from the dialog runs that callback.
	 */
	private CommentDialog dialog;
	/**
	 * Set to this activity in init and used where an Activity is passed instead of the application
	 * context: the dialog, and the ImageView built for a single picture.
	 */
	private Activity context;
	private TextView tv_username,tv_content,tv_time,tv_item;
	private LinearLayout button_back;
	/**
	 * linearLayout_dianzan is the header's like row. linearLayout_changeitem only holds each
	 * freshly inflated item layout long enough to take its TextView out.
	 */
	private LinearLayout linearLayout_dianzan,linearLayout_changeitem;
	private RelativeLayout rl;
	/**
	 * Starts empty, so the first nick appended in init begins with a space.
	 */
	private String name_dianzan="";
	private  XListView lv_pinglun;
	/**
	 * Backing list of reply maps shared with the adapter; each change to it is followed by
	 * notifyDataSetChanged.
	 */
	private List<Map<String, String>> data;
	private LayoutInflater inflater;
	private luntan_pinglun_adapter adapter;
    private AsyncImageLoader imageLoader;
	/**
	 * page is the reply page last requested: reset to 1 and raised by one before each load-more.
	 * dianzan_count starts at the length of like_list and grows by one per successful like on this
	 * screen.
	 */
	private int page=1,dianzan_count;
	/**
	 * Sets the layout before init so that init's findViewById calls find the list and the back
	 * button. A JSONException from init is only printed, so the screen keeps whatever init built
	 * before the failure. For example, when file_list cannot be parsed, the list has no header.
	 */
	@SuppressLint("CutPasteId")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tiezi_content);
		imageLoader= new AsyncImageLoader(this);
		try {
			init();
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
	/**
	 * Builds the whole screen from the item map, in an order that matters. First the adapter and
	 * listener are set and the first reply page is requested, all before any JSON is parsed. Then
	 * the buttons get their handlers and the picture area and like row are filled. Only after that
	 * is the finished header added to the list. A JSONException from the file_list parse ends init
	 * before the header is added.
	 */
	private void init() throws JSONException{
		inflater = LayoutInflater.from(getApplicationContext());
		// The header is inflated without a parent. Its widgets are found through
		// view_head.findViewById, while the list and the back button come from the activity
		// layout.
		View view_head=inflater.inflate(R.layout.head_view, null);
		context=this;
		page=1;
		dialog=new CommentDialog(context, callback);
		intent=getIntent();
		bundle=intent.getBundleExtra("bundle");
		list_string=(ArrayList<Map<String, String>>) bundle.getSerializable("list_string");
	    // Requires a "bundle" extra whose "list_string" is a non-empty list of maps. Any failure
	    // here is not a JSONException, so onCreate does not catch it.
	    map_item=list_string.get(0);
	    id=map_item.get("id");
	    user_id=map_item.get("user_id");
	    vip=map_item.get("vip");
	    // Only the exact string "true" makes the vip icon visible; any other value leaves the icon
	    // as the layout defines it.
	    if(vip.equals("true")){
	    	ImageView iv_vip_content=(ImageView) view_head.findViewById(R.id.luntan_fragment_content_is_vip);
	    	iv_vip_content.setVisibility(View.VISIBLE);
	    }
	    data = new ArrayList<Map<String, String>>();
		lv_pinglun=(XListView) findViewById(R.id.l_addpinglun_content);
		adapter=new luntan_pinglun_adapter(data);
		lv_pinglun.setAdapter(adapter);
		lv_pinglun.setDividerHeight(0);
		// Load-more is on from the start. Because get_pinglun loads page 1 just below, the first
		// onLoadMore asks for page 2.
		lv_pinglun.setPullLoadEnable(true);
		lv_pinglun.setXListViewListener(this);
		// Sent before the JSON below is parsed, so page 1 of the replies is requested even when
		// file_list fails and init stops early.
		get_pinglun();
	    // Unlike like_list, a file_list that is missing or is not a JSON array throws out of init.
	    JSONArray file_list=new JSONArray(map_item.get("file_list"));
	    JSONArray like_list = null;
	    // A bad like_list is tolerated: like_list stays null, dianzan_count stays 0 and the like
	    // row is left empty.
	    try {
			 like_list= new JSONArray(map_item.get("like_list"));
			 dianzan_count=like_list.length();
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
	    tv_username=(TextView) view_head.findViewById(R.id.tv_luntan_username_content);
		tv_content=(TextView) view_head.findViewById(R.id.tv_luntan_content_content);
		tv_time=(TextView)view_head.findViewById(R.id.tv_luntan_time_content);
		// username is read but only nick is shown; the like handler falls back to the username of
		// the logged-in user, not this one.
		String username=map_item.get("username");
		final String nick=map_item.get("nick");
		msg = map_item.get("msg");
		String c_time=map_item.get("create_time");
		final String avatar_uri_touxiang=map_item.get("avatar_uri");
		ImageView iv_content_touxiang=(ImageView) view_head.findViewById(R.id.iv_luntan_touxiang_content);
		// The avatar URL is HttpUtils.ip plus "thumb/" plus avatar_uri, passed through
		// StringUtils.splitBitmapString_touxiang and loaded with the shared AppContext options.
		AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_touxiang(HttpUtils.ip+"thumb/"+avatar_uri_touxiang), iv_content_touxiang, AppContext.options);
		// nick and avatar_uri_touxiang are final locals so this listener can capture them.
		iv_content_touxiang.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Opens Single_tiezi for the author with nick, avatar_uri, user_id as "singleid",
				// vip and a fixed title. It then finishes this screen, so going back does not
				// return here.
				Intent intent=new Intent(getApplicationContext(),Single_tiezi.class);
				intent.putExtra("nick", nick);
				intent.putExtra("avatar_uri", avatar_uri_touxiang);
				intent.putExtra("singleid", user_id);
				intent.putExtra("vip",vip);
				intent.putExtra("_tieziname", "个人主页");
				startActivity(intent);
				finish();
			}
		});
		tv_username.setText(nick);
		tv_content.setText(msg);
		tv_time.setText(c_time);
			// Only the back button comes from the activity layout; the other three buttons live in
			// the header and scroll with it.
			button_reply=(Button) view_head.findViewById(R.id.bt_pinglun_content);
			button_like=(Button) view_head.findViewById(R.id.bt_dianzan_content);
			button_back=(LinearLayout) findViewById(R.id.luntan_details_back);
			button_guanzhu=(Button) view_head.findViewById(R.id.bt_guanzhu_content);
		
		button_back.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		button_guanzhu.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Login is checked with LoginPreference.getID here, while the like and reply
				// buttons check the session id; an empty ID shows the toast and sends nothing.
				if(!LoginPreference.getID().equals("")){
					// Sends the author's user_id first and the current user's ID second.
					HttpUtils.guanzhu(getApplicationContext(), map_item.get("user_id"), LoginPreference.getID(), new Listener<String>() {

						@Override
						public void onResponse(String response) {
							try {
								// ok is read as a string, so a missing key gives an empty string
								// that matches neither branch, and no toast appears.
								String ok=new JSONObject(response).optString("ok");
								if(ok.equals("false")){
									Toast.makeText(getApplicationContext(), "已经关注    无需再点", Toast.LENGTH_SHORT).show();
								}else if(ok.equals("true")){
									Toast.makeText(getApplicationContext(), "关注成功", Toast.LENGTH_SHORT).show();

								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					});
				}else{
					Toast.makeText(getApplicationContext(), "请先登录", Toast.LENGTH_SHORT).show();
				}
				
				
			}
		});
		button_like.setOnClickListener(new OnClickListener() {		
			@Override
			public void onClick(View v) {
				// id is read again from map_item, so the request always names the item on screen.
				id=map_item.get("id");
				// An empty session id means not logged in; no request is sent.
				if(!LoginPreference.getSESSION_ID().equals("")){
					HttpUtils.add_zan(getApplicationContext(), LoginPreference.getSESSION_ID(), id,new Listener<String>() {

						@Override
						public void onResponse(String response) {
							try {
								// As in the guanzhu handler, only the exact strings "false" and
								// "true" lead to a toast.
								String ok=new JSONObject(response).optString("ok");
								if(ok.equals("false")){
									Toast.makeText(getApplicationContext(), "已经点过赞    无需再点", Toast.LENGTH_SHORT).show();
								}else if(ok.equals("true")){
									Toast.makeText(getApplicationContext(), "点赞成功", Toast.LENGTH_SHORT).show();
									// The current user's nick is used, falling back to the
									// username when the nick is empty. name_dianzan is a field that
									// holds only the nicks, so each successful like adds one to
									// those left by init or an earlier like, and the count goes up.
									if("".equals(LoginPreference.getnick())){
										name_dianzan=LoginPreference.getUsername()+" "+name_dianzan;
									}else{
										name_dianzan=LoginPreference.getnick()+" "+name_dianzan;
									}
									// A fresh item layout is inflated for each like, so the new
									// TextView replaces the old one. With two entries in
									// like_list, the prefix increment makes the shown count 3 on
									// the first like and 4 on the next.
									linearLayout_changeitem=(LinearLayout) inflater.inflate(R.layout.item_pinglun_dianzan, null);
									tv_item=(TextView) linearLayout_changeitem.findViewById(R.id.tv_pinglun_item);
									tv_item.setText(name_dianzan+"等"+(++dianzan_count)+"人觉得很赞");
									// This colour differs from 0xff9a9a9a used when init builds
									// the row, so a row rewritten by a like on this screen is
									// drawn darker.
									tv_item.setTextColor(0xff67676a);
									// Detaches tv_item from its inflated parent, because Android's
									// addView throws when the child already has a parent.
									linearLayout_changeitem.removeAllViews();
									// Cleared first so the earlier text, from init or a previous
									// like, is replaced rather than stacked.
									linearLayout_dianzan.removeAllViews();
									linearLayout_dianzan.addView(tv_item);
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					});
				}else{
					Toast.makeText(getApplicationContext(), "请先登录", Toast.LENGTH_SHORT).show();
				}
			}
		});
		button_reply.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Same session check as the like button; the dialog's submission then runs
				// callback.
				if(!LoginPreference.getSESSION_ID().equals("")){
				dialog.showDialog(context);
				}else{
					Toast.makeText(getApplicationContext(), "请先登录", Toast.LENGTH_SHORT).show();
				}
			}
		});
		//根据pic个数和JSONArray动态加载view
		rl=(RelativeLayout) view_head.findViewById(R.id.rl_pic_content);
		// An empty file_list skips the switch and leaves rl visible but empty. Only more than nine
		// entries reach the default branch, which hides rl.
		if(file_list.length()!=0){
		try {
			// Each count from one to nine has its own branch. Apart from case 1, they all follow
			// one pattern: inflate view_Npic, load entry i into the i-th ImageView, and open
			// ViewPagerActivity at page i when that view is tapped.
			switch (file_list.length()) {
			case 1:
				// width and height arrive as strings. A missing or non-numeric value makes
				// Integer.parseInt throw, the outer catch takes it, and no picture is added.
				final int w=Integer.parseInt(file_list.optJSONObject(0).optString("width"));
				final int h=Integer.parseInt(file_list.optJSONObject(0).optString("height"));
				ImageView iv_1pic1=new ImageView(context);
				ViewGroup.LayoutParams layoutParams1 = null;
				String w_=null,h_=null;
				// The longer side is scaled to 620 for the ImageView and to 280 for the requested
				// thumbnail, keeping the ratio with integer division. For w=1200, h=800 this gives
				// a 620 by 413 view and a 280 by 186 thumbnail.
				if(w>h){
					layoutParams1 = new ViewGroup.LayoutParams(620, h*620/w);
					iv_1pic1.setLayoutParams(layoutParams1);
					w_="280";
					h_=h*280/w+"";
				}else {
					layoutParams1 = new ViewGroup.LayoutParams(w*620/h, 620);
					iv_1pic1.setLayoutParams(layoutParams1);
					h_="280";
					w_=w*280/h+"";
				}
				
				// Only the single picture passes thumbnail width and height strings, through
				// splitBitmapString_luntan_single. The other branches pass the location alone to
				// splitBitmapString_luntan.
				String thumb_url=StringUtils.splitBitmapString_luntan_single(HttpUtils.ip+"thumb/"+file_list.optJSONObject(0).optString("location"),w_,h_);
				AppContext.imageLoader_.displayImage(thumb_url, iv_1pic1, AppContext.options);
				// Here the view is added before its listener is set; nothing after this line can
				// throw, so the order has no effect.
				rl.addView(iv_1pic1);
				iv_1pic1.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
					// Every thumbnail listener sends the whole file_list as a JSON string plus the
					// zero-based index of the tapped picture, so the pager can start at that
					// picture.
					Intent intent=new Intent(getApplicationContext(), ViewPagerActivity.class);
						intent.putExtra("page", 0);
						intent.putExtra("JSONArray", file_list.toString());
						startActivity(intent); 	
					}
				});
				break;
			case 2:
				// Entries 0 and 1 go, in order, into the two ImageViews of view_2pic.
				View v_2pic=inflater.inflate(R.layout.view_2pic, null);
				ImageView iv_2pic1=(ImageView)v_2pic.findViewById(R.id.iv_luntan_2pic1);
				ImageView iv_2pic2=(ImageView)v_2pic.findViewById(R.id.iv_luntan_2pic2);
				// optJSONObject gives null for an entry that is not an object. optString on it
				// then throws, the outer catch takes it, and the branch ends before rl.addView.
				AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(0).optString("location")), iv_2pic1, AppContext.options);
				AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(1).optString("location")), iv_2pic2, AppContext.options);
				iv_2pic1.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
					Intent intent=new Intent(getApplicationContext(), ViewPagerActivity.class);
						intent.putExtra("page", 0);
						intent.putExtra("JSONArray", file_list.toString());
						startActivity(intent); 	
					}
				});
				iv_2pic2.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
					Intent intent=new Intent(getApplicationContext(), ViewPagerActivity.class);
						// The second picture opens the pager at index 1; each later branch raises
						// this index by one per view.
						intent.putExtra("page", 1);
						intent.putExtra("JSONArray", file_list.toString());
						startActivity(intent); 	
					}
				});
				rl.addView(v_2pic);
				break;
			case 3:
				// Three entries: entry i loads into iv_3pic(i+1) and opens the pager at page i.
				View v_3pic=inflater.inflate(R.layout.view_3pic, null);
				ImageView iv_3pic1=(ImageView)v_3pic.findViewById(R.id.iv_luntan_3pic1);
				ImageView iv_3pic2=(ImageView)v_3pic.findViewById(R.id.iv_luntan_3pic2);
				ImageView iv_3pic3=(ImageView)v_3pic.findViewById(R.id.iv_luntan_3pic3);
				AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(0).optString("location")), iv_3pic1, AppContext.options);
				AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(1).optString("location")), iv_3pic2, AppContext.options);
				AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(2).optString("location")), iv_3pic3, AppContext.options);
				iv_3pic1.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent=new Intent(getApplicationContext(), ViewPagerActivity.class);
						intent.putExtra("page", 0);
						intent.putExtra("JSONArray", file_list.toString());
						startActivity(intent); 	
					}
				});
				iv_3pic2.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent=new Intent(getApplicationContext(), ViewPagerActivity.class);
						intent.putExtra("page", 1);
						intent.putExtra("JSONArray", file_list.toString());
						startActivity(intent); 	
					}
				});
				iv_3pic3.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent=new Intent(getApplicationContext(), ViewPagerActivity.class);
						intent.putExtra("page", 2);
						intent.putExtra("JSONArray", file_list.toString());
						startActivity(intent); 	
					}
				});
				rl.addView(v_3pic);
				break;
			case 4:
				// Four entries with the same entry-to-view mapping; the layout is added to rl only
				// after all four listeners are set.
				View v_4pic=inflater.inflate(R.layout.view_4pic, null);
				ImageView iv_4pic1=(ImageView)v_4pic.findViewById(R.id.iv_luntan_4pic1);
				ImageView iv_4pic2=(ImageView)v_4pic.findViewById(R.id.iv_luntan_4pic2);
				ImageView iv_4pic3=(ImageView)v_4pic.findViewById(R.id.iv_luntan_4pic3);
				ImageView iv_4pic4=(ImageView)v_4pic.findViewById(R.id.iv_luntan_4pic4);
				AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(0).optString("location")), iv_4pic1, AppContext.options);
				AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(1).optString("location")), iv_4pic2, AppContext.options);
				AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(2).optString("location")), iv_4pic3, AppContext.options);
				AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(3).optString("location")), iv_4pic4, AppContext.options);
				iv_4pic1.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent=new Intent(getApplicationContext(), ViewPagerActivity.class);
						intent.putExtra("page", 0);
						intent.putExtra("JSONArray", file_list.toString());
						startActivity(intent); 	
					}
				});
				iv_4pic2.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent=new Intent(getApplicationContext(), ViewPagerActivity.class);
						intent.putExtra("page", 1);
						intent.putExtra("JSONArray", file_list.toString());
						startActivity(intent); 	
					}
				});
				iv_4pic3.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
					Intent intent=new Intent(getApplicationContext(), ViewPagerActivity.class);
						intent.putExtra("page", 2);
						intent.putExtra("JSONArray", file_list.toString());
						startActivity(intent); 	
					}
				});
				iv_4pic4.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
					Intent intent=new Intent(getApplicationContext(), ViewPagerActivity.class);
						intent.putExtra("page", 3);
						intent.putExtra("JSONArray", file_list.toString());
						startActivity(intent); 	
					}
				});
				rl.addView(v_4pic);
				break;
			case 5:
				// Five entries, indexes 0 to 4, in the same pattern.
				View v_5pic=inflater.inflate(R.layout.view_5pic, null);
				ImageView iv_5pic1=(ImageView)v_5pic.findViewById(R.id.iv_luntan_5pic1);
				ImageView iv_5pic2=(ImageView)v_5pic.findViewById(R.id.iv_luntan_5pic2);
				ImageView iv_5pic3=(ImageView)v_5pic.findViewById(R.id.iv_luntan_5pic3);
				ImageView iv_5pic4=(ImageView)v_5pic.findViewById(R.id.iv_luntan_5pic4);
				ImageView iv_5pic5=(ImageView)v_5pic.findViewById(R.id.iv_luntan_5pic5);
				AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(0).optString("location")), iv_5pic1, AppContext.options);
				AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(1).optString("location")), iv_5pic2, AppContext.options);
				AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(2).optString("location")), iv_5pic3, AppContext.options);
				AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(3).optString("location")), iv_5pic4, AppContext.options);
				AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(4).optString("location")), iv_5pic5, AppContext.options);
				iv_5pic1.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
					Intent intent=new Intent(getApplicationContext(), ViewPagerActivity.class);
						intent.putExtra("page", 0);
						intent.putExtra("JSONArray", file_list.toString());
						startActivity(intent); 	
					}
				});
				iv_5pic2.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
					Intent intent=new Intent(getApplicationContext(), ViewPagerActivity.class);
						intent.putExtra("page", 1);
						intent.putExtra("JSONArray", file_list.toString());
						startActivity(intent); 	
					}
				});
				iv_5pic3.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
					Intent intent=new Intent(getApplicationContext(), ViewPagerActivity.class);
						intent.putExtra("page", 2);
						intent.putExtra("JSONArray", file_list.toString());
						startActivity(intent); 	
					}
				});
				iv_5pic4.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
					Intent intent=new Intent(getApplicationContext(), ViewPagerActivity.class);
						intent.putExtra("page", 3);
						intent.putExtra("JSONArray", file_list.toString());
						startActivity(intent); 	
					}
				});
				iv_5pic5.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
					Intent intent=new Intent(getApplicationContext(), ViewPagerActivity.class);
						intent.putExtra("page", 4);
						intent.putExtra("JSONArray", file_list.toString());
						startActivity(intent); 	
					}
				});
				rl.addView(v_5pic);
				break;
			case 6:
				// Six entries, indexes 0 to 5, in the same pattern.
				View v_6pic=inflater.inflate(R.layout.view_6pic, null);
				ImageView iv_6pic1=(ImageView)v_6pic.findViewById(R.id.iv_luntan_6pic1);
				ImageView iv_6pic2=(ImageView)v_6pic.findViewById(R.id.iv_luntan_6pic2);
				ImageView iv_6pic3=(ImageView)v_6pic.findViewById(R.id.iv_luntan_6pic3);
				ImageView iv_6pic4=(ImageView)v_6pic.findViewById(R.id.iv_luntan_6pic4);
				ImageView iv_6pic5=(ImageView)v_6pic.findViewById(R.id.iv_luntan_6pic5);
				ImageView iv_6pic6=(ImageView)v_6pic.findViewById(R.id.iv_luntan_6pic6);
				AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(0).optString("location")), iv_6pic1, AppContext.options);
				AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(1).optString("location")), iv_6pic2, AppContext.options);
				AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(2).optString("location")), iv_6pic3, AppContext.options);
				AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(3).optString("location")), iv_6pic4, AppContext.options);
				AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(4).optString("location")), iv_6pic5, AppContext.options);
				AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(5).optString("location")), iv_6pic6, AppContext.options);
				iv_6pic1.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
					Intent intent=new Intent(getApplicationContext(), ViewPagerActivity.class);
						intent.putExtra("page", 0);
						intent.putExtra("JSONArray", file_list.toString());
						startActivity(intent); 	
					}
				});
				iv_6pic2.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
					Intent intent=new Intent(getApplicationContext(), ViewPagerActivity.class);
						intent.putExtra("page", 1);
						intent.putExtra("JSONArray", file_list.toString());
						startActivity(intent); 	
					}
				});
				iv_6pic3.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
					Intent intent=new Intent(getApplicationContext(), ViewPagerActivity.class);
						intent.putExtra("page", 2);
						intent.putExtra("JSONArray", file_list.toString());
						startActivity(intent); 	
					}
				});
				iv_6pic4.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
					Intent intent=new Intent(getApplicationContext(), ViewPagerActivity.class);
						intent.putExtra("page", 3);
						intent.putExtra("JSONArray", file_list.toString());
						startActivity(intent); 	
					}
				});
				iv_6pic5.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
					Intent intent=new Intent(getApplicationContext(), ViewPagerActivity.class);
						intent.putExtra("page", 4);
						intent.putExtra("JSONArray", file_list.toString());
						startActivity(intent); 	
					}
				});
				iv_6pic6.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
					Intent intent=new Intent(getApplicationContext(), ViewPagerActivity.class);
						intent.putExtra("page", 5);
						intent.putExtra("JSONArray", file_list.toString());
						startActivity(intent); 	
					}
				});
				rl.addView(v_6pic);
				break;
			case 7:
				// Seven entries, indexes 0 to 6, in the same pattern.
				View v_7pic=inflater.inflate(R.layout.view_7pic, null);
				ImageView iv_7pic1=(ImageView)v_7pic.findViewById(R.id.iv_luntan_7pic1);
				ImageView iv_7pic2=(ImageView)v_7pic.findViewById(R.id.iv_luntan_7pic2);
				ImageView iv_7pic3=(ImageView)v_7pic.findViewById(R.id.iv_luntan_7pic3);
				ImageView iv_7pic4=(ImageView)v_7pic.findViewById(R.id.iv_luntan_7pic4);
				ImageView iv_7pic5=(ImageView)v_7pic.findViewById(R.id.iv_luntan_7pic5);
				ImageView iv_7pic6=(ImageView)v_7pic.findViewById(R.id.iv_luntan_7pic6);
				ImageView iv_7pic7=(ImageView)v_7pic.findViewById(R.id.iv_luntan_7pic7);
				AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(0).optString("location")), iv_7pic1, AppContext.options);
				AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(1).optString("location")), iv_7pic2, AppContext.options);
				AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(2).optString("location")), iv_7pic3, AppContext.options);
				AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(3).optString("location")), iv_7pic4, AppContext.options);
				AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(4).optString("location")), iv_7pic5, AppContext.options);
				AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(5).optString("location")), iv_7pic6, AppContext.options);
				AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(6).optString("location")), iv_7pic7, AppContext.options);
				iv_7pic1.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
					Intent intent=new Intent(getApplicationContext(), ViewPagerActivity.class);
						intent.putExtra("page", 0);
						intent.putExtra("JSONArray", file_list.toString());
						startActivity(intent); 	
					}
				});
				iv_7pic2.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
					Intent intent=new Intent(getApplicationContext(), ViewPagerActivity.class);
						intent.putExtra("page", 1);
						intent.putExtra("JSONArray", file_list.toString());
						startActivity(intent); 	
					}
				});
				iv_7pic3.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
					Intent intent=new Intent(getApplicationContext(), ViewPagerActivity.class);
						intent.putExtra("page", 2);
						intent.putExtra("JSONArray", file_list.toString());
						startActivity(intent); 	
					}
				});
				iv_7pic4.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
					Intent intent=new Intent(getApplicationContext(), ViewPagerActivity.class);
						intent.putExtra("page", 3);
						intent.putExtra("JSONArray", file_list.toString());
						startActivity(intent); 	
					}
				});
				iv_7pic5.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
					Intent intent=new Intent(getApplicationContext(), ViewPagerActivity.class);
						intent.putExtra("page", 4);
						intent.putExtra("JSONArray", file_list.toString());
						startActivity(intent); 	
					}
				});
				iv_7pic6.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
					Intent intent=new Intent(getApplicationContext(), ViewPagerActivity.class);
						intent.putExtra("page", 5);
						intent.putExtra("JSONArray", file_list.toString());
						startActivity(intent); 	
					}
				});
				iv_7pic7.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
					Intent intent=new Intent(getApplicationContext(), ViewPagerActivity.class);
						intent.putExtra("page", 6);
						intent.putExtra("JSONArray", file_list.toString());
						startActivity(intent); 	
					}
				});
				rl.addView(v_7pic);
				break;
			case 8:
				// Eight entries, indexes 0 to 7, in the same pattern.
				View v_8pic=inflater.inflate(R.layout.view_8pic, null);
				ImageView iv_8pic1=(ImageView)v_8pic.findViewById(R.id.iv_luntan_8pic1);
				ImageView iv_8pic2=(ImageView)v_8pic.findViewById(R.id.iv_luntan_8pic2);
				ImageView iv_8pic3=(ImageView)v_8pic.findViewById(R.id.iv_luntan_8pic3);
				ImageView iv_8pic4=(ImageView)v_8pic.findViewById(R.id.iv_luntan_8pic4);
				ImageView iv_8pic5=(ImageView)v_8pic.findViewById(R.id.iv_luntan_8pic5);
				ImageView iv_8pic6=(ImageView)v_8pic.findViewById(R.id.iv_luntan_8pic6);
				ImageView iv_8pic7=(ImageView)v_8pic.findViewById(R.id.iv_luntan_8pic7);
				ImageView iv_8pic8=(ImageView)v_8pic.findViewById(R.id.iv_luntan_8pic8);
				AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(0).optString("location")), iv_8pic1, AppContext.options);
				AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(1).optString("location")), iv_8pic2, AppContext.options);
				AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(2).optString("location")), iv_8pic3, AppContext.options);
				AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(3).optString("location")), iv_8pic4, AppContext.options);
				AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(4).optString("location")), iv_8pic5, AppContext.options);
				AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(5).optString("location")), iv_8pic6, AppContext.options);
				AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(6).optString("location")), iv_8pic7, AppContext.options);
				AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(7).optString("location")), iv_8pic8, AppContext.options);
				iv_8pic1.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
					Intent intent=new Intent(getApplicationContext(), ViewPagerActivity.class);
						intent.putExtra("page", 0);
						intent.putExtra("JSONArray", file_list.toString());
						startActivity(intent); 	
					}
				});
				iv_8pic2.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
					Intent intent=new Intent(getApplicationContext(), ViewPagerActivity.class);
						intent.putExtra("page", 1);
						intent.putExtra("JSONArray", file_list.toString());
						startActivity(intent); 	
					}
				});
				iv_8pic3.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
					Intent intent=new Intent(getApplicationContext(), ViewPagerActivity.class);
						intent.putExtra("page", 2);
						intent.putExtra("JSONArray", file_list.toString());
						startActivity(intent); 	
					}
				});
				iv_8pic4.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
					Intent intent=new Intent(getApplicationContext(), ViewPagerActivity.class);
						intent.putExtra("page", 3);
						intent.putExtra("JSONArray", file_list.toString());
						startActivity(intent); 	
					}
				});
				iv_8pic5.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
					Intent intent=new Intent(getApplicationContext(), ViewPagerActivity.class);
						intent.putExtra("page", 4);
						intent.putExtra("JSONArray", file_list.toString());
						startActivity(intent); 	
					}
				});
				iv_8pic6.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
					Intent intent=new Intent(getApplicationContext(), ViewPagerActivity.class);
						intent.putExtra("page", 5);
						intent.putExtra("JSONArray", file_list.toString());
						startActivity(intent); 	
					}
				});
				iv_8pic7.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
					Intent intent=new Intent(getApplicationContext(), ViewPagerActivity.class);
						intent.putExtra("page", 6);
						intent.putExtra("JSONArray", file_list.toString());
						startActivity(intent); 	
					}
				});
				iv_8pic8.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
					Intent intent=new Intent(getApplicationContext(), ViewPagerActivity.class);
						intent.putExtra("page", 7);
						intent.putExtra("JSONArray", file_list.toString());
						startActivity(intent); 	
					}
				});
				rl.addView(v_8pic);
				break;
			case 9:
				// Nine entries, indexes 0 to 8; this is the largest count that gets thumbnails.
				View v_9pic=inflater.inflate(R.layout.view_9pic, null);
				ImageView iv_9pic1=(ImageView)v_9pic.findViewById(R.id.iv_luntan_9pic1);
				ImageView iv_9pic2=(ImageView)v_9pic.findViewById(R.id.iv_luntan_9pic2);
				ImageView iv_9pic3=(ImageView)v_9pic.findViewById(R.id.iv_luntan_9pic3);
				ImageView iv_9pic4=(ImageView)v_9pic.findViewById(R.id.iv_luntan_9pic4);
				ImageView iv_9pic5=(ImageView)v_9pic.findViewById(R.id.iv_luntan_9pic5);
				ImageView iv_9pic6=(ImageView)v_9pic.findViewById(R.id.iv_luntan_9pic6);
				ImageView iv_9pic7=(ImageView)v_9pic.findViewById(R.id.iv_luntan_9pic7);
				ImageView iv_9pic8=(ImageView)v_9pic.findViewById(R.id.iv_luntan_9pic8);
				ImageView iv_9pic9=(ImageView)v_9pic.findViewById(R.id.iv_luntan_9pic9);
				AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(0).optString("location")), iv_9pic1, AppContext.options);
				AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(1).optString("location")), iv_9pic2, AppContext.options);
				AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(2).optString("location")), iv_9pic3, AppContext.options);
				AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(3).optString("location")), iv_9pic4, AppContext.options);
				AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(4).optString("location")), iv_9pic5, AppContext.options);
				AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(5).optString("location")), iv_9pic6, AppContext.options);
				AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(6).optString("location")), iv_9pic7, AppContext.options);
				AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(7).optString("location")), iv_9pic8, AppContext.options);
				AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(8).optString("location")), iv_9pic9, AppContext.options);
				iv_9pic1.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
					Intent intent=new Intent(getApplicationContext(), ViewPagerActivity.class);
						intent.putExtra("page", 0);
						intent.putExtra("JSONArray", file_list.toString());
						startActivity(intent); 	
					}
				});
				iv_9pic2.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
					Intent intent=new Intent(getApplicationContext(), ViewPagerActivity.class);
						intent.putExtra("page", 1);
						intent.putExtra("JSONArray", file_list.toString());
						startActivity(intent); 	
					}
				});
				iv_9pic3.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
					Intent intent=new Intent(getApplicationContext(), ViewPagerActivity.class);
						intent.putExtra("page", 2);
						intent.putExtra("JSONArray", file_list.toString());
						startActivity(intent); 	
					}
				});
				iv_9pic4.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
					Intent intent=new Intent(getApplicationContext(), ViewPagerActivity.class);
						intent.putExtra("page", 3);
						intent.putExtra("JSONArray", file_list.toString());
						startActivity(intent); 	
					}
				});
				iv_9pic5.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
					Intent intent=new Intent(getApplicationContext(), ViewPagerActivity.class);
						intent.putExtra("page", 4);
						intent.putExtra("JSONArray", file_list.toString());
						startActivity(intent); 	
					}
				});
				iv_9pic6.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
					Intent intent=new Intent(getApplicationContext(), ViewPagerActivity.class);
						intent.putExtra("page", 5);
						intent.putExtra("JSONArray", file_list.toString());
						startActivity(intent); 	
					}
				});
				iv_9pic7.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
					Intent intent=new Intent(getApplicationContext(), ViewPagerActivity.class);
						intent.putExtra("page", 6);
						intent.putExtra("JSONArray", file_list.toString());
						startActivity(intent); 	
					}
				});
				iv_9pic8.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
					Intent intent=new Intent(getApplicationContext(), ViewPagerActivity.class);
						intent.putExtra("page", 7);
						intent.putExtra("JSONArray", file_list.toString());
						startActivity(intent); 	
					}
				});
				iv_9pic9.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
					Intent intent=new Intent(getApplicationContext(), ViewPagerActivity.class);
						intent.putExtra("page", 8);
						intent.putExtra("JSONArray", file_list.toString());
						startActivity(intent); 	
					}
				});
				rl.addView(v_9pic);
				break;

			// Ten or more entries: no thumbnails are built and the picture area is hidden.
			default:
				rl.setVisibility(View.GONE);
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		}
		// Looked up after the picture code, so it is set even when that code fails; the like
		// button handler writes into it later.
		linearLayout_dianzan=(LinearLayout) view_head.findViewById(R.id.l_addzan_content);
		if(like_list!=null && like_list.length()!=0){
		// Nicks are joined with a leading space each. For likers A and B the result is " A B"
		// followed by "等2人觉得很赞"; the count is like_list.length(), not the number of nicks shown.
		// name_dianzan keeps only the nicks; the suffix is added to the text shown.
		for(int i=0;i<like_list.length();i++){
			name_dianzan=name_dianzan+" "+like_list.optJSONObject(i).optString("nick");
		}
			linearLayout_changeitem=(LinearLayout) inflater.inflate(R.layout.item_pinglun_dianzan, null);
			tv_item=(TextView) linearLayout_changeitem.findViewById(R.id.tv_pinglun_item);
			tv_item.setText(name_dianzan+"等"+like_list.length()+"人觉得很赞");
			// The starting colour of the row; a successful like redraws it with 0xff67676a.
			tv_item.setTextColor(0xff9a9a9a);
			// Detaches tv_item from the inflated layout so it can be added to the like row.
			linearLayout_changeitem.removeAllViews();
			linearLayout_dianzan.addView(tv_item);
		}
		// Added last so the header reaches the list with all its content and listeners in place.
		lv_pinglun.addHeaderView(view_head);
		lv_pinglun.setVerticalScrollBarEnabled(true);
	}
	/**
	 * Requests a reply page and appends its replies to data. The page argument is always "1",
	 * whatever page holds, so callers reset page and clear data first; without the clear, page 1
	 * would be appended a second time.
	 */
	private void get_pinglun(){
		showdialog();
		HttpUtils.luntan_pinglun(this, "1", "7",id,
				new Listener<String>() {
					@Override
					public void onResponse(String response) {
						try {                          
							JSONObject jsonObject=new JSONObject(response);
							// A response without a "data" object or "reply" array throws here. The
							// exception is caught below, where the progress dialog is dismissed too.
							JSONArray reply_list=jsonObject.optJSONObject("data").optJSONArray("reply");
							// An empty reply array leaves data and the adapter as they were;
							// unlike onLoadMore, it makes no footer call here.
							if(reply_list.length()!=0){
								for(int i=0;i<reply_list.length();i++){
									String pinglun_name=reply_list.optJSONObject(i).optString("nick");
									String pinglun_content=reply_list.optJSONObject(i).optString("msg");
									String pinglun_avatar_uri=reply_list.optJSONObject(i).optString("avatar_uri");
									// Stored as the string "true" or "false"; optBoolean gives
									// false when is_vip is missing.
									Boolean pinglun_is_vip2=reply_list.optJSONObject(i).optBoolean("is_vip");
									// Each reply becomes a map with the keys nick, vip, avatar_uri
									// and msg, the same four that onLoadMore writes.
									Map<String, String> map=new HashMap<String, String>();
									map.put("nick", pinglun_name);
									map.put("vip", pinglun_is_vip2+"");
									map.put("avatar_uri", pinglun_avatar_uri);
									map.put("msg", pinglun_content);
									data.add(map);
								}
								adapter.notifyDataSetChanged();
							}								
							// The dialog opened by showdialog is dismissed on both the success
							// path and the exception path.
							ProgressDialogUtil.dismiss();
						} catch (Exception e) {
							ProgressDialogUtil.dismiss();
							e.printStackTrace();
						}

					}
				});
	}
	/**
	 * Runs when the comment dialog submits. The dialog is closed before the request is sent. On
	 * success the list is cleared and paging starts over from page 1 with the normal footer.
	 */
	private CommentDialogCallBack callback = new CommentDialogCallBack() {
		
		// content is the text the CommentDialog passes in. It is sent with the current session id
		// and the item id.
		@Override
		public void callback(String content) {
			dialog.dismiss();
			HttpUtils.replay_add(getApplicationContext(), LoginPreference.getSESSION_ID(), id, content, new Listener<String>() {

				@SuppressLint("InflateParams")
				@Override
				public void onResponse(String response) {
					// ok is null only when the response is not valid JSON. A valid response
					// without "ok" gives false. Both cases lead to the failure toast.
					Boolean ok = null;
					try {
						JSONObject jsonObject = new JSONObject(response);
						ok = jsonObject.optBoolean("ok");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					if(ok != null && ok){
						Toast.makeText(getApplicationContext(), "评论成功", Toast.LENGTH_SHORT).show();
						data.clear();
						adapter.notifyDataSetChanged();
						page=1;
						lv_pinglun.setPullLoadEnable(true);
						get_pinglun();
					}else{
						Toast.makeText(getApplicationContext(), "评论失败  建议不要添加表情", Toast.LENGTH_SHORT).show();
					}
					
				}
			});
		}
	};
	/**
	 * Stops both list indicators. Callers run it right after sending their request, so the
	 * indicators stop at once and the progress dialog alone covers the wait.
	 */
	private void onLoad() {
		lv_pinglun.stopRefresh();
		lv_pinglun.stopLoadMore();
	}


	@Override
	public void onRefresh() {
		// data is cleared first because get_pinglun appends. The adapter is notified at once so
		// the old rows disappear before the response arrives.
		data.clear();
		adapter.notifyDataSetChanged();
		page=1;
		get_pinglun();
		onLoad();
	}
	@Override
	public void onLoadMore() {
		showdialog();
		// page is raised before the request and never lowered, so after an empty or failed
		// response the next load asks for the page after it. On the first call page goes from 1 to
		// 2.
		page++;
		HttpUtils.luntan_pinglun(this,page+"", "7",id,
				new Listener<String>() {
					@Override
					public void onResponse(String response) {
						try {                          
							JSONObject jsonObject=new JSONObject(response);
							// A response without "data" or "reply" throws here; the catch below
							// dismisses the dialog, and page stays raised.
							JSONArray reply_list=jsonObject.optJSONObject("data").optJSONArray("reply");
							if(reply_list.length()!=0){
								for(int i=0;i<reply_list.length();i++){
									String pinglun_name=reply_list.optJSONObject(i).optString("nick");
									String pinglun_content=reply_list.optJSONObject(i).optString("msg");
									String pinglun_avatar_uri=reply_list.optJSONObject(i).optString("avatar_uri");
									Boolean pinglun_is_vip=reply_list.optJSONObject(i).optBoolean("is_vip");
									Map<String, String> map=new HashMap<String, String>();
									map.put("nick", pinglun_name);
									map.put("vip", pinglun_is_vip+"");
									map.put("avatar_uri", pinglun_avatar_uri);
									map.put("msg", pinglun_content);
									data.add(map);
								}
							}else{
								// An empty page is the only case that calls change_footer; data is
								// left as it was.
								lv_pinglun.change_footer();
								}								
							// The adapter is notified on both branches, while get_pinglun notifies
							// only when replies arrived.
							adapter.notifyDataSetChanged();
							ProgressDialogUtil.dismiss();
						} catch (Exception e) {
							ProgressDialogUtil.dismiss();
							e.printStackTrace();
						}

					}
				});
		onLoad();
	}
	/**
	 * Shows the shared progress dialog that each reply request in this screen dismisses in its
	 * response handler.
	 */
	private void showdialog() {
		ProgressDialogUtil.showProgress(this, "获取数据中");
	}
}
