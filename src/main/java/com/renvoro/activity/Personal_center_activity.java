/*
 * Shows the signed-in user's name, nickname and avatar, and lets the user change the nickname,
 * change the password, log out or replace the avatar. Replacing the avatar runs as a chain of
 * activity results: a choice dialog starts the album picker or the camera, the chosen image goes
 * to ClipImageActivity for cropping, and the cropped file is shown, cached to the avatar file and
 * uploaded. The upload posts the image bytes first, then links the returned file id to the user
 * through HttpUtils.up_touxiang. On start the cached file is read, and it is preferred over the
 * remote avatar URI.
 */
package com.renvoro.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.example.localalbum.AppContext;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.renvoro.R;
import com.renvoro.application.LoginPreference;
import com.renvoro.util.CommentDialog;
import com.renvoro.util.HttpUtils;
import com.renvoro.util.ProgressDialogUtil;
import com.renvoro.util.ToastUtil;
import com.renvoro.view.ChangePassWordDialog;
import com.renvoro.view.ChangePassWordDialogWidget;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class Personal_center_activity extends BaseActivity implements 	View.OnClickListener{

	private ImageView head_map_personal_center_circle;
	/**
	 * Request codes passed to startActivityForResult and matched in onActivityResult; the three
	 * values must stay distinct.
	 */
	private final int START_ALBUM_REQUESTCODE = 1;
	private final int CAMERA_WITH_DATA = 2;
	private final int CROP_RESULT_CODE = 3;
	/**
	 * Cached avatar image under the inherited path. getBitmap reads it on start and
	 * saveBitmap2file overwrites it after cropping; Single_tiezi reads the same location for the
	 * user's own avatar, and RegisterActivity deletes it after a new login.
	 */
	private File file;
	
	private ChangePassWordDialog dialog;
	private CommentDialog dialog_;
	private TextView personal_center_username_tv;
	
	/**
	 * File name under external storage that the camera writes to; onActivityResult builds the same
	 * path for the crop step.
	 */
	public static final String TMP_PATH = "clip_temp.jpg";
    
    private Bitmap photo;
    private TextView nick_name;
    private String file_id="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personal_center_activity);
		
		initView();
	}

	private void initView() {
		dialog_ =  new CommentDialog(this, callback);
		LinearLayout add_nick = (LinearLayout) findViewById(R.id.add_nick);
		nick_name =(TextView) findViewById(R.id.personal_center_nick);
		
		
		View personal_login_out_layout = findViewById(R.id.personal_login_out_layout);
		View head_personal_center_head_left = findViewById(R.id.head_personal_center_head_left);
		View head_map_layout = findViewById(R.id.head_map_layout);
		View personal_change_password = findViewById(R.id.personal_change_password);
		personal_center_username_tv = (TextView) findViewById(R.id.personal_center_username_tv);
		head_map_personal_center_circle = (ImageView) findViewById(R.id.head_map_personal_center_circle);
		file = new File(path + "/UCVR/BitMap");
		
		
		personal_center_username_tv.setText(LoginPreference.getUsername());
		nick_name.setText(LoginPreference.getnick());
		// A locally cached avatar takes precedence over the avatar URI stored at login.
		Bitmap bitmap = getBitmap();
		if (bitmap != null) {
			head_map_personal_center_circle.setImageBitmap(bitmap);
		}else {
			AppContext.imageLoader.displayImage(LoginPreference.getAvatar_uri(), head_map_personal_center_circle);
		}
		add_nick.setOnClickListener(this);
		
		personal_change_password.setOnClickListener(this);
		head_map_layout.setOnClickListener(this);
		head_personal_center_head_left.setOnClickListener(this);
		personal_login_out_layout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_personal_center_head_left:
			finish();
			break;
		// The avatar area opens the photo-source dialog. The dialog field must be assigned here
		// before its callbacks run, since each of them dismisses it.
		case R.id.head_map_layout:
			dialog = new ChangePassWordDialog(Personal_center_activity.this, dialogCallback);
			dialog.show();
			break;
		case R.id.add_nick:
			// The nickname request needs a user id, so without one only a toast is shown.
			if (LoginPreference.getID()==null) {
				Toast.makeText(this, "登陆信息有误", Toast.LENGTH_SHORT).show();
			}else {
				dialog_.showDialog(Personal_center_activity.this);
				dialog_.setEdittext("请输入昵称");
			}
			
			break;
		case R.id.personal_change_password:
			Intent intent = new Intent(this,Change_psw_activity.class);
			startActivity(intent);
			break;
		case R.id.personal_login_out_layout:
			// Logging out clears the stored login state and closes the screen.
			LoginPreference.clearUserLoginState();
			finish();
			break;
		default:
			break;
		}
		
	}

	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.e("Thread", Thread.currentThread().toString());
		// Cancelled results are ignored, so backing out of the picker, camera or crop leaves the
		// current avatar as it is.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case START_ALBUM_REQUESTCODE:
				// Album results carry a Uri; getFilePath turns it into a file path, which is null
				// when the content query yields no cursor.
				startCropImageActivity(getFilePath(data.getData()));
				break;
			case CAMERA_WITH_DATA:
				// The camera result carries no image here; the crop step reads the file named in
				// startCapture, which uses the same clip_temp.jpg name.
				startCropImageActivity(Environment .getExternalStorageDirectory() + "/clip_temp.jpg");
				break;
			case CROP_RESULT_CODE:
				// The crop activity returns the path of the cropped image in the crop_image extra.
				String path = data.getStringExtra("crop_image");
				
				photo = BitmapFactory.decodeFile(path);
				head_map_personal_center_circle.setImageBitmap(photo);
				// Saved before the upload starts, so the new avatar stays cached locally even if
				// the upload fails.
				saveBitmap2file(photo, "BitMap");
				sendBitmap(photo);
			default:
				break;
			}
		}
	}

	private void startCropImageActivity(String path) {
		ClipImageActivity.startActivity(Personal_center_activity.this, path,CROP_RESULT_CODE);
	}
	
	
	
	/**
	 * Photo-source dialog callbacks: findPasswordMethod opens the album, changePasswordMethod
	 * opens the camera, and giveUpMethod only closes the dialog.
	 */
	private ChangePassWordDialogWidget.CallBack dialogCallback = new ChangePassWordDialogWidget.CallBack() {

		@Override
		public void giveUpMethod() {
			dialog.dismiss();
		}

		@Override
		public void findPasswordMethod() {
			startAlbum();
			dialog.dismiss();
		}

		@Override
		public void changePasswordMethod() {
			startCapture();
			dialog.dismiss();
		}
	};
	private CommentDialog.CommentDialogCallBack callback = new CommentDialog.CommentDialogCallBack() {
		
		@Override
		public void callback(final String s) {
			// Names longer than six characters are rejected before any request; for example
			// "abcdef" (6) is sent, while "abcdefg" (7) only shows a toast.
			if (s.length()>6) {
				Toast.makeText(getApplicationContext(), "亲，昵称不能超过6位", Toast.LENGTH_SHORT).show();
			}else {
			HttpUtils.change_Mes(getApplicationContext(), LoginPreference.getID(),
					s, new Response.Listener<String>()
					{
						@Override
						public void onResponse(String response) {
								boolean ok = false;
								// A response that is not valid JSON leaves ok false, so it is
								// reported the same way as a server refusal.
								try {
									ok = new JSONObject(response).optBoolean("ok");
								} catch (JSONException e) {
									e.printStackTrace();
								}
								if (ok) {
									// The nickname is stored and shown only after the server
									// confirms; on failure the dialog stays open so the user can
									// try again.
									LoginPreference.setnick(s);
									Toast.makeText(getApplicationContext(), "成功", Toast.LENGTH_SHORT).show();
									nick_name.setText(LoginPreference.getnick());
									dialog_.dismiss();
								}else {
									Toast.makeText(getApplicationContext(), "添加昵称失败，请稍后重试", Toast.LENGTH_SHORT).show();
								}
						}
					});
			}
		}
	};
	
	
	
	
	/**
	 * Encodes as PNG, which is lossless, so the quality value of 100 has no effect.
	 */
	public byte[] Bitmap2Bytes(Bitmap bm) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
		return baos.toByteArray();
	}
	
	
	/**
	 * Tries ACTION_GET_CONTENT for images first; if no app handles it, falls back to ACTION_PICK
	 * on the external MediaStore images. Both report back under START_ALBUM_REQUESTCODE.
	 */
	private void startAlbum() {
		try {
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
			intent.setType("image/*");
			startActivityForResult(intent, START_ALBUM_REQUESTCODE);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
			try {
				Intent intent = new Intent(Intent.ACTION_PICK, null);
				intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
				startActivityForResult(intent, START_ALBUM_REQUESTCODE);
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}
	}
	private void startCapture() {
		// EXTRA_OUTPUT makes the camera write the full-size photo to TMP_PATH in external storage,
		// so the result intent is not used for the image.
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), TMP_PATH)));
		startActivityForResult(intent, CAMERA_WITH_DATA);
	}
	
	public String getFilePath(Uri mUri) {
		String path = null;
		try {
			// file Uris already carry a path; any other scheme is looked up through the content
			// resolver.
			path = mUri.getScheme().equals("file") ? mUri.getPath() : getFilePathByUri(mUri);
		} catch (FileNotFoundException e) {
		}
		return path;
	}

	/**
	 * Reads the MediaStore DATA column of the first row, and returns null when the resolver gives
	 * no cursor.
	 */
	private String getFilePathByUri(Uri mUri) throws FileNotFoundException {
		Cursor cursor = getContentResolver().query(mUri, null, null, null, null);
		if (cursor == null) {
			return null;
		}
		cursor.moveToFirst();
		String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
		cursor.close();
		return path;
	}
	
    
	/**
	 * Shows a progress dialog, encodes the bitmap to PNG in memory and posts it as the multipart
	 * field file_data named filedata. On success, the returned data.id is linked to the user with
	 * up_touxiang, and that call's response closes the dialog. A parse error or a failed request
	 * closes the dialog and shows a retry toast.
	 */
	private void sendBitmap(Bitmap bitmap){
		ProgressDialogUtil.showProgress(Personal_center_activity.this, "数据上传中");
		AsyncHttpClient client = new AsyncHttpClient();
		
    	ByteArrayOutputStream baos = new ByteArrayOutputStream(); 
    	bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        InputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        
		RequestParams params = new RequestParams();
		params.put("file_data", isBm, "filedata");
		  
    	client.post(HttpUtils.ip+"api/file/upload/", params, new AsyncHttpResponseHandler() {
			
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				try {
					JSONObject jso = new JSONObject(new String(responseBody));
					Log.e("json", jso.toString());
					// A response without a data object leaves jo null; the exception this causes
					// lands in the catch branch below.
					JSONObject jo = jso.optJSONObject("data");
					String id = jo.optString("id");
					
					
					HttpUtils.up_touxiang(Personal_center_activity.this, LoginPreference.getID(), id,
							new Response.Listener<String>() {
						@Override
						public void onResponse(String result) {
							ToastUtil.showShortToast(getApplicationContext(), "上传成功");
							ProgressDialogUtil.dismiss();
						}
					});
				} catch (Exception e) {
					ProgressDialogUtil.dismiss();
					runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							ToastUtil.showShortToast(getApplicationContext(), "网络异常  请重新上传");
						}
					});
					e.printStackTrace();
				} 
				
			}
			
			@Override
			public void onStart() {
				
			}
			
			@Override
			public void onRetry(int retryNo) {
				
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers, final byte[] errorResponse, Throwable error) {
				ProgressDialogUtil.dismiss();
				runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						ToastUtil.showShortToast(getApplicationContext(), "网络异常  请重新上传");
					}
				});
				
			}
		});
    	
    }
	
	/**
	 * Writes the bitmap as JPEG at quality 100 to the cached avatar file, creating its directories
	 * first. Returns false when the file cannot be opened and otherwise the result of compress;
	 * the stream is closed either way.
	 */
	public boolean saveBitmap2file(Bitmap bmp, String filename) {  
		Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;  
		int quality = 100;  
		OutputStream stream = null;  
		try {
			file.getParentFile().mkdirs();
			stream = new FileOutputStream(file);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return false;
		}  
		try {
			return bmp.compress(format, quality, stream);
		} finally {
			try {
				stream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	} 
	
	/**
	 * Returns null when no avatar has been cached yet, which lets initView fall back to the remote
	 * URI.
	 */
	private Bitmap getBitmap(){
		if (file.exists()) {
			return BitmapFactory.decodeFile(file.getPath());
		}
		return null;
	}
}
