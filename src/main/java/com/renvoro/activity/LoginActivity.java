package com.renvoro.activity;

public class LoginActivity extends BaseActivity {
}
