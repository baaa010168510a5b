/*
 * Builds the keyboard's settings screen. On create it publishes itself and a prefs editor through
 * static fields and reloads KeyboardSettings from the shared prefs file. It then wires three
 * buttons, each of which swaps a fresh tab fragment into R.id.tabContainer. The General tab is
 * added only on a first start; after recreation the fragment manager brings back the tab that was
 * showing.
 */
package com.ixlefen.fonts.keyboard.oskeyboard;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.settings.tabs.DisplayTabFragment;
import app.settings.tabs.FontTabFragment;
import app.settings.tabs.GeneralTabFragment;
import x4.AppConstants;

/**
 * The settings screen: the General, Display and Font tabs, each opened by its button into the one
 * container. The tabs write through prefsEditor and open dialogs on context.
 */
public class AnimeKeyboardSettingActivity extends FragmentActivity {
    public static Context context;
    public static SharedPreferences.Editor prefsEditor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before setContentView and before any tab fragment exists, so a tab reading this
        // field sees this instance; the field holds only the latest instance.
        context = this;
        // One editor serves every tab; its edits reach the file only when a commit or apply is
        // called on it.
        prefsEditor = getSharedPreferences(AppConstants.PREFS_NAME, MODE_PRIVATE).edit();
        // Loaded before the layout is inflated, so tabs created below start from saved values
        // rather than the field defaults.
        KeyboardSettings.loadSettings(this);
        setContentView(R.layout.activity_keyboard_setting);
        findViewById(R.id.generalTab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(new GeneralTabFragment());
            }
        });
        findViewById(R.id.displayTab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(new DisplayTabFragment());
            }
        });
        findViewById(R.id.fontTab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(new FontTabFragment());
            }
        });
        // On recreation the restored fragment is kept; replacing it here would throw away the tab
        // the user was on.
        if (savedInstanceState == null) {
            showTab(new GeneralTabFragment());
        }
    }

    private void showTab(Fragment tab) {
        // replace removes whatever tab is in the container, so at most one tab shows. The
        // transaction is not added to the back stack, so Back leaves the screen instead of
        // stepping through tabs.
        getSupportFragmentManager().beginTransaction().replace(R.id.tabContainer, tab).commit();
    }
}
