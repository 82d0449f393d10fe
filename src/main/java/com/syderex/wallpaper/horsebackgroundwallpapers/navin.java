/*
 * Works as a timed pause: the Handler posts to the main looper, so the result and finish happen
 * only after onCreate returns and the delay elapses, and a caller that started it for a result
 * gets RESULT_OK with no data.
 */
package com.syderex.wallpaper.horsebackgroundwallpapers;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

// Delay screen: shows the "sussex" text, then returns RESULT_OK after "defensive" milliseconds.
public class navin extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setText(getIntent().getStringExtra("sussex"));
        setContentView(message);
        // A missing "defensive" extra gives 0, so the Runnable still runs on a later pass of the
        // main looper, never inside onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setResult(RESULT_OK);
                finish();
            }
        }, getIntent().getLongExtra("defensive", 0));
    }
}
