/*
 * Shows a horizontally scrolling gallery of bundled wallpaper images with a full-size preview, and
 * lets the user set, save to Downloads or share the selected one. On creation it copies key/value
 * settings from a raw resource into the private "ishir" preferences, reads many named strings from
 * them, and resets per-launch counters and random draws. It then builds the gallery and picks an
 * ad settings record: the cached JSON under "simulator", a default record, or a newer copy fetched
 * from Firebase Realtime Database when the stored version differs from the server's.
 * applySettings, showScrollAd, the adapter's getView and onResume parse that JSON into AdSettings
 * and gate AdManager interstitial calls on counts, "placing" and "portrait". Each selection starts
 * a DecodeTask for the preview and cancels the one before it, while storage actions on API 23+
 * wait for a runtime grant and resume through pendingAction.
 */
package com.BraraRio.naturewallpaper.nightwallpaper.skywallpaper;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

/**
 * Listens both for gallery selection and for clicks on the three buttons, and keeps all its state
 * in instance fields shared by the lifecycle callbacks, the Firebase listeners, the adapter and
 * the decode task.
 */
public class chirantan extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {



    /*background setting options*/

    int pendingAction;
    /**
     * Values kept in pendingAction before a permission request, so onRequestPermissionsResult
     * knows whether to download or share once the grant arrives.
     */
    private static final int DOWNLOAD = 1;
    private static final int SHARE = 2;




    /**
     * Number of getView calls since the last scroll-ad trigger; set to 0 in onCreate and
     * showGallery, and again each time the adapter calls showScrollAd.
     */
    int viewCount = 0;
    /**
     * Preview decode in flight, if any; replaced on each selection and cleared by the task itself
     * once its bitmap is on screen.
     */
    private DecodeTask decodeTask;
    private ImageView preview;
    /**
     * Bitmap now in the preview; the next successful decode recycles it before taking its place.
     */
    private Bitmap previewBitmap;
    private Gallery gallery;
    /**
     * Parallel lists of drawable ids indexed by gallery position: thumbnails feeds the adapter,
     * wallpapers feeds the preview, set, save and share actions.
     */
    private ArrayList<Integer> thumbnails;
    private ArrayList<Integer> wallpapers;
    /**
     * Assigned only when Play services are present; seedDefaultRecord and fetchRecord are reached
     * only from that branch's listener, so they always see it set.
     */
    FirebaseDatabase database;
    DatabaseReference versionReference;
    boolean versionRead;
    SettingsRecord cachedRecord;
    /**
     * Version read from the server's "seventy" child; null until the listener fires.
     */
    Long serverVersion;
    SettingsRecord takes;
    /**
     * Random value in 1..drawBound drawn once per launch and compared with the record's mysteries
     * in applySettings.
     */
    long launchDraw;
    /**
     * onItemSelected starts a decode only while this is false, its default value.
     */
    boolean earnings;
    SettingsRecord fetchedRecord;
    /**
     * Version of the locally cached record, stored under "contained"; 0 means no usable cache.
     */
    Long cachedVersion ;
    long resumeCount = 0;
    long scrollAdCount = 0;
    int permissionRequestCode;



    /**
     * Both point at the private "ishir" file, which holds the loaded settings, the launch counters
     * and the cached ad record.
     */
    SharedPreferences.Editor editor;
    SharedPreferences prefs;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        prefs = getSharedPreferences("ishir", MODE_PRIVATE);
        editor = prefs.edit();


        // Must run before the reads below, because every key they read comes from the resource
        // that loadSettings copies into prefs.
        loadSettings();

        // Missing keys fall back to this empty string.
        emptyString = "";
        defaultNumber = prefs.getString("weed", emptyString);
        flagsFallback = prefs.getString("grow", emptyString);
        galleryCommitment = prefs.getString("detailed", emptyString);
        kettlePlacement = prefs.getString("kettle", emptyString);
        dhaneshPlacement = prefs.getString("dhanesh", emptyString);
        startCommitment = prefs.getString("continent", emptyString);
        galleryLoadPlacement = prefs.getString("balbir", emptyString);
        galleryPreloadPlacement = prefs.getString("infectious", emptyString);
        doneCommitment  = prefs.getString("dharmendra", emptyString);
        doneLoadPlacement  = prefs.getString("indexed", emptyString);
        donePreloadPlacement  = prefs.getString("tautik", emptyString);
        profValue  = prefs.getString("prof", emptyString);
        thankPlacement  = prefs.getString("thank", emptyString);
        lotusPlacement  = prefs.getString("lotus", emptyString);
        recordPath  = prefs.getString("vienna", emptyString);
        adCommitment  = prefs.getString("ajay", emptyString);
        deferredAdCommitment  = prefs.getString("reversible", emptyString);
        debugBuckingham  = prefs.getString("pavan", emptyString);
        defaultBuckingham  = prefs.getString("sticky", emptyString);
        errorSuffix  = prefs.getString("iyyappan", emptyString);
        imageType  = prefs.getString("chan", emptyString);
        shareFolder  = prefs.getString("vivek", emptyString);
        extensionDot  = prefs.getString("material", emptyString);
        nameJoiner  = prefs.getString("vaio", emptyString);
        peoriaValue  = prefs.getString("peoria", emptyString);
        pathSeparator  = prefs.getString("sheriff", emptyString);
        sharedExtension  = prefs.getString("noaa", emptyString);
        savedExtension  = prefs.getString("courses", emptyString);
        pathColumnEnd  = prefs.getString("tech", emptyString);
        timeColumn  = prefs.getString("boil", emptyString);
        mimeTypeColumn  = prefs.getString("insest", emptyString);
        flagsFallback  = prefs.getString("grow", emptyString);
        rateDamian  = prefs.getString("harishchandra", emptyString);
        resourceType  = prefs.getString("jasbeer", emptyString);
        chooserTitle  = prefs.getString("surrounded", emptyString);
        // defaultVersion and drawBound both parse the "thighs" key, so the version number and the
        // random bound are the same number; if neither "thighs" nor the fallback "weed" holds a
        // number, parsing throws and onCreate fails.
        defaultVersion  = Long.parseLong(prefs.getString("thighs", defaultNumber));
        formattingNumber  = Long.parseLong(prefs.getString("formatting", defaultNumber));
        drawBound  = Integer.parseInt(prefs.getString("thighs", defaultNumber));
        drawBound  = Integer.parseInt(prefs.getString("thighs", defaultNumber));




