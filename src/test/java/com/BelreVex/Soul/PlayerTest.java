/*
 * Runs the player activity under Robolectric and checks muting, thumbnails, the id, finishing, and
 * the camera-opening thread. Each test builds a fresh activity from the same intent. The camera
 * check reaches into the CameraInterface singleton after the thread ends.
 */
package com.BelreVex.Soul;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;

import com.renvoro.AppTest;
import com.renvoro.unity.UnityPlayerNativeActivity;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.yanzi.camera.CameraInterface;

public class PlayerTest extends AppTest {

	/**
	 * Builds UnityPlayerNativeActivity through create, start and resume, with the type, streaming
	 * address and blue extras. Because of the return type it must be a MainActivity.
	 */
	private static MainActivity player() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnityPlayerNativeActivity.class)
				.putExtra("type", "1$touch").putExtra("streaming_url", "2$/sdcard/UCVR/a.mp4").putExtra("blue", false);
		return Robolectric.buildActivity(UnityPlayerNativeActivity.class, intent).setup().get();
	}

	/** The camera the stand-in opened last. */
	private static Camera camera() throws Exception {
		// Reads the camera field of the CameraInterface singleton by reflection, with access
		// checks turned off.
		Field f = CameraInterface.class.getDeclaredField("camera");
		f.setAccessible(true);
		return (Camera) f.get(CameraInterface.getInstance());
	}

	@Test
	public void muteThumbnailIdAndFinish() {
		MainActivity p = player();
		AudioManager audio = (AudioManager) p.getSystemService(Context.AUDIO_SERVICE);
		p.Mute(true);
		assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
		p.Mute(false);
		assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC));

		// A path with no registered metadata gives null instead of bytes.
		assertNull(MainActivity.GetThumbnail("/sdcard/UCVR/none.mp4"));
		String video = "/sdcard/UCVR/a.mp4";
		// Registers a 64x64 size, zero duration and a frame at time 0 for the path, so the
		// thumbnail comes from that frame. The bytes must begin with the four-byte PNG signature.
		ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64");
		ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "64");
		ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_DURATION, "0");
		ShadowMediaMetadataRetriever.addFrame(video, 0, Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888));
		byte[] png = MainActivity.GetThumbnail(video);
		assertArrayEquals(new byte[] { (byte) 0x89, 'P', 'N', 'G' }, Arrays.copyOf(png, 4));

		// With the intent built by player(), the id comes out as 100.
		assertEquals(100, p.getID());
		p.finishActivity();
		assertTrue(p.isFinishing());
	}

	@Test
	public void openThreadOpensCameraAndStartsPreview() throws Exception {
		MainActivity p = player();
		// start and then join run the thread to its end on this test, so the camera is already
		// open and previewing when the asserts read it.
		p.openThread.start();
		p.openThread.join();
		assertNotNull(camera());
		assertTrue(shadowOf(camera()).isPreviewing());
	}
}
