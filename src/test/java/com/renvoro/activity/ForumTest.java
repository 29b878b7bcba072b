/*
 * Exercises the forum screens end to end against the live server through HttpUtils. The tests
 * cover the timeline, post detail with replies, likes and follows, a user's own page with
 * deletion, the followed list, and the new-post screen with picked pictures. The static helpers
 * register fresh users, post through the real DynamicPost screen and wait on asynchronous replies,
 * so each test builds its own data on a shared server. Lists are read through the adapter that the
 * list view wraps, so counts exclude header and footer views; each page in these tests holds seven
 * rows.
 */
package com.renvoro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.example.localalbum.common.LocalImageHelper;
import com.example.localalbum.ui.DynamicPost;
import com.renvoro.AppTest;
import com.renvoro.R;
import com.renvoro.application.LoginPreference;
import com.renvoro.entity.UserEntity;
import com.renvoro.util.CommentDialog;
import com.renvoro.util.HttpUtils;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ForumTest extends AppTest {

	/**
	 * Counts picked pictures across all calls so that each picture gets its own content URI.
	 */
	private static int pics;

	@Test
	public void timelineNewestFirstWithPicturesRefreshLoadMoreAndTap() throws Exception {
		login("t");
		post("一张", 1);
		post("三张", 3);
		MainActivity a = forum();
		ListView lv = (ListView) a.findViewById(R.id.lv_luntan);
		waitFor(() -> rows(lv).getCount() > 0);
		// The digits of the newest post's first file location are kept as a file id to reuse
		// below.
		String file = newest(a).getJSONArray("file_list").getJSONObject(0).getString("location").replaceAll("\\D", "");
		// Makes five posts with no files and one with ten copies of that id. Newest first, the
		// page then holds the ten-picture post, five text posts and the three-picture post at row
		// 6, which leaves the one-picture post for the next page.
		for (String ids : new String[] {"", "", "", "", "", String.join(",", Collections.nCopies(10, file))}) {
			reply(l -> HttpUtils.Luntan_add(a, LoginPreference.getSESSION_ID(), ids, ids.isEmpty() ? "字" : "十张", l));
		}
		pull(lv);
		waitFor(() -> rows(lv).getCount() == 7 && text(row(lv, 0), R.id.tv_luntan_content).equals("十张"));
		// A post with ten files shows no picture area.
		assertEquals(View.GONE, row(lv, 0).findViewById(R.id.rl_pic).getVisibility());
		assertNotNull(row(lv, 6).findViewById(R.id.iv_luntan_3pic3));
		// Loads pages until the footer reports the end; each round waits for more rows or for that
		// footer text, so a final empty page also ends the loop.
		while (!text(lv, R.id.xlistview_footer_hint_textview).equals("没有更多了")) {
			int before = rows(lv).getCount();
			lv.findViewById(R.id.xlistview_footer_content).performClick();
			waitFor(() -> rows(lv).getCount() > before || text(lv, R.id.xlistview_footer_hint_textview).equals("没有更多了"));
		}
		View one = row(lv, 7);
		assertEquals("一张", text(one, R.id.tv_luntan_content));
		ViewGroup.LayoutParams size = ((ViewGroup) one.findViewById(R.id.rl_pic)).getChildAt(0).getLayoutParams();
		// The single 200×100 picture keeps its 2:1 shape at 620×310.
		assertEquals(620, size.width);
		assertEquals(310, size.height);
		assertEquals(LoginPreference.getnick(), text(one, R.id.tv_luntan_username));
		// For this new user the avatar shows the launcher drawable.
		assertEquals(R.drawable.ic_launcher, shadowOf(((ImageView) one.findViewById(R.id.luntan_item_touxiang)).getDrawable()).getCreatedFromResId());
		assertEquals(View.GONE, one.findViewById(R.id.luntan_fragment_adapter_is_vip).getVisibility());
		assertEquals("0赞", text(one, R.id.bt_dianzan));
		assertEquals("0评论", text(one, R.id.bt_pinglun));
		// Tapping the row opens the post detail screen.
		one.findViewById(R.id.linearlayout_total).performClick();
		Intent open = shadowOf(a).getNextStartedActivity();
		assertEquals(Tiezi_content_activity.class.getName(), open.getComponent().getClassName());
		pull(lv); // scrolled before the refresh's reply: the emptied list has no old rows to reach
		lv.scrollListBy(lv.getHeight());
		waitFor(() -> rows(lv).getCount() == 7);
	}

	@Test
	public void postDetailRepliesInPagesLikeReplyFollow() throws Exception {
		login("a");
		post("详情", 0);
		Activity m = forum();
		String tweet = newest(m).getString("id");
		// Eight replies are one more than a page, so the detail list shows 7 rows, then 8 after
		// load more, then the end footer.
		for (int i = 0; i < 8; i++) {
			reply(l -> HttpUtils.replay_add(m, LoginPreference.getSESSION_ID(), tweet, "回复", l));
		}
		// The detail is read as a second user, so the likes, comment and follow come from someone
		// other than the author.
		login("b");
		Tiezi_content_activity d = openNewest();
		ListView lv = (ListView) d.findViewById(R.id.l_addpinglun_content);
		waitFor(() -> rows(lv).getCount() == 7);
		lv.findViewById(R.id.xlistview_footer_content).performClick();
		waitFor(() -> rows(lv).getCount() == 8);
		lv.findViewById(R.id.xlistview_footer_content).performClick();
		waitFor(() -> text(lv, R.id.xlistview_footer_hint_textview).equals("没有更多了"));
		// Position 1 of the list's full adapter is the post's header view holding the like,
		// comment and follow buttons; position 0 belongs to another header.
		View head = lv.getAdapter().getView(1, null, lv);
		head.findViewById(R.id.bt_dianzan_content).performClick();
		waitFor(() -> ShadowToast.showedToast("点赞成功"));
		// The like line names the current user's nick followed by a count of one.
		assertEquals(LoginPreference.getnick() + " 等1人觉得很赞", ((TextView) ((ViewGroup) head.findViewById(R.id.l_addzan_content)).getChildAt(0)).getText());
		// A second like is refused with a toast.
		head.findViewById(R.id.bt_dianzan_content).performClick();
		waitFor(() -> ShadowToast.showedToast("已经点过赞    无需再点"));
		head.findViewById(R.id.bt_pinglun_content).performClick();
		// The comment dialog's text field gets the text, and its textView1 sends it.
		CommentDialog dialog = (CommentDialog) ShadowDialog.getLatestDialog();
		dialog.getView().setText("好帖");
		dialog.findViewById(R.id.textView1).performClick();
		// Posting a comment reloads the first page: seven rows with the new comment on top, and
		// the footer back to its normal hint.
		waitFor(() -> ShadowToast.showedToast("评论成功") && rows(lv).getCount() == 7
				&& text(row(lv, 0), R.id.video_details_item_content).equals("好帖"));
		assertEquals(d.getString(R.string.xlistview_footer_hint_normal), text(lv, R.id.xlistview_footer_hint_textview));
		lv.findViewById(R.id.xlistview_footer_content).performClick();
		// Loading more now shows nine rows: the eight replies plus the comment.
		waitFor(() -> rows(lv).getCount() == 9);
		head.findViewById(R.id.bt_guanzhu_content).performClick();
		waitFor(() -> ShadowToast.showedToast("关注成功"));
		// A second follow is refused the same way as a second like.
		head.findViewById(R.id.bt_guanzhu_content).performClick();
		waitFor(() -> ShadowToast.showedToast("已经关注    无需再点"));
	}

	@Test
	public void postDetailOpensAuthorPageAndPictures() throws Exception {
		String author = login("p");
		post("两张", 2);
		Tiezi_content_activity d = openNewest();
		ListView lv = (ListView) d.findViewById(R.id.l_addpinglun_content);
		View head = lv.getAdapter().getView(1, null, lv);
		// Tapping the second of two pictures opens the viewer with both pages and index 1
		// selected.
		head.findViewById(R.id.iv_luntan_2pic2).performClick();
		Intent pictures = shadowOf(d).getNextStartedActivity();
		ViewPager pager = (ViewPager) Robolectric.buildActivity(ViewPagerActivity.class, pictures).setup().get().findViewById(R.id.pager);
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals(1, pager.getCurrentItem());
		// The avatar opens the author's page and finishes the detail screen.
		head.findViewById(R.id.iv_luntan_touxiang_content).performClick();
		Intent page = shadowOf(d).getNextStartedActivity();
		assertEquals(author, page.getStringExtra("singleid"));
		assertTrue(d.isFinishing());
		Single_tiezi s = Robolectric.buildActivity(Single_tiezi.class, page).setup().get();
		ListView posts = (ListView) s.findViewById(R.id.my_luntan);
		waitFor(() -> rows(posts).getCount() == 1);
		assertEquals("两张", text(row(posts, 0), R.id.tv_luntan_content));
		// On the page opened from the avatar, the author's post shows an empty delete label.
		assertEquals("", text(row(posts, 0), R.id.tv_luntan_delate_));
		LoginPreference.clearUserLoginState();
		ListView out = (ListView) openNewest().findViewById(R.id.l_addpinglun_content);
		View h = out.getAdapter().getView(1, null, out);
		for (int id : new int[] {R.id.bt_dianzan_content, R.id.bt_pinglun_content, R.id.bt_guanzhu_content}) {
			// Resetting before each click means each check sees only the toast from that button.
			ShadowToast.reset();
			h.findViewById(id).performClick();
			assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void myPageLoadsMoreRefreshesAndDeletes() throws Exception {
		String me = login("c");
		// Eight posts make a first page of seven, with the eighth added after load more.
		for (int i = 0; i < 8; i++) {
			post("帖" + i, 0);
		}
		MainActivity a = forum();
		a.findViewById(R.id.bt_my_tiezi).performClick();
		Single_tiezi s = Robolectric.buildActivity(Single_tiezi.class, shadowOf(a).getNextStartedActivity()).setup().get();
		// Opened from the my-posts button, the page carries the my-page title.
		assertEquals("我的主页", text(s.getWindow().getDecorView(), R.id.tiezi_name));
		ListView lv = (ListView) s.findViewById(R.id.my_luntan);
		waitFor(() -> rows(lv).getCount() == 7);
		lv.findViewById(R.id.xlistview_footer_content).performClick();
		waitFor(() -> rows(lv).getCount() == 8);
		View newest = row(lv, 0), next = row(lv, 1);
		assertEquals("删除", text(newest, R.id.tv_luntan_delate_));
		for (View v : new View[] {newest, next}) { // two rows shown at once: the second deleted while the first is pending
			v.findViewById(R.id.tv_luntan_delate_).performClick();
			// Confirms the delete dialog; idling the main looper runs the queued work before the
			// next row is clicked.
			ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(300);
		}
		// Deleting the two newest posts leaves six of eight, so the newest remaining post is 帖5.
		waitFor(() -> ShadowToast.showedToast("删除成功 ") && rows(lv).getCount() == 6);
		assertEquals("帖5", text(row(lv, 0), R.id.tv_luntan_content));
		post("新", 0);
		// After a new post, a refresh brings it to the top.
		pull(lv);
		lv.scrollListBy(lv.getHeight());
		waitFor(() -> rows(lv).getCount() > 0 && text(row(lv, 0), R.id.tv_luntan_content).equals("新"));
		// Queried directly, page one of this user's posts holds seven: the six left plus the new
		// one.
		String mine = reply(l -> HttpUtils.Mytiezi_Query(s, "1", me, l));
		assertEquals(7, new JSONObject(mine).getJSONObject("data").getJSONArray("tweet").length());
	}

	@Test
	public void followedListOpensUserPageAndNeedsLogin() throws Exception {
		MainActivity a = forum();
		a.findViewById(R.id.bt_my_tiezi).performClick();
		a.findViewById(R.id.bt_my_guanzhu).performClick();
		// Both buttons need a login: two toasts appear, the latest being the follow list's
		// message, and nothing is started.
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals("不登录谁记的住你呢", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(a).getNextStartedActivity());
		// User f is created first and its nick saved, because logging in as g replaces the stored
		// login.
		String followed = login("f");
		String nick = LoginPreference.getnick();
		String me = login("g");
		// g follows f directly through HttpUtils, so the list should hold exactly f.
		reply(l -> HttpUtils.guanzhu(a, followed, me, l));
		a.findViewById(R.id.bt_my_guanzhu).performClick();
		Guanzhu_activity g = Robolectric.buildActivity(Guanzhu_activity.class, shadowOf(a).getNextStartedActivity()).setup().get();
		ListView lv = (ListView) g.findViewById(R.id.guanzhu_list);
		waitFor(() -> lv.getAdapter().getCount() == 1);
		assertEquals(nick, text(lv.getAdapter().getView(0, null, lv), R.id.guanzhulist_name));
		// Tapping the row opens f's page with the personal-page title.
		lv.performItemClick(null, 0, 0);
		Intent page = shadowOf(g).getNextStartedActivity();
		assertEquals(followed, page.getStringExtra("singleid"));
		assertEquals("个人主页", page.getStringExtra("_tieziname"));
	}

	@Test
	public void newPostPicksPicturesUploadsThemAndShowsInTimeline() throws Exception {
		DynamicPost p = Robolectric.buildActivity(DynamicPost.class).setup().get();
		// Send checks the login before it checks the content.
		p.findViewById(R.id.post_send).performClick();
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		login("n");
		p.findViewById(R.id.post_send).performClick();
		assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
		// Backing out drops the picked picture, so a new screen starts at 0 of 9.
		pick(1).findViewById(R.id.post_back).performClick(); // backing out drops the picture
		p = Robolectric.buildActivity(DynamicPost.class).setup().get();
		assertEquals("0/9", text(p.getWindow().getDecorView(), R.id.post_pic_remain));
		p = pick(2);
		assertEquals("2/9", text(p.getWindow().getDecorView(), R.id.post_pic_remain));
		assertEquals(2, ((ViewGroup) p.findViewById(R.id.post_pic_container)).getChildCount());
		send(p, "带图");
		assertTrue(ShadowToast.showedToast("发表成功"));
		// Sending empties the shared picture selection.
		assertTrue(LocalImageHelper.getInstance().getCheckedItems().isEmpty());
		ListView lv = (ListView) forum().findViewById(R.id.lv_luntan);
		waitFor(() -> rows(lv).getCount() > 0);
		assertEquals("带图", text(row(lv, 0), R.id.tv_luntan_content));
		// The timeline shows this post with the two-picture layout.
		assertNotNull(row(lv, 0).findViewById(R.id.iv_luntan_2pic2));
	}

	/** registers and logs in a new user through HttpUtils and stores it as the login screen does */
	static String login(String name) throws Exception {
		Context c = RuntimeEnvironment.getApplication();
		// The nanoTime suffix gives every call a new username, so repeated calls and runs register
		// without clashing.
		String user = name + System.nanoTime();
		reply(l -> HttpUtils.Register_User(c, user, "pw", "a@b.cn", l));
		// The login reply's data supplies the id and session; the avatar, VIP flag and nick are
		// read as optional.
		JSONObject d = new JSONObject(reply(l -> HttpUtils.Loading_user(c, user, "pw", l))).getJSONObject("data");
		UserEntity u = new UserEntity();
		u.setId(d.getString("id"));
		u.setSession_id(d.getString("session_id"));
		u.setAvatar_uri(d.optString("avatar_uri"));
		u.setUsername(user);
		u.setIs_vip(d.optBoolean("is_vip"));
		// LoginPreference is initialised with the context before its static setters run.
		LoginPreference.getInstance(c);
		LoginPreference.setUserEntity(u);
		LoginPreference.setnick(d.optString("nick"));
		return u.getId();
	}

	/** DynamicPost with n pictures (200×100) picked in the system picker */
	static DynamicPost pick(int n) throws Exception {
		DynamicPost p = Robolectric.buildActivity(DynamicPost.class).setup().get();
		p.findViewById(R.id.post_add_pic).performClick();
		Intent picker = shadowOf(p).getNextStartedActivity();
		assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
		assertEquals("image/*", picker.getType());
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// One 200×100 PNG is encoded once, and every URI is served a fresh stream of its bytes.
		ImageIO.write(new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB), "png", png);
		// The first URI creates the clip with an empty label and the rest are added as items, so n
		// of 1 gives a one-item clip.
		ClipData clip = null;
		for (int i = 0; i < n; i++) {
			Uri uri = Uri.parse("content://media/pic" + pics++);
			shadowOf(p.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png.toByteArray()));
			if (clip == null) {
				clip = ClipData.newRawUri("", uri);
			} else {
				clip.addItem(new ClipData.Item(uri));
			}
		}
		Intent result = new Intent();
		result.setClipData(clip);
		// Delivers the picker's result as if the user had chosen these pictures.
		shadowOf(p).receiveResult(picker, Activity.RESULT_OK, result);
		return p;
	}

	static void send(DynamicPost p, String msg) throws Exception {
		((EditText) p.findViewById(R.id.post_content)).setText(msg);
		// Taps send and returns once the screen is finishing.
		p.findViewById(R.id.post_send).performClick();
		waitFor(p::isFinishing);
	}

	static void post(String msg, int n) throws Exception {
		// When n is 0 the picker is skipped and the post has no pictures.
		send(n == 0 ? Robolectric.buildActivity(DynamicPost.class).setup().get() : pick(n), msg);
	}

	/** the main screen on its forum tab, with the first-start guide it opened consumed */
	static MainActivity forum() {
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Drains every started intent, so later getNextStartedActivity calls see only the ones the
		// test triggers.
		while (shadowOf(a).getNextStartedActivity() != null) {
		}
		a.findViewById(R.id.tv_luntan).performClick();
		// Idling runs the work posted by the tab switch before the caller looks at the list.
		shadowOf(Looper.getMainLooper()).idle();
		return a;
	}

	/** the newest post, opened by a tap in the timeline */
	static Tiezi_content_activity openNewest() throws Exception {
		MainActivity a = forum();
		ListView lv = (ListView) a.findViewById(R.id.lv_luntan);
		waitFor(() -> rows(lv).getCount() > 0);
		row(lv, 0).findViewById(R.id.linearlayout_total).performClick();
		return Robolectric.buildActivity(Tiezi_content_activity.class, shadowOf(a).getNextStartedActivity()).setup().get();
	}

	static JSONObject newest(Activity a) throws Exception {
		// Page one of the timeline; its first entry is the newest post.
		String page = reply(l -> HttpUtils.Luntan_Query(a, "1", l));
		return new JSONObject(page).getJSONObject("data").getJSONArray("tweet").getJSONObject(0);
	}

	/**
	 * Runs an HttpUtils call with a listener that stores the body, then waits for it; only a
	 * success listener is supplied.
	 */
	static String reply(Consumer<Response.Listener<String>> call) throws Exception {
		String[] r = new String[1];
		call.accept(s -> r[0] = s);
		waitFor(() -> r[0] != null);
		return r[0];
	}

	static Adapter rows(ListView lv) {
		// Unwraps the header and footer adapter so counts and positions cover data rows only.
		return ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter();
	}

	static View row(ListView lv, int i) {
		// Binds a fresh view for the row instead of reading a child that is on screen.
		return rows(lv).getView(i, null, lv);
	}

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	static void pull(View lv) {
		// A drag from y 10 down to y 800 at the top of the list, which is the pull that refreshes
		// it.
		lv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		lv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 800, 0));
		lv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 800, 0));
	}
}
