/*
 * Small string helpers: an empty check, a millisecond-to-minute conversion, the app's versionName,
 * and thumbnail urls built by adding a size suffix.
 */
package com.renvoro.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class StringUtils {

	/** 头像缩略图边长 */
	private static final int TOUXIANG_SIZE = 100;
	/** 论坛图片缩略图边长 */
	private static final int LUNTAN_SIZE = 280;

	public static boolean isEmpty(String str) {
		return TextUtils.isEmpty(str);
	}

	/** 毫秒数换算成分钟 */
	public static long getMinTime(long ms) {
		// Integer division drops the remainder: 119999 ms gives 1.
		return ms / 60000;
	}

	/** 清单中的 versionName */
	public static String getVersion(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// A package that cannot be found yields an empty string instead of an exception.
			return "";
		}
	}

	public static String splitBitmapString_touxiang(String url) {
		return splitBitmapString_luntan_single(url, TOUXIANG_SIZE + "", TOUXIANG_SIZE + "");
	}

	public static String splitBitmapString_luntan(String url) {
		return splitBitmapString_luntan_single(url, LUNTAN_SIZE + "", LUNTAN_SIZE + "");
	}

	/** …/thumb/name.ext 变成缩略图地址 …/thumb/name_w{w}_h{h}.png */
	public static String splitBitmapString_luntan_single(String url, String w, String h) {
		int dot = url.lastIndexOf('.');
		// A dot counts as the extension only when it comes after the last slash: a/pic.jpg with
		// size 280 gives a/pic_w280_h280.png, while a/b.c/img with size 100 gives
		// a/b.c/img_w100_h100.png.
		String name = dot > url.lastIndexOf('/') ? url.substring(0, dot) : url;
		return name + "_w" + w + "_h" + h + ".png";
	}
}
