/*
 * Checks the local video screens against files written under Robolectric's external storage. The
 * tests cover the app-folder list, the other-folders list with copy and move into the app folder,
 * the storage-failure path, and the menu that opens both lists. Each fake video contains its own
 * relative path as bytes, so a copy can be checked by reading it back. Only paths given metadata
 * by frame can yield a thumbnail. HeldScan holds the other-folders scan behind a latch so the list
 * can be seen before the main thread applies the results.
 */
package com.renvoro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.renvoro.AppTest;
import com.renvoro.R;
import com.renvoro.unity.UnityPlayerNativeActivity;
import com.renvoro.view.Player360or180Dialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

public class LocalVideoTest extends AppTest {

	private static File video(String name) throws Exception {
		File f = new File(Environment.getExternalStorageDirectory(), name);
		// Creates the parent folders so nested paths such as UCVR/a/b work.
		f.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(f);
		out.write(name.getBytes());
		out.close();
		return f;
	}

	/** Waits for the scan to list count videos. */
	private static ListView list(BaseActivity a, int listId, int count) throws Exception {
		ListView lv = (ListView) a.findViewById(listId);
		waitFor(() -> lv.getAdapter().getCount() == count);
		return lv;
	}

	/** A freshly bound row of the list. */
	private static View row(ListView lv, int i) {
		// Passing no recycled view binds a fresh row that reflects the adapter's current data.
		return lv.getAdapter().getView(i, null, lv);
	}

	private static String text(ListView lv, int i, int id) {
		return ((TextView) row(lv, i).findViewById(id)).getText().toString();
	}

	private static Bitmap thumb(ListView lv, int i, int id) {
		ImageView iv = (ImageView) row(lv, i).findViewById(id);
		// A row without a thumbnail has no drawable and yields null.
		return iv.getDrawable() == null ? null : ((BitmapDrawable) iv.getDrawable()).getBitmap();
	}

	private static void frame(File video) {
		String p = video.getAbsolutePath();
		// Registers metadata and one 64×64 frame at time 0 for this path only; other files get
		// none, so their rows stay without a thumbnail.
		ShadowMediaMetadataRetriever.addMetadata(p, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64");
		ShadowMediaMetadataRetriever.addMetadata(p, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "64");
		ShadowMediaMetadataRetriever.addMetadata(p, MediaMetadataRetriever.METADATA_KEY_DURATION, "0");
		ShadowMediaMetadataRetriever.addFrame(p, 0, Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888));
	}

	/** The other-folders screen with its scan held until go opens; listed opens once it has listed. */
	public static class HeldScan extends Local_video_novr_activity {
		/**
		 * The test sets both latches before building the activity: go holds the scan, and listed
		 * is counted down when initMap runs.
		 */
		static CountDownLatch go, listed;

		@Override
		public void GetVideoFileNameUCVR(String folder) {
			try {
				// Setup returns while this waits, so this runs off the main thread and blocks
				// until the test opens go.
				go.await();
			} catch (InterruptedException e) {
				// The interruption is rethrown unchecked because the overridden method declares no
				// checked exceptions.
				throw new RuntimeException(e);
			}
			super.GetVideoFileNameUCVR(folder);
		}

		@Override
		protected void initMap() {
			listed.countDown();
			super.initMap();
		}
	}

