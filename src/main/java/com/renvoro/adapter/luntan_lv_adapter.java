/*
 * Binds forum post records, each a map of string fields, to list rows. getView picks one of two
 * row layouts and reads the row's map. It parses the embedded JSON text for files, replies and
 * likes, then hands off to inti_kongjian for the header, text, counts and click handlers, and to
 * dongtai_pic for the picture grid. The row views are kept in adapter fields, not per-row holders,
 * so inti_kongjian must run before dongtai_pic in each getView: it points rl at the current row's
 * picture container. A confirmed delete sends an HTTP request, and only a response whose ok flag
 * is true removes the map from the shared list and redraws.
 */
package com.renvoro.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.load.AsyncImageLoader;
import com.android.volley.Response;
import com.example.localalbum.AppContext;
import com.renvoro.R;
import com.renvoro.activity.Tiezi_content_activity;
import com.renvoro.application.LoginPreference;
import com.renvoro.util.HttpUtils;
import com.renvoro.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The view fields below are overwritten on every getView call, so they always describe only the
 * row bound most recently, never the row a later click came from.
 */
public class luntan_lv_adapter extends BaseAdapter {

	/**
	 * Holds the very list passed to the constructor, not a copy, so appends through addData and
	 * removals after a delete change the caller's list as well.
	 */
	private List<Map<String, String>> data;
	/**
	 * Assigned only when getView inflates a fresh row; dongtai_pic reuses it to inflate the grid
	 * layouts, including on recycled rows.
	 */
	private LayoutInflater inflater;
	private AsyncImageLoader imageLoader;
	private Activity context;
	/**
	 * Row layout selector: "0" picks item_luntan and any other value picks item_luntan_single; it
	 * is fixed per adapter, so every row shares one layout.
	 */
	private String type;
	/**
	 * Picture container of the row bound last; inti_kongjian sets it and dongtai_pic clears and
	 * fills it right after.
	 */
	private RelativeLayout rl;
	private Button button_like, button_reply;
	private LinearLayout linearLayout_total;
	/**
	 * Post id taken from the tapped row at click time and sent with the delete request.
	 */
	private String id_;
	private String json_luntan;
	/**
	 * Message text of the row bound last; getView refreshes it from the row's map before each
	 * binding.
	 */
	private String msg;
	/**
	 * Delete mode flag: only "1" gives the delete label its text and click handler.
	 */
	private String delate;
	/**
	 * Rebuilt on each row tap so it carries only that row's map to the detail screen.
	 */
	private ArrayList<Map<String, String>> list_string;
	private String user_id;

	/**
	 * type and delate must not be null, since getView and inti_kongjian call equals on them for
	 * every row.
	 */
	public luntan_lv_adapter(List<Map<String, String>> data_,
			Activity context, String type,String delate) {
		this.context = context;
		data = data_;
		this.type = type;
		this.delate=delate;
		imageLoader = new AsyncImageLoader(context);
	}

	/**
	 * Appends a page of records after the existing ones and asks the list to redraw, e.g. 10 rows
	 * plus 10 new ones gives a count of 20.
	 */
	public void addData(List<Map<String, String>> data_) {
		data.addAll(data_);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return data.size();
	}

	/**
	 * Returns null for every position; rows are reached only through getView, which reads data
	 * directly by position.
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}

	/**
	 * Every position reports id 0, so ids cannot tell rows apart.
	 */
	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Only a null convertView is inflated; a recycled one is reused as is, which works because
		// all rows of one adapter use the same layout chosen by type.
		if (convertView == null) {
			inflater = LayoutInflater.from(parent.getContext());
			if (type.equals("0")) {
				convertView = inflater.inflate(R.layout.item_luntan, null);
			} else {
				convertView = inflater.inflate(R.layout.item_luntan_single,
						null);
			}
		}
		ImageView iv_vip = (ImageView) convertView
				.findViewById(R.id.luntan_fragment_adapter_is_vip);

		// Everything shown in the row comes from this map, looked up by position in the shared
		// list.
		final Map<String, String> map_item = data.get(position);

