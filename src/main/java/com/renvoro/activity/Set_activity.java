package com.renvoro.activity;

public class Set_activity extends BaseActivity {
}
