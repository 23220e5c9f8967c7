/*
 * Shows the about layout under a toolbar whose up arrow finishes the activity, returning to the
 * screen that opened it.
 */
package com.zaltedex.general_science.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zaltedex.general_science.R;

/**
 * The about text, opened from the quiz menu.
 */
public class AboutActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
        setSupportActionBar(findViewById(R.id.toolbar));
        // getSupportActionBar may return null, so the up arrow is enabled only behind this check.
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
