/*
 * Lists .mp4 and .mov files from every folder under the path field except the UCVR folder, plays
 * them, and copies or moves selected ones into path + "/UCVR". A background thread fills scanlist.
 * The main thread adds those rows to datalist, and a thumbnail pass then fills maplist in the same
 * order. Tapping yidong_fuzhi shows a selection bar. Ticked rows are read from the adapter's
 * static isSelected map, keyed by position. Copy and move run on worker threads and report back on
 * the main thread. A move removes the row from datalist and maplist by the same index, which keeps
 * both lists aligned.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import animation.ActivityAnimator;

import com.renvoro.R;
import com.renvoro.adapter.Local_vedio_adapter_other;
import com.renvoro.unity.UnityPlayerNativeActivity;
import com.renvoro.util.BitmapUtil;
import com.renvoro.util.FileUtil;
import com.renvoro.util.ProgressDialogUtil;
import com.renvoro.util.ToastUtil;
import com.renvoro.view.Player360or180Dialog;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Local_video_novr_activity extends BaseActivity implements OnClickListener {

	private ListView local_veido_novr_lv;
	private List<LruCache<String, Object>> datalist;
	private Thread thread;
	private Local_vedio_adapter_other adapter;
	private Player360or180Dialog dialog;
	private int index;
	/**
	 * One entry per scanned file, in datalist order, even when no bitmap was made; moves remove
	 * entries by the same index as datalist.
	 */
	private List<LruCache<String, Object>> maplist;
	private List<LruCache<String, Object>> scanlist;
	private Button bt_quxiao;
	private TextView tv_yidong;
	private LinearLayout ly_dibuxuanze;
	private View copy_to_ucvr;
	private View move_to_ucvr;
	private Map<String, String> map_index;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_local_vedio_novr);
		datalist = new ArrayList<LruCache<String, Object>>();
		maplist = new ArrayList<LruCache<String, Object>>();
		scanlist = new ArrayList<LruCache<String, Object>>();
		map_index = new HashMap<String, String>();
		initView();
	}

	private void initView() {
		move_to_ucvr = findViewById(R.id.move_to_ucvr);
		copy_to_ucvr = findViewById(R.id.copy_to_ucvr);
		bt_quxiao = (Button) findViewById(R.id.bt_quxiaoxuanze);
		bt_quxiao.setOnClickListener(this);
		tv_yidong = (TextView) findViewById(R.id.yidong_fuzhi);
		ly_dibuxuanze = (LinearLayout) findViewById(R.id.dibuxuanze);
		View local_vedio_novr_head_left = findViewById(R.id.local_vedio_novr_head_left);
		local_veido_novr_lv = (ListView) findViewById(R.id.local_veido_novr_lv);
		local_veido_novr_lv.setDividerHeight(0);
		move_to_ucvr.setOnClickListener(this);
		copy_to_ucvr.setOnClickListener(this);
		tv_yidong.setOnClickListener(this);
		local_vedio_novr_head_left.setOnClickListener(this);
		adapter = new Local_vedio_adapter_other(this, datalist, callback, true);
		local_veido_novr_lv.setAdapter(adapter);
		ProgressDialogUtil.showProgress(this, getString(R.string.add_more_data));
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
			// Runs three seconds after a 360 tap. index then holds the latest tapped position, and
			// nothing starts if the dialog is gone or the screen is closing.
			if (isFinishing() || !dialog.isShowing())
				return;
			LruCache<String, Object> map = datalist.get(index);
			String path = "2$" + map.get("path");
			Intent intent = new Intent(Local_video_novr_activity.this, UnityPlayerNativeActivity.class);
			intent.putExtra("type", "1" + "$360");
			intent.putExtra("streaming_url", path);
			intent.putExtra("blue", blueutil.isConn);
			startActivity(intent);
			dialog.dismiss();
		};
	};

	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			ProgressDialogUtil.dismiss();
			if (adapter != null) {
				// init_1 runs before every thumbnail refresh. This handler also gets a message
				// from toFile after each copied file.
				adapter.init_1();
				adapter.changeMapList(maplist);
			}
		};
	};

	protected void initMap() {
		for (int i = 0; i < scanlist.size(); i++) {

			String path = (String) scanlist.get(i).get("path");
			LruCache<String, Object> map = new LruCache<String, Object>(1024 * 1024);
			Bitmap bitmap = FileUtil.createVideoThumbnail(path, 720, 1080);
			if (bitmap != null) {
				Bitmap comp = BitmapUtil.comp(bitmap);
				map.put("bitmap", comp);
			}
			maplist.add(map);

		}
		// A single message is sent after every thumbnail is built, so rows show no bitmap until
		// the whole pass ends.
		handler_map.sendEmptyMessage(1);
	}

	protected void initdata() {
		try {
			File file = new File(path);
			File[] subFile = file.listFiles();
			for (int iFileLength = 0; iFileLength < subFile.length; iFileLength++) {
				{
					if (subFile[iFileLength].isDirectory()) {
						String ucvr_path = path + "/" + "UCVR";
						// Each subfolder except path + "/UCVR" is scanned recursively; loose files
						// directly in path are not listed.
						if (!subFile[iFileLength].getAbsolutePath().equals(ucvr_path)) {
							GetVideoFileNameUCVR(subFile[iFileLength].getAbsolutePath());
						}
					}
				}
			}
		} catch (Exception e) {

		}
		// The scanned rows join the list on the main thread, then this message refreshes it. It is
		// sent outside the try, so the progress dialog is dismissed and thumbnails are attempted
		// even when the scan throws.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				datalist.addAll(scanlist);
				adapter.notifyDataSetChanged();
			}
		});
		handler.sendEmptyMessage(1);
		initMap();
	}

	private Handler handler_map = new Handler() {
		public void handleMessage(Message msg) {
			ProgressDialogUtil.dismiss();
			if (adapter != null) {
				adapter.init_1();
				adapter.changeMapList(maplist);
			}
		};
	};

	// 点击回调
	private Local_vedio_adapter_other.Local_vedio_CallBack_other callback = new Local_vedio_adapter_other.Local_vedio_CallBack_other() {

		@Override
		public void view_360_local(int position) {
			if (dialog != null)
				dialog.dismiss();
			dialog = new Player360or180Dialog(Local_video_novr_activity.this);
			index = position;
			dialog.show();
			// new_thread schedules the handler_u3d message, and the dialog stays visible until
			// then.
			new_thread();
		}

		@Override
		public void touch(int position) {
			LruCache<String, Object> map = datalist.get(position);
			String path = "2$" + map.get("path");
			Intent intent = new Intent(Local_video_novr_activity.this, UnityPlayerNativeActivity.class);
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
					Thread.sleep(3000);
					handler_u3d.sendEmptyMessage(1);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	@Override
	public void onClick(View v) {
		// isSelected is read before the switch and captured by the worker threads below. copy and
		// move look up a key for each position from 0 up to the map's size minus 1.
		final HashMap<Integer, Boolean> map = Local_vedio_adapter_other.isSelected;
		switch (v.getId()) {

		case R.id.local_vedio_novr_head_left:
			finish();
			try {
				ActivityAnimator fadeAnimator = new ActivityAnimator();
				Class<?> t = fadeAnimator.getClass();
				Method method = t.getMethod("fadeAnimation", Activity.class);
				method.invoke(fadeAnimator, this);
			} catch (Exception ex) {
			}
			break;
		case R.id.yidong_fuzhi:
			ly_dibuxuanze.setVisibility(View.VISIBLE);// 设置底部控件显示出来
			adapter.getkey(false);// 显示checkbox
			adapter.notifyDataSetChanged();// 通知刷新
			break;
		case R.id.copy_to_ucvr:
			// The copy runs on a worker thread; the bar hides at once, and this toast appears only
			// after every selected file has been copied.
			ly_dibuxuanze.setVisibility(View.GONE);
			new Thread(new Runnable() {
				@Override
				public void run() {
					copy(map);
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							ToastUtil.showShortToast(Local_video_novr_activity.this, "复制完成");
							adapter.notifyDataSetChanged();
							clearIsSelect();
						}
					});
				}
			}).start();
			break;
		case R.id.move_to_ucvr:
			// The bar hides at once; the toast and the clearing of the selection wait until move
			// has finished on the worker thread.
			ly_dibuxuanze.setVisibility(View.GONE);
			new Thread(new Runnable() {
				@Override
				public void run() {
					move(map);
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							ToastUtil.showShortToast(Local_video_novr_activity.this, "移动完成");
							adapter.notifyDataSetChanged();
							clearIsSelect();
						}
					});
				}
			}).start();
			break;
		case R.id.bt_quxiaoxuanze:
			ly_dibuxuanze.setVisibility(View.GONE);
			// getkey(true) reverses the getkey(false) call above. clearSelect is not called here.
			adapter.getkey(true);
			adapter.notifyDataSetChanged();// 通知刷新
			break;
		}

	}

	// 清空adapter.isSelected里的选中
	private void clearIsSelect() {
		adapter.clearSelect();
	}
	private void move(Map<Integer, Boolean> map) {
		// Positions are visited from highest to lowest, so removing a row from datalist only
		// shifts rows already handled. With rows 1 and 3 ticked, row 3 goes first and row 1 keeps
		// its index.
		for (int i = map.size()-1; i >= 0; i--) {
			if (map.get(i)) {
				LruCache<String, Object> lruCache = datalist.get(i);
				String path = (String) lruCache.get("path");
				String content = (String) lruCache.get("content");
				toFiledele(path, content, i);
			}
		}
		
	}

	private void copy(Map<Integer, Boolean> map) {
		// Copying removes no rows, so ascending order is fine.
		for (int i = 0; i < map.size(); i++) {
			if (map.get(i)) {
				LruCache<String, Object> lruCache = datalist.get(i);
				String path = (String) lruCache.get("path");
				String content = (String) lruCache.get("content");
				toFile(path, content);
			}
		}
	}

	private void toFile(String filePath, String content) {
		// Passes the file name content to FileUtil.copyFile with the UCVR folder as target; each
		// copied file then triggers a refresh through handler.
		FileUtil.copyFile(new File(filePath), new File(this.path + "/UCVR"), content);
		handler.sendEmptyMessage(1);
	}

	private void toFiledele(String filePath, String content, final int index) {
		// A move is a copy followed by deleting the source, kept when the copy fails. The row and
		// its thumbnail then leave the list on the main thread.
		if (!FileUtil.copyFile(new File(filePath), new File(this.path + "/UCVR"), content))
			return;
		FileUtil.deleteFile(filePath);
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// index is the position captured when the move began. Removals arrive highest
				// first, so it still points at the moved row.
				datalist.remove(index);
				// maplist can be shorter than datalist while thumbnails are still being built, so
				// an entry is removed only when one exists at that index.
				if (maplist.size() > index)
					maplist.remove(index);
				adapter.notifyDataSetChanged();
			}
		});
	}

	/**
	 * Walks the same folders as initdata's loop, skipping the UCVR folder, and adds matches to
	 * scanlist without posting rows or thumbnails.
	 */
	public void GetVideoFileName(String fileAbsolutePath) {
		try {
			File file = new File(fileAbsolutePath);
			File[] subFile = file.listFiles();

			for (int iFileLength = 0; iFileLength < subFile.length; iFileLength++) {
				// 判断是否为文件夹
				if (subFile[iFileLength].isDirectory()) {
					String ucvr_path = path + "/" + "UCVR";
					if (!subFile[iFileLength].getAbsolutePath().equals(ucvr_path)) {
						GetVideoFileNameUCVR(subFile[iFileLength].getAbsolutePath());
					}
				}
			}
		} catch (Exception ex) {

		}
	}

	public void GetVideoFileNameUCVR(String fileAbsolutePath) {
		try {
			File file = new File(fileAbsolutePath);
			File[] subFile = file.listFiles();

			// Files whose trimmed, lower-cased name ends in .mp4 or .mov are added to scanlist,
			// and subfolders are scanned recursively. A folder that cannot be listed ends its own
			// scan in the empty catch.
			for (int iFileLength = 0; iFileLength < subFile.length; iFileLength++) {
				// 判断是否为文件夹
				if (!subFile[iFileLength].isDirectory()) {
					String filename = subFile[iFileLength].getName();
					// 判断是否为MP4或MOV结尾
					if (filename.trim().toLowerCase().endsWith(".mp4") || filename.trim().toLowerCase().endsWith(".mov")) {
						LruCache<String, Object> map = new LruCache<String, Object>(1024);
						map.put("path", subFile[iFileLength].getAbsolutePath());
						map.put("content", filename);
						scanlist.add(map);
					}
				} else {
					GetVideoFileNameUCVR(subFile[iFileLength].getAbsolutePath());
				}
			}
		} catch (Exception ex) {

		}
	}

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
