/*
 * Binds rows the same way as the plain local video adapter: the label comes from datalist, the
 * thumbnail from a separately swapped maplist matched by index, and taps on two areas are passed
 * on with the row position. Each row also has a check box. Selection state lives in the static
 * isSelected map keyed by position, so every instance shares it and each construction rebuilds it
 * through init_1. The check field sets whether the check box area is shown: true hides it and
 * false shows it. getkey changes that field for the next redraw.
 */
package com.renvoro.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.load.AsyncImageLoader;
import com.renvoro.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 本地视频adapter 改
 */
public class Local_vedio_adapter_other extends BaseAdapter {
	
	// 上下文内容
	private Context context;
	// 存储本地视频数据源
	private List<LruCache<String,Object>> datalist;
	// 存储拿到那个缩略图的数据源
	private List<LruCache<String,Object>> maplist = new ArrayList<LruCache<String,Object>>();
	// 缓存器
	private AsyncImageLoader imageLoader;
	// 回调监听
	private Local_vedio_CallBack_other callback;
	//中间变量存储是否显示多选框
	private Boolean check;
	/**
	 * Static, so constructing a second adapter resets the selection the first one sees; keys run
	 * from 0 to datalist.size()-1, as of the last init_1 call.
	 */
	public static HashMap<Integer,Boolean> isSelected;
	
	// 构造函数
	@SuppressLint("UseSparseArrays")
	public Local_vedio_adapter_other(Context context,List<LruCache<String,Object>> datalist,Local_vedio_CallBack_other callback,Boolean check){
		this.context = context;
		this.datalist = datalist;
		this.check = check;
		this.callback = callback;
		// 获取缩略图;
		imageLoader = new AsyncImageLoader(context);
		init_1();
	}
	/**
	 * Marks every position currently in datalist as unselected; rows added to datalist later have
	 * no entry until this runs again.
	 */
	public void init_1(){
		isSelected = new HashMap<Integer, Boolean>();
		// 初始化数据  
        for (int i = 0; i < datalist.size(); i++) {  
            isSelected.put(i, false);  
        }  
	}
	/**
	 * Resets keys 0 to size-1 only, relying on the keys being contiguous from zero as init_1
	 * builds them; it adds and removes no entries.
	 */
	public void clearSelect(){
		int size = isSelected.size();
		for(int i = 0 ;i < size ;i++){
			isSelected.put(i, false);  
		}
	}
	/**
	 * Stores the flag that sets check box visibility; it takes effect only when rows are next
	 * bound, since nothing here triggers a redraw.
	 */
	public void getkey(Boolean check){
		this.check = check;
	}
	@Override
	public int getCount() {
		return datalist.size();
	}

	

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

	@SuppressLint({ "InflateParams", "ResourceAsColor" })
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = LayoutInflater.from(context);
		LruCache<String,Object> map = datalist.get(position);
		ViewHolder holder;
		if(convertView==null){
			convertView = inflater.inflate(R.layout.local_vedio_item_other, null);
			holder = new ViewHolder();
			holder.box=(CheckBox) convertView.findViewById(R.id.other_duigou);
			holder.local_vedio_item_iv=(ImageView)convertView.findViewById(R.id.local_vedio_item_other_iv);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder)convertView.getTag();
		}
		LinearLayout ly_check = (LinearLayout)convertView.findViewById(R.id.ly_xuanzeqi);
		// check is unboxed here: true hides the selection area and false shows it.
		if(check){
			ly_check.setVisibility(View.GONE);
		}else{
			ly_check.setVisibility(View.VISIBLE);
		}
		// For a position with no entry, the recycled check box keeps whatever state it last had.
		Boolean boos = isSelected.get(position);
		if(boos!=null){
			holder.box.setChecked(boos);
		}
		// Flips the stored flag for this position and redraws, so the box state shown is always
		// read back from isSelected; for example, position 2 goes from false to true and the next
		// bind checks its box.
		holder.box.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				// Comparing the Boolean with true unboxes it, so a position missing from
				// isSelected throws here.
				if(isSelected.get(position)==true){
					isSelected.put(position, false);
				}else{
					isSelected.put(position, true);
				}
				notifyDataSetChanged();
			}
			
		});
		final TextView local_vedio_item_tv = (TextView)convertView.findViewById(R.id.local_vedio_item_other_tv);
		View touch_local=convertView.findViewById(R.id.touch_local_other);
		View view_360_local=convertView.findViewById(R.id.view_360_local_other);
		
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
		String path = (String)map.get("path");
		// Logs each row's path at error level on every bind.
		Log.e("path = ", path);
		local_vedio_item_tv.setText(content);
		// Rows beyond the length of maplist are cleared, so a recycled view drops the bitmap of
		// its previous row.
		if(maplist.size()>position){
			Bitmap bitmap = (Bitmap)maplist.get(position).get("bitmap");
			holder.local_vedio_item_iv.setImageBitmap(bitmap);
		}else{
			holder.local_vedio_item_iv.setImageBitmap(null);
		}
		
		return convertView;
	}
	private class ViewHolder{
		private CheckBox box;
		private ImageView local_vedio_item_iv;
		private TextView local_vedio_item_tv;
		@SuppressWarnings("unused")
		private LinearLayout ly_check;
		
	}
	
	/**
	 * Implemented by the host, with one method for each tap area; each receives the tapped row's
	 * position.
	 */
	public interface Local_vedio_CallBack_other {
		public void view_360_local(int i);
		public void touch(int i);
		
	}

}
