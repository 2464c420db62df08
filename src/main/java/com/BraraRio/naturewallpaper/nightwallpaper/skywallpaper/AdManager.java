/*
 * Shows interstitial ads from AdMob, Facebook or Unity Ads through static state. It picks the
 * provider by comparing the name given to setNetwork with three names that init reads from the
 * "ishir" preferences. Callers run init and setNetwork first. They then either call
 * loadInterstitial, which shows the ad through showAfterLoad as soon as the provider reports a
 * load, or call preloadInterstitial, then isInterstitialReady, then launchInterstitial. Both show
 * paths may first start the gibraltar activity and wait for handleActivityResult before
 * showLoadedAd runs. Per-day counters keyed by prefix, date and placement live in the same
 * preferences, and each call overwrites the static fields, so only the latest load is tracked.
 */
package com.BraraRio.naturewallpaper.nightwallpaper.skywallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

import static android.content.Context.MODE_PRIVATE;

/**
 * All members are static, so every activity shares the same loaded ads, placement keys and
 * preferences handle.
 */
public class AdManager {


    //for admob
    public static InterstitialAd admobInterstitial;
    private static AdRequest adRequest;
    /**
     * The ad built by loadInterstitial and shown from its own onAdLoaded. admobInterstitial holds
     * the one built by preloadInterstitial, and fromAdLoaded picks between the two in
     * showLoadedAd.
     */
    private static InterstitialAd admobAd;
    /**
     * Set by both load methods. showAfterLoad uses it to build the gibraltar intent, and the
     * load-time callbacks use it as their toast context.
     */
    private static Context activityContext;
    /**
     * The activity behind the latest load or preload. isInterstitialReady and launchInterstitial
     * compare its class name with the caller's, and Unity initialize and show run against it.
     */
    private static Activity currentActivity=null;
    /**
     * Same split as the AdMob pair: facebookInterstitial comes from preloadInterstitial, and
     * facebookAd comes from loadInterstitial.
     */
    private static com.facebook.ads.InterstitialAd facebookInterstitial;
    private static com.facebook.ads.InterstitialAd facebookAd;
    /**
     * Game and placement ids split from a "game#placement" ad id. The plain pair belongs to
     * loadInterstitial and the Last pair to preloadInterstitial.
     */
    public static String unityGameId="";
    public static String unityPlacementId="";
    public static String unityGameIdLast="";
    public static String unityPlacementLast="";
    public static String currentPlacement;
    public static String placementLast;
    /**
     * The placement in the counter keys of loadInterstitial's callbacks. It is read when a
     * callback fires, so a later load call changes the key used by earlier listeners.
     */
    public static String adPlacement;

    /**
     * showAfterLoad sets this to true and launchInterstitial sets it to false. showLoadedAd uses
     * it to choose between the loadInterstitial objects and the preloaded ones.
     */
    private static  boolean fromAdLoaded;
    /**
     * Both fields are set only in launchInterstitial. appContext is also the toast context in
     * isInterstitialReady and showLoadedAd, so those toasts get null until a launch has run.
     */
    private static Activity lastLaunchActivity;
    private static Context appContext;
    public static String adKey;
    /**
     * Provider names read from preferences in init. The match uses equals on the lowercased
     * network, so a stored name containing capitals never matches.
     */
    private static String admobNetwork;
    private static String facebookNetwork;
    private static String unityNetwork;
    public static void setNetwork(String networkName){
        // A null name throws here. Until this runs, network is null and the equals calls in the
        // load, ready and show methods throw into their catch blocks.
        network=networkName.toLowerCase();
    }

    private static  String network;
    /**
     * Request code for gibraltar, parsed from the "modest" preference. handleActivityResult
     * ignores results that carry any other code.
     */
    private static int requestCode;
    /**
     * Each load or preload adds one, and only the first init resets it. isInterstitialReady
     * returns false while it is zero.
     */
    private static int loadCount;

    /**
     * emptyString and dateSeparator are set in init. Until then, the date-key builders pass null
     * to String.replace and throw.
     */
    private static String emptyString;
    private static String defaultNumber;
    /**
     * A shared handle to "ishir" that most methods reassign. Callbacks read whichever handle is
     * current when they fire.
     */
    private static SharedPreferences prefs;
    private static String dateSeparator;
    private static String errorSuffix;


