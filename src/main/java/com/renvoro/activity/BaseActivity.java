/*
 * Common base for the app's screens: onCreate prepares shared helpers, locks the orientation and
 * records the external storage path. The class also offers error-message helpers and GET and POST
 * wrappers that hand a formatted URL to a new VolleyController for each call. onStop and onResume
 * together track how long the app spent in the background. They use isAppOnForeground to tell a
 * real move to the background from a switch between this app's own activities. Subclasses must
 * call super.onCreate before they use resolution, blueutil or path.
 */
package com.renvoro.activity;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;

import com.android.api.PopulationApi;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.renvoro.R;
import com.renvoro.application.LoginPreference;
import com.renvoro.entity.ApiResult;
import com.renvoro.service.volley.VolleyController;
import com.renvoro.util.ErrorCodeTitleUtil;
import com.renvoro.util.ResolutionUtil;
import com.renvoro.util.StringUtils;
import com.renvoro.util.ToastUtil;
import com.umeng.update.UmengUpdateAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import vellatro.blue.BlueUtil;

public class BaseActivity extends FragmentActivity implements PopulationApi {

	public static final int PAGESIZE = 10;
	protected static final String CHAR_SET = "utf-8";
	protected String path;
	/** 处理activity生命周期方式，（认为返回或者点击home所带来的生命周期变化一样） */
	private long timer;
	/**
	 * Cleared only when onStop finds the app no longer in the foreground, and set again by the
	 * next onResume that passes its check.
	 */
	protected boolean isActive = true;
	protected boolean isLogin = false;
	protected ResolutionUtil resolution;
	protected BlueUtil blueutil;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LoginPreference.getInstance(this);
		UmengUpdateAgent.update(this);
		this.resolution = new ResolutionUtil(this);
		this.blueutil = BlueUtil.getInsetance();
		// NOSENSOR stops the screen orientation from following the device sensor.
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		path = Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	/**
	 * Uses the message as a key into ErrorCodeTitleUtil; when the mapped title is empty, the raw
	 * message is shown instead.
	 */
	public void showErrorTitle(String message) {
		String titleMessage = ErrorCodeTitleUtil.getInstance(this).getTitle(
				message);
		if (!StringUtils.isEmpty(titleMessage))
			ToastUtil.showShortToast(this, titleMessage);
		else
			ToastUtil.showShortToast(this, message);
	}

	/**
	 * 
	 * 
	 * @Title: UrlFormat
	 * @Description: 格式化url（需要urlencode的做encode）
	 * @param url
	 *            基本url
	 * @param params
	 *            参数值
	 * @return 编码后url
	 */
	private static String urlFormat(String url, Object... params) {
		// Both callers pass no params, so params is an empty array rather than null and
		// String.format still runs over url. A literal % in the URL is then read as a format
		// specifier, so "%%" becomes "%". Each param must be a String, or the cast throws
		// ClassCastException.
		if (params != null) {
			for (int i = 0; i < params.length; i++) {
				params[i] = urlEncode((String) params[i]);
			}
			url = String.format(url, params);
		}
		return url;
	}

	/**
	 * URLEncoder.
	 * 
	 * @param param
	 *            需要编码url
	 * @return 编码后url
	 */
	private static String urlEncode(String param) {
		String result = "";
		// Null or empty input maps to "" rather than throwing.
		if (TextUtils.isEmpty(param)) {
			return result;
		}
		try {
			// Under UTF-8, spaces become "+" and reserved characters become %XX escapes, so "a
			// b&c" becomes "a+b%26c".
			result = URLEncoder.encode(param, "utf-8");
		} catch (UnsupportedEncodingException e) {
			Log.i("msg", e.getMessage());
		}
		return result;
	}

	/**
	 * 
	 * 
	 * @Title: getErrorTitle
	 * @Description: 获取错误信息
	 * @param error
	 * @return String
	 */
	protected String getVolleyErrorTitle(VolleyError error) {
		// The checks run in order, so a TimeoutError is reported as a timeout before the broader
		// cases; anything unmatched falls to the generic network message.
		if (error instanceof TimeoutError) {
			return getResources().getString(
					R.string.time_out_error);
		} else if (error instanceof ServerError
				|| error instanceof AuthFailureError) {
			// Server and auth failures append the HTTP status when Volley supplied a response, so
			// a 500 gives "<connection_error> : 500".
			return getServiceError(error);
		} else if (error instanceof NetworkError
				|| error instanceof NoConnectionError) {
			return getString(R.string.connection_error);
		} else {
			return getString(R.string.network_error);
		}
	}

	private String getServiceError(VolleyError error) {
		NetworkResponse networkResponse = error.networkResponse;
		if (networkResponse != null) {
			return getString(R.string.connection_error) + " : "
					+ networkResponse.statusCode;
		} else {
			return getString(R.string.connection_error);
		}
	}

	/**
	 * 
	 * 
	 * @Title: RequestGetUrl
	 * @Description: 请求Get接口
	 * @param url
	 *            请求地址
	 * @param callback
	 *            相应回调
	 */
	protected void requestGetUrl(String url, VolleyController.VolleyCallback callback) {
		// A new controller is built for each request, so the callback is bound to this activity
		// and this call only.
		VolleyController volleyController = new VolleyController(this, callback);
		volleyController.requestGetAction(urlFormat(url));
	}

	/**
	 * 
	 * 
	 * @Title: RequestPostUrl
	 * @Description: 请求Post接口
	 * @param url
	 * @param paramsMap
	 * @param hearderMap
	 * @param callback
	 * @return void
	 */
	protected void requestPostUrl(String url, Map<String, String> paramsMap,
			Map<String, String> hearderMap, VolleyController.VolleyCallback callback) {
		VolleyController volleyController = new VolleyController(this, callback);
		volleyController.requestPostAction(urlFormat(url), paramsMap,
				hearderMap);
	}

	@Override
	public ApiResult getUrl() {
		return null;
	}

	@Override
	protected void onResume() {
		// Runs only after onStop saw the app leave the foreground, and only while not logged in.
		// It sets the flag again and passes the elapsed milliseconds to StringUtils.getMinTime.
		if (!isActive && !isLogin) {
			isActive = true;
			long nowTimer = System.currentTimeMillis();

			StringUtils.getMinTime(nowTimer - timer);

		}
		super.onResume();
	}

	@Override
	protected void onStop() {
		// Moving between this app's own activities also stops the previous one, so the foreground
		// check keeps that case from counting as leaving the app.
		if (!isAppOnForeground()) {
			isActive = false;
			timer = System.currentTimeMillis();
		}
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * 判断程序是否在前台运行
	 * */
	public boolean isAppOnForeground() {
		ActivityManager activityManager = (ActivityManager) getApplicationContext()
				.getSystemService(Context.ACTIVITY_SERVICE);
		String packageName = getApplicationContext().getPackageName();
		List<RunningAppProcessInfo> appProcesses = activityManager
				.getRunningAppProcesses();
		// getRunningAppProcesses may return null, and that case is treated as not in the
		// foreground.
		if (appProcesses == null) {
			return false;
		}
		for (RunningAppProcessInfo appProcess : appProcesses) {
			// The name of the process that this object is associated with.
			if (appProcess.processName.equals(packageName)
					&& appProcess.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				return true;
			}
		}
		return false;
	}

}
