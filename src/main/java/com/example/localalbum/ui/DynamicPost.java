package com.example.localalbum.ui;

import com.renvoro.activity.BaseActivity;

public class DynamicPost extends BaseActivity {
}