		final String avatar_uri = map_item.get("avatar_uri");
		final String username = map_item.get("username");
		final String nick = map_item.get("nick");
		String vip = map_item.get("vip");
		// Both branches set visibility because a recycled row may still show the badge from the
		// post it showed before.
		if (vip.equals("true")) {
			iv_vip.setVisibility(View.VISIBLE);
		} else {
			iv_vip.setVisibility(View.GONE);
		}
		String userId = map_item.get("user_id");
		JSONArray file_list = null, reply_list = null, like_list = null;
		// The three map fields carry JSON array text; they are parsed here so dongtai_pic can lay
		// out the files and inti_kongjian can count likes and replies.
		try {
			file_list = new JSONArray(map_item.get("file_list"));
			reply_list = new JSONArray(map_item.get("reply_list"));
			like_list = new JSONArray(map_item.get("like_list"));
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String create_time = map_item.get("create_time");
		msg = map_item.get("msg");
		String id = map_item.get("id");
		// inti_kongjian must run first: it points rl at this row's picture container, which
		// dongtai_pic then clears and fills.
		inti_kongjian(position, convertView, map_item, nick, create_time, msg,
				reply_list, like_list, avatar_uri, position);

		dongtai_pic(file_list);
		return convertView;
	}

	// Fills the picture area with a layout matching the number of images (1 to 9)
	@SuppressLint("InflateParams")
	private void dongtai_pic(JSONArray file_list) {

		// Rows are recycled, so without clearing, the previous post's pictures would stay in the
		// container under the new ones.
		rl.removeAllViews();
		// Shown again every time because an earlier binding with more than nine files may have
		// hidden it.
		rl.setVisibility(View.VISIBLE);

		// An empty array skips the switch and leaves the container visible but empty.
		if (file_list.length() != 0) {
			// Any exception inside is only logged; since each case adds its view to rl as its last
			// step, a failure leaves the container empty for this row.
			try {
				switch (file_list.length()) {
				case 1:
						// optString yields an empty string for a missing key, which parseInt
						// rejects, so a single picture needs both width and height as integer
						// text.
						int w = Integer.parseInt(file_list.optJSONObject(0).optString("width"));
							int h = Integer.parseInt(file_list.optJSONObject(0).optString("height"));
							ImageView iv_1pic1 = new ImageView(context);
							String w_,h_;
						// Landscape, e.g. 1200x800: the view is 620 wide and 620*800/1200 = 413
						// high after integer division, and the thumbnail is requested at 280 by
						// 280*800/1200 = 186. Equal sides fall to the else branch.
						if (w > h) {
							ViewGroup.LayoutParams layoutParams1 = new ViewGroup.LayoutParams(620,
									620 * h / w);
							iv_1pic1.setLayoutParams(layoutParams1);
											w_="280";
												h_=280 * h / w+"";
										} else {
											// Portrait or square, e.g. 600x900: the view is
											// 620*600/900 = 413 wide and 620 high, and the
											// thumbnail 186 by 280; a square gives 620x620 and 280
											// by 280. Width and height both 0 divide by zero here,
											// which the catch absorbs.
											ViewGroup.LayoutParams layoutParams2 = new ViewGroup.LayoutParams(
													620 * w / h, 620);
											iv_1pic1.setLayoutParams(layoutParams2);
											h_="280";
											w_=280 * w / h+"";
										}
										// Only the single-image case passes a size to the URL
										// helper; the grid cases below call
										// splitBitmapString_luntan with the location alone.
										String imageUrl=StringUtils.splitBitmapString_luntan_single(HttpUtils.ip+"thumb/"+file_list.optJSONObject(0).optString("location"),w_,h_);
										AppContext.imageLoader_.displayImage(imageUrl,iv_1pic1,AppContext.options);

										rl.addView(iv_1pic1);
										break;
									// Cases 2 to 9 follow one pattern: inflate the layout made for
									// that count, find its image views by id, and load file i from
									// the thumb path into the i-th view. The arrangement comes
									// from the layout, not from code here.
									case 2:
										View v_2pic=inflater.inflate(
												R.layout.view_2pic, null);
										ImageView iv_2pic1 = (ImageView) v_2pic
										.findViewById(R.id.iv_luntan_2pic1);
										ImageView iv_2pic2 = (ImageView) v_2pic
												.findViewById(R.id.iv_luntan_2pic2);
										
										AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(0).optString("location")), iv_2pic1, AppContext.options);
										AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(1).optString("location")), iv_2pic2, AppContext.options);

										rl.addView(v_2pic);
										break;
									case 3:
										View v_3pic=inflater.inflate(
												R.layout.view_3pic, null);
										ImageView iv_3pic1 = (ImageView) v_3pic
										.findViewById(R.id.iv_luntan_3pic1);
										ImageView iv_3pic2 = (ImageView) v_3pic
												.findViewById(R.id.iv_luntan_3pic2);
										ImageView iv_3pic3 = (ImageView) v_3pic
												.findViewById(R.id.iv_luntan_3pic3);
										
										AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(0).optString("location")), iv_3pic1, AppContext.options);
										AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(1).optString("location")), iv_3pic2, AppContext.options);
										AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(2).optString("location")), iv_3pic3, AppContext.options);

										rl.addView(v_3pic);
										break;
									case 4:
										View v_4pic=inflater.inflate(
												R.layout.view_4pic, null);
										ImageView iv_4pic1 = (ImageView) v_4pic
										.findViewById(R.id.iv_luntan_4pic1);
										ImageView iv_4pic2 = (ImageView) v_4pic
												.findViewById(R.id.iv_luntan_4pic2);
										ImageView iv_4pic3 = (ImageView) v_4pic
												.findViewById(R.id.iv_luntan_4pic3);
										ImageView iv_4pic4 = (ImageView) v_4pic
												.findViewById(R.id.iv_luntan_4pic4);
										
										AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(0).optString("location")), iv_4pic1, AppContext.options);
										AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(1).optString("location")), iv_4pic2, AppContext.options);
										AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(2).optString("location")), iv_4pic3, AppContext.options);
										AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(3).optString("location")), iv_4pic4, AppContext.options);

										rl.addView(v_4pic);
										break;
									case 5:
										View v_5pic=inflater.inflate(
												R.layout.view_5pic, null);
										ImageView iv_5pic1 = (ImageView) v_5pic
										.findViewById(R.id.iv_luntan_5pic1);
										ImageView iv_5pic2 = (ImageView) v_5pic
												.findViewById(R.id.iv_luntan_5pic2);
										ImageView iv_5pic3 = (ImageView) v_5pic
												.findViewById(R.id.iv_luntan_5pic3);
										ImageView iv_5pic4 = (ImageView) v_5pic
												.findViewById(R.id.iv_luntan_5pic4);
										ImageView iv_5pic5 = (ImageView) v_5pic
												.findViewById(R.id.iv_luntan_5pic5);
										
										AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(0).optString("location")), iv_5pic1, AppContext.options);
										AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(1).optString("location")), iv_5pic2, AppContext.options);
										AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(2).optString("location")), iv_5pic3, AppContext.options);
										AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(3).optString("location")), iv_5pic4, AppContext.options);
										AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(4).optString("location")), iv_5pic5, AppContext.options);

										rl.addView(v_5pic);
										break;
									case 6:
										View v_6pic=inflater.inflate(
												R.layout.view_6pic, null);
										ImageView iv_6pic1 = (ImageView) v_6pic
										.findViewById(R.id.iv_luntan_6pic1);
										ImageView iv_6pic2 = (ImageView) v_6pic
												.findViewById(R.id.iv_luntan_6pic2);
										ImageView iv_6pic3 = (ImageView) v_6pic
												.findViewById(R.id.iv_luntan_6pic3);
										ImageView iv_6pic4 = (ImageView) v_6pic
												.findViewById(R.id.iv_luntan_6pic4);
										ImageView iv_6pic5 = (ImageView) v_6pic
												.findViewById(R.id.iv_luntan_6pic5);
										ImageView iv_6pic6 = (ImageView) v_6pic
												.findViewById(R.id.iv_luntan_6pic6);
										
										AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(0).optString("location")), iv_6pic1, AppContext.options);
										AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(1).optString("location")), iv_6pic2, AppContext.options);
										AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(2).optString("location")), iv_6pic3, AppContext.options);
										AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(3).optString("location")), iv_6pic4, AppContext.options);
										AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(4).optString("location")), iv_6pic5, AppContext.options);
										AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(5).optString("location")), iv_6pic6, AppContext.options);

										rl.addView(v_6pic);
										break;
									case 7:
										View v_7pic=inflater.inflate(
												R.layout.view_7pic, null);
										ImageView iv_7pic1 = (ImageView) v_7pic
										.findViewById(R.id.iv_luntan_7pic1);
										ImageView iv_7pic2 = (ImageView) v_7pic
												.findViewById(R.id.iv_luntan_7pic2);
										ImageView iv_7pic3 = (ImageView) v_7pic
												.findViewById(R.id.iv_luntan_7pic3);
										ImageView iv_7pic4 = (ImageView) v_7pic
												.findViewById(R.id.iv_luntan_7pic4);
										ImageView iv_7pic5 = (ImageView) v_7pic
												.findViewById(R.id.iv_luntan_7pic5);
										ImageView iv_7pic6 = (ImageView) v_7pic
												.findViewById(R.id.iv_luntan_7pic6);
										ImageView iv_7pic7 = (ImageView) v_7pic
												.findViewById(R.id.iv_luntan_7pic7);

										AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(0).optString("location")), iv_7pic1, AppContext.options);
										AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(1).optString("location")), iv_7pic2, AppContext.options);
										AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(2).optString("location")), iv_7pic3, AppContext.options);
										AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(3).optString("location")), iv_7pic4, AppContext.options);
										AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(4).optString("location")), iv_7pic5, AppContext.options);
										AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(5).optString("location")), iv_7pic6, AppContext.options);
										AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(6).optString("location")), iv_7pic7, AppContext.options);

										rl.addView(v_7pic);
										break;
									case 8:
										View v_8pic=inflater.inflate(
												R.layout.view_8pic, null);
										ImageView iv_8pic1 = (ImageView) v_8pic
										.findViewById(R.id.iv_luntan_8pic1);
										ImageView iv_8pic2 = (ImageView) v_8pic
												.findViewById(R.id.iv_luntan_8pic2);
										ImageView iv_8pic3 = (ImageView) v_8pic
												.findViewById(R.id.iv_luntan_8pic3);
										ImageView iv_8pic4 = (ImageView) v_8pic
												.findViewById(R.id.iv_luntan_8pic4);
										ImageView iv_8pic5 = (ImageView) v_8pic
												.findViewById(R.id.iv_luntan_8pic5);
										ImageView iv_8pic6 = (ImageView) v_8pic
												.findViewById(R.id.iv_luntan_8pic6);
										ImageView iv_8pic7 = (ImageView) v_8pic
												.findViewById(R.id.iv_luntan_8pic7);
										ImageView iv_8pic8 = (ImageView) v_8pic
												.findViewById(R.id.iv_luntan_8pic8);

										AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(0).optString("location")), iv_8pic1, AppContext.options);
										AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(1).optString("location")), iv_8pic2, AppContext.options);
										AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(2).optString("location")), iv_8pic3, AppContext.options);
										AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(3).optString("location")), iv_8pic4, AppContext.options);
										AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(4).optString("location")), iv_8pic5, AppContext.options);
										AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(5).optString("location")), iv_8pic6, AppContext.options);
										AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(6).optString("location")), iv_8pic7, AppContext.options);
										AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(7).optString("location")), iv_8pic8, AppContext.options);

										rl.addView(v_8pic);
										break;
									case 9:
										View v_9pic=inflater.inflate(
												R.layout.view_9pic, null);
										ImageView iv_9pic1 = (ImageView) v_9pic
										.findViewById(R.id.iv_luntan_9pic1);
										ImageView iv_9pic2 = (ImageView) v_9pic
												.findViewById(R.id.iv_luntan_9pic2);
										ImageView iv_9pic3 = (ImageView) v_9pic
												.findViewById(R.id.iv_luntan_9pic3);
										ImageView iv_9pic4 = (ImageView) v_9pic
												.findViewById(R.id.iv_luntan_9pic4);
										ImageView iv_9pic5 = (ImageView) v_9pic
												.findViewById(R.id.iv_luntan_9pic5);
										ImageView iv_9pic6 = (ImageView) v_9pic
												.findViewById(R.id.iv_luntan_9pic6);
										ImageView iv_9pic7 = (ImageView) v_9pic
												.findViewById(R.id.iv_luntan_9pic7);
										ImageView iv_9pic8 = (ImageView) v_9pic
												.findViewById(R.id.iv_luntan_9pic8);
										ImageView iv_9pic9 = (ImageView) v_9pic
												.findViewById(R.id.iv_luntan_9pic9);

										AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(0).optString("location")), iv_9pic1, AppContext.options);
										AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(1).optString("location")), iv_9pic2, AppContext.options);
										AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(2).optString("location")), iv_9pic3, AppContext.options);
										AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(3).optString("location")), iv_9pic4, AppContext.options);
										AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(4).optString("location")), iv_9pic5, AppContext.options);
										AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(5).optString("location")), iv_9pic6, AppContext.options);
										AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(6).optString("location")), iv_9pic7, AppContext.options);
										AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(7).optString("location")), iv_9pic8, AppContext.options);
										AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_luntan(HttpUtils.ip+"thumb/"+file_list.optJSONObject(8).optString("location")), iv_9pic9, AppContext.options);

										rl.addView(v_9pic);
										break;
									// More than nine files hides the picture area entirely instead
									// of showing the first nine; a count of 0 never gets here
									// because of the outer check.
									default:
										rl.setVisibility(View.GONE);
										break;
									}
							} catch (Exception e) {
								e.printStackTrace();
							}

						}

	}

	/**
	 * Binds the avatar, name, text, time and counts of one row, wires its delete and open
	 * handlers, and points the shared rl field at its picture container.
	 */
	private void inti_kongjian(int index, View v,
			final Map<String, String> map_item, final String nick,
			String create_time, final String msg,
			final JSONArray reply_list, JSONArray like_list,
			String avatar_uri, final int position) {
		user_id=map_item.get("user_id");
		ImageView iv_touxiang = (ImageView) v
				.findViewById(R.id.luntan_item_touxiang);
		// A value ending in the text null shows the launcher icon instead of fetching a thumbnail
		// from the server.
		if(avatar_uri.endsWith("null")){
			iv_touxiang.setImageResource(R.drawable.ic_launcher);
		}else{
			AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_touxiang(HttpUtils.ip+"thumb/"+avatar_uri), iv_touxiang, AppContext.options);
		}

		TextView tv_username = (TextView) v
				.findViewById(R.id.tv_luntan_username);
		TextView tv_delate_ = (TextView) v
				.findViewById(R.id.tv_luntan_delate_);
		// In any other mode the label keeps whatever the layout gives it, which stays the same
		// across recycled rows because delate is fixed per adapter.
		if(delate.equals("1")){
			tv_delate_.setText("删除");
			tv_delate_.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// Read on click, not at binding, so id_ holds the id of the post whose label
					// was tapped even though all rows share the field.
					id_ = map_item.get("id");
					// Cancel does nothing; only the confirm button sends the request.
					new AlertDialog.Builder(context)
							.setMessage("要删除这个帖子吗?")
							.setNegativeButton(
									"取消",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface arg0,
												int arg1) {

										}
									})
							.setPositiveButton(
									"确定",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface arg0,
												int arg1) {
											// Sends this row's message text, the stored session id
											// and the post id; the listener receives the raw
											// response string.
											HttpUtils.luntan_delate(
													context,msg,
													LoginPreference.getSESSION_ID(),
													id_,
													new Response.Listener<String>() {
														@Override
														public void onResponse(
																String response) {
															try {
																JSONObject jsonObject = new JSONObject(
																		response);
																// optBoolean gives false when ok is missing, so
																// anything but a true ok shows the failure toast; a
																// body that is not JSON is only logged and shows no
																// toast.
																if (jsonObject
																		.optBoolean("ok")) {
																	// A duration of 0 is Toast.LENGTH_SHORT.
																	Toast.makeText(
																			context,
																			"删除成功 ",
																			0)
																			.show();
																	// Removes this row's own map, wherever it now is,
																	// then redraws, so later rows shift up by one.
																	data.remove(map_item);
																	luntan_lv_adapter.this
																			.notifyDataSetChanged();
																} else {
																	Toast.makeText(
																			context,
																			"系统异常  删除失败",
																			0)
																			.show();
																}
															} catch (JSONException e) {
																e.printStackTrace();
															}
														}
													});
										}
									}).show();
				}
			});
		}
		
		TextView tv_content = (TextView) v
				.findViewById(R.id.tv_luntan_content);
		TextView tv_time = (TextView) v.findViewById(R.id.tv_luntan_time);

		// Reassigned on every binding so that dongtai_pic, called next from getView, fills this
		// row's container and not the one bound before.
		rl = (RelativeLayout) v.findViewById(R.id.rl_pic);
		linearLayout_total = (LinearLayout) v
				.findViewById(R.id.linearlayout_total);
		// A new listener per binding replaces the old one on a recycled row, so a tap always opens
		// the post the row now shows.
		linearLayout_total.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(context,
						Tiezi_content_activity.class);
				Bundle bundle = new Bundle();
				// The detail screen receives a one-element list under the key list_string, wrapped
				// in a bundle stored as the extra named bundle.
				list_string = new ArrayList<Map<String, String>>();
				list_string.add(map_item);

				bundle.putSerializable("list_string", list_string);

				intent.putExtra("bundle", bundle);

				context.startActivity(intent);
			}
		});

		button_like = (Button) v.findViewById(R.id.bt_dianzan);
		// Counts come from the array lengths, e.g. three entries in like_list show 3赞 and an empty
		// reply_list shows 0评论.
		button_like.setText(like_list.length() + "赞");

		button_reply = (Button) v.findViewById(R.id.bt_pinglun);
		button_reply.setText(reply_list.length() + "评论");

		// The nick field, not username, is what the row shows as the name.
		tv_username.setText(nick);
		tv_content.setText(msg);
		tv_time.setText(create_time);
	}
}
