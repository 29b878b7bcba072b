/*
 * Shows a paged feed of posts in a pull-to-refresh list, and links to the user's follow list, own
 * page and a new-post screen. Each page arrives as JSON through HttpUtils.Luntan_Query. ininJson
 * flattens each post into a string map, appends it to the shared data list and notifies the
 * adapter. A progress dialog is shown before each request and dismissed in the response callback.
 * The page field counts pages already requested and is reset to 1 on create and on refresh.
 */
package com.renvoro.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.volley.Response;
import com.example.localalbum.ui.DynamicPost;
import com.renvoro.R;
import com.renvoro.activity.Guanzhu_activity;
import com.renvoro.activity.Single_tiezi;
import com.renvoro.adapter.luntan_lv_adapter;
import com.renvoro.application.LoginPreference;
import com.renvoro.util.HttpUtils;
import com.renvoro.util.ProgressDialogUtil;
import com.renvoro.view.XListView;
import com.renvoro.view.XListView.IXListViewListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Luntan_fragment extends Fragment implements IXListViewListener{

	private LinearLayout bt_my_tiezi;
	private LinearLayout bt_my_guanzhu;
	private XListView lv_luntan;
	private LinearLayout bt_add;
	private int page = 1;
	private luntan_lv_adapter adapter;
	private List<Map<String, String>> data;
	private Single_tiezi single_tiezi = new Single_tiezi();
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.luntan, null);
		intiview(view);
		page = 1;
		showdialog();
		getresponse();
		return view;
	}

	private void intiview(View view) {
		lv_luntan = (XListView) view.findViewById(R.id.lv_luntan);
		lv_luntan.setDividerHeight(0);
		lv_luntan.setPullLoadEnable(true);
		lv_luntan.setXListViewListener(this);
		data = new ArrayList<Map<String,String>>();
		adapter = new luntan_lv_adapter(data, getActivity(), "0", "0");
		lv_luntan.setAdapter(adapter);
		
		//跳转到我的关注
		bt_my_guanzhu = (LinearLayout) view.findViewById(R.id.bt_my_guanzhu);
		bt_my_guanzhu.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// An empty stored id means no one is logged in; it is both the default and what
				// clearUserLoginState writes. In that case a toast is shown instead of navigating.
				if (LoginPreference.getID().equals("")) {
					Toast.makeText(getActivity(), "不登录谁记的住你呢", Toast.LENGTH_SHORT).show();
				}else {
					Intent intent = new Intent(getActivity(), Guanzhu_activity.class);
					startActivity(intent);
				}
			}
		});
		
		//添加帖子按钮
		bt_add = (LinearLayout) view.findViewById(R.id.bt_add);
		//跳转到我的主页
		bt_my_tiezi = (LinearLayout) view.findViewById(R.id.bt_my_tiezi);
		bt_my_tiezi.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (LoginPreference.getID().equals("")) {
					Toast.makeText(getActivity(), "不登录谁记的住你呢", Toast.LENGTH_SHORT).show();
				}else {
					Intent intent = new Intent(getActivity(), Single_tiezi.class);
					intent.putExtra("nick",LoginPreference.getnick());
					intent.putExtra("avatar_uri","my");
					intent.putExtra("singleid",LoginPreference.getID());
					intent.putExtra("singleid", LoginPreference.getID());
					intent.putExtra("_tieziname", "我的主页");
					startActivity(intent);
				}
			}
		});
		// Opens the post editor without the login check that the other two buttons make.
		bt_add.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), DynamicPost.class);  
				startActivity(intent);
			}
		});
	}

	/**
	 * Always requests page "1"; later pages are fetched by onLoadMore.
	 */
	private void getresponse() {
		HttpUtils.Luntan_Query(getActivity(), "1", new Response.Listener<String>() {

			@Override
			public void onResponse(String json_luntan) {
				ininJson(json_luntan);
				ProgressDialogUtil.dismiss();
			}
		});
	
	}

	/**
	 * 显示一个dialog
	 */
	private void showdialog() {
		ProgressDialogUtil.showProgress(getActivity(), "获取数据中");
	}

	private void ininJson(String json_luntan) {
		try {
			JSONObject jo = new JSONObject(json_luntan);
			JSONObject jo_data = jo.optJSONObject("data");
			JSONArray ja_tweet = jo_data.optJSONArray("tweet");
			// An empty tweet array means there are no more pages, so the list footer is switched
			// with change_footer instead of adding rows.
			if (ja_tweet.length()!=0) {
				for (int i = 0; i < ja_tweet.length(); i++) {
					JSONObject jo_ = ja_tweet.optJSONObject(i);
					String username = jo_.optString("username");
					String user_id = jo_.optString("user_id");
					String nick = jo_.optString("nick");
					Boolean vip = jo_.optBoolean("is_vip");
					JSONArray file_list = jo_.optJSONArray("file_list");
					String create_time = jo_.optString("create_time");
					String avatar_uri = jo_.optString("avatar_uri");
					JSONArray reply_list = jo_.optJSONArray("reply_list");
					JSONArray like_list = jo_.optJSONArray("like_list");
					String msg = jo_.optString("msg");
					String id = jo_.optString("id");
					Map<String, String> map = new HashMap<String,String>();
					map.put("username", username);
					map.put("user_id", user_id);
					map.put("avatar_uri", avatar_uri);
					// Nested arrays are kept as JSON text and the VIP flag as "true" or "false",
					// since the map holds only strings.
					map.put("file_list", file_list.toString());
					map.put("create_time", create_time);
					map.put("reply_list", reply_list.toString());
					map.put("like_list", like_list.toString());
					map.put("msg", msg);
					map.put("nick", nick);
					map.put("id", id);
					map.put("vip", vip+"");
					data.add(map);
				}				
			}else {
				lv_luntan.change_footer();
			}
			adapter.notifyDataSetChanged();
		} catch (Exception e) {
			adapter.notifyDataSetChanged();
			e.printStackTrace();
		}
	}


	/**
	 * 下拉刷新和上拉加载
	 */
	private void onLoad() {
		lv_luntan.stopRefresh();
		lv_luntan.stopLoadMore();
	}

	@Override
	public void onRefresh() {
		// Clears and redraws before reloading, so old posts don't stay visible under the new first
		// page.
		data.clear();
		adapter.notifyDataSetChanged();
		page = 1;
		showdialog();
		getresponse();
		// Runs right after the request is queued, so the refresh indicator stops before the
		// response arrives.
		onLoad();
	}

	@Override
	public void onLoadMore() {
		showdialog();
		// Advances before the request: after the first load page is 1, so the first load-more asks
		// for "2".
		page++;
		HttpUtils.Luntan_Query(getActivity(), page+"", new Response.Listener<String>() {

			@Override
			public void onResponse(String json_luntan) {
				ininJson(json_luntan);
				ProgressDialogUtil.dismiss();
				// Stops the indicators again once the page is parsed, in addition to the immediate
				// stop below.
				onLoad();
			}
		});
		onLoad();
	}
	
	
}