        PackageInfo pInfo = null;
        int version = 0;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        viewCount = 0;

        // Initialised before any gated ad call that applySettings may make later in this method.
        AdManager.init(chirantan.this);
        Random rand = new Random();
        // nextInt needs drawBound > 0, else IllegalArgumentException; launchDraw falls in
        // 1..drawBound.
        launchDraw = rand.nextInt(drawBound) + 1;

        // Per-launch writes: "commitment" becomes startCommitment, the "rose" launch counter grows
        // by one, and the "janet", "ticket" and "ability" counters restart at 0.
        editor = prefs.edit();
        editor.putString("commitment", startCommitment);


        editor.putLong("rose", (prefs.getLong("rose", 0) + 1));
        editor.putLong("janet", 0);
        editor.putLong("ticket", 0);
        editor.putLong("ability",0);


        // Each "expecting" key suffixed by a stored name gets a fresh value in 1..drawBound on
        // every launch.
        int draw = new Random().nextInt(drawBound) + 1;
        editor.putLong("expecting"+kettlePlacement, draw);

        draw = new Random().nextInt(drawBound) + 1;
        editor.putLong("expecting"+dhaneshPlacement, draw);

        draw = new Random().nextInt(drawBound) + 1;
        editor.putLong("expecting"+galleryLoadPlacement, draw);

        draw = new Random().nextInt(drawBound) + 1;
        editor.putLong("expecting"+galleryPreloadPlacement, draw);

        draw = new Random().nextInt(drawBound) + 1;
        editor.putLong("expecting"+doneLoadPlacement, draw);

        draw = new Random().nextInt(drawBound) + 1;
        editor.putLong("expecting"+donePreloadPlacement, draw);


        draw = new Random().nextInt(drawBound) + 1;
        editor.putLong("expecting"+thankPlacement, draw);

        draw = new Random().nextInt(drawBound) + 1;
        editor.putLong("expecting"+lotusPlacement, draw);

        // Both flags are reset on each launch; applySettings may later clear "portrait" or set
        // "structural".
        editor.putBoolean("portrait", true);

         editor.putBoolean("structural", false);


        // Copies the stored "sahaj" value into "noir" on every launch.
        editor.putString("noir", prefs.getString("sahaj",emptyString));

        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the reads below already see these values.
        editor.apply();

        prefs = getSharedPreferences("ishir", MODE_PRIVATE);



        // Builds the UI before the ad record is resolved; getView checks its own parse of
        // "simulator" for null before using it.
        showGallery();

        Gson gson = new Gson();
        String simulatorString = prefs.getString("simulator", emptyString);

        // cachedVersion stays 0 when no cached record exists; that is the signal to build and store
        // the default record from cacheDefaultRecord.
        cachedRecord = new SettingsRecord();
        cachedVersion = Long.valueOf(0);

        // A stored record takes its version from "contained"; a stored version of 0 is treated
        // like no record and replaced with the default.
        if(!simulatorString.equals(emptyString))
        {
            cachedRecord.decrease = gson.fromJson(simulatorString, AdSettings.class);
            cachedVersion = prefs.getLong("contained", 0);
            cachedRecord.seventy = cachedVersion;
        }
            if(cachedVersion==0)
            {
                cacheDefaultRecord();
                // Worked example: with "thighs" holding 5 and no cache, the default record is
                // stored and cachedVersion becomes 5, so every fallback branch below passes its
                // check of at least defaultVersion and applies the default.
                cachedVersion = defaultVersion;
            }