    /**
     * The body runs once per process, guarded by facebookNetwork being null, so later calls from
     * other activities change nothing.
     */
    static public void init(Activity activity){
     if(facebookNetwork==null) {
         prefs=activity.getSharedPreferences("ishir",MODE_PRIVATE);
         loadCount=0;
         emptyString = "";

         // A missing key yields emptyString, so the three network names become empty rather than
         // null.
         errorSuffix = prefs.getString("iyyappan", emptyString);
         defaultNumber = prefs.getString("weed", emptyString);
         facebookNetwork = prefs.getString("cannes", emptyString);
         admobNetwork = prefs.getString("ground", emptyString);
         unityNetwork = prefs.getString("compares", emptyString);
         // The value comes from "modest", falling back to the "weed" string. If both are empty,
         // parseInt throws NumberFormatException out of init. facebookNetwork is already set by
         // then, so later init calls skip this block and leave requestCode at 0 and dateSeparator
         // null.
         requestCode=Integer.parseInt(prefs.getString("modest",defaultNumber));
         // Removing the separator turns java.sql.Date text "yyyy-mm-dd" into the "yyyymmdd" part
         // of every counter key.
         dateSeparator = "-";
     }
    }


    /**
     * Reads today's "wetland" counter for pla, the one that launchInterstitial and showAfterLoad
     * increment, and returns 0 when none is stored. java.sql.Date prints the local day, so the key
     * changes at local midnight.
     */
    static public long getClickCount(Activity ac,String pla){
        Date date= new java.sql.Date(System.currentTimeMillis());
        // Example: placement "home" on a day printed as yyyy-mm-dd gives the key wetland +
        // yyyymmdd + home.
        String key="wetland"+ date.toString().replace(dateSeparator,emptyString)+pla;
        prefs=ac.getSharedPreferences("ishir",MODE_PRIVATE);
        return prefs.getLong(key,0);
    }

    /**
     * Reads today's "includes" counter for pla, which the left-application, click and Unity finish
     * callbacks bump. Returns 0 when the counter is absent.
     */
    static public long getImpressionCount(Activity ac,String pla){
        Date date= new java.sql.Date(System.currentTimeMillis());
        String key="includes"+ date.toString().replace(dateSeparator,emptyString)+pla;
        prefs=ac.getSharedPreferences("ishir",MODE_PRIVATE);
        return prefs.getLong(key,0);
    }

     // Counts calls per placement; true on every duration-th call after startTime while the stored count stays below limit.
     static public Boolean shouldShowInterstitial(Activity ac,String pla,Long startTime,Long duration,Long limit){
        prefs=ac.getSharedPreferences("ishir",MODE_PRIVATE);
        SharedPreferences.Editor editor= prefs.edit();
        String key="keno"+pla;
        // The per-placement call count is stored before the test, so calls that return false still
        // advance it.
        Long count=prefs.getLong(key,0)+1;
        editor.putLong(key,count);
        editor.apply();
        prefs=ac.getSharedPreferences("ishir",MODE_PRIVATE);
        Long impressions=prefs.getLong("expecting"+pla,0);
        // Example with startTime 2 and duration 3: counts 1 and 2 fail the first test. Counts 3, 6
        // and 9 give remainder 0 and return true, while 4, 5 and 7 return false. A duration of 0
        // throws ArithmeticException once count exceeds startTime, and null arguments throw on
        // unboxing.
        if(count>startTime && (count-startTime-1)%duration==0 && impressions<limit)
            return true;
        else

        return false;
    }


