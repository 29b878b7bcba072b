/*
 * Exercises the video list in MainActivity, VideoDetailsActivity and UserVideoActivity against the
 * HTTP server that HttpUtils talks to. Tests seed or read server state directly with reply(),
 * which sends one HttpUtils call and waits for its JSON. They then drive the screens and wait
 * through waitFor for the asynchronous loads to show. The tests expect three catalogue videos with
 * ids 1 to 3, where 1 and 3 have the same owner. List counts include XListView's header and footer
 * rows. login() registers a fresh user on every call, so each test's likes and comments come from
 * its own user.
 */
package com.renvoro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.renvoro.AppTest;
import com.renvoro.R;
import com.renvoro.application.LoginPreference;
import com.renvoro.entity.UserEntity;
import com.renvoro.unity.UnityPlayerNativeActivity;
import com.renvoro.util.HttpUtils;
import com.renvoro.view.Player360or180Dialog;
import com.renvoro.view.XListView;

import java.util.function.Consumer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The video list, video details and a user's videos against the server stand-in. */
public class VideosTest extends AppTest {

	/**
	 * The application context, passed to every direct HttpUtils call.
	 */
	private final Context app = RuntimeEnvironment.getApplication();

	@Test
	public void listShowsCatalogueRowsAndTapOpensDetails() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		XListView lv = main.findViewById(R.id.itme_video_lv);
		// A count of 5 is the header, three video rows and the footer, so row(lv, 1) is the first
		// video.
		waitFor(() -> lv.getCount() == 5); // header, 3 videos, footer
		View sea = row(lv, 1);
		assertEquals("深海漫游", text(sea, R.id.video_fragment_title));
		assertEquals("360度海底全景", text(sea, R.id.video_fragment_description));
		// The shown play count must equal the server's current count, read through played().
		assertEquals(played("1") + "", text(sea, R.id.video_fragment_adapter_see_number));
		assertEquals(View.GONE, sea.findViewById(R.id.video_fragment_adapter_is_vip).getVisibility());
		assertEquals(R.drawable.ic_launcher, drawable(sea, R.id.video_fragment_adapter_touxiang));
		// Each of the three rows shows a different badge drawable in the same image view.
		assertEquals(R.drawable.image_4k, drawable(sea, R.id.video_fragment_adapter_4k_2k));
		assertEquals(R.drawable.image_2k, drawable(row(lv, 2), R.id.video_fragment_adapter_4k_2k));
		assertEquals(R.drawable.touming, drawable(row(lv, 3), R.id.video_fragment_adapter_4k_2k));
		ImageView cover = sea.findViewById(R.id.video_fragment_adapter_bg);
		// The cover loads in the background, so the test waits until it has a drawable before
		// comparing it.
		waitFor(() -> cover.getDrawable() != null);
		assertNotEquals(R.drawable.ic_launcher, drawable(sea, R.id.video_fragment_adapter_bg)); // not the failure image

		// Clicking list position 2 starts details for video "2", with is_vip false taken from that
		// row's data.
		lv.performItemClick(row(lv, 2), 2, 0);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(VideoDetailsActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("2", intent.getStringExtra("id"));
		assertFalse(intent.getBooleanExtra("is_vip", true));
	}

	@Test
	public void listRefreshShowsNewPlayCountAndLoadMoreEnds() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		XListView lv = main.findViewById(R.id.itme_video_lv);
		waitFor(() -> lv.getCount() == 5);
		// The expected count is computed before the play is recorded, as the shown value plus one.
		String next = (Integer.parseInt(text(row(lv, 1), R.id.video_fragment_adapter_see_number)) + 1) + "";
		// Records a play for video 1 directly on the server, so only a refresh can bring the new
		// count to the screen.
		reply(l -> HttpUtils.see_post(app, "12", "1", l));
		pull(lv);
		// The count stays 5 after the refresh, so the refreshed page replaces the old rows instead
		// of adding to them.
		scroll(lv);
		waitFor(() -> lv.getCount() == 5 && next.equals(text(row(lv, 1), R.id.video_fragment_adapter_see_number)));

