package com.BelreVex.Soul;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;

import com.unity3d.player.UnityPlayerActivity;

import java.io.ByteArrayOutputStream;

import org.yanzi.camera.CameraInterface;

public class MainActivity extends UnityPlayerActivity {

	/**
	 * Activity ID
	 */
	private static int ID = 100;
	private AudioManager audioManager;
	private SurfaceTexture surface;
	float previewRate = -1.0F;
	// 打开相机，打开后在 surface 上开始预览
	Thread openThread = new Thread() {
		@Override
		public void run() {
			// Runs on the thread that calls openThread.start(). surface is made in onCreate, so the
			// preview starts on it once the camera reports it has opened. previewRate (-1.0F unless
			// changed) is passed through as is.
			CameraInterface.getInstance().doOpenCamera(new CameraInterface.CamOpenOverCallback() {
				public void cameraHasOpened() {
					if (MainActivity.this.surface != null) {
						CameraInterface.getInstance()
								.doStartPreview(MainActivity.this.surface, MainActivity.this.previewRate);
					}
				}
			});
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
		surface = new SurfaceTexture(0);
	}

	/**
	 * 设置是否静音
	 * 
	 * @param isMute
	 *            true 静音，false 非静音
	 */
	public void Mute(boolean isMute) {
		// Only STREAM_MUSIC is muted or unmuted; other audio streams keep their state.
		audioManager.setStreamMute(AudioManager.STREAM_MUSIC, isMute);
	}

	/**
	 * Bitmap转Bytes
	 * 
	 * @param bm
	 *            需要转换Bitmap
	 */
	public static byte[] BitmapToBytes(Bitmap bm) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value 100 has no effect on the output.
		bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
		return baos.toByteArray();
	}

	public int getID() {
		return ID;
	}

	/**
	 * 获取视频缩略图Bytes
	 * @param Path 视频地址
	 */
	public static byte[] GetThumbnail(String Path) {
		Bitmap bm = ThumbnailUtils.createVideoThumbnail(Path,
				MediaStore.Images.Thumbnails.MINI_KIND);
		// Returns null, not an empty array, when no frame can be taken from the video at Path.
		if (bm == null)
			return null;
		else
			return BitmapToBytes(bm);
	}
	
	public void finishActivity(){
		finish();
	}
}
