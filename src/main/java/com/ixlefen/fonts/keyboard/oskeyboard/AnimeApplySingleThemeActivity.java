/*
 * Shows one bundled keyboard theme from an asset folder and applies it when the user taps the
 * apply button. onCreate reads the folder name, position and static flag from the launching
 * intent, lists the folder's asset files into wallpapersList, and previews the first one. onClick
 * then writes the theme choice into shared preferences and the static fields of KeyboardSettings,
 * and applies it through KeyboardSettings. When the keyboard has a custom photo or background
 * colour, a dialog decides whether to drop it first. A loaded interstitial ad may be shown both on
 * opening the screen and after applying.
 */
package com.ixlefen.fonts.keyboard.oskeyboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import v4.AdsLoader;
import v4.AdsManager;
import p6.Wallpaper;
import x4.AppConstants;

import krkanime.online.AnimeListThemeActivity;

import com.squareup.picasso.Picasso;

public class AnimeApplySingleThemeActivity extends FragmentActivity implements View.OnClickListener {
    /**
     * Names of the files in the chosen asset folder, relative to that folder; filled in onCreate
     * and turned into wallpapersList entries.
     */
    String[] list;
    /**
     * Static handle on the live screen, set in onCreate; used as the context for the confirmation
     * dialog and for Picasso.
     */
    static Activity currentActivity;
    public AdsManager adManager;
    ImageButton applyThemeButton;
    boolean isSelectedAll;
    String folderName;
    /**
     * Position of the chosen folder from the intent extra, 0 when absent; saved as both "theme_no"
     * and "folderPosition", and copied into selectedThemeNo.
     */
    int folderPosition;
    /**
     * One editor shared by onClick and the dialog handlers, so puts from both pile up until the
     * next apply or commit writes all of them.
     */
    SharedPreferences.Editor editor;
    String keyboardImagePath = null;
    SharedPreferences prefs;
    public AdsLoader ads;
    /**
     * Theme index passed to the KeyboardSettings apply methods and used to pick from
     * AnimeSimpleIME.textColors.
     */
    int selectedThemeNo;
    /**
     * When true, onClick applies the theme without asking about or clearing a custom photo or
     * background colour.
     */
    boolean staticTheme;
    ImageView themeImage;
    /**
     * Built in folder order from list; only element 0 is read, for the preview, the applied check
     * and the saved "selectedTheme".
     */
    ArrayList<Wallpaper> wallpapersList = new ArrayList<>();

