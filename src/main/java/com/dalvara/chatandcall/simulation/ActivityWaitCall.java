package com.dalvara.chatandcall.simulation;

import android.os.Bundle;
import android.widget.ImageView;

import base.BaseActivity;

/**
 * Incoming-call screen. The extra EXTRA_CONTACT picks the caller, 0 to 5 in the order of the
 * contact list; without it the first contact calls.
 */
public class ActivityWaitCall extends BaseActivity {

    public static final String EXTRA_CONTACT = "contact";

    /**
     * The same pictures as call_contact1 to call_contact6 in the contact list.
     */
    public static final int[] CONTACT_PICTURES = {R.drawable.contact1, R.drawable.contact2,
            R.drawable.contact3, R.drawable.contact4, R.drawable.contact5, R.drawable.contact6};

    public ImageView contactImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_call);
        contactImage = findViewById(R.id.wait_call_contact);
        contactImage.setImageResource(CONTACT_PICTURES[getIntent().getIntExtra(EXTRA_CONTACT, 0)]);
    }
}
