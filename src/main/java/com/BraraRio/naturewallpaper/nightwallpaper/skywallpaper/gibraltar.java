package com.BraraRio.naturewallpaper.nightwallpaper.skywallpaper;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

/**
 * Shown before a deferred ad: shows the "noir" text for "restricted" milliseconds, then returns
 * RESULT_OK, so that the screen's onActivityResult hands it to AdManager.handleActivityResult.
 */
public class gibraltar extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra("noir"));
        setContentView(text);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setResult(RESULT_OK);
                finish();
            }
        }, getIntent().getLongExtra("restricted", 0));
    }
}
