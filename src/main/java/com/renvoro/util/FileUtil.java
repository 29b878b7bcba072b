/*
 * File helpers: a scaled video thumbnail, a buffered copy that creates the target folder first,
 * and a delete. The copy and the delete report success as a boolean rather than throwing.
 */
package com.renvoro.util;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

	/** 取视频的一帧，缩放到 width x height；取不到时返回 null */
	public static Bitmap createVideoThumbnail(String path, int width, int height) {
		Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
		if (bitmap == null) {
			return null;
		}
		// OPTIONS_RECYCLE_INPUT frees the full-size frame once the scaled copy has been made.
		return ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
	}

	/** 把 src 复制到 dir 下，文件名为 name；dir 不存在时先建 */
	public static boolean copyFile(File src, File dir, String name) {
		// If the folder is missing and mkdirs fails, nothing is opened and false is returned.
		if (!dir.isDirectory() && !dir.mkdirs()) {
			return false;
		}
		InputStream in = null;
		OutputStream out = null;
		try {
			in = new FileInputStream(src);
			out = new FileOutputStream(new File(dir, name));
			byte[] buffer = new byte[8192];
			int n;
			// Copies 8192 bytes at a time until read returns -1 at the end of the file.
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			return true;
		} catch (IOException e) {
			return false;
		} finally {
			try {
				if (in != null) in.close();
				if (out != null) out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public static boolean deleteFile(String path) {
		// Returns false when the file does not exist or cannot be removed.
		return new File(path).delete();
	}
}