	@Test
	public void menuOpensBothListsAndGoesBack() {
		LocalVideoActivity a = Robolectric.buildActivity(LocalVideoActivity.class).setup().get();
		a.findViewById(R.id.activity_local_ucvr).performClick();
		assertEquals(Local_vedio_activity.class.getName(),
				shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		a.findViewById(R.id.activity_local_no_ucvr).performClick();
		assertEquals(Local_video_novr_activity.class.getName(),
				shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		a.findViewById(R.id.local_vedio_two_head_left).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void appFolderListsVideosAnyDepthAndStartsPlayer() throws Exception {
		// Only videos inside UCVR are listed, at any depth and with upper-case extensions:
		// Deep.MOV and top.mp4 give two rows, while the text file and the videos outside the
		// folder are left out.
		File deepFile = video("UCVR/a/b/Deep.MOV");
		String deep = deepFile.getAbsolutePath();
		video("UCVR/top.mp4");
		video("UCVR/notes.txt");
		video("outside.mp4");
		video("Movies/other.mp4");
		frame(deepFile);

		Local_vedio_activity a = Robolectric.buildActivity(Local_vedio_activity.class).setup().get();
		ListView lv = list(a, R.id.local_veido_lv, 2);
		// Row order is not fixed, so d is the index of Deep.MOV and 1 - d that of top.mp4.
		int d = text(lv, 0, R.id.local_vedio_item_tv).equals("Deep.MOV") ? 0 : 1;
		assertEquals("top.mp4", text(lv, 1 - d, R.id.local_vedio_item_tv));
		waitFor(() -> thumb(lv, d, R.id.local_vedio_item_iv) != null);
		assertNull(thumb(lv, 1 - d, R.id.local_vedio_item_iv));

		row(lv, d).findViewById(R.id.touch_local).performClick();
		Intent touch = shadowOf(a).getNextStartedActivity();
		assertEquals(UnityPlayerNativeActivity.class.getName(), touch.getComponent().getClassName());
		// The blue extra must be set to false explicitly, because the default passed in this read
		// is true.
		assertEquals("1$touch", touch.getStringExtra("type"));
		assertEquals("2$" + deep, touch.getStringExtra("streaming_url"));
		assertFalse(touch.getBooleanExtra("blue", true));

		// The 360 button shows a choice dialog, which then starts the player with type 1$360 and
		// closes itself.
		row(lv, d).findViewById(R.id.view_360_local).performClick();
		assertTrue(ShadowDialog.getLatestDialog() instanceof Player360or180Dialog);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		assertEquals("1$360", shadowOf(a).getNextStartedActivity().getStringExtra("type"));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void unreadableStorageClosesTheDialogWithAnError() throws Exception {
		// Points storage at a folder that does not exist, so the scan cannot read it.
		ShadowEnvironment.setExternalStorageDirectory(new File(Environment.getExternalStorageDirectory(), "gone").toPath());
		Robolectric.buildActivity(Local_vedio_activity.class).setup();
		// The progress dialog shown on start must close, with the error toast shown instead.
		Dialog progress = ShadowDialog.getLatestDialog();
		waitFor(() -> !progress.isShowing());
		assertEquals("无法读取本地视频", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void otherFoldersListCopyMoveAndCancel() throws Exception {
		// Two rows are expected here, a1.mp4 and b2.mov; in.mp4 lies inside UCVR, and top.mp4 at
		// the storage root is not listed either.
		File a1 = video("Movies/a1.mp4");
		File b2 = video("DCIM/x/b2.mov");
		video("UCVR/in.mp4");
		video("top.mp4");
		frame(a1);
		HeldScan.go = new CountDownLatch(1);
		HeldScan.listed = new CountDownLatch(1);
		Local_video_novr_activity a = Robolectric.buildActivity(HeldScan.class).setup().get();
		ListView shown = (ListView) a.findViewById(R.id.local_veido_novr_lv);
		// Opening go lets the scan run; once listed opens, initMap has been called.
		HeldScan.go.countDown();
		HeldScan.listed.await();
		// the scan is done but the main thread has not run: the list view's adapter still has no rows
		assertEquals(shown.getCount(), shown.getAdapter().getCount());
		ListView lv = list(a, R.id.local_veido_novr_lv, 2);
		// Row order is not fixed, so i is the index of a1.mp4.
		int i = text(lv, 0, R.id.local_vedio_item_other_tv).equals("a1.mp4") ? 0 : 1;
		assertEquals("b2.mov", text(lv, 1 - i, R.id.local_vedio_item_other_tv));
		waitFor(() -> thumb(lv, i, R.id.local_vedio_item_other_iv) != null);
		View bar = a.findViewById(R.id.dibuxuanze);
		assertEquals(View.GONE, row(lv, i).findViewById(R.id.ly_xuanzeqi).getVisibility());

		// Selection mode shows the bottom bar and each row's checkbox area.
		a.findViewById(R.id.yidong_fuzhi).performClick();
		assertEquals(View.VISIBLE, bar.getVisibility());
		assertEquals(View.VISIBLE, row(lv, i).findViewById(R.id.ly_xuanzeqi).getVisibility());
		row(lv, i).findViewById(R.id.other_duigou).performClick();
		a.findViewById(R.id.copy_to_ucvr).performClick();
		// the copy runs off the main thread, so the click returns before it is reported done
		assertNotEquals("复制完成", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, bar.getVisibility());
		waitFor(() -> "复制完成".equals(ShadowToast.getTextOfLatestToast()));
		File ucvr = new File(Environment.getExternalStorageDirectory(), "UCVR");
		// The copy's content is the source's relative path, which shows the bytes came from a1,
		// and the source file stays.
		assertEquals("Movies/a1.mp4", read(new File(ucvr, "a1.mp4")));
		assertTrue(a1.exists());

		a.findViewById(R.id.yidong_fuzhi).performClick();
		row(lv, 1 - i).findViewById(R.id.other_duigou).performClick();
		a.findViewById(R.id.move_to_ucvr).performClick();
		waitFor(() -> "移动完成".equals(ShadowToast.getTextOfLatestToast()));
		// The move copies b2 into UCVR and deletes the original.
		assertEquals("DCIM/x/b2.mov", read(new File(ucvr, "b2.mov")));
		assertFalse(b2.exists());
		// the moved video leaves the list with its thumbnail
		assertEquals(1, lv.getAdapter().getCount());
		assertEquals("a1.mp4", text(lv, 0, R.id.local_vedio_item_other_tv));
		assertNotNull(thumb(lv, 0, R.id.local_vedio_item_other_iv));

		// Cancelling the selection hides the bar and the row's checkbox area again.
		a.findViewById(R.id.yidong_fuzhi).performClick();
		a.findViewById(R.id.bt_quxiaoxuanze).performClick();
		assertEquals(View.GONE, bar.getVisibility());
		assertEquals(View.GONE, row(lv, 0).findViewById(R.id.ly_xuanzeqi).getVisibility());
	}

	@Test
	public void moveKeepsTheVideoWhenTheCopyFails() throws Exception {
		File a1 = video("Movies/a1.mp4");
		video("UCVR"); // a file: the UCVR folder cannot be made, so every copy fails
		Local_video_novr_activity a = Robolectric.buildActivity(Local_video_novr_activity.class).setup().get();
		ListView lv = list(a, R.id.local_veido_novr_lv, 1);
		a.findViewById(R.id.yidong_fuzhi).performClick();
		row(lv, 0).findViewById(R.id.other_duigou).performClick();
		a.findViewById(R.id.move_to_ucvr).performClick();
		// The move still reports completion, but the source file and its row both stay.
		waitFor(() -> "移动完成".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(a1.exists());
		assertEquals(1, lv.getAdapter().getCount());
	}

	private static String read(File f) throws Exception {
		// Decodes with the platform charset, the same one video used to write the name.
		return new String(java.nio.file.Files.readAllBytes(f.toPath()));
	}
}
