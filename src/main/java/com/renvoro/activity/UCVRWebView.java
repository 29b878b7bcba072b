/*
 * Shows a web page whose address comes from the string resource d, with a header button that
 * closes the screen.
 */
package com.renvoro.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renvoro.R;

/**
 * 公司网站
 */
public class UCVRWebView extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ucvr_webview);
		findViewById(R.id.activity_ucvr_webview_left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		WebView webView = (WebView) findViewById(R.id.webView);
		// 在本页面中打开链接，不跳到浏览器
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(getString(R.string.d));
	}
}
