/*
 * A full-screen image browser: the JSONArray extra is parsed into urls by prefixing each item's
 * location with HttpUtils.ip and file_upload/. A pager then shows one FIT_CENTER image per url
 * through the shared image loader, starting at the page given in the page extra.
 */
package com.renvoro.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.localalbum.AppContext;
import com.renvoro.R;
import com.renvoro.util.HttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 帖子图片的大图浏览：extra "JSONArray" 是帖子的 file_list，从第 "page" 张开始
 */
public class ViewPagerActivity extends BaseActivity {

	private List<String> urls = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_view_pager);
		try {
			// A malformed string throws here, before any url is added, so the catch leaves urls
			// empty and the pager shows no pages.
			JSONArray file_list = new JSONArray(getIntent().getStringExtra("JSONArray"));
			for (int i = 0; i < file_list.length(); i++) {
				urls.add(HttpUtils.ip + "file_upload/" + file_list.optJSONObject(i).optString("location"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(new PagerAdapter() {

			@Override
			public int getCount() {
				// The page count is fixed once the adapter is set, because urls is filled
				// completely before this point.
				return urls.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				ImageView iv = new ImageView(ViewPagerActivity.this);
				iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
				// Each page loads on demand as the pager creates it, and pages are removed again
				// in destroyItem, so only the pages near the current one hold views.
				AppContext.imageLoader_.displayImage(urls.get(position), iv, AppContext.options);
				container.addView(iv);
				return iv;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		// The pager opens on page, or on 0 when the extra is absent.
		pager.setCurrentItem(getIntent().getIntExtra("page", 0));
	}
}
