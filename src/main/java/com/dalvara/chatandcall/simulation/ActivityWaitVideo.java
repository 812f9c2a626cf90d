package com.dalvara.chatandcall.simulation;

import android.os.Bundle;

import base.BaseActivity;

/**
 * Video call screen, opened from the video card.
 */
public class ActivityWaitVideo extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_video);
    }
}
