package com.renvoro.activity;

public class UCVRWebView extends BaseActivity {
}
