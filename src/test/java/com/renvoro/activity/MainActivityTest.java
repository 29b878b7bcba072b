package com.renvoro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.Button;

import com.renvoro.R;
import com.renvoro.view.DragLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startsWithDrawerAndVideoTab() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertNotNull((DragLayout) activity.findViewById(R.id.dl));
		assertEquals("视频库", ((Button) activity.findViewById(R.id.tv_shipinku)).getText().toString());
		assertNotNull(activity.findViewById(R.id.itme_video_lv));
	}
}
