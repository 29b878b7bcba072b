/*
 * Shows one user's posts in a paged pull-to-refresh list, along with that user's name, avatar and
 * VIP badge taken from the launching intent. ininJson flattens each page from
 * HttpUtils.Mytiezi_Query into string maps and appends them to the shared data list that the
 * adapter displays. A refresh clears the list and reloads page 1, while load-more increments page
 * and appends the next page.
 */
package com.renvoro.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.example.localalbum.AppContext;
import com.renvoro.R;
import com.renvoro.adapter.luntan_lv_adapter;
import com.renvoro.application.LoginPreference;
import com.renvoro.util.HttpUtils;
import com.renvoro.util.ProgressDialogUtil;
import com.renvoro.view.XListView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Single_tiezi extends BaseActivity {
	private TextView tv_tieziname;
	private String single_id;
	private String _tieziname;
	private XListView lv_luntan;
	private List<Map<String, String>> data;
	private luntan_lv_adapter adapter;
	private LinearLayout bt_back;
	private TextView geren_name;
	private String geren_na;
	private ImageView iv_vip;
	private String is_vip;
	private ImageView iv_gerentouxiang;
	private String touxiang_url;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_singletiezi);
		tv_tieziname = (TextView) findViewById(R.id.tiezi_name);
		
		
		// The extras are read without null checks; touxiang_url, _tieziname and, for other users,
		// is_vip are compared with equals below, so the launching intent must supply them.
		single_id = getIntent().getStringExtra("singleid");
		is_vip = getIntent().getStringExtra("vip");
		_tieziname  =getIntent().getStringExtra("_tieziname");
		geren_na =  getIntent().getStringExtra("nick");
		touxiang_url = getIntent().getStringExtra("avatar_uri");
		iv_vip = (ImageView) findViewById(R.id.luntan_fragment_single_is_vip);
		geren_name = (TextView) findViewById(R.id.geren_name);
		iv_gerentouxiang = (ImageView) findViewById(R.id.iv_gerenzhongxin_touxiang_content);
		
		geren_name.setText(geren_na);
		// The value my selects the locally cached avatar file; any other value is treated as a
		// path under the server's file_upload directory.
		if (touxiang_url.equals("my")) {
			File file = new File(path + "/UCVR/BitMap");
			if (file.exists()) {
				iv_gerentouxiang.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
			}
		}else {
			
			AppContext.imageLoader_.displayImage( HttpUtils.ip+"file_upload/"+touxiang_url, 
					iv_gerentouxiang, AppContext.options);
		}
	
		tv_tieziname.setText(_tieziname);
		data = new ArrayList<Map<String,String>>();
		// The own-homepage title passes 1 as the adapter's last argument and takes VIP status from
		// the login. Any other title passes 0 and uses the vip extra, where only the exact string
		// true shows the badge.
		if (_tieziname.equals("我的主页")) {
			adapter =new luntan_lv_adapter(data, this,"1","1");
			if (LoginPreference.getIS_VIP()) {
				iv_vip.setVisibility(View.VISIBLE);
			}
			
		}else {
			adapter =new luntan_lv_adapter(data, this,"1","0");
			if (is_vip.equals("true")) {
				iv_vip.setVisibility(View.VISIBLE);
			}
		}
		
		bt_back = (LinearLayout) findViewById(R.id.wodetiezi_details_back);
		bt_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		lv_luntan = (XListView) findViewById(R.id.my_luntan);
		lv_luntan.setAdapter(adapter);
		 lv_luntan.setDividerHeight(0);
		 lv_luntan.setPullLoadEnable(true);
			
			lv_luntan.setXListViewListener(new XListView.IXListViewListener() {
				
				@Override
				public void onRefresh() {
					// The list is emptied before page 1 reloads. The pull indicators stop right
					// away, while the progress dialog stays until the response arrives.
					data.clear();
					adapter.notifyDataSetChanged();
					page = 1;
					showdialog();
					getresponse();
					onLoad();
				}
				
				@Override
				public void onLoadMore() {
					
					showdialog();
					// page is only raised here; for example, two load-mores after a fresh load
					// request pages 2 and then 3.
					page ++;
					HttpUtils.Mytiezi_Query(getApplicationContext(),page+"",single_id,new Response.Listener<String>() {
						@Override
						public void onResponse(String response) {
							ininJson(response);
							ProgressDialogUtil.dismiss();
							onLoad();
						}
					});
					onLoad();
				}
			});
			// Initial load of page 1, the same path a refresh takes except that there is nothing
			// to clear.
			page = 1;
			showdialog();
			getresponse();
	}
	
	/**
	 * Current page number: set to 1 by the initial load and by refresh, incremented by load-more.
	 * getresponse requests page 1 whatever this value holds.
	 */
	private int page = 1;
	
    private void showdialog() {
		ProgressDialogUtil.showProgress(Single_tiezi.this, "获取数据中");
	}
	
	private void onLoad() {
		lv_luntan.stopRefresh();
		lv_luntan.stopLoadMore();
	}
	
	
	/**
	 * Expects data.tweet to be an array. Each element becomes a map of string values for the
	 * adapter: file_list, reply_list and like_list are kept as their JSON text, and is_vip as the
	 * text true or false. An empty array switches the list footer through change_footer. On a
	 * parse failure the adapter is still notified, so rows appended before the error are shown.
	 */
	private void ininJson(String json_luntan) {
		try {
			JSONObject jo = new JSONObject(json_luntan);
			JSONObject jo_data = jo.optJSONObject("data");
			JSONArray ja_tweet = jo_data.optJSONArray("tweet");
			if (ja_tweet.length()!=0) {
				for (int i = 0; i < ja_tweet.length(); i++) {
					JSONObject jo_ = ja_tweet.optJSONObject(i);
					String username = jo_.optString("username");
					String user_id = jo_.optString("user_id");
					JSONArray file_list = jo_.optJSONArray("file_list");
					String create_time = jo_.optString("create_time");
					JSONArray reply_list = jo_.optJSONArray("reply_list");
					String avatar_uri = jo_.optString("avatar_uri");
					JSONArray like_list = jo_.optJSONArray("like_list");
					String msg =jo_.optString("msg");
					Boolean vip = jo_.optBoolean("is_vip");
					String id = jo_.optString("id");
					String nick = jo_.optString("nick");
					Map<String, String>map  = new HashMap<String, String>();
					map.put("username", username);
					map.put("user_id", user_id);
					map.put("nick",nick);
					map.put("avatar_uri", avatar_uri);
					map.put("file_list",file_list.toString());
					map.put("create_time",create_time);
					map.put("reply_list",reply_list.toString());
					map.put("like_list",like_list.toString());
					map.put("msg", msg);
					map.put("vip",vip+"");
					map.put("id", id);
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
	 * Always requests page 1 and appends the results; callers clear data first when they want a
	 * fresh list.
	 */
	private void getresponse(){
		HttpUtils.Mytiezi_Query(getApplicationContext(),1+"",single_id,new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				ininJson(response);
				ProgressDialogUtil.dismiss();
			}
		});
	}
}
