/*
 * Activity that only inflates the activity_syridex_empty layout, with no fields, listeners or
 * extra state.
 */
package com.syridex.zhaopin.partactivity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class SyridexEmptyActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syridex_empty);
    }
}
