/*
 * Binds comment entries to rows with an avatar, a nickname, the message and a VIP badge. The
 * inflater is taken from the parent's context, so the constructor needs only the data. The four
 * child views are held in adapter fields and reassigned on every bind, so at any moment they refer
 * only to the row being bound.
 */
package com.renvoro.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.localalbum.AppContext;
import com.renvoro.R;
import com.renvoro.util.HttpUtils;
import com.renvoro.util.StringUtils;

import java.util.List;
import java.util.Map;

/**
 * 视频详情的评论列表
 */
public class luntan_pinglun_adapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<Map<String, String>> data;

	private ImageView iv;
	private ImageView iv_vip;
	// 用户名称
	private TextView tv_name;
	// 评论内容
	private TextView tv_content;

	public luntan_pinglun_adapter(List<Map<String, String>> data) {
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// The inflater is fetched from the parent whenever a new row must be created.
			inflater = LayoutInflater.from(parent.getContext());
			convertView = inflater.inflate(R.layout.luntan_pinglun_item, null);
		}

		iv = (ImageView) convertView.findViewById(R.id.video_details_item_touxiang);
		tv_name = (TextView) convertView.findViewById(R.id.video_details_item_username);
		tv_content = (TextView) convertView.findViewById(R.id.video_details_item_content);
		
		iv_vip = (ImageView) convertView.findViewById(R.id.activity_video_details_is_vip);

		// 取出数据
		Map<String, String> map_item = data.get(position);
		//用户头像
		String avatar_uri = map_item.get("avatar_uri");
		//用户名
		String username = map_item.get("nick");
		//评论内容
		String msg = map_item.get("msg");
		String vip = map_item.get("vip");
		
		// Only the exact text "true" shows the badge, and the badge is tagged with the avatar
		// address only in this branch; a missing "vip" entry throws here.
		if(vip.equals("true")){
			iv_vip.setTag(avatar_uri);
			iv_vip.setVisibility(View.VISIBLE);
		}else{
			iv_vip.setVisibility(View.GONE);
		}
		
		// 赋值给TextView
		tv_name.setText(username);
		tv_content.setText(msg);
		//加载用户头像
		if(avatar_uri.endsWith("null")){
			iv.setImageResource(R.drawable.ic_launcher);
		}else{
			AppContext.imageLoader_.displayImage(StringUtils.splitBitmapString_touxiang(HttpUtils.ip + "thumb/" + avatar_uri), iv, AppContext.options);
		}
		return convertView;
	}

}
