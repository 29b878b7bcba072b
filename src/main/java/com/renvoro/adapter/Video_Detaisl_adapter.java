/*
 * Binds comment entries to rows that show the commenter's name, the message, the creation time, a
 * VIP badge and an avatar loaded through AsyncImageLoader. Each entry is a map read by fixed keys:
 * text values are cast to String and "is_vip" to Boolean. The view holder caches four child views,
 * while the badge is looked up again on each bind.
 */
package com.renvoro.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.load.AsyncImageLoader;
import com.renvoro.R;

import java.util.List;
import java.util.Map;

public class Video_Detaisl_adapter extends BaseAdapter {

	private Context context;
	private List<Map<String, Object>> datalist;
	private AsyncImageLoader imageLoader;

	/**
	 * Takes the list before the context, unlike the sibling adapters.
	 */
	public Video_Detaisl_adapter(List<Map<String, Object>> datalist,
			Context context) {
		this.context = context;
		this.datalist = datalist;
		this.imageLoader = new AsyncImageLoader(context);
	}

	@Override
	public int getCount() {
		return datalist.size();
	}

	@Override
	public Object getItem(int position) {
		return datalist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Inflates and fills a holder only for new rows; recycled rows reuse the holder stored in
		// their tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.video_details_item, null);
			holder.video_details_item_username = (TextView) convertView
					.findViewById(R.id.video_details_item_username);
			holder.video_details_item_content = (TextView) convertView
					.findViewById(R.id.video_details_item_content);
			holder.video_detaisl_item_creattime = (TextView) convertView
					.findViewById(R.id.video_detaisl_item_creattime);

			holder.video_details_item_touxiang = (ImageView) convertView
					.findViewById(R.id.video_details_item_touxiang);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Map<String, Object> map = datalist.get(position);
		String avatar_uri_comment = (String) map.get("avatar_uri_comment");

		String username = (String) map.get("username");
		String create_time = (String) map.get("create_time");
		String msg = (String) map.get("msg");
		
		// Unboxed at the check below, so every entry needs a Boolean under "is_vip"; a missing
		// value throws there.
		Boolean is_vip = (Boolean)map.get("is_vip");
		
		View video_details_item_is_vip = convertView.findViewById(R.id.video_details_item_is_vip);
		
		// Both branches set visibility, because a recycled row would otherwise keep the badge
		// state of its previous row.
		if(is_vip){
			video_details_item_is_vip.setVisibility(View.VISIBLE);
		}else{
			video_details_item_is_vip.setVisibility(View.GONE);
		}

		// Tagged with the current address before loading, so a recycled view carries the address
		// of the row it now shows.
		holder.video_details_item_touxiang.setTag(avatar_uri_comment);

		holder.video_details_item_username.setText(username);
		holder.video_details_item_content.setText(msg);
		holder.video_detaisl_item_creattime.setText(create_time);

		// A row with a null or empty avatar address skips loading and keeps whatever image the
		// recycled view last showed.
		if (!TextUtils.isEmpty(avatar_uri_comment)) {
			Bitmap bitmap = imageLoader.loadImage(
					holder.video_details_item_touxiang, avatar_uri_comment);
			// A bitmap returned at once is shown directly; on null the view is left as it is.
			if (bitmap != null) {
				holder.video_details_item_touxiang.setImageBitmap(bitmap);
			}
		}
		return convertView;
	}

	private class ViewHolder {
		private TextView video_details_item_username;
		private TextView video_details_item_content;
		private ImageView video_details_item_touxiang;
		private TextView video_detaisl_item_creattime;
	}

}
