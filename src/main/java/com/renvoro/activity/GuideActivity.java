/*
 * Shows the five guide images in a pager that has one extra blank page after them. Swiping past
 * the fifth image selects that blank page, which records through LoginPreference.setIsFirst(false)
 * that the first launch is over and then closes the screen.
 */
package com.renvoro.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renvoro.R;
import com.renvoro.application.LoginPreference;

/**
 * 第一次启动时的引导页：guide_1…guide_5，从最后一页再往后滑就结束引导，以后不再显示
 */
public class GuideActivity extends BaseActivity {

	private static final int[] PAGES = { R.drawable.guide_1, R.drawable.guide_2,
			R.drawable.guide_3, R.drawable.guide_4, R.drawable.guide_5 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);
		ViewPager pager = (ViewPager) findViewById(R.id.contentPager);
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				// 多一页空白页，滑到它就表示离开了最后一页
				return PAGES.length + 1;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				ImageView page = new ImageView(GuideActivity.this);
				// The extra last position gets an empty ImageView, so nothing is drawn on the
				// blank page.
				if (position < PAGES.length) {
					page.setImageResource(PAGES[position]);
					page.setScaleType(ImageView.ScaleType.FIT_XY);
				}
				container.addView(page);
				return page;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}
		});
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// position equals PAGES.length, which is 5, only for the blank page.
				if (position == PAGES.length) {
					LoginPreference.setIsFirst(false);
					finish();
				}
			}
		});
	}
}