    /**
     * Returns the file names directly inside the given asset path; an IOException goes to the
     * caller.
     */
    private String[] listAssetFolder(String folder) throws IOException {
        return getAssets().list(folder);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Let go of this screen once it is gone, so the static field doesn't keep it.
        currentActivity = null;
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // The button is disabled and shown as applied first, so a second tap can't run the whole
        // apply sequence again.
        this.applyThemeButton.setEnabled(false);
        this.applyThemeButton.setClickable(false);
        this.applyThemeButton.setBackgroundResource(R.drawable.applied);
        this.isSelectedAll = false;
        KeyboardSettings.isColorCodeChange = false;
        this.editor.putBoolean("isColorCodeChange", false);
        KeyboardSettings.staticTheme = this.staticTheme;
        this.editor.putInt("theme_no", this.folderPosition);
        this.editor.putBoolean("isSelectedAll", false);
        this.editor.putBoolean("staticTheme", this.staticTheme);
        this.editor.putString("selectedTheme", this.wallpapersList.get(0).imagePath.replace("file:///android_asset/", ""));
        this.editor.putString("folderName", this.folderName);
        this.editor.putInt("folderPosition", this.folderPosition);
        this.editor.putBoolean("onlineThemeSelected", false);
        // Key and top-bar transparency are reset to fully opaque, both in preferences and in the
        // live KeyboardSettings values.
        this.editor.putInt("KeyTrans", 255);
        KeyboardSettings.keyTransparency = 255;
        this.editor.putInt("transparentTopbg", 255);
        KeyboardSettings.topBackgroundTransparency = 255;
        this.editor.putString("packName", getPackageName());
        KeyboardSettings.isCustomTheme = false;
        // For every folderPosition, selectedThemeNo ends equal to it.
        this.selectedThemeNo = this.folderPosition;
        if (this.folderPosition == 0) {
            this.selectedThemeNo = 0;
        } else if (this.folderPosition == 1) {
            this.selectedThemeNo = 1;
        } else if (this.folderPosition == 2) {
            this.selectedThemeNo = 2;
        } else if (this.folderPosition == 3) {
            this.selectedThemeNo = 3;
        }
        // The bounds check protects the array read: with four colours and position 4, the check
        // fails and the text and hint colours keep their old values.
        if (AnimeSimpleIME.textColors != null && AnimeSimpleIME.textColors.length > this.selectedThemeNo) {
            KeyboardSettings.textColor = AnimeSimpleIME.textColors[this.selectedThemeNo];
            KeyboardSettings.hintColor = AnimeSimpleIME.textColors[this.selectedThemeNo];
            this.editor.putInt("textColorCode", AnimeSimpleIME.textColors[this.selectedThemeNo]);
            this.editor.putInt("hintColorCode", AnimeSimpleIME.textColors[this.selectedThemeNo]);
        }
        // A custom photo or background colour is set: ask the user whether to drop it
        if (!this.staticTheme && (KeyboardSettings.isPhotoSet || KeyboardSettings.isLandScapePhotoSet
                || KeyboardSettings.isPortraitBgColorChange || KeyboardSettings.isLandscapeBgColorChange)) {
            // currentActivity is this screen while it is alive. The dialog can't be cancelled, so
            // one of the two buttons must run. show() returns at once, so the tmpPos write and
            // flush at the end of onClick happen before the user answers.
            AlertDialog.Builder builder = new AlertDialog.Builder(currentActivity);
            builder.setCancelable(false);
            builder.setMessage(R.string.Alert_string).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // "Yes" applies the whole theme, then clears both photo flags and both
                    // background colour flags in memory and in the editor. The flush below saves
                    // these along with anything still pending.
                    KeyboardSettings.applyTheme(AnimeApplySingleThemeActivity.this.getApplicationContext(), AnimeApplySingleThemeActivity.this.selectedThemeNo);
                    KeyboardSettings.isPhotoSet = false;
                    KeyboardSettings.isLandScapePhotoSet = false;
                    AnimeApplySingleThemeActivity.this.editor.putBoolean("isPhotoSet", false);
                    AnimeApplySingleThemeActivity.this.editor.putBoolean("isLandScapePhotoSet", false);
                    KeyboardSettings.isPortraitBgColorChange = false;
                    AnimeApplySingleThemeActivity.this.editor.putBoolean("ispotraitbgcolorchange", false);
                    KeyboardSettings.isLandscapeBgColorChange = false;
                    AnimeApplySingleThemeActivity.this.editor.putBoolean("islandscapebgcolorchange", false);
                    // useApply picks between apply, which writes in the background, and commit,
                    // which writes before returning.
                    if (KeyboardSettings.useApply) {
                        AnimeApplySingleThemeActivity.this.editor.apply();
                    } else {
                        AnimeApplySingleThemeActivity.this.editor.commit();
                    }
                    Toast.makeText(AnimeApplySingleThemeActivity.this.getApplicationContext(), "Successfully Applied This Theme.", Toast.LENGTH_LONG).show();

                    // The interstitial is shown only when ads are enabled, one is loaded, and it
                    // is marked ready. On dismissal the ready flag is cleared and a new ad is
                    // requested. On a failed show the flag is only cleared, with no reload. Any
                    // exception while showing is swallowed, so the theme stays applied either way.
                    if (AnimeApplySingleThemeActivity.this.adManager.isAdEnabled(AnimeApplySingleThemeActivity.this.getApplicationContext()) && AdsLoader.interstitialAd != null && AdsLoader.isAdReady) {
                        try {
                            AdsLoader.interstitialAd.show(AnimeApplySingleThemeActivity.this);
                            AdsLoader.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    AdsLoader.isAdReady = false;
                                    AnimeApplySingleThemeActivity.this.ads.loadAd(AnimeApplySingleThemeActivity.this.getApplicationContext());
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError error) {
                                    super.onAdFailedToShowFullScreenContent(error);
                                    AdsLoader.isAdReady = false;
                                }

                                // The impression and shown events are passed on to adManager,
                                // which gets the application context.
                                @Override
                                public void onAdImpression() {
                                    AnimeApplySingleThemeActivity.this.adManager.onAdImpression(AnimeApplySingleThemeActivity.this.getApplicationContext());
                                    super.onAdImpression();
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    AnimeApplySingleThemeActivity.this.adManager.onAdShown(AnimeApplySingleThemeActivity.this.getApplicationContext());
                                    super.onAdShowedFullScreenContent();
                                }
                            });
                        } catch (Exception unused) {

                        }
                    }
                }
            }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // "No" keeps the custom photo and colours. With a landscape photo set, the
                    // portrait photo flag is cleared and only the portrait side gets the theme.
                    // With only a portrait photo, the landscape side gets the theme. With no
                    // photo, the whole theme is applied.
                    if (KeyboardSettings.isPhotoSet || KeyboardSettings.isLandScapePhotoSet) {
                        if (KeyboardSettings.isLandScapePhotoSet) {
                            KeyboardSettings.isPhotoSet = false;
                            AnimeApplySingleThemeActivity.this.editor.putBoolean("isPhotoSet", false);
                            KeyboardSettings.applyPortraitTheme(AnimeApplySingleThemeActivity.this.getApplicationContext(), AnimeApplySingleThemeActivity.this.selectedThemeNo);
                        } else {
                            KeyboardSettings.isLandScapePhotoSet = false;
                            AnimeApplySingleThemeActivity.this.editor.putBoolean("isLandScapePhotoSet", false);
                            KeyboardSettings.applyLandscapeTheme(AnimeApplySingleThemeActivity.this.getApplicationContext(), AnimeApplySingleThemeActivity.this.selectedThemeNo);
                        }
                    } else {
                        KeyboardSettings.applyTheme(AnimeApplySingleThemeActivity.this.getApplicationContext(), AnimeApplySingleThemeActivity.this.selectedThemeNo);
                        KeyboardSettings.isPhotoSet = false;
                        KeyboardSettings.isLandScapePhotoSet = false;
                        AnimeApplySingleThemeActivity.this.editor.putBoolean("isPhotoSet", false);
                        AnimeApplySingleThemeActivity.this.editor.putBoolean("isLandScapePhotoSet", false);
                    }
                    if (KeyboardSettings.useApply) {
                        AnimeApplySingleThemeActivity.this.editor.apply();
                    } else {
                        AnimeApplySingleThemeActivity.this.editor.commit();
                    }
                    Toast.makeText(AnimeApplySingleThemeActivity.this.getApplicationContext(), "Successfully Applied This Theme.", Toast.LENGTH_LONG).show();

                    // Same ad handling as the "Yes" handler: show only when enabled, loaded and
                    // ready; clear the ready flag on dismissal or failure; reload only after
                    // dismissal.
                    if (AnimeApplySingleThemeActivity.this.adManager.isAdEnabled(AnimeApplySingleThemeActivity.this.getApplicationContext()) && AdsLoader.interstitialAd != null && AdsLoader.isAdReady) {
                        try {
                            AdsLoader.interstitialAd.show(AnimeApplySingleThemeActivity.this);
                            AdsLoader.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    AdsLoader.isAdReady = false;
                                    AnimeApplySingleThemeActivity.this.ads.loadAd(AnimeApplySingleThemeActivity.this.getApplicationContext());
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError error) {
                                    super.onAdFailedToShowFullScreenContent(error);
                                    AdsLoader.isAdReady = false;
                                }

                                @Override
                                public void onAdImpression() {
                                    AnimeApplySingleThemeActivity.this.adManager.onAdImpression(AnimeApplySingleThemeActivity.this.getApplicationContext());
                                    super.onAdImpression();
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    AnimeApplySingleThemeActivity.this.adManager.onAdShown(AnimeApplySingleThemeActivity.this.getApplicationContext());
                                    super.onAdShowedFullScreenContent();
                                }
                            });
                        } catch (Exception unused) {

                        }
                    }
                }
            }).show();
        } else if (this.staticTheme) {
            // The static path applies the theme but leaves every photo and colour flag as it is.
            // It does no flush of its own, so the puts made above are saved by the flush at the
            // end of onClick.
            if (KeyboardSettings.isPhotoSet || KeyboardSettings.isLandScapePhotoSet) {
                if (KeyboardSettings.isLandScapePhotoSet) {
                    KeyboardSettings.applyPortraitTheme(getApplicationContext(), this.selectedThemeNo);
                } else {
                    // Only the landscape side is themed here, which keeps the portrait photo.
                    KeyboardSettings.isLandScapePhotoSet = false;
                    KeyboardSettings.applyLandscapeTheme(getApplicationContext(), this.selectedThemeNo);
                }
            } else {
                KeyboardSettings.applyTheme(getApplicationContext(), this.selectedThemeNo);
            }
            Toast.makeText(getApplicationContext(), "Successfully Applied This Theme.", Toast.LENGTH_LONG).show();

            // Same ad handling as in the dialog handlers.
            if (this.adManager.isAdEnabled(getApplicationContext()) && AdsLoader.interstitialAd != null && AdsLoader.isAdReady) {
                try {
                    AdsLoader.interstitialAd.show(this);
                    AdsLoader.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            AdsLoader.isAdReady = false;
                            AnimeApplySingleThemeActivity.this.ads.loadAd(AnimeApplySingleThemeActivity.this.getApplicationContext());
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError error) {
                            super.onAdFailedToShowFullScreenContent(error);
                            AdsLoader.isAdReady = false;
                        }

                        @Override
                        public void onAdImpression() {
                            AnimeApplySingleThemeActivity.this.adManager.onAdImpression(AnimeApplySingleThemeActivity.this.getApplicationContext());
                            super.onAdImpression();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            AnimeApplySingleThemeActivity.this.adManager.onAdShown(AnimeApplySingleThemeActivity.this.getApplicationContext());
                            super.onAdShowedFullScreenContent();
                        }
                    });
                } catch (Exception unused) {

                }
            }
        } else {
            // Reached only for a non-static theme when no photo flag and no background colour flag
            // is set, so no question needs asking; the colour flags are still cleared and saved as
            // false.
            KeyboardSettings.isPortraitBgColorChange = false;
            this.editor.putBoolean("ispotraitbgcolorchange", false);
            KeyboardSettings.isLandscapeBgColorChange = false;
            this.editor.putBoolean("islandscapebgcolorchange", false);
            if (KeyboardSettings.isPhotoSet || KeyboardSettings.isLandScapePhotoSet) {
                if (KeyboardSettings.isLandScapePhotoSet) {
                    KeyboardSettings.isPhotoSet = false;
                    this.editor.putBoolean("isPhotoSet", false);
                    KeyboardSettings.applyPortraitTheme(getApplicationContext(), this.selectedThemeNo);
                } else {
                    KeyboardSettings.isLandScapePhotoSet = false;
                    this.editor.putBoolean("isLandScapePhotoSet", false);
                    KeyboardSettings.applyLandscapeTheme(getApplicationContext(), this.selectedThemeNo);
                }
            } else {
                KeyboardSettings.applyTheme(getApplicationContext(), this.selectedThemeNo);
                KeyboardSettings.isPhotoSet = false;
                KeyboardSettings.isLandScapePhotoSet = false;
                this.editor.putBoolean("isPhotoSet", false);
                this.editor.putBoolean("isLandScapePhotoSet", false);
            }
            // This flush saves the flag changes of this branch before the toast and the ad.
            if (KeyboardSettings.useApply) {
                this.editor.apply();
            } else {
                this.editor.commit();
            }
            Toast.makeText(getApplicationContext(), "Successfully Applied This Theme.", Toast.LENGTH_LONG).show();

            // Same ad handling as the other branches.
            if (this.adManager.isAdEnabled(getApplicationContext()) && AdsLoader.interstitialAd != null && AdsLoader.isAdReady) {
                try {
                    AdsLoader.interstitialAd.show(this);
                    AdsLoader.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            AdsLoader.isAdReady = false;
                            AnimeApplySingleThemeActivity.this.ads.loadAd(AnimeApplySingleThemeActivity.this.getApplicationContext());
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError error) {
                            super.onAdFailedToShowFullScreenContent(error);
                            AdsLoader.isAdReady = false;
                        }

                        @Override
                        public void onAdImpression() {
                            AnimeApplySingleThemeActivity.this.adManager.onAdImpression(AnimeApplySingleThemeActivity.this.getApplicationContext());
                            super.onAdImpression();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            AnimeApplySingleThemeActivity.this.adManager.onAdShown(AnimeApplySingleThemeActivity.this.getApplicationContext());
                            super.onAdShowedFullScreenContent();
                        }
                    });
                } catch (Exception unused) {

                }
            }
        }
        // Runs on every path, after the branch above; on the dialog path the user hasn't answered
        // yet, so the dialog handler's own flush comes later.
        this.editor.putInt("tmpPos", this.selectedThemeNo);
        // Makes the chosen folder position visible to other code through KeyboardSettings without
        // reading preferences.
        KeyboardSettings.selectedFolderPosition = this.folderPosition;
        if (KeyboardSettings.useApply) {
            this.editor.apply();
        } else {
            this.editor.commit();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // keep the screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_apply_single_theme_green);
        // The prefs come from AnimeListThemeActivity.instance, so that activity must already have
        // set it.
        this.prefs = AnimeListThemeActivity.instance.getSharedPreferences(AppConstants.PREFS_NAME, MODE_PRIVATE);
        this.editor = this.prefs.edit();
        currentActivity = this;
        this.adManager = new AdsManager();
        this.ads = new AdsLoader();
        // On opening, an extra canShowAd check applies on top of the enabled and ready checks; the
        // callbacks match those in onClick, and any exception while showing is swallowed so the
        // screen still sets up.
        if (this.adManager.isAdEnabled(getApplicationContext()) && this.adManager.canShowAd(this) && AdsLoader.interstitialAd != null && AdsLoader.isAdReady) {
            try {
                AdsLoader.interstitialAd.show(this);
                AdsLoader.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        AdsLoader.isAdReady = false;
                        AnimeApplySingleThemeActivity.this.ads.loadAd(AnimeApplySingleThemeActivity.this.getApplicationContext());
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError error) {
                        super.onAdFailedToShowFullScreenContent(error);
                        AdsLoader.isAdReady = false;
                    }

                    @Override
                    public void onAdImpression() {
                        AnimeApplySingleThemeActivity.this.adManager.onAdImpression(AnimeApplySingleThemeActivity.this.getApplicationContext());
                        super.onAdImpression();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        AnimeApplySingleThemeActivity.this.adManager.onAdShown(AnimeApplySingleThemeActivity.this.getApplicationContext());
                        super.onAdShowedFullScreenContent();
                    }
                });
            } catch (Exception unused) {

            }
        }
        // The back button goes through onBackPressed, like the system back key.
        findViewById(R.id.BackButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnimeApplySingleThemeActivity.this.onBackPressed();
            }
        });
        // The "select all" state only holds for the folder it was saved with; opening a different
        // folder turns it off for this screen.
        this.isSelectedAll = this.prefs.getBoolean("isSelectedAll", false);
        // Default "0kitty1" is used when nothing has been saved yet.
        String savedFolderName = this.prefs.getString("folderName", "0kitty1");
        // The "folderName" extra must be present. An extra such as "0kitty1.png" becomes the asset
        // folder "0kitty1".
        this.folderName = getIntent().getStringExtra("folderName").replace(".png", "");
        this.staticTheme = getIntent().getBooleanExtra("staticTheme", false);
        if (this.isSelectedAll && !this.folderName.equals(savedFolderName)) {
            this.isSelectedAll = false;
        }
        this.folderPosition = getIntent().getIntExtra("folderPosition", 0);
        try {
            // The folder must exist in assets and hold at least one file, because list is iterated
            // below and wallpapersList.get(0) is read afterwards.
            this.list = listAssetFolder(this.folderName);
            listAssetFolder("background");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Path of the saved keyboard image in the KeyboardSettings image directory.
        File file = new File(KeyboardSettings.getImageDirectory(getApplicationContext()) + "/keyboard_image.png");
        for (int i = 0; i < this.list.length; i++) {
            Wallpaper wallpaper = new Wallpaper();
            wallpaper.imagePath = "file:///android_asset/" + this.folderName + "/" + this.list[i];
            this.wallpapersList.add(wallpaper);
        }
        String selectedThemePath = "file:///android_asset/"
                + this.prefs.getString("selectedTheme", "0kitty1/kitty1 1.png");
        // keyboardImagePath is set only when the saved image file exists; otherwise it stays null.
        if (file.exists()) {
            this.keyboardImagePath = KeyboardSettings.getImageDirectory(getApplicationContext()) + "/keyboard_image.png";
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            BitmapFactory.decodeFile(this.keyboardImagePath, options);
        }
        this.themeImage = findViewById(R.id.ivTheme);
        this.applyThemeButton = findViewById(R.id.ApplyTheme);
        this.applyThemeButton.setOnClickListener(this);
        // When the saved theme is this folder's first image, the theme is already in use, so the
        // button starts disabled and shown as applied, as onClick leaves it after a tap.
        if (selectedThemePath.equals(this.wallpapersList.get(0).imagePath)) {
            this.applyThemeButton.setBackgroundResource(R.drawable.applied);
            this.applyThemeButton.setEnabled(false);
            this.applyThemeButton.setClickable(false);
        } else {
            this.applyThemeButton.setBackgroundResource(R.drawable.applythisthemexml);
        }
        // The preview always shows the folder's first image, loaded by Picasso into ivTheme.
        Picasso.with(currentActivity).load(this.wallpapersList.get(0).imagePath).into(this.themeImage);
    }
}
