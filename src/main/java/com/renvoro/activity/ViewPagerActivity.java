package com.renvoro.activity;

public class ViewPagerActivity extends BaseActivity {
}
