/*
 * Drives the app's ad flow under Robolectric through Host. Most tests serve a database record one
 * version above the stored one and relaunch the gallery screen. They then check two things: which
 * interstitial logged "shown" plus its unit under the AdMob, Facebook or Unity tag, and the
 * counters AdManager keeps per placement. Ad settings come from Host.ad with caps of 5, start 0,
 * duration 1 and limit 1000, so only the network key, the unit and the delay vary between tests.
 */
package com.BraraRio.naturewallpaper.nightwallpaper.skywallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class AdsTest extends Host {

    /**
     * Reads the served version once from the "seventy" child of the record path. The one-slot
     * array lets the anonymous listener hand back its value. Idling the main looper lets a
     * callback posted there run before the slot is read; the slot stays null if no callback
     * arrives or the read is cancelled.
     */
    private Long servedVersion() {
        final Long[] version = {null};
        FirebaseDatabase.getInstance().getReference(v("vienna") + v("popular")).child("seventy")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    public void onDataChange(DataSnapshot snapshot) {
                        version[0] = snapshot.getValue(Long.class);
                    }

                    public void onCancelled(DatabaseError error) {
                    }
                });
        idle();
        return version[0];
    }

    private boolean debug() {
        return prefs().getBoolean("structural", false);
    }

    /**
     * A record one version above the stored one, with buckingham set to the "pavan" setting and
     * mysteries 0, is adopted: the stored version rises by one, the cache holds the new
     * buckingham, debug turns on and "portrait" reads false.
     */
    @Test
    public void aNewerRecordIsFetchedCachedAndApplied() {
        relaunch(r -> {
            r.buckingham = v("pavan");
            r.mysteries = 0;
        });
        assertEquals(defaultVersion() + 1, n("contained"));
        assertEquals(v("pavan"), cached().buckingham);
        assertTrue(debug());
        assertFalse(prefs().getBoolean("portrait", true));
    }

    @Test
    public void recordVersionRules() {
        launch();
        assertEquals(Long.valueOf(defaultVersion()), servedVersion());
        assertEquals(defaultVersion(), n("contained"));
        assertFalse(debug());

        // Writing the cache directly, with no newer served version, still turns debug on at the
        // next launch, so the flag follows the cached record.
        AdSettings debugCache = cached();
        debugCache.buckingham = v("pavan");
        prefs().edit().putString("simulator", new Gson().toJson(debugCache)).commit();
        launch();
        assertTrue(debug());

        // A record served under version 999 with buckingham set to "sticky" changes nothing
        // visible: debug stays on and the stored version stays at the default.
        AdSettings server = cached();
        server.buckingham = v("sticky");
        serve(999, server);
        launch();
        assertTrue(debug());
        assertEquals(defaultVersion(), n("contained"));

        // With no active network, the next launch keeps the cached record and debug stays on.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        launch();
        assertTrue(debug());
        // A stored version one below the default makes the launch, still offline, replace the
        // cache, so debug turns off.
        prefs().edit().putLong("contained", defaultVersion() - 1).commit();
        launch();
        assertFalse(debug());
    }

    @Test
    public void anAdOnLoadShowsOnceLoadedAndIsCounted() {
        // Delay 0 on officer21 shows the AdMob ad as soon as it loads at launch and counts it once
        // under both the "balbir" and "lost" placements.
        chirantan screen = relaunch(r -> r.officer21 = ad("ground", "load-unit", 0)).get();
        assertTrue(shown("AdMob", "load-unit"));
        assertEquals(1, AdManager.getClickCount(screen, v("balbir")));
        assertEquals(1, AdManager.getClickCount(screen, v("lost")));
        assertEquals(v("ajay"), v("commitment"));
    }

    @Test
    public void theNetworkIsChosenByName() {
        // The first field picks the network. The "cannes" value routes to Facebook, which counts a
        // click. The "compares" value routes to Unity, which counts an impression and shows the
        // part of the unit after '#'.
        chirantan screen = relaunch(r -> r.officer21 = ad("cannes", "facebook-unit", 0)).get();
        assertTrue(shown("Facebook", "facebook-unit"));
        assertFalse(shown("AdMob", "facebook-unit"));
        assertEquals(1, AdManager.getClickCount(screen, v("balbir")));

        screen = relaunch(r -> r.officer21 = ad("compares", "game#unity-load", 0)).get();
        assertTrue(shown("Unity", "unity-load"));
        assertEquals(1, AdManager.getImpressionCount(screen, v("balbir")));
    }

    @Test
    public void aRestrictedAdWaitsForGibraltar() {
        // A 300 ms delay holds the ad back: the screen starts gibraltar for a result under the
        // "modest" request code instead of showing the ad.
        chirantan screen = relaunch(r -> r.officer21 = ad("ground", "late-unit", 300)).get();
        assertFalse(shown("AdMob", "late-unit"));
        assertEquals(v("reversible"), v("commitment"));
        ShadowActivity.IntentForResult wait = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Integer.parseInt(v("modest")), wait.requestCode);
        gibraltar pause = Robolectric.buildActivity(gibraltar.class, wait.intent).setup().get();
        assertEquals(v("sahaj"), ((TextView) ((ViewGroup) pause.findViewById(android.R.id.content)).getChildAt(0)).getText().toString());
        // Advancing the main looper by 300 ms runs the delayed finish posted in
        // gibraltar.onCreate.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(pause.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pause).getResultCode());
        // Robolectric does not route the result back by itself; receiveResult calls the screen's
        // onActivityResult, after which the held ad is shown.
        shadowOf(screen).receiveResult(wait.intent, Activity.RESULT_OK, null);
        assertTrue(shown("AdMob", "late-unit"));
    }

    @Test
    public void thePreloadedAdLaunchesFromTheGalleryScroll() {
        // officer22 preloads rather than showing on load. With buried 0 and scuba 100, the ad
        // stays unshown at launch, and the adapter building views twelve times is enough to launch
        // it and count a click under "infectious".
        chirantan screen = relaunch(r -> {
            r.officer22 = ad("ground", "scroll-unit", 0);
            r.buried = 0;
            r.scuba = 100;
        }).get();
        assertTrue(AdManager.isInterstitialReady(screen));
        assertFalse(shown("AdMob", "scroll-unit"));
        Gallery gallery = screen.findViewById(R.id.network);
        for (int i = 0; i < 12; i++) {
            gallery.getAdapter().getView(0, null, gallery);
        }
        assertTrue(shown("AdMob", "scroll-unit"));
        assertEquals(1, AdManager.getClickCount(screen, v("infectious")));
    }

    @Test
    public void aUnityPreloadCountsUnderItsOwnPlacement() {
        // A Unity preload launched by hand is logged as shown and counts one impression under
        // "infectious".
        chirantan screen = relaunch(r -> r.officer22 = ad("compares", "game#unity-preload", 0)).get();
        assertTrue(AdManager.isInterstitialReady(screen));
        AdManager.launchInterstitial(screen, 0, v("infectious"));
        assertTrue(shown("Unity", "unity-preload"));
        assertEquals(1, AdManager.getImpressionCount(screen, v("infectious")));
    }

    @Test
    public void frequencyCapAndDailyCounters() {
        chirantan screen = launch().get();
        StringBuilder calls = new StringBuilder();
        // With arguments 2, 3 and 1000, seven calls give nnynnyn: the first two are refused, then
        // every third call passes, so calls three and six show.
        for (int i = 0; i < 7; i++) {
            calls.append(AdManager.shouldShowInterstitial(screen, v("kettle"), 2L, 3L, 1000L) ? 'y' : 'n');
        }
        assertEquals("nnynnyn", calls.toString());
        // Arguments 0 and 1 together with the stored "expecting" value for the same placement
        // refuse the ad.
        assertFalse(AdManager.shouldShowInterstitial(screen, v("kettle"), 0L, 1L, n("expecting" + v("kettle"))));

        // Yesterday's date in eight-digit form, 86,400,000 ms being one day; a count of 5 stored
        // under that day's key does not reach today's click count, which reads 0.
        String yesterday = new java.sql.Date(System.currentTimeMillis() - 86_400_000L).toString().replace("-", "");
        prefs().edit().putLong("wetland" + yesterday + v("kettle"), 5).commit();
        assertEquals(0, AdManager.getClickCount(screen, v("kettle")));
    }

    @Test
    public void onlyTheScreenThatPreloadedCanLaunchAndDestroyDropsIt() {
        ActivityController<chirantan> gallery = relaunch(r -> {
            r.officer22 = ad("ground", "own-unit", 0);
            r.buckingham = v("pavan");
        });
        chirantan screen = gallery.get();
        // Preloading directly on the gallery screen ties the ad to that screen. The done screen is
        // then not ready, and launching there shows the "involving" toast and counts nothing. Only
        // destroyAds clears the gallery's ad.
        AdManager.setNetwork(v("ground"));
        AdManager.preloadInterstitial("own-unit", screen, v("infectious"));
        idle();
        stainless done = done(screen).get();
        assertFalse(AdManager.isInterstitialReady(done));
        AdManager.launchInterstitial(done, 0, v("tautik"));
        assertEquals(v("involving"), ShadowToast.getTextOfLatestToast());
        assertFalse(shown("AdMob", "own-unit"));
        assertEquals(0, AdManager.getClickCount(done, v("tautik")));

        assertTrue(AdManager.isInterstitialReady(screen));
        AdManager.destroyAds(screen);
        assertFalse(AdManager.isInterstitialReady(screen));
    }

    @Test
    public void placementSettingReadsOneSettingAndTheEmptyDefault() {
        // Spaces around fields are trimmed and '#' stays in the unit; the empty default gives
        // empty strings and six zeros.
        PlacementSetting setting = new PlacementSetting("Net, unit#1, 1, 2, 3, 4, 5, 6");
        assertEquals("Net", setting.network);
        assertEquals("unit#1", setting.adUnitId);
        assertArrayEquals(new long[]{1, 2, 3, 4, 5, 6}, new long[]{setting.clickCap, setting.impressionCap,
                setting.startTime, setting.duration, setting.limit, setting.restricted});
        PlacementSetting off = new PlacementSetting("");
        assertEquals("", off.network + off.adUnitId);
        assertArrayEquals(new long[6], new long[]{off.clickCap, off.impressionCap, off.startTime, off.duration, off.limit, off.restricted});
    }
}
