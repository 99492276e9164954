/*
 * Settings activity whose onCreate inflates the activity_ms_setting layout and sets the window
 * title from a string resource. It keeps no state and reads no input.
 */
package com.talravik.MS_areameasruement.Measurement;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import talravik.gps.area.measurement.R;

/**
 * The settings screen opened from the unit converter. It only shows its title; there are no
 * preferences to change.
 */
public class MS_SettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ms_setting);
        setTitle(R.string.title_settings);
    }
}
