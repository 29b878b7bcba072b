package com.renvoro.activity;

public class Mall_activity extends BaseActivity {
}
