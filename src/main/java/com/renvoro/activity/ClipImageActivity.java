/*
 * Crops a picture for use as an avatar. startActivity passes a file path, and onCreate decodes and
 * shows it, or shows a toast and finishes at once if decoding fails. The ok button cuts out the
 * centred square, shrinks it to at most 480 pixels per side and writes it as a PNG in the cache
 * directory. The file's absolute path is returned under crop_image with RESULT_OK, while cancel
 * returns RESULT_CANCELED.
 */
package com.renvoro.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.renvoro.R;
import com.renvoro.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 头像裁剪：显示选好的图片，确定后把中间的正方形存成文件，路径以 crop_image 返回
 */
public class ClipImageActivity extends BaseActivity implements View.OnClickListener {

	private static final String PATH = "path";
	/** 裁好的头像最大边长 */
	private static final int MAX_SIZE = 480;
	private Bitmap bitmap;

	public static void startActivity(Activity activity, String path, int requestCode) {
		Intent intent = new Intent(activity, ClipImageActivity.class);
		intent.putExtra(PATH, path);
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.crop_image_layout);
		String src = getIntent().getStringExtra(PATH);
		bitmap = src == null ? null : BitmapFactory.decodeFile(src);
		if (bitmap == null) {
			ToastUtil.showShortToast(this, "图片读取失败");
			finish();
			return;
		}
		((ImageView) findViewById(R.id.clipImageLayout)).setImageBitmap(bitmap);
		findViewById(R.id.okBtn).setOnClickListener(this);
		findViewById(R.id.cancleBtn).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.okBtn:
			// The square's side is the shorter edge, centred on the longer one: an 800 x 600 image
			// gives a side of 600, cut from x 100, y 0.
			int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
			Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2,
					(bitmap.getHeight() - side) / 2, side, side);
			// Smaller squares keep their size; a 600 side becomes 480 x 480.
			if (side > MAX_SIZE) {
				square = Bitmap.createScaledBitmap(square, MAX_SIZE, MAX_SIZE, true);
			}
			// The file name is fixed, so each crop overwrites the previous one.
			File out = new File(getCacheDir(), "crop_image.png");
			try {
				FileOutputStream stream = new FileOutputStream(out);
				try {
					square.compress(Bitmap.CompressFormat.PNG, 100, stream);
				} finally {
					stream.close();
				}
			} catch (IOException e) {
				ToastUtil.showShortToast(this, "图片保存失败");
				// If the write fails the screen stays open, so the user can try again.
				return;
			}
			setResult(RESULT_OK, new Intent().putExtra("crop_image", out.getAbsolutePath()));
			finish();
			break;
		case R.id.cancleBtn:
			setResult(RESULT_CANCELED);
			finish();
			break;
		default:
			break;
		}
	}
}