		// All three videos fit on page 1, so loading more adds nothing; the footer shows its end
		// text and the count stays 5.
		lv.findViewById(R.id.xlistview_footer_content).performClick();
		waitFor(() -> "没有更多了".equals(text(lv, R.id.xlistview_footer_hint_textview)));
		assertEquals(5, lv.getCount());
		pull(lv); // a refresh starts over: page 1 and the normal footer
		String normal = app.getString(R.string.xlistview_footer_hint_normal);
		// A reset footer is recognised by the normal hint string resource.
		waitFor(() -> lv.getCount() == 5 && normal.equals(text(lv, R.id.xlistview_footer_hint_textview)));
	}

	@Test
	public void detailsShowOwnerAndCommentsInPages() throws Exception {
		// Eleven comments from one new user are posted to video 3 before its screen opens.
		String session = login();
		for (int i = 1; i <= 11; i++) {
			String msg = "评论" + i;
			reply(l -> HttpUtils.send_msg_pinglun(app, session, msg, "3", l));
		}
		VideoDetailsActivity a = details("3");
		XListView lv = a.findViewById(R.id.video_details_lv);
		// Twelve rows are the header, a first page of ten comments and the footer. The owner name
		// loads separately, so the test waits for it too.
		waitFor(() -> lv.getCount() == 12 && text(a, R.id.activity_video_details_username_tv).length() > 0);
		assertEquals("ocean_studio", text(a, R.id.activity_video_details_username_tv));
		// The total shown is all eleven comments, not just the ten on the first page.
		assertEquals("11", text(a, R.id.activity_video_details_pinglun_number));
		// Comments come newest first, so row 1 holds the last one sent.
		assertEquals("评论11", text(row(lv, 1), R.id.video_details_item_content));
		assertEquals(LoginPreference.getUsername(), text(row(lv, 1), R.id.video_details_item_username));
		assertEquals(View.GONE, a.findViewById(R.id.activity_video_details_is_vip).getVisibility());

		lv.findViewById(R.id.xlistview_footer_content).performClick();
		// Loading more adds the eleventh comment, the oldest, at row 11, giving 13 rows.
		waitFor(() -> lv.getCount() == 13);
		assertEquals("评论1", text(row(lv, 11), R.id.video_details_item_content));
		lv.findViewById(R.id.xlistview_footer_content).performClick();
		waitFor(() -> "没有更多了".equals(text(lv, R.id.xlistview_footer_hint_textview)));
		assertEquals(13, lv.getCount());
		pull(lv);
		scroll(lv);
		// A refresh goes back to page 1, so the count falls to 12 again.
		waitFor(() -> lv.getCount() == 12);
	}

	@Test
	public void likeNeedsLoginAndCountsOnce() throws Exception {
		VideoDetailsActivity a = loaded(details("2"));
		// Read before any like, so the final check can expect exactly one more.
		int likes = Integer.parseInt(text(a, R.id.activity_video_details_like));
		a.findViewById(R.id.activity_video_details_like).performClick();
		assertEquals(a.getString(R.string.please_login), ShadowToast.getTextOfLatestToast());

		login();
		// The heart image and the count text both send a like. A second like by the same user gets
		// a different toast and is not counted.
		a.findViewById(R.id.activity_video_details_like_iv).performClick();
		waitFor(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
		a.findViewById(R.id.activity_video_details_like).performClick();
		waitFor(() -> "已经点过赞了".equals(ShadowToast.getTextOfLatestToast()));
		// A freshly opened details screen reads the stored count, which rose by one.
		assertEquals((likes + 1) + "", text(loaded(details("2")), R.id.activity_video_details_like));
	}

	@Test
	public void commentNeedsLoginAndTextThenReloadsPageOne() throws Exception {
		VideoDetailsActivity a = loaded(details("2"));
		XListView lv = a.findViewById(R.id.video_details_lv);
		// The dialog and its EditText are kept across the login, so the same dialog sends every
		// attempt.
		a.findViewById(R.id.activity_video_details_pinglun).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		EditText et = dialog.findViewById(R.id.et);
		et.setText("真好看");
		dialog.findViewById(R.id.textView1).performClick();
		assertEquals(a.getString(R.string.please_login), ShadowToast.getTextOfLatestToast());

		login();
		// The second send reports empty text, so the field no longer holds what was typed before
		// the login.
		dialog.findViewById(R.id.textView1).performClick();
		assertEquals(a.getString(R.string.msg_empty), ShadowToast.getTextOfLatestToast());
		// The footer is driven to its end state first, so the last check can see the successful
		// comment reset it to the normal hint while reloading page one.
		lv.findViewById(R.id.xlistview_footer_content).performClick();
		waitFor(() -> lv.findViewById(R.id.xlistview_footer_hint_textview).getVisibility() == View.VISIBLE
				&& "没有更多了".equals(text(lv, R.id.xlistview_footer_hint_textview)));
		et.setText("真好看");
		dialog.findViewById(R.id.textView1).performClick();
		waitFor(() -> a.getString(R.string.success_pinglu).equals(ShadowToast.getTextOfLatestToast()));
		// The new comment appears at row 1, since comments are newest first.
		waitFor(() -> lv.getCount() > 2 && "真好看".equals(text(row(lv, 1), R.id.video_details_item_content)));
		assertEquals(a.getString(R.string.xlistview_footer_hint_normal), text(lv, R.id.xlistview_footer_hint_textview));
		assertFalse(dialog.isShowing());
	}

	@Test
	public void touchAnd360CountAPlayThenStartThePlayer() throws Exception {
		VideoDetailsActivity a = loaded(details("1"));
		// The play count before either viewing mode is used.
		int played = played("1");
		a.findViewById(R.id.touch).performClick();
		// Touch mode starts the player at once with type "1$touch"; the play is counted
		// asynchronously, hence the wait.
		assertPlayer(shadowOf(a).getNextStartedActivity(), "1$touch");
		waitFor(() -> played("1") == played + 1);

		// 360 mode first shows Player360or180Dialog and starts nothing; the player starts only
		// after a delay, and the dialog closes then.
		a.findViewById(R.id.view_360).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof Player360or180Dialog && dialog.isShowing());
		assertNull(shadowOf(a).getNextStartedActivity());
		// A one-element array lets the lambda keep the intent it consumed, since
		// getNextStartedActivity removes it.
		Intent[] started = new Intent[1];
		waitFor(() -> (started[0] = shadowOf(a).getNextStartedActivity()) != null); // after 3 s
		assertPlayer(started[0], "1$360");
		assertFalse(dialog.isShowing());
		// Each of the two modes counted one play.
		assertEquals(played + 2, played("1"));

		a.findViewById(R.id.view_360).performClick();
		ShadowDialog.getLatestDialog().cancel(); // the user closes the dialog, or leaves the screen
		VideoDetailsActivity b = loaded(details("1"));
		b.findViewById(R.id.view_360).performClick();
		b.onBackPressed();
		// Sleeping in real time past the delay and then running the looper means any delayed start
		// would have been posted by now, so a null intent shows it was stopped.
		Thread.sleep(3500);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(b).getNextStartedActivity()); // from either screen
	}

	@Test
	public void avatarOpensOwnerVideosWithRefreshLoadMoreAndTap() throws Exception {
		VideoDetailsActivity details = loaded(details("1"));
		details.findViewById(R.id.activity_video_details_touxiang).performClick();
		Intent intent = shadowOf(details).getNextStartedActivity();
		assertEquals(UserVideoActivity.class.getName(), intent.getComponent().getClassName());
		// The avatar click's own intent builds the new activity, so it receives whatever extras
		// the details screen set.
		UserVideoActivity a = Robolectric.buildActivity(UserVideoActivity.class, intent).setup().get();
		XListView lv = a.findViewById(R.id.activity_user_video_lv);
		// Four rows are the header, the owner's two videos and the footer.
		waitFor(() -> lv.getCount() == 4); // the owner's videos 1 and 3
		assertEquals("ocean_studio", text(a, R.id.activity_user_video_user_name));
		assertEquals(View.GONE, a.findViewById(R.id.activity_user_video_user_is_vip).getVisibility());
		ImageView cover = row(lv, 1).findViewById(R.id.item_activity_user_vedio_image);
		waitFor(() -> cover.getDrawable() != null); // the snapshot's thumbnail, loaded in the background
		// Row 1 is video 1, which the calls below like and comment on, so both expected counts are
		// one above what it shows now.
		String likes = (Integer.parseInt(text(row(lv, 1), R.id.item_activity_user_like_number)) + 1) + "";
		String comments = (Integer.parseInt(text(row(lv, 1), R.id.item_activity_user_pinglun_number)) + 1) + "";

		String session = login();
		reply(l -> HttpUtils.dian_Like(app, session, "1", l));
		reply(l -> HttpUtils.send_msg_pinglun(app, session, "赞", "1", l));
		pull(lv);
		scroll(lv);
		waitFor(() -> lv.getCount() == 4 && likes.equals(text(row(lv, 1), R.id.item_activity_user_like_number))
				&& comments.equals(text(row(lv, 1), R.id.item_activity_user_pinglun_number)));

		lv.findViewById(R.id.xlistview_footer_content).performClick();
		// Loading more ends with the progress bar hidden and no rows added, since both videos fit
		// on page 1.
		waitFor(() -> lv.findViewById(R.id.xlistview_footer_progressbar).getVisibility() == View.GONE);
		assertEquals(4, lv.getCount());

		// Tapping the second video's image, not the row itself, opens details for id 3.
		row(lv, 2).findViewById(R.id.item_activity_user_vedio_image).performClick();
		intent = shadowOf(a).getNextStartedActivity();
		assertEquals(VideoDetailsActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("3", intent.getStringExtra("id"));
	}

	/**
	 * Every player intent checked here is for video 1, so streaming_url is the same for both modes
	 * and blue is false.
	 */
	private void assertPlayer(Intent intent, String type) {
		assertEquals(UnityPlayerNativeActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(type, intent.getStringExtra("type"));
		assertEquals("2$http://203.0.113.10:8091/videos/sea_1920p.mp4", intent.getStringExtra("streaming_url"));
		assertFalse(intent.getBooleanExtra("blue", true));
	}

	private VideoDetailsActivity details(String id) {
		// is_vip false matches what the list passes for these videos.
		Intent intent = new Intent(app, VideoDetailsActivity.class).putExtra("id", id).putExtra("is_vip", false);
		return Robolectric.buildActivity(VideoDetailsActivity.class, intent).setup().get();
	}

	private static VideoDetailsActivity loaded(VideoDetailsActivity a) throws Exception {
		// The owner name comes from the details reply, so a non-empty name marks the screen as
		// loaded.
		waitFor(() -> text(a, R.id.activity_video_details_username_tv).length() > 0);
		return a;
	}

	/** Registers and logs in a new user and stores it as the login screen does; gives its session. */
	private String login() throws Exception {
		// nanoTime keeps each new username distinct across calls and runs.
		String name = "v" + System.nanoTime() % 1000000000;
		reply(l -> HttpUtils.Register_User(app, name, "pw123", "v@example.com", l));
		JSONObject data = reply(l -> HttpUtils.Loading_user(app, name, "pw123", l)).getJSONObject("data");
		UserEntity user = new UserEntity();
		user.setId(data.optString("id"));
		user.setSession_id(data.optString("session_id"));
		user.setAvatar_uri(HttpUtils.ip + "file_upload/" + data.optString("avatar_uri"));
		user.setUsername(name);
		user.setIs_vip(data.optBoolean("is_vip"));
		LoginPreference.getInstance(app);
		LoginPreference.setUserEntity(user);
		return user.getSession_id();
	}

	/** The video's played_count as the server's video list gives it. */
	private int played(String id) throws Exception {
		// Only page 1 of the list is read, so an id beyond it gives -1.
		JSONArray list = reply(l -> HttpUtils.Get_VideoList(app, "1", l)).getJSONObject("data")
				.getJSONArray("streaming_video");
		for (int i = 0; i < list.length(); i++) {
			if (id.equals(list.getJSONObject(i).optString("id"))) {
				return list.getJSONObject(i).getInt("played_count");
			}
		}
		return -1;
	}

	private static JSONObject reply(Consumer<Response.Listener<String>> call) throws Exception {
		String[] reply = new String[1];
		// The listener stores the raw reply in a one-element array; waiting for it turns the
		// asynchronous call into a blocking one, and the reply is then parsed as a JSON object.
		call.accept(s -> reply[0] = s);
		waitFor(() -> reply[0] != null);
		return new JSONObject(reply[0]);
	}

	/** Pulls the list's header down past its height and lets go. */
	private static void pull(XListView lv) {
		long t = SystemClock.uptimeMillis();
		// All three events share down-time t; moving from y 10 to 400 pulls 390 px, and the up at
		// the same point releases.
		lv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		lv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 400, 0));
		lv.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 400, 0));
	}

	/** Scrolls the list on by two of its heights, as a user may before a refresh's reply. */
	private static void scroll(XListView lv) {
		// Each call moves the list by one list height, so the list must already be laid out.
		lv.scrollListBy(lv.getHeight());
		lv.scrollListBy(lv.getHeight());
	}

	private static View row(XListView lv, int position) {
		// Builds the row from the adapter with no recycled view, so it reflects current data even
		// when the row is off screen.
		return lv.getAdapter().getView(position, null, lv);
	}

	private static String text(Object parent, int id) {
		// An Activity is searched from its decor view; any other argument must be a View, or the
		// cast fails.
		View root = parent instanceof Activity ? ((Activity) parent).getWindow().getDecorView() : (View) parent;
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	private static int drawable(View row, int id) {
		// The drawable is identified by the resource id Robolectric recorded when it was created.
		return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
	}
}
