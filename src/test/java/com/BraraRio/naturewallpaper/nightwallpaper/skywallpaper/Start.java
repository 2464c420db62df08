/*
 * Prints the app's launch: resolves the launcher intent and builds the Activity class it names. It
 * prints that class's simple name, then walks the window's view tree printing each adapter view's
 * item count and each button's text.
 */
package com.BraraRio.naturewallpaper.nightwallpaper.skywallpaper;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start under Robolectric as its Android host: launches the manifest's launcher
 * Activity and prints what its screen shows. Run by the README's start command, not by the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void launch() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        Activity screen = Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    /**
     * AdapterView is tested before ViewGroup because it is one, so a gallery prints its count
     * without its children being walked; other leaf views print nothing.
     */
    private static void print(View view) {
        if (view instanceof AdapterView) {
            System.out.println("Gallery: " + ((AdapterView<?>) view).getCount() + " wallpapers");
        } else if (view instanceof Button) {
            System.out.println("Button: " + ((Button) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
