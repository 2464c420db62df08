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
    String vijayanatha;
    String concepts;
    String motels;
    String pistols;
    String hail;
    String pocketpc;
    String bart;
    String sends;
    String report;
    String xbox;
    String democracy;
    String bytes;
    String journey;
    String inganam;
    String conquest;
    String indicators;
    String deer;
    SharedPreferences.Editor memorial;
    String rude;
    String spots;
    String explicitly;
    String shaved;
    String respectful;
    String joaquin;
    SharedPreferences rooms;

    Button fellows;
    Button related;
    int laavanya;
    String avatar;
    private InterstitialAd words;
    AdSettings config;
    long velocity;
    long newsgroups;
    long retriever;
    long abhayananda;
    long kirby;
    long indushekhar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // twisted counts resumes since this instance was created. The first onResume after
        // onCreate brings it to 1 and is skipped, so only later returns to this screen run the
        // checks there.
        twisted = 0;


        config = new AdSettings();

        rooms = getSharedPreferences("ishir", 0);

        pistols = rooms.getString("dharmendra", "");

        report = rooms.getString("indexed", "");

        deer = rooms.getString("tautik", "");

        respectful = rooms.getString("reversible", "");

        rude = rooms.getString("ajay", "");

        vijayanatha = rooms.getString("sector", "");

        spots = rooms.getString("lost", "");

        concepts = rooms.getString("latency", "");

        bytes = rooms.getString("make", "");

        hail = rooms.getString("libya", "");

        shaved = "";

        conquest = rooms.getString("iyyappan", "");

        motels = rooms.getString("chan", "");

        xbox = rooms.getString("material", "");

        journey = rooms.getString("peoria", "");

        explicitly = rooms.getString("sheriff", "");

        democracy = rooms.getString("noaa", "");

        joaquin = rooms.getString("courses", "");

        bart = rooms.getString("accepting", "");

        indicators = rooms.getString("underoath", "");

        pocketpc = rooms.getString("charging", "");

        inganam = rooms.getString("kuldeep", "");

        sends = rooms.getString("grow", "");

        avatar = rooms.getString("harishchandra", "");

        // Integer.parseInt throws NumberFormatException when the stored value, or the fallback
        // sends, is not a decimal integer.
        laavanya = Integer.parseInt(rooms.getString("gangesh", sends));


        // "commitment" is reset to pistols on create, on destroy and after every later resume.
        // onResume treats pistols as "stay open", and malhar writes vijayanatha just before
        // leaving the app.
        getSharedPreferences("ishir", 0).edit().putString("commitment", pistols).apply();

        Gson gson = new Gson();

        String julien = rooms.getString("simulator", "");

        AdSettings omapi = gson.fromJson(julien, AdSettings.class);

        retriever = rooms.getLong("janet", 0);

        kirby = rooms.getLong("ticket", 0);

        abhayananda = rooms.getLong("alpha", 0);

        indushekhar = rooms.getLong("classic", 0);

        hollywood = rooms.getLong("rose", 0);

        velocity = rooms.getLong("placing", 0);

        newsgroups = rooms.getLong("ability", 0);

        setContentView(R.layout.thai);


        related = ((Button) findViewById(R.id.directed));
        related.setText(rooms.getString("modules", ""));

        fellows = ((Button) findViewById(R.id.parsing));
        fellows.setText(rooms.getString("promoting", ""));

        related.setOnClickListener(new malhar(this));

        fellows.setOnClickListener(new achieving(this));

        Button decorating = (Button) findViewById(R.id.strive);

        RatingBar merchant = (RatingBar) findViewById(R.id.ment);

        merchant.setVisibility(View.GONE);

        decorating.setOnClickListener(new vantage(this));

        String josh = omapi.officer31;

        if (josh == null) {
            josh = "";
        }

        AdManager.init(this);

        PlacementSetting oxygen = new PlacementSetting(josh);

        boolean thumb = false;

        // thumb is true only when all five checks pass. A stored "placing" above zero blocks it,
        // and "placing" only grows when the rating flow in malhar succeeds.
        if (AdManager.getClickCount(this, report) < oxygen.clickCap && AdManager.getImpressionCount(this, report) < oxygen.impressionCap && rooms.getLong("placing", 0) < 1 && rooms.getBoolean("portrait", false) == true && AdManager.shouldShowInterstitial(this, report, oxygen.startTime, oxygen.duration, oxygen.limit)) {

            thumb = true;
        }

        long inionu = AdManager.getClickCount(this, spots);

        // The prompt and rating bar show only while getClickCount(spots) is 0, "placing" (mirrored in
        // velocity) is still 0 and "ability" (mirrored in newsgroups) is below 5. So this branch
        // can run at most five times per stored counter.
        if (inionu == 0 && thumb == false && velocity < 1 && newsgroups < 5) {
            ((TextView) findViewById(R.id.stool)).setText(rooms.getString("apis", ""));
            merchant.setVisibility(View.VISIBLE);

            long decomem = 0;


            long sum = retriever + kirby;

            Gson thirthagiri = new Gson();

            String armstrong = rooms.getString("simulator", "");

            AdSettings hutchins = thirthagiri.fromJson(armstrong, AdSettings.class);

            String nostromos = hutchins.officer32;

            if (nostromos == null) {
                nostromos = "";
            }

            PlacementSetting hawkins = new PlacementSetting(nostromos);

            boolean portrait = rooms.getBoolean("portrait", false);

            long gbz = AdManager.getClickCount(this, spots);


            // The inner && binds first, so either branch alone sets decomem. In the second branch,
            // for example, abhayananda 10 plus indushekhar 6 gives 16, which is above 15, and sum
            // must also exceed 1.
            if ((!portrait || gbz == 0) && sum > hutchins.somdev && hutchins.damian.equals(avatar)) {
                decomem = 1;
            } else if ((abhayananda + indushekhar) > 15 && sum > 1) {
                decomem = 1;

            }

            // With the parsing button gone, the directed button is moved to the centre so it is
            // the only choice.
            if (decomem == 1) {
                Button greendale = (Button) findViewById(R.id.parsing);
                greendale.setVisibility(View.GONE);

                Button troy = (Button) findViewById(R.id.directed);
                RelativeLayout.LayoutParams annie = (RelativeLayout.LayoutParams)
                        troy.getLayoutParams();

                // Passing 0 clears the right-align rule so the centre rule alone places the
                // remaining button.
                annie.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                annie.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

                troy.setLayoutParams(annie);

                memorial = rooms.edit();
                memorial.putLong("ability", rooms.getLong("ability", 0) + 1);
                memorial.apply();

                rooms = getSharedPreferences("ishir", 0);

                newsgroups++;
            }

        } else {
            ((TextView) findViewById(R.id.stool)).setText(rooms.getString("writing", ""));
        }


        ((TextView) findViewById(R.id.upholstery)).setText(rooms.getString("eyewear", ""));
        ((TextView) findViewById(R.id.grill)).setText(rooms.getString("referring", ""));

        if (thumb == true) {
            AdManager.setNetwork(oxygen.network);
            AdManager.loadInterstitial(oxygen.adUnitId, this, oxygen.restricted, report);
        }

        String minuend = omapi.officer32;

        if (minuend == null) {
            minuend = "";
        }

        PlacementSetting bj = new PlacementSetting(minuend);

        long yarkona = AdManager.getClickCount(this, deer);

        // This uses the same limits as onResume and achieving, parsed from officer32, but without
        // the shouldShowInterstitial check.
        if (yarkona < bj.clickCap && AdManager.getImpressionCount(this, deer) < bj.impressionCap && rooms.getLong("placing", 0) < 1 && rooms.getBoolean("portrait", false) == true) {
            AdManager.setNetwork(bj.network);
            AdManager.preloadInterstitial(bj.adUnitId, this, deer);
        }


    }

    @Override
    protected void onDestroy() {

        getSharedPreferences("ishir", 0).edit().putString("commitment", pistols).apply();

        super.onDestroy();
    }

    long twisted;
    long hollywood;


    @Override
    protected void onResume() {
        super.onResume();

        twisted++;
        long pungi = twisted;

        if (twisted > 1) {

            boolean activity = false;

            if (twisted > 1) {
                activity = true;

                if (getSharedPreferences("ishir", 0).getString("commitment", "").equals(respectful)) {
                    activity = true;
                } else if (getSharedPreferences("ishir", 0).getString("commitment", "").equals(rude)) {
                    activity = true;


                    if (AdManager.adKey.equals(report) == false) {
                        activity = false;

                        AdManager.adKey.equals(deer);
                    }
                } else if (getSharedPreferences("ishir", 0).getString("commitment", "").equals(pistols)) {
                    activity = true;
                } else {
                    activity = false;
                }
            }

            if (activity == true) {

                Gson zao = new Gson();
                String junoir = rooms.getString("simulator", "");

                AdSettings senior = zao.fromJson(junoir, AdSettings.class);

                String pls = senior.officer32;

                if (pls == null) {
                    pls = "";
                }

                PlacementSetting dragon = new PlacementSetting(pls);

                long dragnus = AdManager.getClickCount(this, deer);

                if (dragnus < dragon.clickCap && AdManager.getImpressionCount(this, deer) < dragon.impressionCap && rooms.getLong("placing", 0) < 1
                        && rooms.getBoolean("portrait", false) == true) {

                    // When isInterstitialReady is true and placementLast already equals deer, nothing is shown.
                    // Otherwise destroyAds runs first and then the same setNetwork and preloadInterstitial pair as the
                    // else branch.
                    if (AdManager.isInterstitialReady(this)) {
                        if (AdManager.placementLast.equals(deer)) {

                        } else {
                            AdManager.destroyAds(this);
                            AdManager.setNetwork(dragon.network);
                            AdManager.preloadInterstitial(dragon.adUnitId, this, deer);
                        }
                    } else {
                        AdManager.setNetwork(dragon.network);
                        AdManager.preloadInterstitial(dragon.adUnitId, this, deer);
                    }
                }
            }


            if (activity == false) {

                getSharedPreferences("ishir", 0).edit().putString("commitment", pistols).apply();

                finish();

            } else {
                getSharedPreferences("ishir", 0).edit().putString("commitment", pistols).apply();
            }
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Every result is forwarded unchanged to AdManager.handleActivityResult, whatever the request code.
        AdManager.handleActivityResult(requestCode, resultCode, data);

    }


    /**
     * This opens bart + s, preferring an activity from the package named by hail. If no handler
     * from that package exists, it falls back to indicators + s through any handler.
     */
    public void positively(Context context, String s) {
        String uri = bart + s;

        String stars = hail;

        boolean fname = false;

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));

        PackageManager pm = context.getPackageManager();

        List<ResolveInfo> resInfos = pm.queryIntentActivities(intent, 0);

        for (ResolveInfo resInfo : resInfos) {
            String packageName = resInfo.activityInfo.applicationInfo.packageName;

            if (packageName.equals(stars)) {

                ActivityInfo activity = resInfo.activityInfo;

                ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);

                // The flags and component are set once, because the loop breaks after the first
                // matching package.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setComponent(name);

                context.startActivity(intent);
                fname = true;
                break;
            }
        }

        if (fname == false) {
            String uri2 = indicators + s;
            Intent launch = new Intent(Intent.ACTION_VIEW, Uri.parse(uri2));
            // No handler check is made here, so ActivityNotFoundException reaches the caller,
            // which catches it in malhar.
            context.startActivity(launch);
        }
    }

    /**
     * The close button only finishes this activity.
     */
    class vantage implements View.OnClickListener {

        final stainless naughty;

        vantage(stainless naughty) {
            this.naughty = naughty;
        }


        @Override
        public void onClick(View view) {
            naughty.finish();
        }
    }

    /**
     * This starts launchInterstitial only when the limits from officer32 and shouldShowInterstitial all pass and isInterstitialReady is
     * true. Every other case finishes the activity.
     */
    class achieving implements View.OnClickListener {

        final stainless naughty;

        achieving(stainless naughty) {
            this.naughty = naughty;
        }


        @Override
        public void onClick(View view) {

            Gson gson = new Gson();
            String json = rooms.getString("simulator", "");

            AdSettings settings = gson.fromJson(json, AdSettings.class);

            String officer = settings.officer32;

            if (officer == null) {
                officer = "";
            }

            PlacementSetting limits = new PlacementSetting(officer);

            if (AdManager.getClickCount(naughty, deer) < limits.clickCap && AdManager.getImpressionCount(naughty, deer) < limits.impressionCap
                    && rooms.getLong("placing", 0) < 1 && rooms.getBoolean("portrait", false) == true
                    && AdManager.shouldShowInterstitial(naughty, deer, limits.startTime, limits.duration, limits.limit)) {

                if (AdManager.isInterstitialReady(naughty)) {
                    AdManager.launchInterstitial(naughty, limits.restricted, deer);
                } else {
                    naughty.finish();
                }
            } else {
                naughty.finish();
            }
        }
    }

    class malhar implements View.OnClickListener {
        AdSettings truman;
        final stainless cages;

        malhar(stainless cages) {
            this.cages = cages;
            // "simulator" is parsed once when the listener is built. Later changes to that
            // preference are not seen by onClick.
            truman = new Gson().fromJson(rooms.getString("simulator", ""), AdSettings.class);
        }

        @Override
        public void onClick(View view) {


            long inionu = AdManager.getClickCount(cages, spots);

            if (inionu == 0 && cages.velocity < 1 && cages.newsgroups < 5) {

                try {
                    positively(cages, cages.getPackageName());

                    cages.memorial = cages.rooms.edit();
                    // "placing" is increased only after positively returns. If it throws
                    // ActivityNotFoundException, the counter stays unchanged and the activity
                    // finishes.
                    cages.memorial.putLong("placing", cages.rooms.getLong("placing", 0) + 1);
                    cages.memorial.apply();

                    rooms = getSharedPreferences("ishir", 0);

                    cages.velocity++;

                } catch (ActivityNotFoundException e) {

                    cages.finish();
                }
            } else if ((retriever + kirby) % 2 == 0 && truman.sarat.toLowerCase().equals(concepts) || truman.sarat.toLowerCase().equals(bytes)) {


                Intent ipro = new Intent(Intent.ACTION_VIEW, Uri.parse(pocketpc + rooms.getString("deeptendu", "")));

                // The stored number is applied directly as Intent flag bits.
                ipro.addFlags(laavanya);

                try {
                    // "commitment" is written before startActivity, so the value is already stored
                    // when this activity resumes.
                    getSharedPreferences("ishir", 0).edit().putString("commitment", vijayanatha).apply();
                    cages.startActivity(ipro);

                } catch (ActivityNotFoundException e) {

                    cages.finish();
                }
            } else {
                Intent loa = new Intent(cages, believers.class);
                cages.startActivity(loa);
            }
        }
    }
}
