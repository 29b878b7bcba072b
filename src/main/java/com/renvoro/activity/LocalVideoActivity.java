package com.renvoro.activity;

public class LocalVideoActivity extends BaseActivity {
}
