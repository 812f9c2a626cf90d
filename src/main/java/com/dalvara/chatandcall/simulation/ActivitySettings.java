package com.dalvara.chatandcall.simulation;

import android.os.Bundle;

import base.BaseActivity;

/**
 * Settings screen, opened from the settings icon of the main menu.
 */
public class ActivitySettings extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
    }
}
