package com.BraraRio.naturewallpaper.nightwallpaper.skywallpaper;

import android.app.Activity;

/**
 * Opened by stainless's directed button when neither the rating nor the promoted link applies.
 */
public class believers extends Activity {
}
