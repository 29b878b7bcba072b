package com.renvoro.activity;

public class Wallet_activity extends BaseActivity {
}
