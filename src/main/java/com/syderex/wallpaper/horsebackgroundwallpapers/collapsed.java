package com.syderex.wallpaper.horsebackgroundwallpapers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

// Confirmation screen: shows the "pantie" text that confirmWallpaperSet and confirmDownload store
// just before opening it.
public class collapsed extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setText(getSharedPreferences("epstein", Context.MODE_PRIVATE).getString("pantie", ""));
        setContentView(message);
    }
}
