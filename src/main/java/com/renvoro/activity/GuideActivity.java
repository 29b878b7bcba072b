package com.renvoro.activity;

public class GuideActivity extends BaseActivity {
}
