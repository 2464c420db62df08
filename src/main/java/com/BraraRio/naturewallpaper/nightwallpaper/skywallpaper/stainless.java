/*
 * An Android activity that shows a rate prompt with rate, continue and close buttons and a rating
 * bar, and uses AdManager to load, preload and launch interstitials. onCreate reads its texts,
 * markers and counters from the "ishir" preferences, then picks the prompt layout and which ads to
 * fetch. The shared "commitment" preference links the steps: RateListener writes
 * promotedAppCommitment before leaving, and each later onResume checks the stored value to decide
 * whether to stay or finish, then resets it to doneCommitment. The continue and close buttons
 * either launch a ready interstitial or finish the activity.
 */
package com.BraraRio.naturewallpaper.nightwallpaper.skywallpaper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.util.List;

public class stainless extends Activity {
    /**
     * These string fields are filled once in onCreate from the "ishir" preferences and are then
     * used as markers for "commitment", as AdManager placement keys, or as link prefixes.
     */
    String promotedAppCommitment;
    String evenPromotionSarat;
    String imageType;
    String doneCommitment;
    String storePackage;
    String promotedLinkPrefix;
    String storeLinkPrefix;
    String flagsFallback;
    String doneLoadPlacement;
    String extensionDot;
    String sharedExtension;
    String promotionSarat;
    String peoriaValue;
    String kuldeepValue;
    String errorSuffix;
    String webLinkPrefix;
    String donePreloadPlacement;
    /**
     * Set just before each counter write, and used only for that write.
     */
    SharedPreferences.Editor editor;
    String adCommitment;
    String dailyTotalSuffix;
    String pathSeparator;
    String emptyString;
    String deferredAdCommitment;
    String savedExtension;
    SharedPreferences prefs;

    Button continueButton;
    Button rateButton;
    /**
     * Intent flags added to the promoted-link intent in RateListener, parsed from the "gangesh"
     * preference.
     */
    int promotedLinkFlags;
    String rateDamian;
    private InterstitialAd words;
    AdSettings config;
    /**
     * In-memory copies of stored counters: rated is "placing", rateOnlyCount is "ability",
     * setCount "janet", downloadCount "ticket", totalSetCount "alpha", totalDownloadCount
     * "classic".
     */
    long rated;
    long rateOnlyCount;
    long setCount;
    long totalSetCount;
    long downloadCount;
    long totalDownloadCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // resumeCount counts resumes since this instance was created. The first onResume after
        // onCreate brings it to 1 and is skipped, so only later returns to this screen run the
        // checks there.
        resumeCount = 0;


        config = new AdSettings();

        prefs = getSharedPreferences("ishir", MODE_PRIVATE);

        doneCommitment = prefs.getString("dharmendra", "");

        doneLoadPlacement = prefs.getString("indexed", "");

        donePreloadPlacement = prefs.getString("tautik", "");

        deferredAdCommitment = prefs.getString("reversible", "");

        adCommitment = prefs.getString("ajay", "");

        promotedAppCommitment = prefs.getString("sector", "");

        dailyTotalSuffix = prefs.getString("lost", "");

        evenPromotionSarat = prefs.getString("latency", "");

        promotionSarat = prefs.getString("make", "");

        storePackage = prefs.getString("libya", "");

        emptyString = "";

        errorSuffix = prefs.getString("iyyappan", "");

        imageType = prefs.getString("chan", "");

        extensionDot = prefs.getString("material", "");

        peoriaValue = prefs.getString("peoria", "");

        pathSeparator = prefs.getString("sheriff", "");

        sharedExtension = prefs.getString("noaa", "");

        savedExtension = prefs.getString("courses", "");

        storeLinkPrefix = prefs.getString("accepting", "");

        webLinkPrefix = prefs.getString("underoath", "");

        promotedLinkPrefix = prefs.getString("charging", "");

        kuldeepValue = prefs.getString("kuldeep", "");

        flagsFallback = prefs.getString("grow", "");

        rateDamian = prefs.getString("harishchandra", "");

        // If the text stored under "gangesh" (or flagsFallback when it is absent) is not a decimal
        // int, parseInt throws NumberFormatException and onCreate stops here.
        promotedLinkFlags = Integer.parseInt(prefs.getString("gangesh", flagsFallback));


