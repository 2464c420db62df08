package com.BraraRio.naturewallpaper.nightwallpaper.skywallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;

public class JobsTest extends Host {

    @Test
    public void startLoadsSettingsResetsCountersAndShowsTheGallery() {
        chirantan screen = launch().get();
        assertEquals(v("continent"), v("commitment"));
        assertEquals(1, n("rose"));
        assertEquals(0, n("janet") + n("ticket") + n("ability"));
        long draw = n("expecting" + v("balbir"));
        assertTrue(draw >= 1 && draw <= defaultVersion());
        assertTrue(prefs().getBoolean("portrait", false));
        Gallery gallery = screen.findViewById(R.id.network);
        assertEquals(app.getResources().getStringArray(R.array.ericsson).length, gallery.getCount());
        assertEquals(0, AdManager.getClickCount(screen, v("balbir")));
    }

    @Test
    public void selectingAWallpaperPreviewsItFullSize() throws Exception {
        chirantan screen = launch().get();
        Gallery gallery = screen.findViewById(R.id.network);
        gallery.setSelection(1);
        ImageView preview = screen.findViewById(R.id.bestiality);
        int sky = app.getResources().getIdentifier(app.getResources().getStringArray(R.array.awkward)[1], v("jasbeer"), app.getPackageName());
        for (int i = 0; i < 200 && !(preview.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) preview.getDrawable()).getBitmap().sameAs(BitmapFactory.decodeResource(app.getResources(), sky))); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(((BitmapDrawable) preview.getDrawable()).getBitmap().sameAs(BitmapFactory.decodeResource(app.getResources(), sky)));
    }
}