        // The remote check runs only with a connected network and Play services. Otherwise the
        // cached record is used only if its version is at least defaultVersion.
        if(isOnline()) {

            try {



                if(hasPlayServices(this)) {
                    serverVersion = null;
                    database = FirebaseDatabase.getInstance();
                    // Points at the "seventy" child of the node recordPath + "popular"; the
                    // listener below attaches to an identical reference built again.
                    versionReference = database.getReference(recordPath + prefs.getString("popular", emptyString)).child("seventy");

                    versionRead = false;
                     // Fires once, on the main thread, after onCreate has returned, so on this
                     // path applySettings runs later than on the offline paths.
                     database.getReference(recordPath + prefs.getString("popular", emptyString)).child("seventy").addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot postSnapshot) {

                            versionRead = true;  //observed
                            // getValue gives null when the node has no value, which is what sends
                            // a first run to seedDefaultRecord.
                            serverVersion = postSnapshot.getValue(Long.class);
                            // An empty server node is seeded with the default record, then treated
                            // as version defaultVersion.
                            if(serverVersion==null)
                            {
                                seedDefaultRecord();
                                serverVersion = new Long(defaultVersion);
                            }

                            // Matching versions reuse the cache. A server value of 999 also reuses
                            // it when the cached version is at least defaultVersion. Any other
                            // mismatch fetches the full record in fetchRecord.
                            if (serverVersion.equals(cachedVersion)) //indentified
                                applySettings();
                            else {

                                // Example with defaultVersion 5: a cached version of 5 and a
                                // server value of 999 reuses the cache, while a cached version of
                                // 3 and a server value of 999 fetches the full record.
                                if ((serverVersion==999)&& (cachedVersion>=(defaultVersion)))
                                    applySettings();
                                else
                                {
                                    fetchRecord();
                                }

                            }

                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            versionRead = true; //error
                            // A local copy that shadows the field; both read the same file.
                            SharedPreferences prefs = getSharedPreferences("ishir", MODE_PRIVATE);

                            if(prefs.getBoolean("structural", false))
                                Toast.makeText(chirantan.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();

                            // On a read error the cache is used only if its version is at least
                            // defaultVersion; otherwise applySettings does not run.
                            if(cachedVersion >= (defaultVersion))
                                applySettings();
                        }



                    });

                }
                else {
                    if(prefs.getBoolean("structural", false))
                        Toast.makeText(chirantan.this, "receives", Toast.LENGTH_LONG).show();

                    if(cachedVersion >= (defaultVersion))
                        applySettings();

                }
            }
            catch (Exception e)
            {
                // Catches only what is thrown while setting up the read here; exceptions inside
                // the listener callbacks run later and are not caught by this block.
                if(prefs.getBoolean("structural", false))
                    Toast.makeText(chirantan.this, e.getMessage(), Toast.LENGTH_LONG).show();

                if(cachedVersion >= (defaultVersion))
                    applySettings();


            }
        }
        else
        {



            if(cachedVersion >= (defaultVersion))
                applySettings();
        }






    }



    /**
     * Asks for the storage permissions; the answer arrives in onRequestPermissionsResult.
     */
    private void requestStoragePermission() {

        // The result handler ignores the request code and relies on pendingAction alone.
        ActivityCompat.requestPermissions(chirantan.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
    }




    /**
     * Overwrites the whole node at recordPath + "popular" with defaults. It uses database, so it
     * must only run after database is set in onCreate. "gagan", "output", "smoked" and
     * "paintings" must hold numbers, or parseLong throws.
     */
    private void seedDefaultRecord() {


        defaultSettings = new AdSettings();
       // mysteries is the threshold applySettings compares with launchDraw; buried and scuba below
       // are the scroll thresholds getView uses.
       defaultSettings.mysteries = Long.parseLong(prefs.getString("gagan", ""));

       defaultSettings.inlet =0;
        defaultSettings.buried = Long.parseLong(prefs.getString("output", ""));
        defaultSettings.scuba =  Long.parseLong(prefs.getString("smoked", ""));
        defaultSettings.somdev =  Long.parseLong(prefs.getString("paintings", ""));
        defaultSettings.damian =prefs.getString("outfit", "");
        defaultSettings.sarat = prefs.getString("grasp", "");
        defaultSettings.successor =  prefs.getString("deeptendu", "");
        // applySettings compares buckingham with debugBuckingham to decide whether the ad calls
        // run at all.
        defaultSettings.buckingham = defaultBuckingham;
        // officer21 and officer22 are the two fields the shown code turns into PlacementSetting
        // values; empty strings leave their meaning to PlacementSetting.
        defaultSettings.officer11 = "";
        defaultSettings.officer12 =  "";
        defaultSettings.officer21 =  "";
        defaultSettings.officer22 =  "";
        defaultSettings.officer31 =  "";
        defaultSettings.officer32 =  "";
        defaultSettings.officer41 =  "";
        defaultSettings.officer42 =  "";


        SettingsRecord record = new SettingsRecord();
        record.seventy = (defaultVersion);
        record.decrease = defaultSettings;

        // setValue replaces the whole node, with any children it had, by just "seventy" and
        // "decrease".
        database.getReference(recordPath + prefs.getString("popular", "")).setValue(record);


    }


/**
 * Builds the same default record as seedDefaultRecord but stores it locally under "simulator", with
 * version defaultVersion under "contained". The officer fields start empty.
 */
private void cacheDefaultRecord() {


    defaultSettings = new AdSettings();
    // The same four numeric keys as in seedDefaultRecord must hold numbers here, or parseLong
    // throws inside onCreate.
    defaultSettings.mysteries = Long.parseLong(prefs.getString("gagan", ""));

    defaultSettings.inlet =0;
    defaultSettings.buried = Long.parseLong(prefs.getString("output", ""));
    defaultSettings.scuba =  Long.parseLong(prefs.getString("smoked", ""));
    defaultSettings.somdev =  Long.parseLong(prefs.getString("paintings", ""));
    defaultSettings.damian =prefs.getString("outfit", "");
    defaultSettings.sarat = prefs.getString("grasp", "");
    defaultSettings.successor =  prefs.getString("deeptendu", "");
    defaultSettings.buckingham = defaultBuckingham;
    defaultSettings.officer11 = "";
    defaultSettings.officer12 =  "";
    defaultSettings.officer21 =  "";
    defaultSettings.officer22 =  "";
    defaultSettings.officer31 =  "";
    defaultSettings.officer32 =  "";
    defaultSettings.officer41 =  "";
    defaultSettings.officer42 =  "";



    Gson gson = new Gson();
    // Only the AdSettings part is serialised, matching how onCreate and applySettings read
    // "simulator" back as AdSettings.
    String simulatorString = gson.toJson(defaultSettings);

    editor.putLong("contained",  (defaultVersion));
    editor.putString("simulator", simulatorString);
    editor.apply();
    prefs= getSharedPreferences("ishir", MODE_PRIVATE);




}


    /**
     * Replaces the cached record with the server copy, then applies it through applySettings. A
     * null snapshot leaves the cache and flags untouched and skips applySettings.
     */
    private void fetchRecord() {


        // Reads the whole record node once; its "seventy" child is the value onCreate compared.
        database.getReference(recordPath + prefs.getString("popular", "")).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot postSnapshot) {
                fetchedRecord = null;
                fetchedRecord = postSnapshot.getValue(SettingsRecord.class);
                if (fetchedRecord != null) {

                    editor = prefs.edit();
                    Gson gson = new Gson();
                    // The settings go to "simulator" as JSON and the version to "contained", so on
                    // the next launch they become the cached record and cachedVersion.
                    String simulatorString = gson.toJson(fetchedRecord.decrease);
                    editor.putString("simulator", simulatorString);
                    editor.putLong("contained", fetchedRecord.seventy );
                    editor.apply();
                    prefs = getSharedPreferences("ishir", MODE_PRIVATE);

                    applySettings();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // On a read error the toast always shows and applySettings does not run, so
                // onCreate makes no ad calls this launch.
                Toast.makeText(chirantan.this,  "squirt" , Toast.LENGTH_LONG).show();


            }
        });


    }

    /**
     * Checks only the write permission.
     */
    public boolean hasStoragePermission(){
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED;
    }


    /**
     * Expects "simulator" to hold a stored record; every caller in onCreate runs after
     * cacheDefaultRecord or fetchRecord stored one, since an empty string parses to null here.
     */
    private void applySettings() {

    settings = new Gson().fromJson(prefs.getString("simulator", emptyString), AdSettings.class);



        // Clearing "portrait" turns off every later AdManager call gated on it, in applySettings,
        // showScrollAd and onResume.
        if(launchDraw > (settings.mysteries))
        {
            // Worked example: with drawBound 10 and mysteries 3, any draw from 4 to 10 clears
            // "portrait", which is 7 of the 10 possible draws; with mysteries of 10 or more it is
            // never cleared.
            editor.putBoolean("portrait", false);
            editor.apply();
            prefs= getSharedPreferences("ishir", MODE_PRIVATE);
        }



        // When buckingham matches debugBuckingham, "structural" is set, which enables the error
        // toasts in onCreate, and both AdManager branches below are skipped.
        if(settings.buckingham.equals(debugBuckingham))
        {
            editor.putBoolean("structural", true);
            editor.apply();
            prefs= getSharedPreferences("ishir", MODE_PRIVATE);
        }
        else {

            // PlacementSetting is never handed null; missing fields become the empty string.
            if (settings.officer21 == null) {
                settings.officer21 = emptyString;
            }
            PlacementSetting setting = new PlacementSetting(settings.officer21);
            // All four gates must hold: both AdManager counts are under the record's limits,
            // "placing" is below 1, and "portrait" is still set.
            if ((AdManager.getClickCount(this, galleryLoadPlacement) < (setting.clickCap)) && (AdManager.getImpressionCount(this, galleryLoadPlacement) < (setting.impressionCap)) && (prefs.getLong("placing", 0) < 1) &&( prefs.getBoolean("portrait", false))) {

                // The interstitial is loaded only when AdManager's own check of the placement's
                // start time, duration and limit also passes.
                if(AdManager.shouldShowInterstitial(this, galleryLoadPlacement, setting.startTime, setting.duration, setting.limit))
                {
                    AdManager.setNetwork((setting.network));
                    AdManager.loadInterstitial(setting.adUnitId, this, setting.restricted, galleryLoadPlacement);
                }


            }

            if (settings.officer22 == null) {
                settings.officer22 = emptyString;
            }
            setting = new PlacementSetting(settings.officer22);
            // Preloads for the gallery placement without the time check, so an interstitial can be
            // ready when showScrollAd later tries to launch it.
            if ((AdManager.getClickCount(this, galleryPreloadPlacement) < (setting.clickCap)) && (AdManager.getImpressionCount(this, galleryPreloadPlacement) < (setting.impressionCap)) && (prefs.getLong("placing", 0) < 1) &&( prefs.getBoolean("portrait", false))) {

                AdManager.setNetwork((setting.network));
                AdManager.preloadInterstitial(setting.adUnitId, this, galleryPreloadPlacement);
            }



        }




    }

    /**
     * Called from DecodeTask.onPostExecute to update the outer fields through the task's activity
     * reference.
     */
    static void setPreviewBitmap(chirantan screen, Bitmap bitmap) {
        screen.previewBitmap = bitmap;
    }
    static void setDecodeTask(chirantan screen, DecodeTask task) {
        screen.decodeTask = task;
    }
    /**
     * Last parsed ad record; applySettings, showScrollAd and every getView call reassign it from
     * "simulator", and onResume reads it.
     */
    AdSettings settings;



    /**
     * The position indexes wallpapers, which must stay in step with thumbnails, the thumbnail list
     * the Gallery shows.
     */
    private void applyWallpaper(int position) {
        // try-with-resources closes the raw stream whether or not setWallpaper succeeds.
        try (InputStream wallpaper = this.getResources().openRawResource(wallpapers.get(position))) {
            setWallpaper(wallpaper);
            // Reports success to a caller that started this activity for a result.
            this.setResult(RESULT_OK);
            // Reached only when setWallpaper did not throw, so the counters record only completed
            // sets.
            onWallpaperSet();


        } catch (IOException e) {
            Log.e("handbook", e.getMessage());
        }
    }



    /**
     * Launches the gallery interstitial when the counts allow, AdManager's time check passes and
     * an ad is already loaded; nothing is loaded here, so it depends on an earlier
     * preloadInterstitial from applySettings or onResume.
     */
    private void showScrollAd() {

        // The adapter calls this only after its own parse of the same key gave a non-null record,
        // so settings is non-null here.
        settings = new Gson().fromJson(prefs.getString("simulator", ""), AdSettings.class);

        if (settings.officer22 == null) {
            settings.officer22 = "";
        }
        PlacementSetting setting = new PlacementSetting(settings.officer22);
        if ((AdManager.getClickCount(this, galleryPreloadPlacement) < (setting.clickCap)) && (AdManager.getImpressionCount(this, galleryPreloadPlacement) < (setting.impressionCap)) && (prefs.getLong("placing", 0) < 1) &&( prefs.getBoolean("portrait", false))) {

            if ((AdManager.shouldShowInterstitial(this, galleryPreloadPlacement, setting.startTime, setting.duration, setting.limit)&&(AdManager.isInterstitialReady(this)))) {


                AdManager.launchInterstitial(this, setting.restricted, galleryPreloadPlacement);
            }
        }


    }










    /**
     * Resolves each name as a resource of type resourceType in the given package. Names with no
     * match (id 0) are dropped, and a drop in only one of the two arrays shifts the full-size and
     * thumbnail lists out of step.
     */
    private void addWallpapers(Resources resources , String packageName, int wallpaperNamesId, int thumbnailNamesId) {
        int id;
        String[] wallpaperNames;
        String[] thumbnailNames;
        wallpaperNames = resources.getStringArray(wallpaperNamesId);
        for (String name : wallpaperNames)
            if ((id= resources.getIdentifier(name, resourceType, packageName)) != 0)
                wallpapers.add(id);
        thumbnailNames  = resources.getStringArray(thumbnailNamesId);
        for (String name : thumbnailNames) {
            if ((id = resources.getIdentifier(name, resourceType, packageName)) != 0)
                thumbnails.add(id);
        }
    }

    /**
     * Fresh lists on each call, so entries are never duplicated; awkward names the full-size
     * images and ericsson the thumbnails.
     */
    private void loadWallpapers() {
        thumbnails = new ArrayList<>(24);
        wallpapers = new ArrayList<>(24);
        addWallpapers(this.getResources(), this.getApplication().getPackageName(),
                R.array.awkward, R.array.ericsson);
    }


    /**
     * After a wallpaper is set, copies "garth" into "referring", bumps "janet" (reset to 0 on each
     * launch) and the running "alpha" count, then opens stainless.
     */
    public void onWallpaperSet() {
        editor = prefs.edit();
        editor.putString("referring", prefs.getString("garth", ""));
        editor.putLong("janet", (prefs.getLong("janet", 0) + 1));
        editor.putLong("alpha", (prefs.getLong("alpha", 0) + 1));
        editor.apply();

        prefs = getSharedPreferences("ishir", MODE_PRIVATE);
        Intent intent = new Intent(this, stainless.class);

        startActivity(intent);


    }


    /**
     * Must run after downloadWallpaper, which sets wallpaperName; builds "referring" from stored
     * parts and that file name, bumps "ticket" (reset on each launch) and the running "classic"
     * count, then opens stainless.
     */
    public void onWallpaperDownloaded() {
                editor = prefs.edit();
                editor.putString("referring", prefs.getString("fayette", "") +prefs.getString("fried", "") + nameJoiner+ wallpaperName + extensionDot +savedExtension);
                editor.putLong("ticket", (prefs.getLong("ticket", 0) + 1));
                editor.putLong("classic", (prefs.getLong("classic", 0) + 1));
                editor.apply();

                prefs = getSharedPreferences("ishir", MODE_PRIVATE);
                Intent intent = new Intent(this, stainless.class);
                startActivity(intent);


        }





    /**
     * From API 23 the storage actions need a runtime grant. pendingAction records which action to
     * resume once the grant arrives.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.manmatha:
                // getSelectedItemPosition is the Gallery's current item, and the same position
                // indexes wallpapers.
                applyWallpaper(gallery.getSelectedItemPosition());

                break;

            case R.id.redundancy:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if(hasStoragePermission()==true){
                        // Counted as a download only when downloadWallpaper returns true.
                        if (downloadWallpaper( gallery.getSelectedItemPosition()))
                            onWallpaperDownloaded();
                    }
                    else{
                        pendingAction = DOWNLOAD;
                        requestStoragePermission();
                    }
                } else {
                    // Below API 23 the permission is granted at install, so the download runs at
                    // once.
                    if (downloadWallpaper( gallery.getSelectedItemPosition()))
                        onWallpaperDownloaded();
                }
                break;



            case R.id.compliment:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if(hasStoragePermission()==true){
                        shareWallpaper(gallery.getSelectedItemPosition());
                    }
                    else{
                        pendingAction = SHARE;
                        requestStoragePermission();
                    }
                } else {
                    // Below API 23 sharing runs at once, with no runtime check.
                    shareWallpaper(gallery.getSelectedItemPosition());
                }
                break;
        }
    }




    /**
     * Writes the image as PNG into the cache subfolder shareFolder and shares it through a
     * FileProvider URI.
     */
    private void shareWallpaper(int position) {
        // Throws IndexOutOfBoundsException for a position outside wallpapers, including -1 when
        // nothing is selected.
        int wallpaperResId = wallpapers.get(position);

        File cachePath = null;
        try (InputStream wallpaper = this.getResources().openRawResource(wallpaperResId)) {
            Bitmap bitmap = BitmapFactory.decodeStream(wallpaper);
            cachePath = new File(getCacheDir(), shareFolder);
        cachePath.mkdirs();// don't forget to make the directory
             // The written path is cachePath + pathSeparator + the name, while the shared URI uses
             // imagePath/name. They refer to the same file only when pathSeparator is the path
             // separator.
             FileOutputStream stream = new FileOutputStream(cachePath + pathSeparator + imageType + extensionDot +sharedExtension); // overwrites this image every time
            // Bitmap.compress rejects a quality outside 0..100, so drawBound must stay in that
            // range even though PNG ignores it.
            bitmap.compress(Bitmap.CompressFormat.PNG, drawBound, stream);
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        File imagePath = new File(getCacheDir(), shareFolder);
        File newFile = new File(imagePath , imageType + extensionDot +sharedExtension);
        // The authority must match a FileProvider declared in the manifest with a path covering
        // this cache subfolder, or getUriForFile throws IllegalArgumentException.
        Uri contentUri = FileProvider.getUriForFile(this, "com.BraraRio.naturewallpaper.nightwallpaper.skywallpaper", newFile);

        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // temp permission for receiving app to read this file
            // The MIME type is resolved by the provider, typically from the file's extension.
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            // The chooser title comes from the loaded settings.
            startActivity(Intent.createChooser(shareIntent, chooserTitle));
        }




    }















    /**
     * {@inheritDoc}
     */
    @Override
    protected void onDestroy() {
        // Ad resources are released before the activity's own teardown.
        AdManager.destroyAds(this);

        super.onDestroy();

        // A cancelled AsyncTask skips onPostExecute, so the task will not touch the preview of a
        // destroyed activity.
        if (decodeTask != null && decodeTask.getStatus() != AsyncTask.Status.FINISHED) {
            decodeTask.cancel(true);
            decodeTask = null;
        }
    }

    /**
     * {@inheritDoc}
     */
    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
        // cancelDecode asks BitmapFactory to abort and cancels the task, so its result is never
        // shown.
        if(decodeTask!=null && decodeTask.getStatus() != AsyncTask.Status.FINISHED)
            decodeTask.cancelDecode();
        // On API 11 and later AsyncTask.execute runs tasks one after another, so a new decode
        // starts once the cancelled one has returned.
        if(!earnings)
            decodeTask = (DecodeTask) new DecodeTask(this).execute(position);
    }

    /**
     * {@inheritDoc}
     */
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Adapter over thumbnails; the position serves as both the item and its id.
     */
    private class ImageAdapter extends BaseAdapter {
        chirantan activity;

        ImageAdapter(chirantan activity) {
            this.activity = activity;
            mInflater = activity.getLayoutInflater();
        }

        public int getCount() {
            // Read on each layout pass, so thumbnails must be filled before setAdapter is called,
            // as showGallery does.
            return activity.thumbnails.size();
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Each call bumps the shared viewCount count. The first trigger fires once the count minus
         * 5 exceeds buried, and every later one once it exceeds scuba; scrollAdCount records that
         * the first one happened.
         */
        public View getView(int position,  View convertView, ViewGroup parent) {

            // Counts created or rebound views, not distinct positions. Example: with buried 10 the
            // first trigger comes on the 16th call (16 - 5 = 11 > 10); with scuba 20 each later
            // trigger comes on the 21st call after the reset.
            viewCount++;




            // Reparsed on every view, so a record fetched after the gallery is shown takes effect
            // without a restart; an empty "simulator" parses to null and skips the trigger.
            settings = new Gson().fromJson(prefs.getString("simulator", emptyString), AdSettings.class);

            if (settings != null) {
                if (scrollAdCount == 0) {

                    if ((activity.viewCount - 5) > settings.buried) {
                        activity.showScrollAd();
                        activity.viewCount = 0;
                        scrollAdCount++;
                    }
                }
                else {
                    if (activity.viewCount > settings.scuba) {
                        activity.showScrollAd();
                        activity.viewCount = 0;
                        scrollAdCount++;
                    }
                }
            }

            ImageView imageView;

            if (convertView == null) {
                // Inflated without attaching, since the Gallery adds the returned view itself.
                convertView = imageView = (ImageView) mInflater.inflate(R.layout.boyd, parent, false);
            } else {
                imageView = (ImageView) convertView;
            }

            int resId = activity.thumbnails.get(position);

            imageView.setImageResource(resId);
            Drawable d = imageView.getDrawable();

            if (d != null) {
                // Dithering smooths colour banding when the thumbnail is drawn.
                d.setDither(true);
            } else {
                Log.e("governance", String.format("ganaraj", resId, position));
            }

            return imageView;
        }

        private LayoutInflater mInflater;
    }

    /**
     * Decodes the full-size image for a position off the main thread and shows it in the preview;
     * a null result leaves the current preview unchanged.
     */
    class DecodeTask extends AsyncTask<Integer, Void, Bitmap> {
        chirantan activity;

        DecodeTask(final chirantan activity) {
            this.activity = activity;
            // One Options object per task, so requestCancelDecode can stop this task's decode
            // without affecting others.
            options = new BitmapFactory.Options();
            options.inDither = false;
            // ARGB_8888 keeps full colour depth for the preview at four bytes per pixel.
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        /**
         *
         *
         * Parameters
         * - the position of the wallpaper
         *
         * Returns
         * - the decoded bitmap
         */
        protected Bitmap doInBackground(final Integer... position) {
            // A task cancelled before it started skips the decode entirely.
            if (isCancelled()) {
                return null;
            }

            try {
                // wallpapers is filled only in showGallery during onCreate, so the background read
                // sees a list that no longer changes.
                return BitmapFactory.decodeResource(activity.getResources(),
                        activity.wallpapers.get(position[0]), options);
            } catch (OutOfMemoryError e) {
                // Out of memory yields null, which onPostExecute ignores.
                return null;
            }
        }

        protected void onPostExecute(final Bitmap bitmap) {
            if (bitmap == null) {
                return;
            }

            // mCancel is set by requestCancelDecode, so a decode aborted mid-way is dropped even
            // if it returned a bitmap.
            if (!isCancelled() && !options.mCancel) {

                if (activity.previewBitmap != null) {
                    // The previous preview bitmap is recycled before the new one replaces it, so
                    // only one full-size bitmap is kept.
                    activity.previewBitmap.recycle();
                }

                final ImageView view = activity.preview;
                view.setImageBitmap(bitmap);
                setPreviewBitmap(activity, bitmap);
                final Drawable drawable = view.getDrawable();
                // Bitmap filtering smooths the image when the view scales it.
                drawable.setFilterBitmap(true);
                drawable.setDither(true);
                view.postInvalidate();
                // Cleared so onItemSelected and onDestroy treat this task as done.
                setDecodeTask(activity, null);
            } else {
                // A result that will not be shown is recycled at once to free its memory.
                bitmap.recycle();
            }
        }


        /**
         * Stops the native decode through options as well as cancelling the task, since cancel
         * alone does not interrupt BitmapFactory.
         */
        void cancelDecode() {
            options.requestCancelDecode();
            super.cancel(true);
        }

        final BitmapFactory.Options options;
    }


    /**
     * The file name comes from awkward[position], the same array that built wallpapers. If
     * addWallpapers dropped a name, the position no longer points to the same entry in both.
     * Returns false when the copy fails, so nothing is counted.
     */
    private boolean downloadWallpaper(int position) {
        int wallpaperResId = wallpapers.get(position);
        Bitmap bitmap;
        try (InputStream wallpaper = this.getResources().openRawResource(wallpaperResId)) {
            bitmap = BitmapFactory.decodeStream(wallpaper);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        wallpaperName = getResources().getStringArray(R.array.awkward)[position];
        // The file goes straight into the public Downloads folder, joined from pathSeparator, the
        // stored "fried" prefix, nameJoiner, the name, extensionDot and savedExtension.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + pathSeparator + prefs.getString("fried", "") +nameJoiner+ wallpaperName + extensionDot +savedExtension ;
        File file = new File(path);
        // Copies the raw bytes, reopening the resource by name through getIdentifier rather than
        // by wallpaperResId; copyFile closes this stream.
        InputStream wallpaperStream = getResources().openRawResource(getResources().getIdentifier(wallpaperName, resourceType, getPackageName()));
        try {
            copyFile(wallpaperStream, file);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Strings read from prefs in onCreate that name ad placements, preference keys, file name
     * parts and MediaStore columns; each is empty when the loaded settings lack its key.
     */
    String dhaneshPlacement;
    String startCommitment;
    String galleryCommitment;
    String kettlePlacement;
    String galleryLoadPlacement;
    String galleryPreloadPlacement;
    String doneCommitment;
    String doneLoadPlacement;
    String donePreloadPlacement;
    String profValue;
    String thankPlacement;
    String lotusPlacement;
    String recordPath;
    String adCommitment;
    String deferredAdCommitment;
    String debugBuckingham;
    String defaultBuckingham;
    String errorSuffix;
    String imageType;
    String shareFolder;
    String extensionDot;
    String nameJoiner;
    /**
     * Set by downloadWallpaper and read by onWallpaperDownloaded.
     */
    String wallpaperName;
    String peoriaValue;
    String savedExtension;
    String pathSeparator;
    String pathColumnEnd;
    String sharedExtension;
    String rateDamian;
    String mimeTypeColumn;
    String defaultNumber;
    String flagsFallback;
    String timeColumn;
    String emptyString;
    /**
     * Version given to default records and the minimum a cached record needs before onCreate's
     * fallback branches apply it.
     */
    long defaultVersion;
    long formattingNumber;
    /**
     * Upper bound of the random draws in onCreate and the quality passed to Bitmap.compress.
     */
    int drawBound;
    AdSettings defaultSettings;
    String resourceType;
    String chooserTitle;


    /**
     * Streams the input to the file in 1 KB chunks, closes both streams, then registers the file
     * with MediaStore. The input stream is closed even if creating the file throws.
     */
    public void copyFile(InputStream inputStream, File destinationFile)  throws IOException
    {
        byte[] buffer;
        int length = 0;

        FileOutputStream output = null;
        try {
            (destinationFile.getParentFile()).mkdirs();
            // Throws IOException if the parent folder is still missing; an existing file is left
            // in place and overwritten below.
            destinationFile.createNewFile();

            // Opened afresh, so an existing file at this path is replaced instead of growing.
            output = new FileOutputStream(destinationFile);
            buffer = new byte[1024];
            // read returns -1 at the end of the stream, which ends the loop.
            while ((length = inputStream.read(buffer)) > 0)
            {
                output.write(buffer, 0, length);
            }
        } finally {
            inputStream.close();
            if (output != null)
                output.close();
        }
        // Reached only when the copy finished without an exception.
        addToMediaStore(destinationFile);
    }


    /**
     * Inserts an image row pointing at the saved file so gallery apps can list it; the column
     * names come from settings strings, the path column being nameJoiner + pathColumnEnd.
     */
    private void addToMediaStore(File destinationFile) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(nameJoiner+pathColumnEnd, destinationFile.getAbsolutePath());
        // The MIME type is imageType followed by a wildcard subtype.
        contentValues.put(mimeTypeColumn, imageType + "/*");
        contentValues.put(timeColumn,System.currentTimeMillis());
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
    }

    /**
     * Returns true when the folder exists afterwards, whether created now or already present, and
     * false only when mkdirs fails.
     */
    public static boolean makeFolder(String dir)
    {
        boolean made = false;
        File file = new File(dir);
        if (!file.exists())
        {
            if (file.mkdirs()) {
                 made = true;
            }
            else
                Log.e("huns :: ", "slowly");
        }
        else if(file.exists())
        {
            made = true;
        }
        return made;
    }



    boolean ramps;

    /**
     * True only for SUCCESS; any other status, such as missing or out-of-date Play services, gives
     * false.
     */
    public boolean hasPlayServices(Context context) {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int status = googleApiAvailability.isGooglePlayServicesAvailable(context);

        if (status != ConnectionResult.SUCCESS) {
            return false;
        }
        return true;
    }

    /**
     * Reads the raw resource cardinals, decodes it with xorFromHex and copies each quoted
     * key/value pair into prefs. Returns the empty string in every case.
     */
    private String loadSettings(){


        BufferedReader bufferedReader = null;
        try
        {

            /*get the data*/
            String data = "";
            InputStream inputStream = getResources().openRawResource(R.raw.cardinals);
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            char[] buffer = new char[inputStream.available()];
            bufferedReader.read(buffer);
            bufferedReader.close();

            data = new String(buffer);
            // the resource is hex text XOR-ed with a derived key; each decoded line holds a quoted
            // key and value
            data = xorFromHex(data, xorToHex("com.BraraRio.naturewallpaper.nightwallpaper.skywallpapergoogle", "repapllawyks.repapllawthgin.repapllawerutan.repapllaWthgilnooM.moc"));
            editor = prefs.edit();
            String[] parts = data.split("\n");

            for (int i = 0; i < parts.length; i++) {
                // Worked example: the line "abc" : "xyz" splits on quotes into "", abc, " : ",
                // xyz, giving key abc and value xyz; lines with fewer than four parts are skipped.
                String[] subparts = parts[i].split("\"");
                if (subparts.length > 3) {
                    String key = subparts[1];
                    String value = subparts[3];
                    editor.putString(key, value);

                }
            }
            // A repeated key keeps its last value, since later puts in one edit replace earlier
            // ones.
            editor.apply();
            prefs = getSharedPreferences("ishir", MODE_PRIVATE);
            /*end of read*/





        }
        catch(IOException e)
        {
            Log.e("ContentValues", e.getMessage());
        }
        finally
        {
            if(bufferedReader!=null)
            {
                try
                {
                    bufferedReader.close();
                }
                catch(IOException e)
                {
                    Log.e("ContentValues", e.getMessage());
                }
            }
        }



        return "";
    }


/**
 * Sets the layout, fills the image lists, and wires the gallery, the three buttons and the preview
 * view.
 */
private void showGallery(){

    viewCount = 0;
    setContentView(R.layout.investing);

    // Must precede setAdapter, since the adapter reads thumbnails for its count.
    loadWallpapers();

            setContentView(R.layout.investing);


            gallery = findViewById(R.id.network);
            gallery.setAdapter(new chirantan.ImageAdapter(chirantan.this));
            gallery.setOnItemSelectedListener(chirantan.this);
            // With fling callbacks off, onItemSelected fires only when the gallery settles, not
            // for every item it passes, so one decode starts per stop.
            gallery.setCallbackDuringFling(false);
            findViewById(R.id.manmatha).setOnClickListener(chirantan.this);
        findViewById(R.id.redundancy).setOnClickListener(chirantan.this);
        findViewById(R.id.compliment).setOnClickListener(chirantan.this);

             preview = findViewById(R.id.bestiality);

}
    /**
     * Reverses xorToHex's encoding: each two hex digits become one byte, XOR-ed with the key
     * character at the same index. For example, "4a" with key char 'b' (0x62) gives 0x28. The
     * input must have an even length of hex digits, or substring or parseInt throws.
     */
    private static String xorFromHex(String inputHex, String inputKey) {
        StringBuilder output = new StringBuilder();
        String key = inputKey;
        // Doubles the key until there is one key character per output byte. Example: a 3-character
        // key and 16 hex digits (8 bytes) grows 3, 6, 12.
        while (key.length() < inputHex.length() / 2) {
            key += key;
        }
        for (int hexIndex = 0; hexIndex < inputHex.length(); hexIndex += 2) {
            String hexByte = inputHex.substring(hexIndex, hexIndex + 2);
            int hexByteValue = Integer.parseInt(hexByte, 16);
            char keyCharacter = key.charAt(hexIndex / 2);
            // Each byte value 0..255 becomes the char with that code.
            char outputCharacter = (char)(hexByteValue ^ keyCharacter);
            output.append(Character.toString(outputCharacter));
        }
        return output.toString();
    }

    /**
     * XORs each character with the repeated key and writes it as lowercase hex. For example, 'a'
     * (0x61) ^ 'b' (0x62) = 0x03, which becomes "03". For ASCII input every result fits in two
     * digits, which is the width xorFromHex reads back.
     */
    private static String xorToHex(String inputText, String inputKey) {
        String output = "";
        String key = inputKey;
        // Doubles the key until it is at least as long as the text, one key character per input
        // character.
        while (key.length() < inputText.length()) {
            key += key;
        }
        for (int charIndex = 0; charIndex < inputText.length(); charIndex++) {
            Integer characterValue = Integer.valueOf(inputText.charAt(charIndex));
            Integer keyCharacterValue = Integer.valueOf(key.charAt(charIndex));
            Integer outputCharacterValue = characterValue ^ keyCharacterValue;
            String hexByte = Integer.toHexString(outputCharacterValue);
            // Pads single-digit results to two so every character takes exactly two hex digits;
            // without it xorFromHex would split the pairs wrongly.
            if (hexByte.length() < 2) {
                hexByte = "0" + hexByte;
            }
            if (charIndex == 0) {
                output = hexByte;
            }
            else {
                output += hexByte;
            }
        }
        return output;
    }

    /**
     * True only when an active network reports itself connected; getActiveNetworkInfo returns null
     * when there is no network.
     */
    private boolean isOnline() {
        boolean retVal = false;

        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected())
        {
            retVal = true;
        }

        return retVal;
    }






















    /**
     * resumeCount counts resumes. The first one, right after onCreate, is skipped; later ones
     * re-run the gated AdManager calls.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the preferences, which may have changed while another activity such as
        // stainless was in front.
        prefs  = getSharedPreferences("ishir", MODE_PRIVATE);


        resumeCount++;
        if(prefs.getString("commitment", emptyString).equals(galleryCommitment)) {


        }

        if(resumeCount > 1)
        {


            boolean rerun = false;
               if(resumeCount ==2) {
                rerun = true;
            }


            if (resumeCount > 2) {


                rerun = true;

            }

            if(rerun==true ) {

                // Relies on settings having been loaded earlier by applySettings, showScrollAd or
                // the adapter.
                if (settings.officer22 == null) {
                    // Missing placement data becomes the empty string, as in applySettings.
                    settings.officer22 = "";
                }
                PlacementSetting setting = new PlacementSetting(settings.officer22);
                if ((AdManager.getClickCount(this, galleryPreloadPlacement) < (setting.clickCap)) && (AdManager.getImpressionCount(this, galleryPreloadPlacement) < (setting.impressionCap)) && (prefs.getLong("placing", 0) < 1) && (prefs.getBoolean("portrait", false))) {


                    if ((AdManager.isInterstitialReady(this))) {


                        // When AdManager.placementLast already matches galleryPreloadPlacement,
                        // nothing is called again; otherwise destroyAds runs before setNetwork and
                        // preloadInterstitial.
                        if (AdManager.placementLast.equals(galleryPreloadPlacement)==false) {

                            AdManager.destroyAds(this);

                            AdManager.setNetwork((setting.network));
                            AdManager.preloadInterstitial(setting.adUnitId, this, galleryPreloadPlacement);


                        }

                    } else {
                        // No interstitial loaded yet, so one is preloaded for the gallery
                        // placement for showScrollAd to launch later.
                        AdManager.setNetwork((setting.network));
                        AdManager.preloadInterstitial(setting.adUnitId, this, galleryPreloadPlacement);
                    }

                }
            }

            if(rerun==false ) {


                finish();

            }
        }


    }

    /**
     * Only the first grant result is checked; on denial nothing runs and pendingAction keeps its
     * value until the next request.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Repeats the download path of onClick, counting it only when the copy succeeded.
            if(pendingAction == DOWNLOAD) {
                if (downloadWallpaper(gallery.getSelectedItemPosition()))
                    onWallpaperDownloaded();
            }

            if(pendingAction ==SHARE) {
                shareWallpaper(gallery.getSelectedItemPosition());
            }

        }
    }



    /**
     * Forwards every activity result to AdManager; this activity handles none itself.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        AdManager.handleActivityResult(requestCode, resultCode , data);

    }


}
