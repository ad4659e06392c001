package com.teldanor.Utility;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.limoalliance.elite.R;

/**
 * Shown while the device is offline; the screen that opened it closes it when the network
 * comes back.
 */
public class NoInternet extends AppCompatActivity {

    public static Activity act;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_internet);
        act = this;
    }

    @Override
    protected void onDestroy() {
        if (act == this) {
            act = null;
        }
        super.onDestroy();
    }
}
