/*
 * Main screen: a drag-out side menu (DragLayout), two swappable content fragments in R.id.ly_, and
 * a header that shows the login name, VIP badge and a circular avatar. onCreate builds the views
 * once, while onResume refreshes the header from LoginPreference on every return to the screen.
 * The avatar is read from the local file in `file` when it exists; otherwise it is shown from its
 * URI and also saved to that file, so later resumes read it from disk. Back must be pressed twice
 * within two seconds to finish the activity.
 */
package com.renvoro.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import animation.ActivityAnimator;

import com.example.localalbum.AppContext;
import com.nineoldandroids.view.ViewHelper;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.renvoro.R;
import com.renvoro.application.LoginPreference;
import com.renvoro.fragment.Luntan_fragment;
import com.renvoro.fragment.Video_fragment;
import com.renvoro.util.Callback;
import com.renvoro.util.Invoker;
import com.renvoro.util.ToastUtil;
import com.renvoro.view.DragLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;

/**
 * 主页面
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
	private View iv_icon, ll1, one_title, two_title, three_title, four_title,
			five_title, six_title_layout;
	private ListView lv;
	private Button bt_video, bt_luntan;
	private Video_fragment shipin_fr;
	private Luntan_fragment luntan_fr;
	private LoginPreference loginPreference;
	private TextView main_login_register;
	TextView tv_shipinku;
	private DragLayout dl;
	private View main_activity_is_vip;
	/**
	 * Example: a first press at t=10000 (mExitTime still 0) gives a gap over 2000, so a toast is
	 * shown and mExitTime becomes 10000. A press at 11500 gives a gap of 1500, so the activity
	 * finishes. A press at 12500 would instead show the toast again and restart the window.
	 */
	private long mExitTime;// 这个值记录的是用户第一次点击的时间，因为我们在使用两次点击的时候，是需要设置两次间隔的，只有间隔在2秒以内，才算两次点击,否则不算
	private ImageView head_map_personal_center_circle;
	private File file;// 本地圆形头像的路径

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (System.currentTimeMillis() - mExitTime > 2000) {
				ToastUtil.showLongToast(this,
						getString(R.string.exit));
				mExitTime = System.currentTimeMillis();

			} else {
				finish();

			}
			// Back is always consumed here, so the default back handling never runs for this key.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// 获取对象
		loginPreference = LoginPreference.getInstance(MainActivity.this);
		// The guide is opened on top, but setup below still runs, so this activity is ready when
		// the guide is left.
		if (LoginPreference.getIsFirst()) {
			Intent intent = new Intent(MainActivity.this, GuideActivity.class);
			startActivity(intent);
		}
		Log.e("path", path);
		File baseFile = new File(path + "/UCVR");
		file = new File(baseFile.getAbsolutePath() + "/BitMap");
		// 可以使用一个boolean变量存储返回值
		boolean isDir = baseFile.isDirectory();
		// 判断baseFile是否为一个文件夹,如果不是,则创建文件夹,这样就可以保证文件夹存在
		if (!isDir) {
			// Creates the UCVR folder so the avatar file inside it can be opened for writing by
			// saveBitmap2file.
			baseFile.mkdirs();
		}
		// The drag layout is set up before initView, and initView assigns iv_icon. Both must run
		// before shake(), which animates iv_icon.
		initDragLayout();
		initView();

		shake();
	}

	private void initDragLayout() {
		dl = (DragLayout) findViewById(R.id.dl);
		dl.setDragListener(new DragLayout.DragListener() {
			@Override
			public void onOpen() {
			}

			@Override
			public void onClose() {
				shake();
			}

			@Override
			public void onDrag(float percent) {
				// Fades the menu icon as the drawer opens. For example, percent 0.25 gives alpha
				// 0.75, and a fully open drawer hides the icon.
				ViewHelper.setAlpha(iv_icon, 1 - percent);

			}
		});
	}

	private void initView() {
		bt_video = (Button) findViewById(R.id.tv_shipinku);
		main_login_register = (TextView) findViewById(R.id.main_login_register);
		bt_luntan = (Button) findViewById(R.id.tv_luntan);
		ll1 = findViewById(R.id.ll1);
		main_activity_is_vip = findViewById(R.id.main_activity_is_vip);
		six_title_layout = findViewById(R.id.six_title_layout);
		one_title = findViewById(R.id.one_title_layout);
		two_title = findViewById(R.id.two_title_layout);
		three_title = findViewById(R.id.three_title_layout);
		four_title = findViewById(R.id.four_title_layout);
		five_title = findViewById(R.id.five_title_layout);
		head_map_personal_center_circle = (ImageView) findViewById(R.id.main_circle_iv);

		bt_video.setOnClickListener(this);
		bt_luntan.setOnClickListener(this);
		iv_icon = findViewById(R.id.iv_icon);
		iv_icon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dl.open();
			}
		});
		// The video fragment is the first tab shown, which matches the starting button colours set
		// below.
		setShiPinFrg();
		ll1.setOnClickListener(this);
		one_title.setOnClickListener(this);
		two_title.setOnClickListener(this);
		three_title.setOnClickListener(this);
		four_title.setOnClickListener(this);
		five_title.setOnClickListener(this);
		six_title_layout.setOnClickListener(this);

		//设置主页中视频库和论坛按钮初始化的颜色
		bt_video.setTextColor(0xff1F1E23);
		bt_luntan.setTextColor(0xffC0BFC4);

		bt_video.setBackgroundColor(0xffC0BFC4);
		bt_luntan.setBackgroundColor(0xff1F1E23);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The return value is dropped; the static getters below are used instead of the
		// loginPreference field.
		LoginPreference.getInstance(MainActivity.this);
		if (LoginPreference.getUserLoginState()) {
			if (TextUtils.isEmpty(LoginPreference.getnick())) {
				// Names longer than 4 characters are cut to 4 plus "..". For example, "abcdefg"
				// shows as "abcd..", while a 4-character name is shown whole. The nickname takes
				// priority, and the username is used only when the nickname is empty.
				if (LoginPreference.getUsername().length() > 4) {
					String strimg = LoginPreference.getUsername();
					main_login_register.setText(strimg.substring(0, 4) + "..");
				} else {
					main_login_register.setText(LoginPreference.getUsername());
				}

			} else {
				if (LoginPreference.getnick().length() > 4) {
					String strimg = LoginPreference.getnick();
					main_login_register.setText(strimg.substring(0, 4) + "..");
				} else {
					main_login_register.setText(LoginPreference.getnick());// 用户名
				}
			}

			// This branch only ever makes the badge visible. Only the logged-out branch hides it.
			if (LoginPreference.getIS_VIP()) {
				main_activity_is_vip.setVisibility(View.VISIBLE);
			}

			// A null result means there is no cached file, or it could not be decoded. In either
			// case the avatar is fetched from its URI.
			Bitmap bm = getBitmap();
			if (bm != null) {
				head_map_personal_center_circle.setImageBitmap(bm);
			} else {
				AppContext.imageLoader.displayImage(
						LoginPreference.getAvatar_uri(),
						head_map_personal_center_circle);
				// 保存当前圆形头像
				AppContext.imageLoader.loadImage(LoginPreference.getAvatar_uri(), new ImageLoadingListener() {
					@Override
					public void onLoadingStarted(String imageUri, View view) {

					}

					@Override
					public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

					}

					@Override
					public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
						// The path argument is not used for writing; the bitmap always goes to
						// `file`.
						saveBitmap2file(loadedImage, file.getAbsolutePath());
					}

					@Override
					public void onLoadingCancelled(String imageUri, View view) {

					}
				});

			}

		} else {
			main_activity_is_vip.setVisibility(View.GONE);
			main_login_register.setText(getString(R.string.no_login));
			head_map_personal_center_circle.setImageResource(R.drawable.ic_launcher);
		}
		Log.e("LoginPreference.getAvatar_uri()", LoginPreference.getAvatar_uri());
		loadImage();
	}

	private void loadImage() {
		Invoker invoker = new Invoker(new Callback() {
			@Override
			public boolean onRun() {
				return false;
			}

			@Override
			public void onBefore() {
			}

			@Override
			public void onAfter(boolean b) {
			}
		});
		invoker.start();
	}

	@SuppressLint("ResourceAsColor")
	private void setShiPinFrg() {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		// Every existing fragment is hidden first, so only the one shown or added here is visible
		// in R.id.ly_.
		hideFragments(ft);
		// Each fragment is created once, on first use, and is then reused by show and hide, so its
		// state survives switching tabs.
		if (shipin_fr == null) {
			shipin_fr = new Video_fragment();
			ft.add(R.id.ly_, shipin_fr);
			ft.commit();
		} else {
			ft.show(shipin_fr);
			ft.commit();
		}
	}

	@SuppressLint("ResourceAsColor")
	private void setLunTanFragmentFrg() {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		hideFragments(ft);
		if (luntan_fr == null) {
			luntan_fr = new Luntan_fragment();
			ft.add(R.id.ly_, luntan_fr);
			ft.commit();
		} else {
			ft.show(luntan_fr);
			ft.commit();
		}
	}

	private void hideFragments(FragmentTransaction ft) {


		if (shipin_fr != null) {
			ft.hide(shipin_fr);
		}
		if (luntan_fr != null) {
			ft.hide(luntan_fr);
		}
	}

	private void shake() {
		// Called at startup and each time the drawer closes, to draw attention to the menu icon.
		iv_icon.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll1:
			// The header row goes to the personal centre when logged in, and to login otherwise.
			// In both cases the drawer is left open.
			if (LoginPreference.getUserLoginState()) {
				Intent intent = new Intent(MainActivity.this,
						Personal_center_activity.class);
				startActivity(intent);
				// The fade transition is called by reflection. Any exception is swallowed, so a
				// failure only leaves the default transition.
				try {
					ActivityAnimator anim = new ActivityAnimator();
					Method m = anim.getClass().getMethod("fadeAnimation",
							Activity.class);
					m.invoke(anim, this);
				} catch (Exception e) {
				}
			} else {
				Intent intent = new Intent(MainActivity.this,
						LoginActivity.class);
				startActivity(intent);
				try {
					ActivityAnimator anim = new ActivityAnimator();
					Method m = anim.getClass().getMethod("fadeAnimation",
							Activity.class);
					m.invoke(anim, this);
				} catch (Exception e) {
				}
			}

			break;

		// The first menu row only closes the drawer, because this screen is already showing.
		case R.id.one_title_layout:
			dl.close();
			break;
		case R.id.two_title_layout:

			Intent intent = new Intent(MainActivity.this,
					LocalVideoActivity.class);
			startActivity(intent);
			try {
				ActivityAnimator anim = new ActivityAnimator();
				Method m = anim.getClass().getMethod("fadeAnimation",
						Activity.class);
				m.invoke(anim, this);
			} catch (Exception e) {
			}
			// Each menu entry closes the drawer after starting its activity, so the main screen is
			// closed when the user comes back.
			dl.close();
			break;
		case R.id.three_title_layout:
			Intent intent1 = new Intent(MainActivity.this, Mall_activity.class);
			startActivity(intent1);
			try {
				ActivityAnimator anim = new ActivityAnimator();
				Method m = anim.getClass().getMethod("fadeAnimation",
						Activity.class);
				m.invoke(anim, this);
			} catch (Exception e) {
			}
			dl.close();
			break;
		case R.id.four_title_layout:
			Intent intent2 = new Intent(MainActivity.this, Wallet_activity.class);
			startActivity(intent2);
			try {
				ActivityAnimator anim = new ActivityAnimator();
				Method m = anim.getClass().getMethod("fadeAnimation",
						Activity.class);
				m.invoke(anim, this);
			} catch (Exception e) {
			}
			dl.close();
			break;
		case R.id.five_title_layout:

			Intent intent_set = new Intent(MainActivity.this, Set_activity.class);
			startActivity(intent_set);
			try {
				ActivityAnimator anim = new ActivityAnimator();
				Method m = anim.getClass().getMethod("fadeAnimation",
						Activity.class);
				m.invoke(anim, this);
			} catch (Exception e) {
			}
			dl.close();
			break;
		case R.id.six_title_layout:

			Intent intent_bluetooth = new Intent(MainActivity.this,
					Blue_tooth_activity.class);
			startActivity(intent_bluetooth);
			try {
				ActivityAnimator anim = new ActivityAnimator();
				Method m = anim.getClass().getMethod("fadeAnimation",
						Activity.class);
				m.invoke(anim, this);
			} catch (Exception e) {
			}
			dl.close();
			break;

		case R.id.tv_shipinku:
			getSupportFragmentManager().beginTransaction();

			bt_video.setTextColor(0xff1F1E23);
			bt_luntan.setTextColor(0xffC0BFC4);

			bt_video.setBackgroundColor(0xffC0BFC4);
			bt_luntan.setBackgroundColor(0xff1F1E23);
			setShiPinFrg();
			break;
		case R.id.tv_luntan:
			getSupportFragmentManager().beginTransaction();

			// The forum tab becomes selected: its text turns dark on a light background, and the
			// video tab gets the reverse colours.
			bt_video.setTextColor(0xffC0BFC4);
			bt_luntan.setTextColor(0xff1F1E23);

			bt_video.setBackgroundColor(0xff1F1E23);
			bt_luntan.setBackgroundColor(0xffC0BFC4);

			setLunTanFragmentFrg();
			break;
		default:
			break;
		}

	}

	/**
	 * The body is empty and super is not called, so nothing is written to outState.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
	}

	/**
	 * 从本地读取SD卡圆形头像，如果本地不存在圆形头像,则返回空
	 *
	 * @return
	 */
	private Bitmap getBitmap() {
		// The file exists only after an earlier successful load in onResume has saved the avatar.
		if (file.exists()) {
			return BitmapFactory.decodeFile(file.getPath());
		} else {
			return null;
		}
	}


	/**
	 * 将读取到的bitmap保存到本地SD卡
	 *
	 * @param bmp      需要保存的Bitmap对象
	 * @param filename 文件名（未使用，始终写入 file）
	 * @return
	 */
	public boolean saveBitmap2file(Bitmap bmp, String filename) {

		// The image is written as JPEG at maximum quality 100, whatever the source format of the
		// bitmap was.
		Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
		int quality = 100;
		OutputStream stream = null;
		try {
			stream = new FileOutputStream(file);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		// If the file could not be opened, the method returns false without compressing.
		if (stream == null) {
			return false;
		}
		try {
			// The result is compress's own success flag. The finally block closes the stream
			// whether compress returns or throws.
			return bmp.compress(format, quality, stream);
		} finally {
			try {
				stream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

	}
}
