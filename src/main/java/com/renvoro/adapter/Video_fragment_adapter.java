/*
 * Binds video feed entries to large cards. Each card has a cover, a round avatar, a play count, a
 * title, a description, a VIP badge and a resolution badge. Images go through the shared
 * AppContext.imageLoader_ with AppContext.options rather than through a per-adapter loader.
 * Entries are maps read by fixed keys: "is_vip" must be a Boolean and the other values Strings. No
 * view holder is kept, so every bind repeats all seven child lookups.
 */
package com.renvoro.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.localalbum.AppContext;
import com.renvoro.R;
import com.renvoro.view.CircleImageView;

import java.util.List;
import java.util.Map;

@SuppressWarnings("unused")
public class Video_fragment_adapter extends BaseAdapter {
	private Context context;
	private List<Map<String, Object>> datalist;

	public Video_fragment_adapter(Context context,
			List<Map<String, Object>> datalist) {
		this.context = context;
		this.datalist = datalist;
	}

	@Override
	public int getCount() {
		return datalist.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates only when no recycled view is offered.
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(
					R.layout.video_fragment_adapter_item, null);
		}
		ImageView video_fragment_adapter_bg = (ImageView) convertView
				.findViewById(R.id.video_fragment_adapter_bg);
		CircleImageView video_fragment_adapter_touxiang = (CircleImageView) convertView
				.findViewById(R.id.video_fragment_adapter_touxiang);
		TextView video_fragment_adapter_see_number = (TextView) convertView
				.findViewById(R.id.video_fragment_adapter_see_number);
		TextView video_fragment_title = (TextView) convertView
				.findViewById(R.id.video_fragment_title);
		TextView video_fragment_description = (TextView) convertView
				.findViewById(R.id.video_fragment_description);
		View video_fragment_adapter_is_vip = convertView
				.findViewById(R.id.video_fragment_adapter_is_vip);
		ImageView video_fragment_adapter_4k_2k = (ImageView) convertView
				.findViewById(R.id.video_fragment_adapter_4k_2k);

		Map<String, Object> map = datalist.get(position);

		// Unboxed at the badge check below, so a missing value throws there.
		Boolean is_vip = (Boolean) map.get("is_vip");

		String height = (String) map.get("height");

		String title = (String) map.get("title");
		String description = (String) map.get("description");
		String background_path = (String) map.get("snapshot");
		String avatar_uri = (String) map.get("avatar_uri");
		String played_count = (String) map.get("played_count");

		// Replaces the last four characters with a size suffix, so "clip.jpg" becomes
		// "clip_w720_h1080.png"; the snapshot value is used as given, with no server prefix added
		// here.
		background_path = background_path.substring(0,
				background_path.length() - 4) + "_w720_h1080.png";

		if (is_vip) {
			video_fragment_adapter_is_vip.setVisibility(View.VISIBLE);
		} else {
			video_fragment_adapter_is_vip.setVisibility(View.GONE);
		}

		// Picks the resolution badge from the "height" text: "1440p.mp4" shows image_2k,
		// "1920p.mp4" shows image_4k, and anything else, null included, shows touming. Setting a
		// drawable in every branch replaces the badge left over from a recycled row.
		if ("1440p.mp4".equals(height)) {
			video_fragment_adapter_4k_2k.setImageDrawable(context
					.getResources().getDrawable(R.drawable.image_2k));
		} else if ("1920p.mp4".equals(height)) {
			video_fragment_adapter_4k_2k.setImageDrawable(context
					.getResources().getDrawable(R.drawable.image_4k));
		} else {
			video_fragment_adapter_4k_2k.setImageDrawable(context
					.getResources().getDrawable(R.drawable.touming));
		}

		// 视频描述
		video_fragment_description.setText(description);
		// 访问量
		video_fragment_adapter_see_number.setText(played_count);
		// 视频标题
		video_fragment_title.setText(title);
		// 头像
		video_fragment_adapter_touxiang.setTag(avatar_uri + position);
		
		// An avatar value ending in "null" shows the launcher icon instead of being downloaded; a
		// null avatar_uri itself throws here.
		if(avatar_uri.endsWith("null")){
			video_fragment_adapter_touxiang.setImageResource(R.drawable.ic_launcher);
		}else{
			AppContext.imageLoader_.displayImage(avatar_uri,
					video_fragment_adapter_touxiang, AppContext.options);
		}
		// 封面
		AppContext.imageLoader_.displayImage(background_path,
				video_fragment_adapter_bg, AppContext.options);

		return convertView;
	}

}
