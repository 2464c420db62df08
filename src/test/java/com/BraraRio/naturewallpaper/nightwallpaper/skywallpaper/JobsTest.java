/*
 * Drives the app's own jobs under Robolectric through Host: the first launch, the wallpaper
 * preview, setting, downloading and sharing a wallpaper, and the done screen that follows with its
 * rate, promoted-app, continue and close buttons. Tests press views by id and call permission
 * results by hand. They then check what Robolectric recorded (started intents, permission
 * requests, toasts, the wallpaper bitmap, content inserts) together with counters and settings in
 * the "ishir" preferences.
 */
package com.BraraRio.naturewallpaper.nightwallpaper.skywallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;

public class JobsTest extends Host {

    private static String text(stainless done, int id) {
        return ((TextView) done.findViewById(id)).getText().toString();
    }

    @Test
    public void startLoadsSettingsResetsCountersAndShowsTheGallery() {
        // A first launch sets "commitment" to the "continent" value and "rose" to 1, and leaves
        // the "janet", "ticket" and "ability" counters at 0. It also draws "expecting" for
        // "balbir" between 1 and the default version inclusive.
        chirantan screen = launch().get();
        assertEquals(v("continent"), v("commitment"));
        assertEquals(1, n("rose"));
        assertEquals(0, n("janet") + n("ticket") + n("ability"));
        long draw = n("expecting" + v("balbir"));
        assertTrue(draw >= 1 && draw <= defaultVersion());
        assertTrue(prefs().getBoolean("portrait", false));
        Gallery gallery = screen.findViewById(R.id.network);
        // The gallery holds one item per entry of the ericsson array.
        assertEquals(app.getResources().getStringArray(R.array.ericsson).length, gallery.getCount());
        assertEquals(0, AdManager.getClickCount(screen, v("balbir")));
    }