    /**
     * Builds a new ad for the current network and shows it once loaded, passing this restricted
     * value and placement to showAfterLoad. Exceptions inside the try are printed. An unrecognised
     * network does nothing.
     */
    static public void loadInterstitial(final String adId, Activity ac,Long restricted,String placement){
        prefs=ac.getSharedPreferences("ishir",MODE_PRIVATE);
        try {


            // A second call before the first ad loads replaces these fields, admobAd and
            // facebookAd. The first ad's callback then acts on the newer objects and activity.
            currentActivity=ac;
            activityContext=ac;
            adPlacement=placement;
            currentPlacement=placement;
            loadCount++;
            if(network.equals(admobNetwork)) {
                admobAd = new InterstitialAd(ac);
                admobAd.setAdUnitId(adId);
                adRequest = new AdRequest.Builder().build();
                admobAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {

                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        System.out.println(errorCode+errorSuffix);
                        // Every error path toasts only while the "structural" preference is true.
                        // Otherwise the error goes only to standard output or the log.
                        if(prefs.getBoolean("structural",false))
                        Toast.makeText(activityContext, errorCode+errorSuffix, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onAdLoaded() {
                        if (admobAd != null) {
                            // restricted is unboxed here, so a null value throws inside the
                            // callback. Like the Facebook and Unity paths below, this one shows
                            // through showAfterLoad, which adds to the "wetland" counters.
                            showAfterLoad(currentActivity, restricted, placement);
                        }
                    }

                    @Override
                    public void onAdLeftApplication() {
                        // Adds one to two of today's "includes" counters: the one for adPlacement,
                        // and one whose suffix is the "lost" preference, which every such
                        // increment in this class also bumps.
                        SharedPreferences.Editor editor=prefs.edit();
                        Date date= new java.sql.Date(System.currentTimeMillis());
                        String key="includes"+ date.toString().replace(dateSeparator,emptyString)+adPlacement;
                        editor.putLong(key,prefs.getLong(key,0)+1);
                        editor.putLong("includes"+ date.toString().replace(dateSeparator,emptyString)+ prefs.getString("lost",emptyString),prefs.getLong("includes"+ date.toString().replace(dateSeparator,emptyString)+prefs.getString("lost",emptyString),0)+1);
                        editor.apply();
                        // prefs is re-read after the write. The file name is the same, so the keys
                        // do not change.
                        prefs=currentActivity.getSharedPreferences("ishir",MODE_PRIVATE);
                    }


                    @Override
                    public void onAdOpened() {


                    }
                });
                // Loading is asynchronous, and the ad shows from onAdLoaded above, not from this
                // call.
                admobAd.loadAd(adRequest);
            }
            else if(network.equals(facebookNetwork)){
                // Same flow as the AdMob branch: onAdLoaded shows through showAfterLoad. Here a
                // click, rather than leaving the app, bumps the includes counters.
                facebookAd  = new com.facebook.ads.InterstitialAd(ac, adId);
                facebookAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        System.out.println(adError.getErrorMessage());
                        if(prefs.getBoolean("structural",false))
                            Toast.makeText(activityContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        if(facebookAd!=null){
                            showAfterLoad(currentActivity, restricted, placement);
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor editor=prefs.edit();
                        Date date= new java.sql.Date(System.currentTimeMillis());
                        String key="includes"+ date.toString().replace(dateSeparator,emptyString)+adPlacement;
                        editor.putLong(key,prefs.getLong(key,0)+1);
                        editor.putLong("includes"+ date.toString().replace(dateSeparator,emptyString)+ prefs.getString("lost",emptyString),prefs.getLong("includes"+ date.toString().replace(dateSeparator,emptyString)+prefs.getString("lost",emptyString),0)+1);
                        editor.apply();
                        prefs=currentActivity.getSharedPreferences("ishir",MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
                facebookAd.loadAd();

            }
            else if(network.equals(unityNetwork)){
                // adId must split into exactly two parts, "gameId#placementId". Ids such as "game"
                // or "a#b#c" only toast the "gifts" text.
                String ids[]=adId.split("#");
                unityGameId="";
                unityPlacementId="";
                if(ids.length==2){
                    unityGameId=ids[0];
                    unityPlacementId=ids[1];
                    // When the placement is already ready, initialize is skipped and nothing in
                    // this call reaches showAfterLoad, so no show happens from here.
                    if(!UnityAds.isReady(unityPlacementId)) {
                        // The final initialize argument is the same "structural" flag that gates
                        // the toasts, passed as Unity's test-mode switch.
                        UnityAds.initialize(currentActivity, unityGameId, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String s) {
                                // Ready events for other placements are ignored. unityPlacementId
                                // is read at event time, so a later load call changes which
                                // placement triggers the show.
                                if (s.equals(unityPlacementId)) {
                                    showAfterLoad(currentActivity, restricted, placement);
                                }
                            }

                            @Override
                            public void onUnityAdsStart(String s) {

                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                // COMPLETED and ERROR both bump today's includes counters, while
                                // SKIPPED leaves them unchanged.
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor=prefs.edit();
                                    Date date= new java.sql.Date(System.currentTimeMillis());
                                    String key="includes"+ date.toString().replace(dateSeparator,emptyString)+adPlacement;
                                    editor.putLong(key,prefs.getLong(key,0)+1);
                                    editor.putLong("includes"+ date.toString().replace(dateSeparator,emptyString)+ prefs.getString("lost",emptyString),prefs.getLong("includes"+ date.toString().replace(dateSeparator,emptyString)+prefs.getString("lost",emptyString),0)+1);
                                    editor.apply();
                                    prefs=currentActivity.getSharedPreferences("ishir",MODE_PRIVATE);
                                } else if (finishState == UnityAds.FinishState.SKIPPED) {

                                } else if (finishState == UnityAds.FinishState.ERROR) {

                                    SharedPreferences.Editor editor=prefs.edit();
                                    Date date= new java.sql.Date(System.currentTimeMillis());
                                    String key="includes"+ date.toString().replace(dateSeparator,emptyString)+adPlacement;
                                    editor.putLong(key,prefs.getLong(key,0)+1);
                                    editor.putLong("includes"+ date.toString().replace(dateSeparator,emptyString)+ prefs.getString("lost",emptyString),prefs.getLong("includes"+ date.toString().replace(dateSeparator,emptyString)+prefs.getString("lost",emptyString),0)+1);
                                    editor.apply();
                                    prefs=currentActivity.getSharedPreferences("ishir",MODE_PRIVATE);
                                }
                            }


                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);
                                if(prefs.getBoolean("structural",false))
                                    Toast.makeText(activityContext, s, Toast.LENGTH_LONG).show();
                            }
                        },prefs.getBoolean("structural",false));
                    }
                 }
                else{

                    if(prefs.getBoolean("structural",false))
                        Toast.makeText(activityContext, prefs.getString("gifts",emptyString), Toast.LENGTH_LONG).show();
                }
            }
        }catch (Exception ex){
            // The catch covers a null network, a null adId and SDK exceptions thrown while
            // building the ad.
            System.out.println(ex.getMessage());
            if(prefs.getBoolean("structural",false))
                Toast.makeText(activityContext, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Uses the same provider branches as loadInterstitial, but only loads the ad: the AdMob and
     * Facebook onAdLoaded and Unity onUnityAdsReady callbacks do nothing, and the show waits for
     * launchInterstitial. It fills separate fields from loadInterstitial, so a preloaded ad and a
     * load-and-show ad can exist at the same time.
     */
    static public void preloadInterstitial(String adId, Activity ac,String placement){
        prefs=ac.getSharedPreferences("ishir",MODE_PRIVATE);
        try {
            currentActivity=ac;
            activityContext=ac;


            // The AdMob, Facebook and Unity callbacks below count under placementLast.
            placementLast=placement;
            currentPlacement=placement;
            loadCount++;
            if(network.equals(admobNetwork)) {
                admobInterstitial = new InterstitialAd(ac);
                admobInterstitial.setAdUnitId(adId);
                adRequest = new AdRequest.Builder().build();
                admobInterstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {

                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {

                        Log.e("sukrit", errorCode+errorSuffix);
                        if(prefs.getBoolean("structural",false))
                            Toast.makeText(activityContext, errorCode+errorSuffix, Toast.LENGTH_LONG).show();
                    }

                    // Nothing happens on load, because isInterstitialReady polls isLoaded instead.
                    @Override
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor editor=prefs.edit();
                        Date date= new java.sql.Date(System.currentTimeMillis());
                        String key="includes"+ date.toString().replace(dateSeparator,emptyString)+placementLast;
                        editor.putLong(key,prefs.getLong(key,0)+1);
                        editor.putLong("includes"+ date.toString().replace(dateSeparator,emptyString)+ prefs.getString("lost",emptyString),prefs.getLong("includes"+ date.toString().replace(dateSeparator,emptyString)+prefs.getString("lost",emptyString),0)+1);
                        editor.apply();
                        prefs=currentActivity.getSharedPreferences("ishir",MODE_PRIVATE);
                    }


                    @Override
                    public void onAdOpened() {


                    }
                });
                admobInterstitial.loadAd(adRequest);
            }
            else if (network.equals(facebookNetwork)){
                facebookInterstitial  = new com.facebook.ads.InterstitialAd(ac, adId);
                facebookInterstitial.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError error) {

                        Log.e("sukrit", error.getErrorMessage()+errorSuffix);
                        if(prefs.getBoolean("structural",false))
                         Toast.makeText(activityContext, error.getErrorMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor editor=prefs.edit();
                        Date date= new java.sql.Date(System.currentTimeMillis());
                        String key="includes"+ date.toString().replace(dateSeparator,emptyString)+placementLast;
                        editor.putLong(key,prefs.getLong(key,0)+1);
                        editor.putLong("includes"+ date.toString().replace(dateSeparator,emptyString)+ prefs.getString("lost",emptyString),prefs.getLong("includes"+ date.toString().replace(dateSeparator,emptyString)+prefs.getString("lost",emptyString),0)+1);
                        editor.apply();
                        prefs=currentActivity.getSharedPreferences("ishir",MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
                facebookInterstitial.loadAd();
            }
            else if (network.equals(unityNetwork)) {
                // Same "gameId#placementId" format, but here a malformed id does nothing, with no
                // toast.
                String ids[]=adId.split("#");
                unityGameIdLast="";
                unityPlacementLast="";
                if(ids.length==2){
                    unityGameIdLast=ids[0];
                    unityPlacementLast=ids[1];

                    if(!UnityAds.isReady(unityPlacementLast)) {
                        UnityAds.initialize(currentActivity, unityGameIdLast, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String s) {

                            }

                            @Override
                            public void onUnityAdsStart(String s) {

                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor=prefs.edit();
                                    Date date= new java.sql.Date(System.currentTimeMillis());
                                    String key="includes"+ date.toString().replace(dateSeparator,emptyString)+placementLast;
                                    editor.putLong(key,prefs.getLong(key,0)+1);
                                    editor.putLong("includes"+ date.toString().replace(dateSeparator,emptyString)+ prefs.getString("lost",emptyString),prefs.getLong("includes"+ date.toString().replace(dateSeparator,emptyString)+prefs.getString("lost",emptyString),0)+1);
                                    editor.apply();
                                    prefs=currentActivity.getSharedPreferences("ishir",MODE_PRIVATE);
                                } else if (finishState == UnityAds.FinishState.SKIPPED) {

                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor=prefs.edit();
                                    Date date= new java.sql.Date(System.currentTimeMillis());
                                    String key="includes"+ date.toString().replace(dateSeparator,emptyString)+placementLast;
                                    editor.putLong(key,prefs.getLong(key,0)+1);
                                    editor.putLong("includes"+ date.toString().replace(dateSeparator,emptyString)+ prefs.getString("lost",emptyString),prefs.getLong("includes"+ date.toString().replace(dateSeparator,emptyString)+prefs.getString("lost",emptyString),0)+1);
                                    editor.apply();
                                    prefs=currentActivity.getSharedPreferences("ishir",MODE_PRIVATE);
                                }
                            }


                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);
                                if(prefs.getBoolean("structural",false))
                                Toast.makeText(activityContext, s, Toast.LENGTH_LONG).show();
                            }
                        },prefs.getBoolean("structural",false));
                    }
                }
            }
            else
            {

                // Unlike loadInterstitial, an unrecognised network toasts the "gifts" text here.
                if(prefs.getBoolean("structural",false))
                    Toast.makeText(activityContext, activityContext.getSharedPreferences("ishir",MODE_PRIVATE).getString("gifts",emptyString), Toast.LENGTH_LONG).show();
            }
        }catch (Exception ex){
            System.out.println(ex.getMessage());
            Log.e("sukrit", ex.getMessage()+errorSuffix);
            if(prefs.getBoolean("structural",false))
            Toast.makeText(activityContext, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Checks in order: no load activity, null ac, a different activity class, then loadCount of
     * zero. Each of these returns false before the provider check.
     */
    static public boolean isInterstitialReady(Activity ac){
        if(currentActivity==null)
            return false;
        if (ac==null){
            return false;
        }
        prefs=ac.getSharedPreferences("ishir",MODE_PRIVATE);
        // Only class names are compared, so a new instance of the same activity class still
        // passes.
        if(!currentActivity.getLocalClassName().equals( ac.getLocalClassName())){
            return false;
        }
        try {
            if(loadCount==0)
                return false;

            // Only the preloaded objects and unityPlacementLast are checked, so an ad from
            // loadInterstitial never makes this return true.
            if(network.equals(admobNetwork)) {
                if(admobInterstitial==null){
                    return false;
                }
                return admobInterstitial.isLoaded();
            }
            else if(network.equals(facebookNetwork)) {
                if(facebookInterstitial==null){
                    return false;
                }
                return facebookInterstitial.isAdLoaded();
            }
            else if(network.equals(unityNetwork)) {
                // Clearing these also empties the placement that showLoadedAd passes to
                // UnityAds.show when fromAdLoaded is true.
                unityGameId="";
                unityPlacementId="";
                return UnityAds.isReady(unityPlacementLast);
            }

            if(prefs.getBoolean("structural",false))
            Toast.makeText(appContext, prefs.getString("gifts",emptyString), Toast.LENGTH_LONG).show();
        }
        catch (Exception ex){
            Log.e("sukrit", ex.getMessage()+errorSuffix);
            if(prefs.getBoolean("structural",false))
            Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
        // Reached for an unrecognised network or after an exception.
        return false;

    }

    /**
     * Shows the ad built by preloadInterstitial. Clearing fromAdLoaded makes showLoadedAd pick the
     * preloaded objects and unityPlacementLast.
     */
    static public void launchInterstitial(Activity ac,long restricted,String adStatKey){
        prefs=ac.getSharedPreferences("ishir",MODE_PRIVATE);
        fromAdLoaded =false;
        try {

            lastLaunchActivity=ac;
            appContext= ac.getApplicationContext();
            // With no prior load, currentActivity is null and this throws into the catch. A
            // different activity class only toasts the "involving" text and returns before any
            // counter changes.
            if(!currentActivity.getLocalClassName().equals(lastLaunchActivity.getLocalClassName())){
                if(prefs.getBoolean("structural",false))
                Toast.makeText(appContext, prefs.getString("involving",emptyString), Toast.LENGTH_LONG).show();
                return;
            }
            AdManager.adKey=adStatKey;


            SharedPreferences.Editor editor=prefs.edit();
            Date date= new java.sql.Date(System.currentTimeMillis());
            // Both wetland counters rise before the show. They also rise when gibraltar is started
            // and its result never comes back OK.
            String key="wetland"+ date.toString().replace(dateSeparator,emptyString)+adStatKey;
            editor.putLong(key,prefs.getLong(key,0)+1);
            editor.putLong("wetland"+ date.toString().replace(dateSeparator,emptyString)+ prefs.getString("lost",emptyString),prefs.getLong("wetland"+ date.toString().replace(dateSeparator,emptyString)+prefs.getString("lost",emptyString),0)+1);
            editor.apply();
            prefs=lastLaunchActivity.getSharedPreferences("ishir",MODE_PRIVATE);

            // When restricted is nonzero, the ad is deferred. It shows only if the host activity
            // forwards onActivityResult to handleActivityResult with RESULT_OK.
            if(restricted!=0) {
                // restricted and the "noir" preference go to gibraltar as extras.
                Intent intent = new Intent(appContext, gibraltar.class);
                intent.putExtra("restricted",restricted);
                intent.putExtra("noir",prefs.getString("noir",emptyString));
                lastLaunchActivity.startActivityForResult(intent,requestCode);
            }
            else{
                showLoadedAd();
            }
        }
        catch (Exception ex){
            Log.e("sukrit", ex.getMessage()+errorSuffix);
            if(prefs.getBoolean("structural",false))
            Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Called from the loadInterstitial callbacks. Setting fromAdLoaded makes showLoadedAd pick
     * admobAd, facebookAd or unityPlacementId. There is no activity-class check here, and the show
     * counts under the same wetland keys as launchInterstitial.
     */
    static public void showAfterLoad(Activity ac,long restricted,String adStatKey){
        prefs=ac.getSharedPreferences("ishir",MODE_PRIVATE);
        fromAdLoaded =true;
        try {


            AdManager.adKey=adStatKey;


            SharedPreferences.Editor editor=prefs.edit();
            Date date= new java.sql.Date(System.currentTimeMillis());
            String key="wetland"+ date.toString().replace(dateSeparator,emptyString)+adStatKey;
            editor.putLong(key,prefs.getLong(key,0)+1);
            editor.putLong("wetland"+ date.toString().replace(dateSeparator,emptyString)+ prefs.getString("lost",emptyString),prefs.getLong("wetland"+ date.toString().replace(dateSeparator,emptyString)+prefs.getString("lost",emptyString),0)+1);
            editor.apply();
            prefs=ac.getSharedPreferences("ishir",MODE_PRIVATE);
            if(restricted!=0) {
                // Only on this deferred path, "commitment" first takes the "reversible" value.
                // showLoadedAd overwrites it with the "ajay" value just before showing.
                prefs.edit().putString("commitment",prefs.getString("reversible",emptyString)).apply();
                Intent intent = new Intent(activityContext, gibraltar.class);
                intent.putExtra("restricted",restricted);
                intent.putExtra("noir",prefs.getString("noir",emptyString));
                // gibraltar starts from currentActivity rather than ac, so its result reaches
                // whichever activity made the latest load call.
                currentActivity.startActivityForResult(intent,requestCode);
            }
            else{
                showLoadedAd();
            }
        }
        catch (Exception ex){
            Log.e("sukrit", ex.getMessage()+errorSuffix);
            if(prefs.getBoolean("structural",false))
            Toast.makeText(activityContext, ex.getMessage(), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Acts only on the current network's ads. AdMob references are set to null, while Facebook ads
     * get destroy() but their fields keep the objects. The ac argument serves only as the toast
     * context.
     */
    static public void destroyAds(Activity ac){
        try{
            if(network!=null) {
                if (network.equals(admobNetwork)) {
                    if (admobInterstitial != null) {
                        admobInterstitial = null;
                    }
                    if (admobAd != null) {
                        admobAd = null;
                    }
                }
                else if (network.equals(facebookNetwork)) {
                    if (facebookInterstitial != null) {
                        facebookInterstitial.destroy();
                    }
                    if (facebookAd != null) {
                        facebookAd.destroy();
                    }
                }
                else if (network.equals(unityNetwork)) {

                }
                else {
                    if(prefs.getBoolean("structural",false))
                        Toast.makeText(ac, prefs.getString("gifts",emptyString), Toast.LENGTH_LONG).show();
                }
            }
        }
        catch(Exception ex){
            Log.e("sukrit", ex.getMessage());
            if(prefs.getBoolean("structural",false))
                Toast.makeText(ac, ex.getMessage(), Toast.LENGTH_LONG).show();
        }

    }



    /**
     * The host activity must forward onActivityResult here. The show follows whichever method last
     * set fromAdLoaded, so a showAfterLoad between a launch and its result makes the result show
     * the load-and-show ad.
     */
    static void handleActivityResult(int requestCodeReceived,int resultCode,Intent data){
        if(requestCodeReceived==requestCode && resultCode== Activity.RESULT_OK) {
            showLoadedAd();
        }
    }

    /**
     * Shows the ad chosen by network and fromAdLoaded, writing the "ajay" value into "commitment"
     * just before each show. A null AdMob or Facebook ad skips both the write and the show. It
     * relies on the prefs handle and ad fields left by earlier calls.
     */
    static void showLoadedAd(){
        try {
            String adCommitment=prefs.getString("ajay",emptyString);


            if(network.equals(admobNetwork)) {
                if(fromAdLoaded) {
                    if (admobAd != null) {
                        prefs.edit().putString("commitment",adCommitment).apply();
                        admobAd.show();
                    }
                }
                else{
                    if(admobInterstitial!=null){
                        prefs.edit().putString("commitment",adCommitment).apply();
                        admobInterstitial.show();
                    }
                }
            }
            else if(network.equals(facebookNetwork)) {
                if(fromAdLoaded) {
                    if(facebookAd!=null){
                        prefs.edit().putString("commitment",adCommitment).apply();
                        facebookAd.show();
                    }
                }
                else{
                    if(facebookInterstitial!=null){
                        prefs.edit().putString("commitment",adCommitment).apply();
                        facebookInterstitial.show();
                    }
                }
            }
            else if(network.equals(unityNetwork)) {
                if(fromAdLoaded) {
                    prefs.edit().putString("commitment",adCommitment).apply();
                    // The Unity branches run no null or readiness check. The placement comes
                    // straight from the last load or preload split.
                    UnityAds.show(currentActivity, unityPlacementId);
                }
                else{
                    prefs.edit().putString("commitment",adCommitment).apply();
                    UnityAds.show(currentActivity, unityPlacementLast);
                }
            }
            else
            {
                // Uses appContext, which only launchInterstitial sets, as the toast context.
                if(prefs.getBoolean("structural",false))
                    Toast.makeText(appContext, prefs.getString("gifts",emptyString), Toast.LENGTH_LONG).show();
            }

        } catch (Exception ex) {
            Log.e("sukrit", ex.getMessage());
            if(prefs.getBoolean("structural",false))
                Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }


}
