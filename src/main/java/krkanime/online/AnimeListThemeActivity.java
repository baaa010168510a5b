/*
 * Lists the files in the assets' themes folder as a two-column grid of images and turns a tap into
 * an intent for the theme preview. The intent carries the entry's name and position. On create the
 * activity also publishes itself through a static field, reloads the saved settings and starts an
 * interstitial load, so an ad may be ready by the time a preview opens. The grid is built in code
 * and set as the whole content view.
 */
package krkanime.online;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.ixlefen.fonts.keyboard.oskeyboard.AnimeApplySingleThemeActivity;
import com.ixlefen.fonts.keyboard.oskeyboard.KeyboardSettings;
import com.squareup.picasso.Picasso;

import java.io.IOException;

import v4.AdsLoader;

/**
 * The theme list: a thumbnail for each theme in the assets' themes folder. A tap opens that
 * theme's preview.
 */
public class AnimeListThemeActivity extends Activity {
    public static AnimeListThemeActivity instance;
    /**
     * A grid position indexes this array directly, so the adapter and the click listener must read
     * the same array.
     */
    String[] themes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        KeyboardSettings.loadSettings(this);
        // Uses the application context, so the pending load holds no reference to this activity;
        // the result lands in AdsLoader's static fields.
        new AdsLoader().loadAd(getApplicationContext());
        try {
            themes = getAssets().list("themes");
        } catch (IOException e) {
            // A missing or unreadable folder yields an empty grid instead of a crash.
            themes = new String[0];
        }
        GridView grid = new GridView(this);
        grid.setNumColumns(2);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return themes.length;
            }

            @Override
            public Object getItem(int position) {
                return themes[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a recycled view when the grid offers one; Picasso cancels any load still
                // aimed at a reused view, so a recycled thumbnail does not end up with its old
                // image.
                ImageView thumbnail = convertView != null ? (ImageView) convertView : new ImageView(AnimeListThemeActivity.this);
                thumbnail.setAdjustViewBounds(true);
                Picasso.with(AnimeListThemeActivity.this).load("file:///android_asset/themes/" + themes[position]).into(thumbnail);
                return thumbnail;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(AnimeListThemeActivity.this, AnimeApplySingleThemeActivity.class);
                // The file name is sent with its extension, and folderPosition is the grid
                // position, e.g. 1 for the second entry; the preview uses it as the theme number.
                intent.putExtra("folderName", themes[position]);
                intent.putExtra("folderPosition", position);
                startActivity(intent);
            }
        });
        setContentView(grid);
    }
}