    @Test
    public void selectingAWallpaperPreviewsItFullSize() throws Exception {
        chirantan screen = launch().get();
        ((Gallery) screen.findViewById(R.id.network)).setSelection(1);
        ImageView preview = screen.findViewById(R.id.bestiality);
        Bitmap sky = BitmapFactory.decodeResource(app.getResources(), app.getResources().getIdentifier(
                app.getResources().getStringArray(R.array.awkward)[1], v("jasbeer"), app.getPackageName()));
        // Polls in up to 500 rounds of a 10 ms sleep plus a main-looper idle, so a preview that
        // finishes off the test thread and posts back gets about five seconds before the final
        // check.
        for (int i = 0; i < 500 && !(preview.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) preview.getDrawable()).getBitmap().sameAs(sky)); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(((BitmapDrawable) preview.getDrawable()).getBitmap().sameAs(sky));
    }

    @Test
    public void setWallpaperSetsItCountsItAndOpensTheDoneScreen() {
        chirantan screen = launch().get();
        // Pressing the set button sets the system wallpaper, counts once under "janet" and
        // "alpha", and opens the done screen showing "garth".
        stainless done = done(screen).get();
        assertNotNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals(1, n("janet"));
        assertEquals(1, n("alpha"));
        assertEquals(v("garth"), text(done, R.id.grill));
    }

    @Test
    public void downloadAsksForStorageThenSavesOneWholeCopyAndRegistersIt() throws Exception {
        chirantan screen = launch().get();
        // The first press only asks for WRITE_EXTERNAL_STORAGE. Robolectric does not answer the
        // request, so the grant and onRequestPermissionsResult are applied by hand before a second
        // press saves.
        screen.findViewById(R.id.redundancy).performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.onRequestPermissionsResult(0, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        screen.findViewById(R.id.redundancy).performClick();

        // Exactly one file lands in Downloads, with the raw resource's full length. The content
        // resolver's first insert records its absolute path under the column named by "vaio" plus
        // "tech".
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles();
        assertEquals(1, saved.length);
        InputStream wallpaper = app.getResources().openRawResource(app.getResources().getIdentifier(
                app.getResources().getStringArray(R.array.awkward)[0], v("jasbeer"), app.getPackageName()));
        assertEquals(wallpaper.readAllBytes().length, saved[0].length());
        ContentValues row = shadowOf(app.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals(saved[0].getAbsolutePath(), row.getAsString(v("vaio") + v("tech")));
        // Both counters read 2 after the two presses, the done screen is started, and "referring"
        // ends with the saved file's name.
        assertEquals(2, n("ticket"));
        assertEquals(2, n("classic"));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(stainless.class.getName(), next.getComponent().getClassName());
        assertTrue(v("referring").endsWith(saved[0].getName()));
    }

    @Test
    public void aRefusedPermissionSavesNothing() {
        chirantan screen = launch().get();
        screen.findViewById(R.id.redundancy).performClick();
        // When storage is denied, Downloads is absent or empty, "ticket" stays 0, and the next
        // started intent has no component, so the done screen was not opened.
        screen.onRequestPermissionsResult(0, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        String[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).list();
        assertTrue(saved == null || saved.length == 0);
        assertEquals(0, n("ticket"));
        assertNull(shadowOf(screen).getNextStartedActivity().getComponent());
    }

    @Test
    public void shareOffersThePngThroughTheFileProvider() {
        chirantan screen = launch().get();
        // Share also asks for storage. After the grant it starts a chooser titled with
        // "surrounded", whose wrapped intent carries a content URI with the package name as
        // authority. That URI points at a decodable image in the cache folder named by "vivek".
        screen.findViewById(R.id.compliment).performClick();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.onRequestPermissionsResult(0, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(v("surrounded"), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Uri uri = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals(app.getPackageName(), uri.getAuthority());
        File shared = new File(new File(app.getCacheDir(), v("vivek")), uri.getLastPathSegment());
        assertNotNull(BitmapFactory.decodeFile(shared.getPath()));
    }

    @Test
    public void doneScreenShowsItsTextsAndTheRatingPromptAndCloses() {
        // The done screen shows the "apis", "eyewear" and "modules" texts with the ment and
        // parsing views visible, and the strive button finishes it.
        stainless done = done(launch().get()).get();
        assertEquals(v("apis"), text(done, R.id.stool));
        assertEquals(v("eyewear"), text(done, R.id.upholstery));
        assertEquals(v("modules"), text(done, R.id.directed));
        assertEquals(View.VISIBLE, done.findViewById(R.id.ment).getVisibility());
        assertEquals(View.VISIBLE, done.findViewById(R.id.parsing).getVisibility());
        done.findViewById(R.id.strive).performClick();
        assertTrue(done.isFinishing());
    }

    @Test
    public void ratingPromptGates() {
        // A record with damian set to "harishchandra" and somdev 0 hides the parsing view, moves
        // the directed button from right-aligned to centred, and counts once under "ability".
        chirantan screen = relaunch(r -> {
            r.damian = v("harishchandra");
            r.somdev = 0;
        }).get();
        stainless done = done(screen).get();
        assertEquals(View.GONE, done.findViewById(R.id.parsing).getVisibility());
        RelativeLayout.LayoutParams place = (RelativeLayout.LayoutParams) done.findViewById(R.id.directed).getLayoutParams();
        assertEquals(RelativeLayout.TRUE, place.getRules()[RelativeLayout.CENTER_IN_PARENT]);
        assertEquals(0, place.getRules()[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertEquals(1, n("ability"));

        // Once "placing" is 1, the value rating stores, the next done screen shows "writing",
        // hides ment and shows parsing again.
        prefs().edit().putLong("placing", 1).commit();
        done = done(screen).get();
        assertEquals(v("writing"), text(done, R.id.stool));
        assertEquals(View.GONE, done.findViewById(R.id.ment).getVisibility());
        assertEquals(View.VISIBLE, done.findViewById(R.id.parsing).getVisibility());
    }

    @Test
    public void rateOpensTheStoreAppAndCountsIt() {
        stainless done = done(launch().get()).get();
        // Registers an activity in the "libya" package for the store URI built from "accepting"
        // plus the package name, so the rate button opens it and sets "placing" to 1.
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "Store";
        store.activityInfo.packageName = v("libya");
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = v("libya");
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(v("accepting") + app.getPackageName())), store);
        done.findViewById(R.id.directed).performClick();
        Intent opened = shadowOf(done).getNextStartedActivity();
        assertEquals(v("libya"), opened.getComponent().getPackageName());
        assertEquals(Uri.parse(v("accepting") + app.getPackageName()), opened.getData());
        assertEquals(1, n("placing"));
    }

    @Test
    public void rateFallsBackToTheWebPageThenOpensBelievers() {
        // With nothing registered for the store URI, the first press opens the web URI built from
        // "underoath" plus the package name, and a second press opens believers.
        stainless done = done(launch().get()).get();
        done.findViewById(R.id.directed).performClick();
        assertEquals(Uri.parse(v("underoath") + app.getPackageName()), shadowOf(done).getNextStartedActivity().getData());
        done.findViewById(R.id.directed).performClick();
        assertEquals(believers.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rateOpensThePromotedAppWhenTheRecordNamesIt() {
        // An uppercased "make" value in sarat still selects the promoted app. The first press goes
        // to rating and is discarded. The second opens "charging" plus "deeptendu" and sets
        // "commitment" to "sector".
        stainless done = done(relaunch(r -> r.sarat = v("make").toUpperCase()).get()).get();
        done.findViewById(R.id.directed).performClick();
        shadowOf(done).getNextStartedActivity();
        done.findViewById(R.id.directed).performClick();
        Intent promoted = shadowOf(done).getNextStartedActivity();
        assertEquals(Uri.parse(v("charging") + v("deeptendu")), promoted.getData());
        // Masking the flags with the "gangesh" value checks that all its bits are set while
        // ignoring other flags.
        assertEquals(Integer.parseInt(v("gangesh")), promoted.getFlags() & Integer.parseInt(v("gangesh")));
        assertEquals(v("sector"), v("commitment"));
    }

    @Test
    public void continueLaunchesThePreloadedAdOrElseFinishes() {
        // Without a preloaded ad, continue just finishes the done screen.
        stainless plain = done(launch().get()).get();
        plain.findViewById(R.id.parsing).performClick();
        assertTrue(plain.isFinishing());

        // With officer32 set, idling lets the done screen's preload load; continue then shows it,
        // counts a click under "tautik" and leaves the screen open.
        stainless done = done(relaunch(r -> r.officer32 = ad("ground", "continue-unit", 0)).get()).get();
        idle();
        done.findViewById(R.id.parsing).performClick();
        assertTrue(shown("AdMob", "continue-unit"));
        assertEquals(1, AdManager.getClickCount(done, v("tautik")));
        assertFalse(done.isFinishing());
    }

    @Test
    public void comingBackPreloadsAgainAndClosesTheDoneScreenUnlessItShouldStay() {
        ActivityController<chirantan> gallery = relaunch(r -> {
            r.officer22 = ad("ground", "gallery-unit", 0);
            r.officer32 = ad("ground", "done-unit", 0);
        });
        // Opening the done screen preloads for "tautik". Resuming keeps it open, as does a
        // "commitment" of "reversible". Pressing continue sets "ajay", and the next resume
        // finishes the screen.
        ActivityController<stainless> done = done(gallery.get());
        idle();
        assertEquals(v("tautik"), AdManager.placementLast);
        done.pause().resume();
        assertFalse(done.get().isFinishing());
        prefs().edit().putString("commitment", v("reversible")).commit();
        done.pause().resume();
        assertFalse(done.get().isFinishing());
        done.get().findViewById(R.id.parsing).performClick();
        assertEquals(v("ajay"), v("commitment"));
        done.pause().resume();
        assertTrue(done.get().isFinishing());

        // A second done screen with "commitment" set to "sector" also finishes on resume.
        ActivityController<stainless> again = done(gallery.get());
        prefs().edit().putString("commitment", v("sector")).commit();
        again.pause().resume();
        assertTrue(again.get().isFinishing());

        // Resuming the gallery preloads again under "infectious" and makes its ad ready.
        gallery.pause().resume();
        idle();
        assertEquals(v("infectious"), AdManager.placementLast);
        assertTrue(AdManager.isInterstitialReady(gallery.get()));
    }

    @Test
    public void debugModeShowsAdErrorsAsToasts() {
        // With debug on, an officer32 naming the network "elsewhere" makes the done screen show
        // its ad error as the "gifts" toast.
        chirantan screen = relaunch(r -> {
            r.buckingham = v("pavan");
            r.officer32 = "elsewhere,unit,5,5,0,1,1000,0";
        }).get();
        assertTrue(prefs().getBoolean("structural", false));
        done(screen);
        assertEquals(v("gifts"), ShadowToast.getTextOfLatestToast());
    }
}