        // "commitment" is reset to doneCommitment on create, on destroy and after every later
        // resume. onResume treats doneCommitment as "stay open", and RateListener writes
        // promotedAppCommitment just before leaving the app.
        getSharedPreferences("ishir", MODE_PRIVATE).edit().putString("commitment", doneCommitment).apply();

        Gson gson = new Gson();

        String json = prefs.getString("simulator", "");

        // The same "simulator" JSON is parsed again in the prompt branch, in onResume, in
        // ContinueListener and in RateListener, so each of them sees the value stored at the time
        // it runs.
        AdSettings settings = gson.fromJson(json, AdSettings.class);

        setCount = prefs.getLong("janet", 0);

        downloadCount = prefs.getLong("ticket", 0);

        totalSetCount = prefs.getLong("alpha", 0);

        totalDownloadCount = prefs.getLong("classic", 0);

        launchCount = prefs.getLong("rose", 0);

        rated = prefs.getLong("placing", 0);

        rateOnlyCount = prefs.getLong("ability", 0);

        // The layout has to be set before the findViewById calls below, because they look up views
        // in it.
        setContentView(R.layout.thai);


        rateButton = findViewById(R.id.directed);
        rateButton.setText(prefs.getString("modules", ""));

        continueButton = findViewById(R.id.parsing);
        continueButton.setText(prefs.getString("promoting", ""));

        rateButton.setOnClickListener(new RateListener(this));

        continueButton.setOnClickListener(new ContinueListener(this));

        Button closeButton = findViewById(R.id.strive);

        RatingBar ratingBar = findViewById(R.id.ment);

        // Hidden by default. Only the prompt branch below makes it visible.
        ratingBar.setVisibility(View.GONE);

        closeButton.setOnClickListener(new CloseListener(this));

        // officer31 sets the limits for the placement loaded on create (doneLoadPlacement).
        // officer32 sets them for the preload placement (donePreloadPlacement).
        String loadValue = settings.officer31;

        if (loadValue == null) {
            loadValue = "";
        }

        // Called before every other AdManager call in this method.
        AdManager.init(this);

        PlacementSetting loadSetting = new PlacementSetting(loadValue);

        boolean showLoadAd = false;

        // showLoadAd is true only when all five checks pass. A stored "placing" above zero blocks
        // it, and "placing" only grows when the rating flow in RateListener succeeds.
        if (AdManager.getClickCount(this, doneLoadPlacement) < loadSetting.clickCap && AdManager.getImpressionCount(this, doneLoadPlacement) < loadSetting.impressionCap && prefs.getLong("placing", 0) < 1 && prefs.getBoolean("portrait", false) == true && AdManager.shouldShowInterstitial(this, doneLoadPlacement, loadSetting.startTime, loadSetting.duration, loadSetting.limit)) {

            showLoadAd = true;
        }

        // The prompt branch below requires this count to be zero, and RateListener checks the same
        // count before opening the store page.
        long dailyTotal = AdManager.getClickCount(this, dailyTotalSuffix);

