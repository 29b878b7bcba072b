/*
 * Lists streaming videos page by page in a pull-to-refresh list and opens a details screen when a
 * row is tapped. The first load and load-more both send their result to the one listener
 * get_vedio_list, which parses the JSON into object maps appended to datalist. Only initsetdata
 * clears the list and resets index, so pages accumulate until a refresh. Image paths from the
 * server are joined to fixed prefixes built from HttpUtils.ip.
 */
package com.renvoro.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import animation.ActivityAnimator;

import com.android.volley.Response;
import com.renvoro.R;
import com.renvoro.activity.VideoDetailsActivity;
import com.renvoro.adapter.Video_fragment_adapter;
import com.renvoro.util.HttpUtils;
import com.renvoro.util.ProgressDialogUtil;
import com.renvoro.util.ToastUtil;
import com.renvoro.view.XListView;
import com.renvoro.view.XListView.IXListViewListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Video_fragment extends Fragment implements IXListViewListener, OnItemClickListener{

	private List<Map<String, Object>> datalist;
	private XListView itme_video_lv;
	private Video_fragment_adapter adapter;
	private int index = 1;
	/**
	 * Prefix for snapshot images; head_image is the prefix for avatars.
	 */
	private static String head = HttpUtils.ip+"thumb/";
	private static String head_image = HttpUtils.ip+"file_upload/";
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.item_video, null);
		initView(view);
		initsetdata();
		return view;
	}

	
	private void initView(View view) {
		datalist = new ArrayList<Map<String,Object>>();
		itme_video_lv = (XListView) view.findViewById(R.id.itme_video_lv);
		adapter = new Video_fragment_adapter(getActivity(), datalist);
		itme_video_lv.setAdapter(adapter);
		itme_video_lv.setDividerHeight(0);
		itme_video_lv.setPullLoadEnable(true);
		itme_video_lv.setXListViewListener(this);
		itme_video_lv.setOnItemClickListener(this);
	}
	
	/**
	 * Resets to the first page and empties the list before the request, so refreshed results
	 * replace the list rather than append to it.
	 */
	private void initsetdata() {
		//创建等待条
		ProgressDialogUtil.showProgress(getActivity(), getString(R.string.add_more_data));
		index = 1;
		datalist.clear();
		adapter.notifyDataSetChanged();
		HttpUtils.Get_VideoList(getActivity(), "1", get_vedio_list);
	}

	/**
	 * 解析和获取json数据，并且添加到list
	 */
	private Response.Listener<String> get_vedio_list = new Response.Listener<String>() {

		@Override
		public void onResponse(String response) {
			// Dismisses first, so the dialog closes on every path, including the error toasts.
			ProgressDialogUtil.dismiss();
			try {
				JSONObject obj = new JSONObject(response);
				boolean ok = obj.optBoolean("ok");
				// A false or absent ok flag counts as a connection error and leaves the list
				// untouched.
				if(ok){
					JSONObject obj_data = obj.optJSONObject("data");
					JSONArray array_streaming_video = obj_data.optJSONArray("streaming_video");
					if (array_streaming_video.length()!=0) {					
						for (int i = 0; i < array_streaming_video.length(); i++) {
							JSONObject obj_streaming_video = (JSONObject) array_streaming_video.get(i);
							String title = obj_streaming_video.optString("title");
							String id = obj_streaming_video.optString("id");
							String description = obj_streaming_video.optString("description");
							String played_count = obj_streaming_video.optString("played_count");
							String avatar_uri = obj_streaming_video.optString("avatar_uri");
							String streaming_url = obj_streaming_video.optString("streaming_url");
							// The height is the last underscore-separated part of the URL:
							// "clip_720" gives "720", and a URL with no underscore yields the
							// whole string.
							String parts[] = streaming_url.split("_");
							String height = parts[parts.length-1];
							String snapshot = head + obj_streaming_video.optString("snapshot");
							Boolean is_vip = obj_streaming_video.optBoolean("is_vip");
							Map<String, Object> map = new HashMap<String, Object>();
							map.put("description", description);
							map.put("is_vip", is_vip);
							map.put("title", title);
							map.put("streaming_url", streaming_url);
							map.put("snapshot", snapshot);
							map.put("avatar_uri", head_image+avatar_uri);
							map.put("id", id);
							map.put("played_count", played_count);
							map.put("height", height);
							datalist.add(map);
						}					
					}else {
						itme_video_lv.change_footer();
					}
					adapter.notifyDataSetChanged();
				}else {
					ToastUtil.showShortToast(getActivity(), getString(R.string.connection_error));
				}
			} catch (JSONException e) {
				ToastUtil.showShortToast(getActivity(), getString(R.string.connection_error));
				e.printStackTrace();
			}
		}
	};
	
	/**
	 * 下拉刷新和上拉加载
	 */
	private void onLoad() {
		itme_video_lv.stopRefresh();
		itme_video_lv.stopLoadMore();
	}

	@Override
	public void onRefresh() {
		initsetdata();
		onLoad();
	}

	@Override
	public void onLoadMore() {
		// Incremented before the request: after the first load index is 1, so the first load-more
		// fetches page "2".
		index++;
		ProgressDialogUtil.showProgress(getActivity(), getString(R.string.add_more_data));
		HttpUtils.Get_VideoList(getActivity(), index+"", get_vedio_list);
		// Stops the indicators as soon as the request is queued, not when the page arrives.
		onLoad();
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(getActivity(), VideoDetailsActivity.class);
		// Row positions run one ahead of datalist, so row 1 maps to item 0.
		Map<String, Object> map = datalist.get(position-1);
		String id_ = (String) map.get("id");
		Boolean is_vip = (Boolean) map.get("is_vip");
		intent.putExtra("id", id_);
		intent.putExtra("is_vip", is_vip);
		startActivity(intent);
		
		// Looks up fadeAnimation by reflection after starting the activity. Any failure is
		// ignored, so navigation is unaffected.
		try {
			ActivityAnimator animator = new ActivityAnimator();
		    animator.getClass().getMethod("fadeAnimation", Activity.class).invoke(animator, getActivity());
		} catch (Exception e) {
			
		}
	}

}
