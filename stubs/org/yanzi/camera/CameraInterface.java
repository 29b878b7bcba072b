// Stand-in for the camera helper library (not this app's code, not served by a registry): a small
// working helper over android.hardware.Camera that opens the camera, then previews on a texture.
package org.yanzi.camera;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import java.io.IOException;

public class CameraInterface {

	public interface CamOpenOverCallback {
		void cameraHasOpened();
	}

	private static CameraInterface instance;
	private Camera camera;

	public static synchronized CameraInterface getInstance() {
		if (instance == null) {
			instance = new CameraInterface();
		}
		return instance;
	}

	public void doOpenCamera(CamOpenOverCallback callback) {
		camera = Camera.open();
		callback.cameraHasOpened();
	}

	public void doStartPreview(SurfaceTexture surface, float previewRate) {
		if (camera == null) {
			return;
		}
		try {
			camera.setPreviewTexture(surface);
		} catch (IOException e) {
			return;
		}
		camera.startPreview();
	}
}
