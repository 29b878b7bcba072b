/*
 * A screen for writing a post: the user types text and picks up to nine images with the system
 * content picker, which are kept in the shared LocalImageHelper list and shown as thumbnails.
 * Sending first checks for a session and non-empty text, then uploads the images one at a time,
 * collecting each reply's id in order. Only after the last upload does it send the post, with the
 * ids joined by commas. Any failed step dismisses the progress dialog and shows a toast, and
 * finishing the screen empties the shared list.
 */
package com.example.localalbum.ui;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.example.localalbum.AppContext;
import com.example.localalbum.common.LocalImageHelper;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.renvoro.R;
import com.renvoro.activity.BaseActivity;
import com.renvoro.application.LoginPreference;
import com.renvoro.util.HttpUtils;
import com.renvoro.util.ProgressDialogUtil;
import com.renvoro.util.StringUtils;
import com.renvoro.util.ToastUtil;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发新帖：文字加最多九张从系统图库选的图片，图片逐张上传后连同文字发帖
 */
public class DynamicPost extends BaseActivity implements OnClickListener {

	/**
	 * Request code that onActivityResult matches to recognise the picker's reply.
	 */
	private static final int PICK_IMAGE = 1;
	private static final int MAX_PIC = 9;
	private EditText post_content;
	private LinearLayout post_pic_container;
	private TextView post_pic_remain;
	// 选中的图片（uri），保存在 LocalImageHelper 里
	private List<String> pics;
	// 已上传图片的 id
	private List<String> ids = new ArrayList<String>();
	/**
	 * The text is read in send and kept here for post, which runs only after the asynchronous
	 * uploads finish.
	 */
	private String msg;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.post_dynamic);
		post_content = (EditText) findViewById(R.id.post_content);
		post_pic_container = (LinearLayout) findViewById(R.id.post_pic_container);
		post_pic_remain = (TextView) findViewById(R.id.post_pic_remain);
		findViewById(R.id.post_back).setOnClickListener(this);
		findViewById(R.id.post_add_pic).setOnClickListener(this);
		findViewById(R.id.post_send).setOnClickListener(this);
		// pics is the helper's own list, not a copy, so images picked earlier stay until finish
		// clears it.
		pics = LocalImageHelper.getInstance().getCheckedItems();
		showPics();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.post_back:
			finish();
			break;
		case R.id.post_add_pic:
			// With nine already picked, the picker is not opened at all.
			if (pics.size() >= MAX_PIC) {
				ToastUtil.showShortToast(this, "最多只能选九张图片");
			} else {
				Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.setType("image/*");
				// EXTRA_ALLOW_MULTIPLE lets the picker return several images in ClipData; a picker
				// that returns one image puts its uri in getData, which is handled separately
				// below.
				intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
				startActivityForResult(intent, PICK_IMAGE);
			}
			break;
		case R.id.post_send:
			send();
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null) {
			return;
		}
		ClipData clip = data.getClipData();
		if (clip != null) {
			// The loop stops once the list holds nine, so surplus picks are dropped: with 7
			// already picked and 4 chosen, only the first 2 are added.
			for (int i = 0; i < clip.getItemCount() && pics.size() < MAX_PIC; i++) {
				pics.add(clip.getItemAt(i).getUri().toString());
			}
		} else if (data.getData() != null && pics.size() < MAX_PIC) {
			pics.add(data.getData().toString());
		}
		LocalImageHelper.getInstance().setCurrentSize(pics.size());
		showPics();
	}

	private void showPics() {
		// The thumbnails are rebuilt from scratch each time, so the row always mirrors pics.
		post_pic_container.removeAllViews();
		for (String uri : pics) {
			ImageView iv = new ImageView(this);
			iv.setLayoutParams(new LinearLayout.LayoutParams(resolution.px2dp2pxWidth(220), LinearLayout.LayoutParams.MATCH_PARENT));
			iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
			AppContext.imageLoader_.displayImage(uri, iv, AppContext.options);
			post_pic_container.addView(iv);
		}
		// Shows the count against the limit, for example 3/9.
		post_pic_remain.setText(pics.size() + "/" + MAX_PIC);
	}

	private void send() {
		msg = post_content.getText().toString();
		// An empty session id means no user is logged in.
		if (LoginPreference.getSESSION_ID().equals("")) {
			ToastUtil.showShortToast(this, "请先登录");
		} else if (StringUtils.isEmpty(msg)) {
			ToastUtil.showShortToast(this, "内容不能为空");
		} else {
			ProgressDialogUtil.showProgress(this, "发送中");
			// ids is cleared before the first upload so that a retry after a failure does not
			// carry ids over from the earlier attempt.
			ids.clear();
			upload(0);
		}
	}

	// 逐张上传，全部传完后发帖
	private void upload(final int index) {
		// Base case: an index equal to the size means every upload has succeeded. With no images
		// this is true at once, and post runs with an empty id list.
		if (index == pics.size()) {
			post();
			return;
		}
		InputStream is;
		try {
			is = getContentResolver().openInputStream(Uri.parse(pics.get(index)));
		} catch (Exception e) {
			failed();
			return;
		}
		RequestParams params = new RequestParams();
		// The stream is sent in the multipart field file_data with the file name filedata.
		params.put("file_data", is, "filedata");
		new AsyncHttpClient().post(HttpUtils.ip + "api/file/upload/", params, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				try {
					JSONObject jso = new JSONObject(new String(responseBody));
					// Reads data.id from the JSON reply; a missing field or a body that does not
					// parse lands in the catch and stops the chain.
					ids.add(jso.getJSONObject("data").getString("id"));
					// The next upload starts only from this callback, so uploads run one after
					// another and the ids stay in picture order.
					upload(index + 1);
				} catch (Exception e) {
					failed();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable error) {
				failed();
			}
		});
	}

	private void post() {
		// The ids are joined as, for example, 12,15,20; with no images the string is empty.
		HttpUtils.Luntan_add(this, LoginPreference.getSESSION_ID(), TextUtils.join(",", ids), msg, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				ProgressDialogUtil.dismiss();
				boolean ok = false;
				try {
					// A reply that is not JSON leaves ok false and is treated as a failure.
					ok = new JSONObject(response).optBoolean("ok");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				if (ok) {
					ToastUtil.showShortToast(getApplicationContext(), "发表成功");
					finish();
				} else {
					ToastUtil.showShortToast(getApplicationContext(), "发表失败");
				}
			}
		});
	}

	/** Leaving the screen, sent or not, drops the picked pictures. */
	@Override
	public void finish() {
		// Clearing the shared list here means the next post screen starts with no images.
		LocalImageHelper.getInstance().getCheckedItems().clear();
		LocalImageHelper.getInstance().setCurrentSize(0);
		super.finish();
	}

	/**
	 * Ends the send attempt; tapping send again restarts the uploads from the first image.
	 */
	private void failed() {
		ProgressDialogUtil.dismiss();
		ToastUtil.showShortToast(getApplicationContext(), "网络异常  请重新上传");
	}
}
