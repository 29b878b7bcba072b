/*
 * Shows a user's videos as rows with a cover image, a like count and a comment count, and opens
 * the video's detail screen when the cover is tapped. Each cover address is built from the
 * thumbnail base under HttpUtils.ip plus the entry's "snapshot" name with a size suffix, and is
 * fetched through AsyncImageLoader. The is_vip flag given at construction is passed unchanged to
 * every detail screen opened.
 */
package com.renvoro.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import animation.ActivityAnimator;

import com.android.load.AsyncImageLoader;
import com.renvoro.R;
import com.renvoro.activity.VideoDetailsActivity;
import com.renvoro.util.HttpUtils;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

/**
 * 
 * 加载用户视频
 *
 */
public class User_Video_adapter extends BaseAdapter {

	private Context context;
	private List<Map<String, String>> datalist;
	private AsyncImageLoader imageLoader;
	// 远程路径的头
	private static String head = HttpUtils.ip + "thumb/";
	
	/**
	 * Applies to the whole list rather than per row; it is sent as the "is_vip" extra on every
	 * detail launch.
	 */
	private Boolean is_vip;

	public User_Video_adapter(Context context, List<Map<String, String>> datalist,Boolean is_vip) {
		this.context = context;
		this.is_vip = is_vip;
		this.datalist = datalist;
		imageLoader = new AsyncImageLoader(context);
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

		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = LayoutInflater.from(context);
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_activity_user, null);
			holder.item_activity_user_vedio_image = (ImageView) convertView
					.findViewById(R.id.item_activity_user_vedio_image);
			holder.item_activity_user_like_number = (TextView) convertView
					.findViewById(R.id.item_activity_user_like_number);
			holder.item_activity_user_pinglun_number = (TextView) convertView
					.findViewById(R.id.item_activity_user_pinglun_number);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// 处理数据
		Map<String, String> map = datalist.get(position);
		String like_number = map.get("array_like_list_number");
		String pinglun_number = map.get("array_comment_list_number");
		String snapshot_ = map.get("snapshot");
		// Drops the last four characters of the snapshot name and appends a fixed suffix, so
		// "abc.jpg" becomes head + "abc_w280_h280.png"; a name shorter than four characters makes
		// substring throw, and a missing one throws on length().
		String local_snapshot = head + snapshot_.substring(0, snapshot_.length()-4) + "_w280_h280.png";
		// Declared final so the click listener below can capture this row's id.
		final String id = map.get("id");
		
		// The tag is reset to the current address on every bind, so a recycled view carries the
		// address of the row it now shows.
		holder.item_activity_user_vedio_image.setTag(local_snapshot);
		// Set again on each bind, so tapping a recycled view opens the video now shown in it.
		holder.item_activity_user_vedio_image.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				// 启动视频详情页面
				Intent intent = new Intent(context,VideoDetailsActivity.class);
				intent.putExtra("id",id);
				intent.putExtra("is_vip",is_vip);
				context.startActivity(intent);
				// Looks up fadeAnimation(Activity) by reflection and invokes it with the context;
				// any failure, including a context that is not an Activity, is swallowed, and the
				// screen still opens without the transition.
				try {
					ActivityAnimator anim = new ActivityAnimator();
					Method method = anim.getClass().getMethod("fadeAnimation", Activity.class);
					method.invoke(anim, context);
				} catch (Exception e) {
				}
			}
			
		});

		holder.item_activity_user_pinglun_number.setText(pinglun_number);
		holder.item_activity_user_like_number.setText(like_number);
		
		// 获取视频封面
		if (!TextUtils.isEmpty(local_snapshot)) {
			Bitmap bitmap = imageLoader.loadImage(
					holder.item_activity_user_vedio_image, local_snapshot);
			// A non-null bitmap is shown at once; on null the image view keeps what it showed
			// before.
			if (bitmap != null) {
				holder.item_activity_user_vedio_image.setImageBitmap(bitmap);
			}
		}
		return convertView;
	}

	private class ViewHolder {
		private ImageView item_activity_user_vedio_image;
		private TextView item_activity_user_like_number;
		private TextView item_activity_user_pinglun_number;

	}

}
