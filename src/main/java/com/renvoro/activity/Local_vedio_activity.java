/*
 * Lists .mp4 and .mov files found under the UCVR folder of the path field and starts the player
 * activity for a tapped video. A background thread walks the folders into scanlist. The main
 * thread then copies scanlist into datalist for the adapter, and the same background thread builds
 * one thumbnail per scanned file into maplist, sending a handler message after each one. Row i of
 * datalist and entry i of maplist describe the same file. A tap either opens the player in touch
 * mode at once, or shows a dialog and opens it in 360 mode three seconds later.
 */
package com.renvoro.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.LruCache;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;

import animation.ActivityAnimator;

import com.renvoro.R;
import com.renvoro.adapter.Local_vedio_adapter;
import com.renvoro.unity.UnityPlayerNativeActivity;
import com.renvoro.util.BitmapUtil;
import com.renvoro.util.FileUtil;
import com.renvoro.util.ProgressDialogUtil;
import com.renvoro.util.ToastUtil;
import com.renvoro.view.Player360or180Dialog;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 类名称：Local_vedio_activity 类描述：本地视频播放
 */
public class Local_vedio_activity extends BaseActivity implements OnClickListener {

	private ListView local_veido_lv;
	/**
	 * Each entry holds path (absolute file path) and content (file name). LruCache serves as a
	 * small map: with its default size of 1 per entry, a capacity of 1024 never evicts these two
	 * keys.
	 */
	private List<LruCache<String, Object>> datalist;
	private Thread thread;
	private Local_vedio_adapter adapter;
	private Player360or180Dialog dialog;
	/**
	 * Position of the row last sent to the 360 dialog; handler_u3d reads it later.
	 */
	private int index;
	/**
	 * Thumbnail entries in datalist order; an entry has a bitmap key only when a thumbnail could
	 * be made.
	 */
	private List<LruCache<String, Object>> maplist;
	private List<LruCache<String, Object>> scanlist;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_local_vedio);
		datalist = new ArrayList<LruCache<String, Object>>();
		maplist = new ArrayList<LruCache<String, Object>>();
		scanlist = new ArrayList<LruCache<String, Object>>();

		initView();
	}

	private void initView() {
		View local_vedio_head_left = findViewById(R.id.local_vedio_head_left);
		local_veido_lv = (ListView) findViewById(R.id.local_veido_lv);
		adapter = new Local_vedio_adapter(Local_vedio_activity.this, datalist, callback);
		local_veido_lv.setAdapter(adapter);

		local_vedio_head_left.setOnClickListener(this);
		local_veido_lv.setDividerHeight(0);
		ProgressDialogUtil.showProgress(this, getString(R.string.vedio_login));
		thread = new Thread(new Runnable() {
			@Override
			public void run() {
				initdata();
			}
		});
		thread.start();
	}

	private Handler handler_u3d = new Handler() {
		public void handleMessage(Message msg) {
			// index is read when this message arrives, 3000 ms after the tap, so the position from
			// the most recent view_360_local call is used. Nothing starts once the screen is left
			// or the dialog is gone.
			if (isFinishing() || !dialog.isShowing())
				return;
			LruCache<String, Object> map = datalist.get(index);
			// The player gets the file path with a "2$" prefix, e.g. /a/UCVR/b.mp4 becomes
			// 2$/a/UCVR/b.mp4, along with type "1$360".
			String path = "2$" + map.get("path");
			Intent intent = new Intent(Local_vedio_activity.this, UnityPlayerNativeActivity.class);
			intent.putExtra("type", "1" + "$360");
			intent.putExtra("streaming_url", path);
			intent.putExtra("blue", blueutil.isConn);
			startActivity(intent);
			dialog.dismiss();
		};
	};
	

	private Handler handler = new Handler() {
		// Message 0 means the scan threw. In either case the dialog closes and the adapter
		// receives maplist, which may still be empty at this point.
		public void handleMessage(Message msg) {
			ProgressDialogUtil.dismiss();
			if (msg.what == 0)
				ToastUtil.showShortToast(Local_vedio_activity.this, "无法读取本地视频");
			adapter.changeMapList(maplist);
		};
	};
	
	 /**
	  * Runs on the scan thread after the rows are posted, messaging after each file so thumbnails
	  * appear one by one. A file with no thumbnail still gets an empty entry, which keeps maplist
	  * aligned with datalist.
	  */
	 protected void initMap() {
	        for (int i = 0; i < scanlist.size(); i++) {
	       	 	
	            String path = (String) scanlist.get(i).get("path");
	            LruCache<String, Object> map = new LruCache<String, Object>(1024*1024);
	            Bitmap bitmap = FileUtil.createVideoThumbnail(path,720,1080);
	            if (bitmap!=null) {
	            	Bitmap comp = BitmapUtil.comp(bitmap);
	            	 map.put("bitmap", comp);
				}
	            maplist.add(map);
	            handler_map.sendEmptyMessage(1);
	        }
	    }
	 
	 private Handler handler_map = new Handler() {
			public void handleMessage(Message msg) {
				ProgressDialogUtil.dismiss();
				if (adapter!=null) {
					adapter.changeMapList(maplist);
				}
			};
		};
	// 点击回调
	private Local_vedio_adapter.Local_vedio_CallBack callback = new Local_vedio_adapter.Local_vedio_CallBack() {

		@Override
		public void view_360_local(int position) {
			// Only one dialog is kept, so a new tap replaces the old dialog and overwrites index.
			if (dialog != null)
				dialog.dismiss();
			dialog = new Player360or180Dialog(Local_vedio_activity.this);
			index = position;
			dialog.show();
			new_thread();
		}

		@Override
		public void touch(int position) {
			// Touch mode opens the player immediately, with no dialog and no delay.
			LruCache<String, Object> map = datalist.get(position);
			String path = "2$" + map.get("path");
			Intent intent = new Intent(Local_vedio_activity.this, UnityPlayerNativeActivity.class);
			intent.putExtra("type", "1" + "$touch");
			intent.putExtra("streaming_url", path);
			intent.putExtra("blue", blueutil.isConn);
			startActivity(intent);
		}

	};

	private void new_thread() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// The wait blocks this worker thread, not the UI. The message then runs
					// handler_u3d on the main thread.
					Thread.sleep(3000);
					handler_u3d.sendEmptyMessage(1);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	private void initdata() {
		try {
			// If path cannot be listed, the exception lands in the catch, which sends message 0:
			// the dialog closes and an error shows. initMap does not run.
			File file = new File(path);
			File[] subFile = file.listFiles();
			// Only subfolders of path are examined, and only the one whose absolute path equals
			// path + "/UCVR" is scanned. Loose files directly in path are ignored.
			for (int iFileLength = 0; iFileLength < subFile.length; iFileLength++) {
				{
					if (subFile[iFileLength].isDirectory()) {
						String ucvr_path = path + "/" + "UCVR";
						if (subFile[iFileLength].getAbsolutePath().equals(ucvr_path)) {
							GetVideoFileNameUCVR(subFile[iFileLength].getAbsolutePath());
						}
					}
				}
			}
			// The scanned rows join the list on the main thread, which then shows it without
			// thumbnails; initMap then fills maplist on this same background thread.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					datalist.addAll(scanlist);
					adapter.notifyDataSetChanged();
				}
			});
			// This is sent after the runOnUiThread post, so the main thread adds the rows before
			// it handles this message.
			handler.sendEmptyMessage(1);
			initMap();
		} catch (Exception e) {
			handler.sendEmptyMessage(0);
		}
	}

	public void GetVideoFileNameUCVR(String fileAbsolutePath) {
		try {
			File file = new File(fileAbsolutePath);
			File[] subFile = file.listFiles();

			for (int iFileLength = 0; iFileLength < subFile.length; iFileLength++) {
				// 判断是否为文件夹
				if (!subFile[iFileLength].isDirectory()) {
					// Names are trimmed and lower-cased before the check, so "Clip.MOV " counts as
					// a video.
					String filename = subFile[iFileLength].getName();
					// 判断是否为MP4或MOV结尾
					if (filename.trim().toLowerCase().endsWith(".mp4") || filename.trim().toLowerCase().endsWith(".mov")) {
						LruCache<String, Object> map = new LruCache<String, Object>(1024);
						map.put("path", subFile[iFileLength].getAbsolutePath());
						map.put("content", filename);
						scanlist.add(map);

					}
				} else {
					// Subfolders are scanned recursively. A folder that cannot be listed yields a
					// null array, whose exception ends that folder's scan in the empty catch;
					// files found before that stay in scanlist.
					GetVideoFileNameUCVR(subFile[iFileLength].getAbsolutePath());
				}
			}
		} catch (Exception ex) {

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.local_vedio_head_left:
			finish();
			try {
				ActivityAnimator fadeAnimator = new ActivityAnimator();
				Class<?> t = fadeAnimator.getClass();
				Method method = t.getMethod("fadeAnimation", Activity.class);
				method.invoke(fadeAnimator, this);
			} catch (Exception ex) {
			}
			break;
		}

	}

	/**
	 * Back does the same as the header button: finish, then a fade by reflection, with failures
	 * ignored.
	 */
	@Override
	public void onBackPressed() {
		finish();
		try {
			ActivityAnimator fadeAnimator = new ActivityAnimator();
			Class<?> t = fadeAnimator.getClass();
			Method method = t.getMethod("fadeAnimation", Activity.class);
			method.invoke(fadeAnimator, this);
		} catch (Exception ex) {

		}
	}
}
