/*
 * Drives MainActivity and the screens it opens under Robolectric. Each test builds an activity
 * with setup(), clicks or touches its views, and runs the main looper forward wherever the code
 * posts animations or delayed work. It then checks the next started intent, the latest toast, view
 * state or icon alpha. The @Before step marks the app as already started once, so only the guide
 * test goes down the first-start path. started() consumes the intent it reads, so two calls in a
 * row give different intents or null.
 */
package com.renvoro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.view.AlertDialogWidget;
import com.renvoro.AppTest;
import com.renvoro.R;
import com.renvoro.application.LoginPreference;
import com.renvoro.entity.UserEntity;
import com.renvoro.fragment.Luntan_fragment;
import com.renvoro.util.DialogUtils;
import com.renvoro.view.DragLayout;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTest {

	/**
	 * Set by startMain, so a test and started(main) refer to the newest MainActivity; a second
	 * startMain replaces it.
	 */
	private MainActivity main;

	@Before
	public void notFirstStart() {
		// The preference instance is obtained before the static setter writes through it, the same
		// order VideosTest.login uses.
		LoginPreference.getInstance(RuntimeEnvironment.getApplication());
		// Not being on the first start keeps MainActivity from starting GuideActivity, which would
		// otherwise be the first started intent every test reads.
		LoginPreference.setIsFirst(false);
	}

	private MainActivity startMain() {
		// setup() takes the activity through create, start, resume and visible, so views exist and
		// their click listeners are attached before the test touches them.
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		return main;
	}

	private static <T extends Activity> T start(Class<T> c) {
		return Robolectric.buildActivity(c).setup().get();
	}

	private static void settle() {
		// Advances the main looper 500 ms, so posted and delayed work such as the drawer's open
		// and close animation finishes before the next check.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
	}

	private static String started(Activity a) {
		// getNextStartedActivity removes the intent it returns, so each started screen can be read
		// once and a later call sees the next one or null.
		Intent i = shadowOf(a).getNextStartedActivity();
		return i == null ? null : i.getComponent().getClassName();
	}

	private static String toast() {
		// Null when no toast has been shown in this test.
		return ShadowToast.getTextOfLatestToast();
	}

	private static void touch(View v, int action, float x) {
		// Only x varies between drag steps; y is fixed at 200, down-time is 0, and recycle hands
		// the event back to the pool after dispatch.
		MotionEvent e = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, 200, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
	}

	// jobs

	@Test
	public void startsWithDrawerAndVideoTab() {
		startMain();
		assertNotNull((DragLayout) main.findViewById(R.id.dl));
		// The label is compared to its literal text, so changing the string resource breaks this
		// assertion.
		assertEquals("视频库", ((Button) main.findViewById(R.id.tv_shipinku)).getText().toString());
		assertNotNull(main.findViewById(R.id.itme_video_lv));
	}

	@Test
	public void iconOpensDrawerAndItemOpensScreen() {
		startMain();
		View icon = main.findViewById(R.id.iv_icon);
		icon.performClick();
		settle();
		// The icon's alpha reaches 0 once the drawer is fully open, and it is back at 1 after an
		// item closes the drawer.
		assertEquals(0f, icon.getAlpha(), 0.01f);
		main.findViewById(R.id.five_title_layout).performClick();
		settle();
		assertEquals(Set_activity.class.getName(), started(main));
		assertEquals(1f, icon.getAlpha(), 0.01f);
	}

	@Test
	public void guideOnFirstStartEndsAfterLastPage() {
		// Overrides the @Before value, so this MainActivity sees a first start and starts the
		// guide.
		LoginPreference.setIsFirst(true);
		startMain();
		assertEquals(GuideActivity.class.getName(), started(main));
		// The guide is built separately because Robolectric only records the started intent and
		// does not run that activity.
		GuideActivity guide = start(GuideActivity.class);
		ViewPager pager = (ViewPager) guide.findViewById(R.id.contentPager);
		assertEquals(R.drawable.guide_1, shadowOf(((ImageView) pager.getChildAt(0)).getDrawable()).getCreatedFromResId());
		// Index 4 still leaves the guide running; only index 5 finishes it.
		pager.setCurrentItem(4);
		assertFalse(guide.isFinishing());
		pager.setCurrentItem(5);
		assertTrue(guide.isFinishing());
		// A second MainActivity starts nothing, so the guide is not shown again.
		startMain();
		assertNull(started(main));
	}

	@Test
	public void settingsOpensAboutAndFeedbackAndGoesBack() {
		// Each click's intent is read straight after that click, because started() takes intents
		// one at a time in the order they were started.
		Set_activity set = start(Set_activity.class);
		set.findViewById(R.id.about_layout).performClick();
		assertEquals(About_WE_activity.class.getName(), started(set));
		set.findViewById(R.id.feed_back_layout).performClick();
		assertEquals(Feed_back_activity.class.getName(), started(set));
		set.findViewById(R.id.head_set_left).performClick();
		assertTrue(set.isFinishing());
	}

	@Test
	public void aboutShowsVersionCallsAndOpensSite() {
		About_WE_activity about = start(About_WE_activity.class);
		assertEquals("V 1.0", ((TextView) about.findViewById(R.id.about_we_version)).getText().toString());
		about.findViewById(R.id.about_we_contact_we).performClick();
		// DialogUtils keeps the shown dialog in a static field, which lets the test reach its
		// confirm layout by the widget's id constant.
		assertTrue(DialogUtils.dialog.isShowing());
		DialogUtils.dialog.findViewById(AlertDialogWidget.CONFIRMLAYOUTID).performClick();
		// Confirming starts an ACTION_CALL intent with a tel: URI and dismisses the dialog.
		Intent call = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:075555501234", call.getData().toString());
		assertFalse(DialogUtils.dialog.isShowing());
		about.findViewById(R.id.about_we_to_ucvr).performClick();
		assertEquals(UCVRWebView.class.getName(), started(about));
		UCVRWebView web = start(UCVRWebView.class);
		// The page loaded in the web view must be the string resource d.
		assertEquals(web.getString(R.string.d),
				shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
		web.findViewById(R.id.activity_ucvr_webview_left).performClick();
		assertTrue(web.isFinishing());
	}

	@Test
	public void feedbackReachesServerWhenLoggedIn() throws Exception {
		// A UserEntity stored in LoginPreference counts as logged in for the feedback screen,
		// which otherwise stops at the login toast (see the last test).
		UserEntity user = new UserEntity();
		user.setUsername("fankui");
		user.setIs_vip(false);
		LoginPreference.setUserEntity(user);
		Feed_back_activity fb = start(Feed_back_activity.class);
		final EditText content = (EditText) fb.findViewById(R.id.feed_back_content);
		EditText way = (EditText) fb.findViewById(R.id.feed_back_contack_way);
		content.setText("画面很清楚");
		way.setText("12345@qq.com");
		fb.findViewById(R.id.feed_back_yes).performClick();
		// The success toast only follows the network reply, so the test waits for it; after
		// success both fields are emptied.
		waitFor(() -> "反馈成功".equals(toast()));
		assertEquals("", content.getText().toString());
		assertEquals("", way.getText().toString());
	}

	@Test
	public void mallAndWalletAreComingSoonWithBack() {
		// Both screens are checked in one loop; backs[i] is the back button id for screens[i].
		Activity[] screens = { start(Mall_activity.class), start(Wallet_activity.class) };
		int[] backs = { R.id.activity_mall_head_left, R.id.activity_wallet_head_left };
		for (int i = 0; i < 2; i++) {
			// The content frame holds the inflated layout as child 0, and that layout's child at
			// index 1 is the image compared below, so reordering the layout breaks this lookup.
			ViewGroup root = (ViewGroup) ((ViewGroup) screens[i].findViewById(android.R.id.content)).getChildAt(0);
			ImageView soon = (ImageView) root.getChildAt(1);
			assertEquals(R.drawable.please_qidai, shadowOf(soon.getDrawable()).getCreatedFromResId());
			screens[i].findViewById(backs[i]).performClick();
			assertTrue(screens[i].isFinishing());
		}
	}

	// branches

	@Test
	public void everyDrawerItemOpensItsScreenAndClosesTheDrawerWithAShake() {
		startMain();
		View icon = main.findViewById(R.id.iv_icon);
		// items[i] pairs with screens[i]; the last item starts no screen, which the null entry
		// expresses.
		int[] items = { R.id.two_title_layout, R.id.three_title_layout, R.id.four_title_layout,
				R.id.six_title_layout, R.id.one_title_layout };
		Class<?>[] screens = { LocalVideoActivity.class, Mall_activity.class, Wallet_activity.class,
				Blue_tooth_activity.class, null };
		for (int i = 0; i < items.length; i++) {
			icon.performClick();
			settle();
			// Animations already recorded on the icon are cleared, so the non-empty check below
			// reflects what the item click started.
			shadowOf(icon).clearAnimations();
			main.findViewById(items[i]).performClick();
			settle();
			assertEquals(screens[i] == null ? null : screens[i].getName(), started(main));
			assertEquals(1f, icon.getAlpha(), 0.01f);
			assertFalse(shadowOf(icon).getAnimations().isEmpty());
		}
	}

	@Test
	public void draggingFadesIconAndSettlesByHalfway() {
		startMain();
		View dl = main.findViewById(R.id.dl);
		View icon = main.findViewById(R.id.iv_icon);
		// The drag range is 60% of the layout width. A move of range/4 gives alpha 1 - 0.25 =
		// 0.75, and 3*range/4 gives 0.25, so alpha falls linearly with how far the drawer is open.
		float range = dl.getWidth() * 0.6f;
		touch(dl, MotionEvent.ACTION_DOWN, 10);
		// The first 30 px move starts the drag; the next move sets the open fraction that the
		// alpha check measures.
		touch(dl, MotionEvent.ACTION_MOVE, 40);
		touch(dl, MotionEvent.ACTION_MOVE, 10 + range / 4);
		assertEquals(0.75f, icon.getAlpha(), 0.01f);
		// Released at a quarter of the range, the drawer settles closed (alpha 1); released at
		// three quarters, below, it settles open (alpha 0).
		touch(dl, MotionEvent.ACTION_UP, 10 + range / 4);
		settle();
		assertEquals(1f, icon.getAlpha(), 0.01f);
		touch(dl, MotionEvent.ACTION_DOWN, 10);
		touch(dl, MotionEvent.ACTION_MOVE, 40);
		touch(dl, MotionEvent.ACTION_MOVE, 10 + range * 3 / 4);
		assertEquals(0.25f, icon.getAlpha(), 0.01f);
		touch(dl, MotionEvent.ACTION_UP, 10 + range * 3 / 4);
		settle();
		assertEquals(0f, icon.getAlpha(), 0.01f);
	}

	@Test
	public void tabsSwapColoursAndFragments() {
		startMain();
		Button video = (Button) main.findViewById(R.id.tv_shipinku);
		Button luntan = (Button) main.findViewById(R.id.tv_luntan);
		luntan.performClick();
		settle();
		// Both tabs share the container ly_. When the video tab returns, the forum fragment is
		// hidden rather than removed, so the same instance is checked after the switch.
		Fragment forum = main.getSupportFragmentManager().findFragmentById(R.id.ly_);
		assertTrue(forum instanceof Luntan_fragment);
		assertFalse(forum.isHidden());
		assertFalse(main.findViewById(R.id.itme_video_lv).isShown());
		// The selected tab uses one colour for its text and the other for its background; the
		// unselected tab has the two swapped.
		assertEquals(0xff1F1E23, luntan.getCurrentTextColor());
		assertEquals(0xffC0BFC4, ((ColorDrawable) luntan.getBackground()).getColor());
		assertEquals(0xffC0BFC4, video.getCurrentTextColor());
		assertEquals(0xff1F1E23, ((ColorDrawable) video.getBackground()).getColor());
		video.performClick();
		settle();
		assertTrue(forum.isHidden());
		assertTrue(main.findViewById(R.id.itme_video_lv).isShown());
		assertEquals(0xff1F1E23, video.getCurrentTextColor());
		assertEquals(0xffC0BFC4, ((ColorDrawable) video.getBackground()).getColor());
	}

	@Test
	public void backOnceToastsAndTwiceWithinTwoSecondsFinishes() {
		startMain();
		// The same ACTION_DOWN event is passed twice with no looper time passing in between, so
		// the second press finishes the activity.
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals(main.getString(R.string.exit), toast());
		assertFalse(main.isFinishing());
		main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(main.isFinishing());
	}

	@Test
	public void callDialogCancelClosesIt() {
		About_WE_activity about = start(About_WE_activity.class);
		about.findViewById(R.id.about_we_contact_we).performClick();
		// Cancelling dismisses the dialog and starts nothing, unlike the confirm layout in the
		// about test.
		DialogUtils.dialog.findViewById(AlertDialogWidget.CANCLELAYOUTID).performClick();
		assertFalse(DialogUtils.dialog.isShowing());
		assertNull(shadowOf(about).getNextStartedActivity());
	}

	@Test
	public void feedbackChecksContentThenContactThenLogin() {
		// The checks run in order: empty content, then empty contact, then no logged-in user. Each
		// click shows only the toast of the first check that fails.
		Feed_back_activity fb = start(Feed_back_activity.class);
		View yes = fb.findViewById(R.id.feed_back_yes);
		yes.performClick();
		assertEquals(fb.getString(R.string.content_empty), toast());
		((EditText) fb.findViewById(R.id.feed_back_content)).setText("很好");
		yes.performClick();
		assertEquals(fb.getString(R.string.email_qq_empty), toast());
		((EditText) fb.findViewById(R.id.feed_back_contack_way)).setText("12345");
		yes.performClick();
		assertEquals("请登录", toast());
	}
}
