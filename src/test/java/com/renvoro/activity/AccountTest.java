/*
 * Drives the account screens end to end against the app server that AppTest starts: registering,
 * logging in, the personal centre's nick, avatar and logout, password change, form checks and
 * error replies. Each test gets a fresh MainActivity. Helpers click views, follow the started
 * intent into the next activity, and idle the main looper until server replies land. Users stay on
 * the server between tests, so each test makes a new name. Some tests point HttpUtils at a
 * one-reply server to feed malformed data.
 */
package com.renvoro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.renvoro.AppTest;
import com.renvoro.R;
import com.renvoro.application.LoginPreference;
import com.renvoro.util.HttpUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends AppTest {

	/**
	 * Static, so names stay distinct across all tests in the run, which share one server.
	 */
	private static int users;
	private ActivityController<MainActivity> mainCtl;
	private MainActivity main;

	@Before
	public void startMain() {
		mainCtl = Robolectric.buildActivity(MainActivity.class).setup();
		main = mainCtl.get();
		// Empties the queue of started intents, so the next getNextStartedActivity in open()
		// returns the intent of the click.
		shadowOf(main).clearNextStartedActivities(); // the first-start guide
	}

	@Test
	public void registerFromLoginScreenLogsInAndDrawerShowsName() throws Exception {
		String name = newName();
		// The drawer's ll1 opens LoginActivity when logged out and Personal_center_activity when
		// logged in, as the later tests rely on.
		LoginActivity login = open(main, LoginActivity.class, R.id.ll1);
		RegisterActivity register = open(login, RegisterActivity.class, R.id.login_register);
		fill(register, R.id.register_username, name, R.id.register_password, "pw1",
				R.id.register_password_again, "pw1", R.id.register_email, "a@b.cn");
		click(register, R.id.register);
		waitFor(() -> register.isFinishing());
		assertTrue(ShadowToast.showedToast("注册成功"));
		assertEquals(name, LoginPreference.getUsername());
		assertFalse(LoginPreference.getSESSION_ID().isEmpty());
		// pause and resume make the drawer read the login state again. It shows the first four
		// characters plus "..", so "user3_56789" shows as "user..".
		mainCtl.pause().resume();
		assertEquals(name.substring(0, 4) + "..", text(main, R.id.main_login_register));
	}

	@Test
	public void loginStoresUserAndNick() throws Exception {
		// The user is created through HttpUtils directly, so only the login screen is exercised
		// here.
		String name = registered("pw2");
		LoginActivity login = login(name, "pw2");
		assertTrue(login.isFinishing());
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		assertTrue(LoginPreference.getUserLoginState());
		assertEquals(name, LoginPreference.getnick()); // the server's nick starts as the name
		mainCtl.pause().resume();
		assertEquals(name.substring(0, 4) + "..", text(main, R.id.main_login_register));
	}

	@Test
	public void personalCenterNickAvatarAndLogout() throws Exception {
		String name = registered("pw3");
		login(name, "pw3");
		Personal_center_activity pc = open(main, Personal_center_activity.class, R.id.ll1);
		assertEquals(name, text(pc, R.id.personal_center_username_tv));

		// nick: CommentDialog, saved on the server and shown
		click(pc, R.id.add_nick);
		// The latest dialog is the nick dialog; textView1 confirms the entry.
		Dialog nick = ShadowDialog.getLatestDialog();
		((EditText) nick.findViewById(R.id.et)).setText("小明");
		nick.findViewById(R.id.textView1).performClick();
		waitFor(() -> "小明".equals(text(pc, R.id.personal_center_nick)));
		assertEquals("小明", serverUser().optString("nick"));

		// avatar: album picture -> ClipImageActivity -> upload -> avatar and cache file
		click(pc, R.id.head_map_layout);
		// Item 201 of the picture dialog starts the album request (ACTION_GET_CONTENT). Item 202
		// starts the camera request, as the later test shows.
		ShadowDialog.getLatestDialog().findViewById(201).performClick();
		IntentForResult album = shadowOf(pc).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_GET_CONTENT, album.intent.getAction());
		// The picked file is handed back as a file Uri; the activity then starts the crop activity
		// for a result.
		File picked = picture(new File(pc.getCacheDir(), "picked.png"));
		shadowOf(pc).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		IntentForResult crop = shadowOf(pc).getNextStartedActivityForResult();
		ClipImageActivity clip = Robolectric.buildActivity(ClipImageActivity.class, crop.intent).setup().get();
		click(clip, R.id.okBtn);
		Intent cropped = shadowOf(clip).getResultIntent();
		BitmapFactory.Options o = size(new FileInputStream(cropped.getStringExtra("crop_image")));
		// min(64, 36) = 36, so the crop is 36x36.
		assertEquals(36, o.outWidth); // centre square of the 64x36 picture
		assertEquals(36, o.outHeight);
		deleteAll(new File(Environment.getExternalStorageDirectory(), "UCVR")); // the cache folder is made again
		// Feeds the crop result back with ClipImageActivity's own result code, which starts the
		// upload.
		shadowOf(pc).receiveResult(crop.intent, shadowOf(clip).getResultCode(), cropped);
		waitFor(() -> ShadowToast.showedToast("上传成功"));
		// Both the shown avatar and the file downloaded from the server's avatar_uri must be 36
		// wide.
		assertEquals(36, shown(pc, R.id.head_map_personal_center_circle));
		assertEquals(36, size(HttpUtils.Down_file(serverUser().optString("avatar_uri"))).outWidth);
		mainCtl.pause().resume(); // the drawer reads the avatar cache file
		assertEquals(36, shown(main, R.id.main_circle_iv));

		// change password entry, then logout
		click(pc, R.id.personal_change_password);
		assertEquals(Change_psw_activity.class.getName(),
				shadowOf(pc).getNextStartedActivity().getComponent().getClassName());
		// Logout finishes the personal centre; after a resume the drawer shows the logged-out
		// text.
		click(pc, R.id.personal_login_out_layout);
		assertTrue(pc.isFinishing());
		mainCtl.pause().resume();
		assertEquals("未登录", text(main, R.id.main_login_register));
	}

	@Test
	public void changePasswordThenNewOneLogsIn() throws Exception {
		String name = registered("old");
		login(name, "old");
		Personal_center_activity pc = open(main, Personal_center_activity.class, R.id.ll1);
		Change_psw_activity change = open(pc, Change_psw_activity.class, R.id.personal_change_password);
		fill(change, R.id.change_psw_old, "old", R.id.change_psw_new, "new", R.id.change_psw_new_again, "new");
		click(change, R.id.change_psw_commit);
		waitFor(() -> change.isFinishing());
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		// Logging out first is needed because login() opens LoginActivity from the drawer, which
		// only happens when logged out.
		click(pc, R.id.personal_login_out_layout);
		assertTrue(login(name, "new").isFinishing());
	}

	@Test
	public void formChecksInOrder() throws Exception {
		RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		// Steps come in threes: expected toast, field id, value. The empty form gives "用户名不能为空";
		// after "abc" in the name the next click gives "密码不能为空", and so on. The last toast has no
		// field after it.
		checks(register, R.id.register, "用户名不能为空", R.id.register_username, "abc", "密码不能为空",
				R.id.register_password, "p", "两次输入的密码不一致", R.id.register_password_again, "p", "邮箱不能为空");
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		checks(login, R.id.login_denglu, "用户名不能为空", R.id.username, "abc", "密码不能为空");
		Change_psw_activity change = Robolectric.buildActivity(Change_psw_activity.class).setup().get();
		checks(change, R.id.change_psw_commit, "原密码不能为空", R.id.change_psw_old, "a", "新密码不能为空",
				R.id.change_psw_new, "b", "两次输入的密码不一致");
		// The back view finishes the login screen without a reply.
		click(login, R.id.logion_back);
		assertTrue(login.isFinishing());
	}

	@Test
	public void failureReplies() throws Exception {
		String name = registered("pw5");
		// The name was already registered, so the reply is the duplicate error and the screen
		// stays open.
		RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		fill(register, R.id.register_username, name, R.id.register_password, "x",
				R.id.register_password_again, "x", R.id.register_email, "e");
		click(register, R.id.register);
		waitFor(() -> ShadowToast.showedToast("用户名已存在"));
		assertFalse(register.isFinishing());

		// The login helper returns once the error toast shows; the screen stays open and no login
		// state is stored.
		LoginActivity wrong = login(name, "bad");
		assertFalse(wrong.isFinishing());
		assertFalse(LoginPreference.getUserLoginState());

		// A real login first, so the change request is made for this user and fails only on the
		// old password.
		login(name, "pw5");
		Change_psw_activity change = Robolectric.buildActivity(Change_psw_activity.class).setup().get();
		fill(change, R.id.change_psw_old, "bad", R.id.change_psw_new, "n", R.id.change_psw_new_again, "n");
		click(change, R.id.change_psw_commit);
		waitFor(() -> ShadowToast.showedToast("原密码错误"));
		assertFalse(change.isFinishing());

		// a nick over 6 characters is refused and not sent
		Personal_center_activity pc = Robolectric.buildActivity(Personal_center_activity.class).setup().get();
		click(pc, R.id.add_nick);
		Dialog nick = ShadowDialog.getLatestDialog();
		((EditText) nick.findViewById(R.id.et)).setText("1234567");
		nick.findViewById(R.id.textView1).performClick();
		assertEquals("亲，昵称不能超过6位", ShadowToast.getTextOfLatestToast());
		assertEquals(name, serverUser().optString("nick"));

		// the camera picture goes to ClipImageActivity as well
		click(pc, R.id.head_map_layout);
		ShadowDialog.getLatestDialog().findViewById(202).performClick();
		IntentForResult camera = shadowOf(pc).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		// The camera answer carries no data, so the picture must already sit at clip_temp.jpg
		// under external storage before RESULT_OK is returned.
		picture(new File(Environment.getExternalStorageDirectory(), "clip_temp.jpg"));
		shadowOf(pc).receiveResult(camera.intent, Activity.RESULT_OK, null);
		Intent crop = shadowOf(pc).getNextStartedActivityForResult().intent;
		// ClipImageActivity stays open, so it accepted the path it was given.
		assertFalse(Robolectric.buildActivity(ClipImageActivity.class, crop).setup().get().isFinishing());
	}

	@Test
	public void albumContentUriCropsTheImageDataFile() throws Exception {
		Personal_center_activity pc = Robolectric.buildActivity(Personal_center_activity.class).setup().get();
		// The path goes into the provider's static field before setupContentProvider, so every
		// query returns it.
		Album.data = picture(new File(pc.getCacheDir(), "album.png")).getPath();
		Robolectric.setupContentProvider(Album.class, "album");
		click(pc, R.id.head_map_layout);
		ShadowDialog.getLatestDialog().findViewById(201).performClick();
		IntentForResult album = shadowOf(pc).getNextStartedActivityForResult();
		// A content Uri makes the activity query the provider and pass the data column to the crop
		// activity as "path".
		shadowOf(pc).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://album/1")));
		assertEquals(Album.data, shadowOf(pc).getNextStartedActivityForResult().intent.getStringExtra("path"));
	}

	@Test
	public void malformedRepliesShowErrorsAndEndLoading() throws Exception {
		// serve() points HttpUtils at a server giving one fixed reply; AppTest's @Before sets the
		// real server again for the next test.
		login(registered("pw6"), "pw6");
		// a followed entry lacks its nick: the rows before it show and loading ends
		HttpUtils.ip = serve("{\"ok\":true,\"data\":[{\"follow\":{\"username\":\"a\",\"nick\":\"甲\","
				+ "\"user_id\":\"1\",\"avatar_uri\":null}},{\"follow\":{\"username\":\"b\"}}]}");
		Guanzhu_activity g = Robolectric.buildActivity(Guanzhu_activity.class).setup().get();
		// The loading dialog is shown on start; once it is hidden, the reply has been handled.
		Dialog loading = ShadowDialog.getLatestDialog();
		waitFor(() -> !loading.isShowing());
		// One row: the first entry is kept and the nick-less second one is not.
		assertEquals(1, ((ListView) g.findViewById(R.id.guanzhu_list)).getAdapter().getCount());
		// no data array at all
		HttpUtils.ip = serve("{\"ok\":true}");
		Robolectric.buildActivity(Guanzhu_activity.class).setup();
		Dialog loading2 = ShadowDialog.getLatestDialog();
		waitFor(() -> !loading2.isShowing());

		// password reply with ok but no data: the error shows
		Change_psw_activity change = Robolectric.buildActivity(Change_psw_activity.class).setup().get();
		fill(change, R.id.change_psw_old, "pw6", R.id.change_psw_new, "n", R.id.change_psw_new_again, "n");
		click(change, R.id.change_psw_commit);
		waitFor(() -> ShadowToast.showedToast("原密码错误"));

		// a nick reply that is not JSON counts as a failure
		HttpUtils.ip = serve("<html>error</html>");
		Personal_center_activity pc = Robolectric.buildActivity(Personal_center_activity.class).setup().get();
		click(pc, R.id.add_nick);
		Dialog nick = ShadowDialog.getLatestDialog();
		((EditText) nick.findViewById(R.id.et)).setText("小红");
		nick.findViewById(R.id.textView1).performClick();
		waitFor(() -> ShadowToast.showedToast("添加昵称失败，请稍后重试"));
	}

	// ---- helpers ----

	/** a gallery whose rows put the file's path in the image data column */
	public static class Album extends ContentProvider {
		/**
		 * Static because Robolectric creates the provider itself; the test sets the value
		 * beforehand.
		 */
		static String data;

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// Every query returns the same single row, whatever Uri, projection or selection is
			// asked for.
			MatrixCursor cursor = new MatrixCursor(new String[] { "_id", "_display_name", MediaStore.Images.Media.DATA });
			cursor.addRow(new Object[] { 1, "album.png", data });
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			// Any Uri reports image/png; insert, delete and update change nothing.
			return "image/png";
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	private static void deleteAll(File f) {
		// listFiles is null for a plain file, so the loop is skipped. Children are removed before
		// their parent because File.delete leaves a non-empty directory in place.
		File[] children = f.listFiles();
		for (int i = 0; children != null && i < children.length; i++) {
			deleteAll(children[i]);
		}
		f.delete();
	}

	private static String newName() {
		// Counter plus the last five digits of nanoTime: run 3 at 123456789 ns gives
		// "user3_56789". The name always begins with "user", which the drawer truncation asserts
		// rely on.
		return "user" + (++users) + "_" + (System.nanoTime() % 100000);
	}

	/** a new user made through the app's own register call */
	private String registered(String password) throws Exception {
		String name = newName();
		// A one-element array lets the callback lambda hand the reply back to this method.
		final String[] reply = new String[1];
		HttpUtils.Register_User(main, name, password, "e@x.cn", r -> reply[0] = r);
		waitFor(() -> reply[0] != null);
		return name;
	}

	/** opens LoginActivity from the drawer, logged out, and waits for the reply */
	private LoginActivity login(String name, String password) throws Exception {
		LoginActivity login = open(main, LoginActivity.class, R.id.ll1);
		fill(login, R.id.username, name, R.id.password, password);
		click(login, R.id.login_denglu);
		// Returns on success or on the error toast, so callers check isFinishing to see which
		// happened.
		waitFor(() -> login.isFinishing() || ShadowToast.showedToast("用户名或密码错误"));
		return login;
	}

	private JSONObject serverUser() throws Exception {
		final String[] reply = new String[1];
		HttpUtils.Query_User_Mes(main, LoginPreference.getID(), r -> reply[0] = r);
		waitFor(() -> reply[0] != null);
		// Expects the reply shape data.user; any other shape throws JSONException.
		return new JSONObject(reply[0]).getJSONObject("data").getJSONObject("user");
	}

	/** clicks a view of `from` and builds the activity that the click started */
	private static <T extends Activity> T open(Activity from, Class<T> cls, int id) {
		click(from, id);
		// Takes the intent the click started, checks its target class, and builds that activity
		// from the same intent so its extras carry over.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(cls, next).setup().get();
	}

	/** clicks `button` after each field is filled, expecting each toast in turn */
	private static void checks(Activity a, int button, Object... steps) {
		// Steps in threes: click, compare the latest toast, then fill the next field if one
		// follows.
		for (int i = 0; i < steps.length; i += 3) {
			click(a, button);
			assertEquals(steps[i], ShadowToast.getTextOfLatestToast());
			if (i + 1 < steps.length) {
				fill(a, (Integer) steps[i + 1], (String) steps[i + 2]);
			}
		}
	}

	private static void fill(Activity a, Object... fields) {
		// Fields come in pairs of view id and text.
		for (int i = 0; i < fields.length; i += 2) {
			((EditText) a.findViewById((Integer) fields[i])).setText((String) fields[i + 1]);
		}
	}

	private static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static int shown(Activity a, int id) {
		// Gives the width of the ImageView's bitmap. Any drawable other than a BitmapDrawable
		// throws ClassCastException.
		return ((BitmapDrawable) ((ImageView) a.findViewById(id)).getDrawable()).getBitmap().getWidth();
	}

	private static File picture(File to) throws Exception {
		// The parent folder is made first; an existing file at the target is replaced.
		to.getParentFile().mkdirs();
		Files.copy(new File("stubs/snapshot_sea.png").toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
		return to;
	}

	private static BitmapFactory.Options size(InputStream in) {
		BitmapFactory.Options o = new BitmapFactory.Options();
		// With inJustDecodeBounds, decodeStream returns no bitmap and only fills outWidth and
		// outHeight.
		o.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(in, null, o);
		return o;
	}
}
