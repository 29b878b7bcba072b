/*
 * Runs once when the process starts: it takes the shared ImageLoader instance and initialises it
 * with the default configuration only if it is not already set up. It then publishes the loader
 * and one display options object through static fields, which screens read when they show images.
 */
package com.example.localalbum;

import android.app.Application;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.renvoro.R;

/**
 * The application: sets up the image loader that every screen showing remote images uses.
 */
public class AppContext extends Application {

	public static ImageLoader imageLoader;
	public static ImageLoader imageLoader_;
	public static DisplayImageOptions options;

	@Override
	public void onCreate() {
		super.onCreate();
		imageLoader = ImageLoader.getInstance();
		// The check keeps the loader from being initialised a second time.
		if (!imageLoader.isInited()) {
			imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		}
		// imageLoader_ refers to the same instance as imageLoader; DynamicPost and
		// ViewPagerActivity read this one.
		imageLoader_ = imageLoader;
		options = new DisplayImageOptions.Builder()
				.showImageOnFail(R.drawable.ic_launcher)
				.cacheInMemory(true)
				.build();
	}
}
