package com.BraraRio.naturewallpaper.nightwallpaper.skywallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.function.Consumer;

/** Android (Robolectric) as the app's host, with the database empty as on a first launch. */
@RunWith(RobolectricTestRunner.class)
public abstract class Host {
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void emptyDatabase() {
        FirebaseDatabase.getInstance().getReference("").setValue(null);
    }

    SharedPreferences prefs() {
        return app.getSharedPreferences("ishir", 0);
    }

    /** A setting that the app loaded from its encoded resource. */
    String v(String key) {
        return prefs().getString(key, null);
    }

    long n(String key) {
        return prefs().getLong(key, 0);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Android launches the manifest's launcher Activity. */
    ActivityController<chirantan> launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<chirantan> controller = Robolectric.buildActivity(chirantan.class, intent).setup();
        idle();
        return controller;
    }

    long defaultVersion() {
        return Long.parseLong(v("thighs"));
    }

    AdSettings cached() {
        return new Gson().fromJson(v("simulator"), AdSettings.class);
    }

    /** Stores a record at the database path, as the server would hold it. */
    void serve(long version, AdSettings record) {
        SettingsRecord stored = new SettingsRecord();
        stored.seventy = version;
        stored.decrease = record;
        FirebaseDatabase.getInstance().getReference(v("vienna") + v("popular")).setValue(stored);
    }

    /** A launch, then the server's record changed under a newer version, then a launch. */
    ActivityController<chirantan> relaunch(Consumer<AdSettings> change) {
        launch();
        AdSettings record = cached();
        change.accept(record);
        serve(n("contained") + 1, record);
        return launch();
    }

    /** Sets the wallpaper on the gallery screen and opens the done screen that follows. */
    static ActivityController<stainless> done(chirantan screen) {
        screen.findViewById(R.id.manmatha).performClick();
        return Robolectric.buildActivity(stainless.class, shadowOf(screen).getNextStartedActivity()).setup();
    }

    /** An ad setting for PlacementSetting, on the network that the settings name under networkKey. */
    String ad(String networkKey, String unit, long restricted) {
        return v(networkKey) + "," + unit + ",5,5,0,1,1000," + restricted;
    }

    static boolean shown(String tag, String unit) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals("shown " + unit)) return true;
        }
        return false;
    }
}
