/*
 * Binds a list of local video entries to rows that show a text label and a thumbnail, and passes
 * taps on two areas of each row to a Local_vedio_CallBack along with the row position. Row text
 * comes from datalist. Thumbnails come from a separate maplist that the caller swaps in through
 * changeMapList once bitmaps are ready, so the two lists are matched only by index. Both lists
 * hold LruCache instances used as string-keyed maps, read through the "content" and "bitmap" keys.
 */
package com.renvoro.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.load.AsyncImageLoader;
import com.renvoro.R;

import java.util.ArrayList;
import java.util.List;

public class Local_vedio_adapter extends BaseAdapter implements OnClickListener{
	// 上下文内容
	private Context context;
	// 存储本地视频数据源
	private List<LruCache<String,Object>> datalist;
	// 存储拿到那个缩略图的数据源
	private List<LruCache<String,Object>> maplist = new ArrayList<LruCache<String,Object>>();
	// 缓存器
	private AsyncImageLoader imageLoader;
	// 回调监听
	private Local_vedio_CallBack callback;
	// 构造函数
	public Local_vedio_adapter(Context context,List<LruCache<String,Object>> datalist,Local_vedio_CallBack callback){
		this.context = context;
		this.datalist = datalist;
		this.callback = callback;
		// 获取缩略图;
		imageLoader = new AsyncImageLoader(context);
	}
	private void initMapSize(int size){
		maplist.addAll(datalist);
	}
	@Override
	public int getCount() {
		return datalist.size();
	}

	

	/**
	 * Replaces the thumbnail list reference and then asks for a redraw, so visible rows pick up
	 * the bitmaps; if the new list is shorter than datalist, the remaining rows stay blank.
	 */
	public void changeMapList(List<LruCache<String, Object>> maplist2){
		this.maplist = maplist2;
		notifyDataSetChanged();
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
	public View getView(final int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = LayoutInflater.from(context);
		LruCache<String,Object> map = datalist.get(position);
		ViewHolder holder;
		// Inflates only when no recycled view is offered; the ViewHolder stored as the tag saves
		// the image view lookup on later binds.
		if(convertView==null){
			convertView = inflater.inflate(R.layout.local_vedio_item, null);
			holder = new ViewHolder();
			holder.local_vedio_item_iv=(ImageView)convertView.findViewById(R.id.local_vedio_item_iv);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder)convertView.getTag();
		}
		// These three lookups run on every bind, because the holder caches only the image view.
		final TextView local_vedio_item_tv = (TextView)convertView.findViewById(R.id.local_vedio_item_tv);
		View touch_local=convertView.findViewById(R.id.touch_local);
		View view_360_local=convertView.findViewById(R.id.view_360_local);
		
		// Listeners are set again on each bind, so a recycled row reports its current position
		// rather than the position it was first created for.
		view_360_local.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				callback.view_360_local(position);
			}
			
		});
		touch_local.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				callback.touch(position);
				
			}
			
		});
		String content = (String)map.get("content");
		local_vedio_item_tv.setText(content);
		// Thumbnails may arrive later than the rows. Until maplist covers this position, the
		// image view is cleared, so a recycled view drops its previous bitmap.
		if(maplist.size()>position){
			Bitmap bitmap = (Bitmap)maplist.get(position).get("bitmap");
			holder.local_vedio_item_iv.setImageBitmap(bitmap);
		}else{
			holder.local_vedio_item_iv.setImageBitmap(null);
		}
		
		return convertView;
	}
	private class ViewHolder{
		private ImageView local_vedio_item_iv;
		private TextView local_vedio_item_tv;
	}
	@Override
	public void onClick(View v) {
			switch(v.getId()){
			case R.id.view_360_local:
			case R.id.touch_local:
		}
	}
	/**
	 * Implemented by the host, with one method for each tap area; each receives the position of
	 * the tapped row.
	 */
	public interface Local_vedio_CallBack {
		public void view_360_local(int i);
		public void touch(int i);
		
	}

}