        // The prompt and rating bar show only while getClickCount(dailyTotalSuffix) is 0, "placing"
        // (mirrored in rated) is still 0 and "ability" (mirrored in rateOnlyCount) is below 5. So
        // this branch can run at most five times per stored counter.
        if (dailyTotal == 0 && showLoadAd == false && rated < 1 && rateOnlyCount < 5) {
            ((TextView) findViewById(R.id.stool)).setText(prefs.getString("apis", ""));
            ratingBar.setVisibility(View.VISIBLE);

            // Set to 1 when the screen should offer only the rate button.
            long rateOnly = 0;


            // Uses the per-session counters from "janet" and "ticket", while the else branch below
            // also uses the totals from "alpha" and "classic".
            long sum = setCount + downloadCount;

            Gson promptGson = new Gson();

            String promptJson = prefs.getString("simulator", "");

            AdSettings promptSettings = promptGson.fromJson(promptJson, AdSettings.class);

            String promptPreloadValue = promptSettings.officer32;

            if (promptPreloadValue == null) {
                promptPreloadValue = "";
            }

            PlacementSetting promptPreloadSetting = new PlacementSetting(promptPreloadValue);

            boolean portrait = prefs.getBoolean("portrait", false);

            // This reads the same count as dailyTotal again; the branch is entered only when
            // dailyTotal was 0.
            long total = AdManager.getClickCount(this, dailyTotalSuffix);


            // The inner && binds first, so either branch alone sets rateOnly. In the second branch,
            // for example, totalSetCount 10 plus totalDownloadCount 6 gives 16, which is above 15,
            // and sum must also exceed 1.
            if ((!portrait || total == 0) && sum > promptSettings.somdev && promptSettings.damian.equals(rateDamian)) {
                rateOnly = 1;
            } else if ((totalSetCount + totalDownloadCount) > 15 && sum > 1) {
                rateOnly = 1;

            }

            if (rateOnly == 1) {
                // The rate-only layout hides continue and centers the rate button: addRule with 0
                // removes the right alignment, then CENTER_IN_PARENT is added.
                Button continueView = findViewById(R.id.parsing);
                continueView.setVisibility(View.GONE);

                Button rateView = findViewById(R.id.directed);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)
                        rateView.getLayoutParams();

                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

                rateView.setLayoutParams(params);

                editor = prefs.edit();
                // "ability" grows only when the rate-only layout is shown. For example, at 4 it
                // shows, is stored as 5, and on the next create rateOnlyCount is 5, so the
                // "writing" text is shown instead of the prompt.
                editor.putLong("ability", prefs.getLong("ability", 0) + 1);
                editor.apply();

                // prefs is fetched again so later reads come from the same "ishir" file.
                prefs = getSharedPreferences("ishir", MODE_PRIVATE);

                // Keeps the in-memory copy in step, because RateListener checks rateOnlyCount
                // rather than re-reading "ability".
                rateOnlyCount++;
            }

        } else {
            ((TextView) findViewById(R.id.stool)).setText(prefs.getString("writing", ""));
        }


        ((TextView) findViewById(R.id.upholstery)).setText(prefs.getString("eyewear", ""));
        ((TextView) findViewById(R.id.grill)).setText(prefs.getString("referring", ""));

        // The load placement is fetched only when all the checks on officer31 passed above.
        if (showLoadAd == true) {
            AdManager.setNetwork(loadSetting.network);
            AdManager.loadInterstitial(loadSetting.adUnitId, this, loadSetting.restricted, doneLoadPlacement);
        }

        String preloadValue = settings.officer32;

        if (preloadValue == null) {
            preloadValue = "";
        }

        PlacementSetting preloadSetting = new PlacementSetting(preloadValue);

        // This preload is independent of showLoadAd, so both placements can be requested in one
        // create.
        long preloadLaunches = AdManager.getClickCount(this, donePreloadPlacement);

        // This uses the same limits as onResume and ContinueListener, parsed from officer32, but
        // without the shouldShowInterstitial check.
        if (preloadLaunches < preloadSetting.clickCap && AdManager.getImpressionCount(this, donePreloadPlacement) < preloadSetting.impressionCap && prefs.getLong("placing", 0) < 1 && prefs.getBoolean("portrait", false) == true) {
            AdManager.setNetwork(preloadSetting.network);
            AdManager.preloadInterstitial(preloadSetting.adUnitId, this, donePreloadPlacement);
        }


    }

    @Override
    protected void onDestroy() {

        // Resets the marker so a later instance does not start out with a stale value.
        getSharedPreferences("ishir", MODE_PRIVATE).edit().putString("commitment", doneCommitment).apply();

        super.onDestroy();
    }

    /**
     * Declared here but reset in onCreate, and counted up in onResume.
     */
    long resumeCount;
    /**
     * Read from "rose" in onCreate.
     */
    long launchCount;


    @Override
    protected void onResume() {
        super.onResume();

        resumeCount++;

        // The first resume comes straight after onCreate and is skipped. The inner check at 316
        // repeats this one, so stays always starts out true.
        if (resumeCount > 1) {

            boolean stays = false;

            if (resumeCount > 1) {
                stays = true;

                // The stored marker is compared in order, and the first match decides.
                // deferredAdCommitment and doneCommitment keep the activity. adCommitment keeps it
                // only when AdManager.adKey equals doneLoadPlacement. Any other value, such as
                // promotedAppCommitment written by RateListener, makes it finish.
                if (getSharedPreferences("ishir", MODE_PRIVATE).getString("commitment", "").equals(deferredAdCommitment)) {
                    stays = true;
                } else if (getSharedPreferences("ishir", MODE_PRIVATE).getString("commitment", "").equals(adCommitment)) {
                    stays = true;


                    if (AdManager.adKey.equals(doneLoadPlacement) == false) {
                        stays = false;
                    }
                } else if (getSharedPreferences("ishir", MODE_PRIVATE).getString("commitment", "").equals(doneCommitment)) {
                    stays = true;
                } else {
                    stays = false;
                }
            }

            // A staying activity gets a fresh preload, under the same officer32 limits as
            // onCreate, so continue can show an interstitial later.
            if (stays == true) {

                Gson gson = new Gson();
                String json = prefs.getString("simulator", "");

                AdSettings settings = gson.fromJson(json, AdSettings.class);

                String preloadValue = settings.officer32;

                if (preloadValue == null) {
                    preloadValue = "";
                }

                PlacementSetting preloadSetting = new PlacementSetting(preloadValue);

                long preloadLaunches = AdManager.getClickCount(this, donePreloadPlacement);

                if (preloadLaunches < preloadSetting.clickCap && AdManager.getImpressionCount(this, donePreloadPlacement) < preloadSetting.impressionCap && prefs.getLong("placing", 0) < 1
                        && prefs.getBoolean("portrait", false) == true) {

                    // When isInterstitialReady is true and placementLast already equals
                    // donePreloadPlacement, nothing is shown. Otherwise destroyAds runs first and
                    // then the same setNetwork and preloadInterstitial pair as the else branch.
                    if (AdManager.isInterstitialReady(this)) {
                        if (AdManager.placementLast.equals(donePreloadPlacement)) {

                        } else {
                            AdManager.destroyAds(this);
                            AdManager.setNetwork(preloadSetting.network);
                            AdManager.preloadInterstitial(preloadSetting.adUnitId, this, donePreloadPlacement);
                        }
                    } else {
                        AdManager.setNetwork(preloadSetting.network);
                        AdManager.preloadInterstitial(preloadSetting.adUnitId, this, donePreloadPlacement);
                    }
                }
            }


            // Both branches reset "commitment" to doneCommitment. In the finishing branch this
            // happens before finish, so the next instance starts with that value.
            if (stays == false) {

                getSharedPreferences("ishir", MODE_PRIVATE).edit().putString("commitment", doneCommitment).apply();

                finish();

            } else {
                getSharedPreferences("ishir", MODE_PRIVATE).edit().putString("commitment", doneCommitment).apply();
            }
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Every result is forwarded unchanged to AdManager.handleActivityResult, whatever the
        // request code.
        AdManager.handleActivityResult(requestCode, resultCode, data);

    }


    /**
     * This opens storeLinkPrefix + s, preferring an activity from the package named by
     * storePackage. If no handler from that package exists, it falls back to webLinkPrefix + s
     * through any handler.
     */
    public void openStorePage(Context context, String s) {
        // storeLinkPrefix and webLinkPrefix come from preferences, so s is appended as is to
        // whatever prefix is stored.
        String uri = storeLinkPrefix + s;

        boolean opened = false;

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));

        PackageManager pm = context.getPackageManager();

        List<ResolveInfo> resInfos = pm.queryIntentActivities(intent, 0);

        // The loop stops at the first resolved activity whose package equals storePackage; other
        // handlers are ignored.
        for (ResolveInfo resInfo : resInfos) {
            String packageName = resInfo.activityInfo.applicationInfo.packageName;

            if (packageName.equals(storePackage)) {

                ActivityInfo activity = resInfo.activityInfo;

                ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);

                // These flags start the store activity in a new task, reset that task if needed
                // and clear activities above it, which is needed when context is not an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setComponent(name);

                context.startActivity(intent);
                opened = true;
                break;
            }
        }

        if (opened == false) {
            String webUri = webLinkPrefix + s;
            Intent launch = new Intent(Intent.ACTION_VIEW, Uri.parse(webUri));
            // No handler check is made here, so ActivityNotFoundException reaches the caller,
            // which catches it in RateListener.
            context.startActivity(launch);
        }
    }

    /**
     * Finishes the activity without touching the "commitment" marker or any counter.
     */
    class CloseListener implements View.OnClickListener {

        final stainless screen;

        CloseListener(stainless screen) {
            this.screen = screen;
        }


        @Override
        public void onClick(View view) {
            screen.finish();
        }
    }

    /**
     * This starts launchInterstitial only when the limits from officer32 and shouldShowInterstitial
     * all pass and isInterstitialReady is true. Every other case finishes the activity.
     */
    class ContinueListener implements View.OnClickListener {

        final stainless screen;

        ContinueListener(stainless screen) {
            this.screen = screen;
        }


        @Override
        public void onClick(View view) {

            Gson gson = new Gson();
            String json = prefs.getString("simulator", "");

            AdSettings settings = gson.fromJson(json, AdSettings.class);

            String officer = settings.officer32;

            if (officer == null) {
                officer = "";
            }

            PlacementSetting limits = new PlacementSetting(officer);

            // The same four limits used for the preload in onCreate and onResume, plus
            // shouldShowInterstitial with officer32's start time, duration and limit.
            if (AdManager.getClickCount(screen, donePreloadPlacement) < limits.clickCap && AdManager.getImpressionCount(screen, donePreloadPlacement) < limits.impressionCap
                    && prefs.getLong("placing", 0) < 1 && prefs.getBoolean("portrait", false) == true
                    && AdManager.shouldShowInterstitial(screen, donePreloadPlacement, limits.startTime, limits.duration, limits.limit)) {

                if (AdManager.isInterstitialReady(screen)) {
                    // On this path the activity is not finished here.
                    AdManager.launchInterstitial(screen, limits.restricted, donePreloadPlacement);
                } else {
                    screen.finish();
                }
            } else {
                screen.finish();
            }
        }
    }

    class RateListener implements View.OnClickListener {
        /**
         * Parsed once when onCreate builds the listener, so a later change to "simulator" is not
         * seen by clicks on this screen.
         */
        AdSettings settings;
        final stainless screen;

        RateListener(stainless screen) {
            this.screen = screen;
            settings = new Gson().fromJson(prefs.getString("simulator", ""), AdSettings.class);
        }

        @Override
        public void onClick(View view) {


            long dailyTotal = AdManager.getClickCount(screen, dailyTotalSuffix);

            // Same gate as the prompt branch in onCreate, but on the in-memory counters, which are
            // bumped right after a successful store open.
            if (dailyTotal == 0 && screen.rated < 1 && screen.rateOnlyCount < 5) {

                try {
                    // Opens the store page for this app's own package name.
                    openStorePage(screen, screen.getPackageName());

                    screen.editor = screen.prefs.edit();
                    // "placing" is increased only after openStorePage returns. If it throws
                    // ActivityNotFoundException, the counter stays unchanged and the activity
                    // finishes.
                    screen.editor.putLong("placing", screen.prefs.getLong("placing", 0) + 1);
                    screen.editor.apply();

                    prefs = getSharedPreferences("ishir", MODE_PRIVATE);

                    // After one successful open, rated is 1, so later taps in this session go to
                    // the promoted-link or more-apps branch.
                    screen.rated++;

                } catch (ActivityNotFoundException e) {

                    screen.finish();
                }
            } else if ((setCount + downloadCount) % 2 == 0 && settings.sarat.toLowerCase().equals(evenPromotionSarat) || settings.sarat.toLowerCase().equals(promotionSarat)) {


                // The link is promotedLinkPrefix followed by the stored "deeptendu" value.
                Intent promotedIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(promotedLinkPrefix + prefs.getString("deeptendu", "")));

                promotedIntent.addFlags(promotedLinkFlags);

                try {
                    // The marker is written before leaving, so the onResume after returning finds
                    // promotedAppCommitment and finishes, unless it equals one of the three values
                    // that keep the screen. If startActivity throws, the activity finishes and
                    // onDestroy resets the marker.
                    getSharedPreferences("ishir", MODE_PRIVATE).edit().putString("commitment", promotedAppCommitment).apply();
                    screen.startActivity(promotedIntent);

                } catch (ActivityNotFoundException e) {

                    screen.finish();
                }
            } else {
                // "commitment" is not changed here, so it stays doneCommitment and the screen
                // stays open when the user returns from believers.
                Intent moreIntent = new Intent(screen, believers.class);
                screen.startActivity(moreIntent);
            }
        }
    }
}
