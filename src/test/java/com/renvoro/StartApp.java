/*
 * Finds the launcher activity through the package manager and drives it with Robolectric until the
 * video list holds more than two entries. It then walks the view tree for texts and draws the
 * decor view into a bitmap.
 */
package com.renvoro;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: starts the manifest's launcher activity against the server stand-in,
 * lets it settle, prints the texts on screen and saves target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

	@Test
	public void start() throws Exception {
		android.content.Context context = RuntimeEnvironment.getApplication();
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(context.getPackageName());
		// Takes the first activity in this package that answers MAIN with LAUNCHER. get(0) throws
		// if the manifest declares none.
		ResolveInfo info = context.getPackageManager().queryIntentActivities(launcher, 0).get(0);
		Class<? extends Activity> main = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
		// visible() attaches the window, so the decor view is laid out and has a size to draw.
		final Activity activity = Robolectric.buildActivity(main).setup().visible().get();
		final ListView list = activity.findViewById(R.id.itme_video_lv);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2);
		// The pause lets late replies arrive. The waitFor whose condition is already true then
		// idles the main looper once, so their posted work runs before the dump.
		Thread.sleep(1000);
		waitFor(() -> true);
		View root = activity.getWindow().getDecorView();
		System.out.println("== " + main.getName());
		print(root);
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("== saved target/screen.png");
	}

	private static void print(View view) {
		// A hidden or zero-height view is skipped together with its whole subtree. Everything else
		// is visited depth first, printing non-empty texts in tree order.
		if (view.getVisibility() != View.VISIBLE || view.getHeight() == 0) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
