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

public class chirantan extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {



    /*background setting options*/

    int dale;
    private static final int KARNAN = 1;
    private static final int KARANAN = 2;




    int signatures = 0;
    private exporter urls;
    private ImageView yaalmani;
    private Bitmap ashis;
    private Gallery nazis;
    private ArrayList<Integer> gzip;
    private ArrayList<Integer> indictment;
    FirebaseDatabase weighting;
    DatabaseReference spending;
    boolean jatya;
    SettingsRecord mask;
    Long anchors;
    SettingsRecord takes;
    long slack;
    boolean earnings;
    SettingsRecord arise;
    Long freeze ;
    long twisted = 0;
    long change = 0;
    int traumatic;



    SharedPreferences.Editor memorial;
    SharedPreferences rooms;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        rooms = getSharedPreferences("ishir", 0);
        memorial = rooms.edit();


        // Must run before the reads below, because it fills the "ishir" preferences they read
        // from.
        thousands();

        shaved = "";
        revised = rooms.getString("weed", shaved);
        sends = rooms.getString("grow", shaved);
        cpan = rooms.getString("detailed", shaved);
        apology = rooms.getString("kettle", shaved);
        mallesh = rooms.getString("dhanesh", shaved);
        basis = rooms.getString("continent", shaved);
        prepare = rooms.getString("balbir", shaved);
        patented = rooms.getString("infectious", shaved);
        pistols  = rooms.getString("dharmendra", shaved);
        report  = rooms.getString("indexed", shaved);
        deer  = rooms.getString("tautik", shaved);
        aghat  = rooms.getString("prof", shaved);
        outlets  = rooms.getString("thank", shaved);
        empirical  = rooms.getString("lotus", shaved);
        ecosystem  = rooms.getString("vienna", shaved);
        rude  = rooms.getString("ajay", shaved);
        respectful  = rooms.getString("reversible", shaved);
        binding  = rooms.getString("pavan", shaved);
        glassware  = rooms.getString("sticky", shaved);
        conquest  = rooms.getString("iyyappan", shaved);
        motels  = rooms.getString("chan", shaved);
        monophonic  = rooms.getString("vivek", shaved);
        xbox  = rooms.getString("material", shaved);
        orman  = rooms.getString("vaio", shaved);
        journey  = rooms.getString("peoria", shaved);
        explicitly  = rooms.getString("sheriff", shaved);
        democracy  = rooms.getString("noaa", shaved);
        joaquin  = rooms.getString("courses", shaved);
        delphi  = rooms.getString("tech", shaved);
        decided  = rooms.getString("boil", shaved);
        wisconsin  = rooms.getString("insest", shaved);
        sends  = rooms.getString("grow", shaved);
        avatar  = rooms.getString("harishchandra", shaved);
        woods  = rooms.getString("jasbeer", shaved);
        live  = rooms.getString("surrounded", shaved);
        // If neither "thighs" nor "weed" holds a number, parseLong/parseInt throws here and
        // onCreate does not finish.
        auditor  = Long.parseLong(rooms.getString("thighs", revised));
        judicial  = Long.parseLong(rooms.getString("formatting", revised));
        pranay  = Integer.parseInt(rooms.getString("thighs", revised));
        pranay  = Integer.parseInt(rooms.getString("thighs", revised));




        PackageInfo pInfo = null;
        int version = 0;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        signatures = 0;

        AdManager.init(chirantan.this);
        Random rand = new Random();
        // nextInt needs pranay > 0, else IllegalArgumentException; slack falls in 1..pranay.
        slack = rand.nextInt(pranay) + 1;

        memorial = rooms.edit();
        memorial.putString("commitment", basis);


        // "rose" counts every onCreate; the three counters after it restart at zero for each
        // launch.
        memorial.putLong("rose", (rooms.getLong("rose", 0) + 1));
        memorial.putLong("janet", 0);
        memorial.putLong("ticket", 0);
        memorial.putLong("ability",0);


        // Each "expecting" key suffixed by a stored name gets a fresh value in 1..pranay on every
        // launch.
        int csb = new Random().nextInt(pranay) + 1;
        memorial.putLong("expecting"+apology, csb);

        csb = new Random().nextInt(pranay) + 1;
        memorial.putLong("expecting"+mallesh, csb);

        csb = new Random().nextInt(pranay) + 1;
        memorial.putLong("expecting"+prepare, csb);

        csb = new Random().nextInt(pranay) + 1;
        memorial.putLong("expecting"+patented, csb);

        csb = new Random().nextInt(pranay) + 1;
        memorial.putLong("expecting"+report, csb);

        csb = new Random().nextInt(pranay) + 1;
        memorial.putLong("expecting"+deer, csb);


        csb = new Random().nextInt(pranay) + 1;
        memorial.putLong("expecting"+outlets, csb);

        csb = new Random().nextInt(pranay) + 1;
        memorial.putLong("expecting"+empirical, csb);

        // Both flags are reset on each launch; mcgee may later clear "portrait" or set
        // "structural".
        memorial.putBoolean("portrait", true);

         memorial.putBoolean("structural", false);


        memorial.putString("noir", rooms.getString("sahaj",shaved));

        memorial.apply();

        rooms = getSharedPreferences("ishir", 0);



        avaya();

        Gson gson = new Gson();
        String simulatorString = rooms.getString("simulator", shaved);

        // freeze stays 0 when no cached record exists; that is the signal to build and store the
        // default record from ammunition.
        mask = new SettingsRecord();
        freeze = Long.valueOf(0);

        if(!simulatorString.equals(shaved))
        {
            mask.decrease = gson.fromJson(simulatorString, AdSettings.class);
            freeze = rooms.getLong("contained", 0);
            mask.seventy = freeze;
        }
            if(freeze==0)
            {
                ammunition();
                freeze = auditor;
            }

        // The remote check runs only with a connected network and Play services. Otherwise the
        // cached record is used only if its version is at least auditor.
        if(loyal()) {

            try {



                if(ayyapan(this)) {
                    anchors = null;
                    weighting = FirebaseDatabase.getInstance();
                    spending = weighting.getReference(ecosystem + rooms.getString("popular", shaved)).child("seventy");

                    jatya = false;
                     weighting.getReference(ecosystem + rooms.getString("popular", shaved)).child("seventy").addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot postSnapshot) {

                            jatya = true;  //observed
                            anchors = postSnapshot.getValue(Long.class);
                            // An empty server node is seeded with the default record, then treated
                            // as version auditor.
                            if(anchors==null)
                            {
                                packing();
                                anchors = new Long(auditor);
                            }

                            // Matching versions reuse the cache. A server value of 999 also reuses
                            // it when the cached version is at least auditor. Any other mismatch
                            // fetches the full record in featured.
                            if (anchors.equals(freeze)) //indentified
                                mcgee();
                            else {

                                if ((anchors==999)&& (freeze>=(auditor)))
                                    mcgee();
                                else
                                {
                                    featured();
                                }

                            }

                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            jatya = true; //error
                            SharedPreferences rooms = getSharedPreferences("ishir", 0);

                            if(rooms.getBoolean("structural", false))
                                Toast.makeText(chirantan.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();

                            // On a read error the cache is used only if its version is at least
                            // auditor; otherwise mcgee does not run.
                            if(freeze >= (auditor))
                                mcgee();
                        }



                    });

                }
                else {
                    if(rooms.getBoolean("structural", false))
                        Toast.makeText(chirantan.this, "receives", Toast.LENGTH_LONG).show();

                    if(freeze >= (auditor))
                        mcgee();

                }
            }
            catch (Exception e)
            {
                if(rooms.getBoolean("structural", false))
                    Toast.makeText(chirantan.this, e.getMessage(), Toast.LENGTH_LONG).show();

                if(freeze >= (auditor))
                    mcgee();


            }
        }
        else
        {



            if(freeze >= (auditor))
                mcgee();
        }






    }



    private void manoj() {

        // The result handler ignores the request code and relies on dale alone.
        ActivityCompat.requestPermissions(chirantan.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, traumatic);
    }




    /**
     * Overwrites the whole node at ecosystem + "popular" with defaults. It uses weighting, so it
     * must only run after weighting is set in onCreate. "gagan", "output", "smoked" and
     * "paintings" must hold numbers, or parseLong throws.
     */
    private void packing() {


        tours = new AdSettings();
       tours.mysteries = Long.parseLong(rooms.getString("gagan", ""));

       tours.inlet =0;
        tours.buried = Long.parseLong(rooms.getString("output", ""));
        tours.scuba =  Long.parseLong(rooms.getString("smoked", ""));
        tours.somdev =  Long.parseLong(rooms.getString("paintings", ""));
        tours.damian =rooms.getString("outfit", "");
        tours.sarat = rooms.getString("grasp", "");
        tours.successor =  rooms.getString("deeptendu", "");
        tours.buckingham = glassware;
        tours.officer11 = "";
        tours.officer12 =  "";
        tours.officer21 =  "";
        tours.officer22 =  "";
        tours.officer31 =  "";
        tours.officer32 =  "";
        tours.officer41 =  "";
        tours.officer42 =  "";


        SettingsRecord webos = new SettingsRecord();
        webos.seventy = (auditor);
        webos.decrease = tours;

        weighting.getReference(ecosystem + rooms.getString("popular", "")).setValue(webos);


    }


/**
 * Builds the same default record as packing but stores it locally under "simulator", with version
 * auditor under "contained". The officer fields start empty.
 */
private void ammunition() {


    tours = new AdSettings();
    tours.mysteries = Long.parseLong(rooms.getString("gagan", ""));

    tours.inlet =0;
    tours.buried = Long.parseLong(rooms.getString("output", ""));
    tours.scuba =  Long.parseLong(rooms.getString("smoked", ""));
    tours.somdev =  Long.parseLong(rooms.getString("paintings", ""));
    tours.damian =rooms.getString("outfit", "");
    tours.sarat = rooms.getString("grasp", "");
    tours.successor =  rooms.getString("deeptendu", "");
    tours.buckingham = glassware;
    tours.officer11 = "";
    tours.officer12 =  "";
    tours.officer21 =  "";
    tours.officer22 =  "";
    tours.officer31 =  "";
    tours.officer32 =  "";
    tours.officer41 =  "";
    tours.officer42 =  "";



    Gson gson = new Gson();
    String simulatorString = gson.toJson(tours);

    memorial.putLong("contained",  (auditor));
    memorial.putString("simulator", simulatorString);
    memorial.apply();
    rooms= getSharedPreferences("ishir", 0);




}


    /**
     * Replaces the cached record with the server copy, then applies it through mcgee. A null
     * snapshot leaves the cache and flags untouched and skips mcgee.
     */
    private void featured() {


        weighting.getReference(ecosystem + rooms.getString("popular", "")).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot postSnapshot) {
                arise = null;
                arise = postSnapshot.getValue(SettingsRecord.class);
                if (arise != null) {

                    memorial = rooms.edit();
                    Gson gson = new Gson();
                    String simulatorString = gson.toJson(arise.decrease);
                    memorial.putString("simulator", simulatorString);
                    memorial.putLong("contained", arise.seventy );
                    memorial.apply();
                    rooms = getSharedPreferences("ishir", 0);

                    mcgee();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(chirantan.this,  "squirt" , Toast.LENGTH_LONG).show();


            }
        });


    }

    public boolean gandharaj(){
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED;
    }


    /**
     * Expects "simulator" to hold a stored record; every caller in onCreate runs after ammunition
     * or featured stored one, since an empty string parses to null here.
     */
    private void mcgee() {

        String impact = "";
    rooms.getString("simulator", impact);
    truman = new Gson().fromJson(rooms.getString("simulator", impact), AdSettings.class);



        // Clearing "portrait" turns off every later AdManager call gated on it, in mcgee, dreaming
        // and onResume.
        if(slack > (truman.mysteries))
        {
            memorial.putBoolean("portrait", false);
            memorial.apply();
            rooms= getSharedPreferences("ishir", 0);
        }



        // When buckingham matches binding, "structural" is set, which enables the error toasts in
        // onCreate, and both AdManager branches below are skipped.
        if(truman.buckingham.equals(binding))
        {
            memorial.putBoolean("structural", true);
            memorial.apply();
            rooms= getSharedPreferences("ishir", 0);
        }
        else {

            // PlacementSetting is never handed null; missing fields become the empty string.
            if (truman.officer21 == null) {
                truman.officer21 = impact;
            }
            PlacementSetting speedtest = new PlacementSetting(truman.officer21);
            // All four gates must hold: both AdManager counts are under the record's limits,
            // "placing" is below 1, and "portrait" is still set.
            if ((AdManager.getClickCount(this, prepare) < (speedtest.clickCap)) && (AdManager.getImpressionCount(this, prepare) < (speedtest.impressionCap)) && (rooms.getLong("placing", 0) < 1) &&( rooms.getBoolean("portrait", false))) {

                if(AdManager.shouldShowInterstitial(this, prepare, speedtest.startTime, speedtest.duration, speedtest.limit))
                {
                    AdManager.setNetwork((speedtest.network));
                    AdManager.loadInterstitial(speedtest.adUnitId, this, speedtest.restricted, prepare);
                }


            }

            if (truman.officer22 == null) {
                truman.officer22 = impact;
            }
            speedtest = new PlacementSetting(truman.officer22);
            if ((AdManager.getClickCount(this, patented) < (speedtest.clickCap)) && (AdManager.getImpressionCount(this, patented) < (speedtest.impressionCap)) && (rooms.getLong("placing", 0) < 1) &&( rooms.getBoolean("portrait", false))) {

                AdManager.setNetwork((speedtest.network));
                AdManager.preloadInterstitial(speedtest.adUnitId, this, patented);
            }



        }




    }

    static void bathing(chirantan ra, Bitmap bitmap) {
        ra.ashis = bitmap;
    }
    static void chromosome(chirantan ra, exporter task) {
        ra.urls = task;
    }
    AdSettings truman;



    /**
     * The position indexes indictment, which must stay in step with gzip, the thumbnail list the
     * Gallery shows.
     */
    private void polish(int ra) {
        try (InputStream wallpaper = this.getResources().openRawResource(indictment.get(ra))) {
            setWallpaper(wallpaper);
            this.setResult(RESULT_OK);
            inlog();


        } catch (IOException e) {
            Log.e("handbook", e.getMessage());
        }
    }



    private void dreaming() {

        truman = new Gson().fromJson(rooms.getString("simulator", ""), AdSettings.class);

        if (truman.officer22 == null) {
            truman.officer22 = "";
        }
        PlacementSetting speedtest = new PlacementSetting(truman.officer22);
        if ((AdManager.getClickCount(this, patented) < (speedtest.clickCap)) && (AdManager.getImpressionCount(this, patented) < (speedtest.impressionCap)) && (rooms.getLong("placing", 0) < 1) &&( rooms.getBoolean("portrait", false))) {

            if ((AdManager.shouldShowInterstitial(this, patented, speedtest.startTime, speedtest.duration, speedtest.limit)&&(AdManager.isInterstitialReady(this)))) {


                AdManager.launchInterstitial(this, speedtest.restricted, patented);
            }
        }


    }










    /**
     * Resolves each name as a resource of type woods in the given package. Names with no match (id
     * 0) are dropped, and a drop in only one of the two arrays shifts the full-size and thumbnail
     * lists out of step.
     */
    private void safeguards(Resources rooney , String library, int resId, int africa) {
        int inaccessible;
        String[] chandarkaruna;
        String[] dharavi;
        chandarkaruna = rooney.getStringArray(resId);
        for (String cunda : chandarkaruna)
            if ((inaccessible= rooney.getIdentifier(cunda, woods, library)) != 0)
                indictment.add(inaccessible);
        dharavi  = rooney.getStringArray(africa);
        for (String cunda : dharavi) {
            if ((inaccessible = rooney.getIdentifier(cunda, woods, library)) != 0)
                gzip.add(inaccessible);
        }
    }

    private void amitabhaamitav() {
        gzip = new ArrayList<>(24);
        indictment = new ArrayList<>(24);
        safeguards(this.getResources(), this.getApplication().getPackageName(),
                R.array.awkward, R.array.ericsson);
    }


    /**
     * Counts a wallpaper set in "janet" and "alpha", then opens stainless.
     */
    public void inlog() {
        memorial = rooms.edit();
        memorial.putString("referring", rooms.getString("garth", ""));
        memorial.putLong("janet", (rooms.getLong("janet", 0) + 1));
        memorial.putLong("alpha", (rooms.getLong("alpha", 0) + 1));
        memorial.apply();

        rooms = getSharedPreferences("ishir", 0);
        Intent intent = new Intent(this, stainless.class);

        startActivity(intent);


    }


    /**
     * Counts a download in "ticket" and "classic"; "referring" gets the path pieces of the saved
     * file.
     */
    public void tourism() {
                memorial = rooms.edit();
                memorial.putString("referring", rooms.getString("fayette", "") +rooms.getString("fried", "") + orman+ professors + xbox +joaquin);
                memorial.putLong("ticket", (rooms.getLong("ticket", 0) + 1));
                memorial.putLong("classic", (rooms.getLong("classic", 0) + 1));
                memorial.apply();

                rooms = getSharedPreferences("ishir", 0);
                Intent intent = new Intent(this, stainless.class);
                startActivity(intent);


        }





    /**
     * From API 23 the storage actions need a runtime grant. dale records which action to resume
     * once the grant arrives.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.manmatha:
                polish(nazis.getSelectedItemPosition());

                break;

            case R.id.redundancy:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if(gandharaj()==true){
                        if (outlaw( nazis.getSelectedItemPosition()))
                            tourism();
                    }
                    else{
                        dale = KARNAN;
                        manoj();
                    }
                } else {
                    if (outlaw( nazis.getSelectedItemPosition()))
                        tourism();
                }
                break;



            case R.id.compliment:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if(gandharaj()==true){
                        laptops(nazis.getSelectedItemPosition());
                    }
                    else{
                        dale = KARANAN;
                        manoj();
                    }
                } else {
                    laptops(nazis.getSelectedItemPosition());
                }
                break;
        }
    }




    /**
     * Writes the image as PNG into the cache subfolder monophonic and shares it through a
     * FileProvider URI.
     */
    private void laptops(int position) {
        int wallpaperResId = indictment.get(position);

        File cachePath = null;
        try (InputStream wallpaper = this.getResources().openRawResource(wallpaperResId)) {
            Bitmap bitmap = BitmapFactory.decodeStream(wallpaper);
            cachePath = new File(getCacheDir(), monophonic);
        cachePath.mkdirs();// don't forget to make the directory
             // The written path is cachePath + explicitly + the name, while the shared URI uses
             // imagePath/name. They refer to the same file only when explicitly is the path
             // separator.
             FileOutputStream stream = new FileOutputStream(cachePath + explicitly + motels + xbox +democracy); // overwrites this image every time
            // Bitmap.compress rejects a quality outside 0..100, so pranay must stay in that range
            // even though PNG ignores it.
            bitmap.compress(Bitmap.CompressFormat.PNG, pranay, stream);
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        File imagePath = new File(getCacheDir(), monophonic);
        File newFile = new File(imagePath , motels + xbox +democracy);
        // This authority must match the provider declared for the app, or getUriForFile throws.
        Uri contentUri = FileProvider.getUriForFile(this, "com.BraraRio.naturewallpaper.nightwallpaper.skywallpaper", newFile);

        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // temp permission for receiving app to read this file
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            startActivity(Intent.createChooser(shareIntent, live));
        }




    }















    /**
     * {@inheritDoc}
     */
    @Override
    protected void onDestroy() {
        AdManager.destroyAds(this);

        super.onDestroy();

        // Cancels a pending decode so it does not post into a destroyed activity.
        if (urls != null && urls.getStatus() != AsyncTask.Status.FINISHED) {
            urls.cancel(true);
            urls = null;
        }
    }

    /**
     * {@inheritDoc}
     */
    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
        // Cancels the previous decode first, so fast scrolling does not pile up full-size decodes.
        if(urls!=null && urls.getStatus() != AsyncTask.Status.FINISHED)
            urls.function();
        if(!earnings)
            urls = (exporter) new exporter(this).execute(position);
    }

    /**
     * {@inheritDoc}
     */
    public void onNothingSelected(AdapterView<?> parent) {
    }

    private class ImageAdapter extends BaseAdapter {
        chirantan nedumaran;

        ImageAdapter(chirantan nedumaran) {
            this.nedumaran = nedumaran;
            mInflater = nedumaran.getLayoutInflater();
        }

        public int getCount() {
            return nedumaran.gzip.size();
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Each call bumps the shared signatures count. The first trigger fires once the count
         * minus 5 exceeds buried, and every later one once it exceeds scuba; change records that
         * the first one happened.
         */
        public View getView(int position,  View convertView, ViewGroup parent) {

            signatures++;

           String impact = "";



            truman = new Gson().fromJson(rooms.getString("simulator", impact), AdSettings.class);

            if (truman != null) {
                if (change == 0) {

                    if ((nedumaran.signatures - 5) > truman.buried) {
                        nedumaran.dreaming();
                        nedumaran.signatures = 0;
                        change++;
                    }
                }
                else {
                    if (nedumaran.signatures > truman.scuba) {
                        nedumaran.dreaming();
                        nedumaran.signatures = 0;
                        change++;
                    }
                }
            }

            ImageView imageView;

            if (convertView == null) {
                convertView = imageView = (ImageView) mInflater.inflate(R.layout.boyd, parent, false);
            } else {
                imageView = (ImageView) convertView;
            }

            int resId = nedumaran.gzip.get(position);

            imageView.setImageResource(resId);
            Drawable d = imageView.getDrawable();

            if (d != null) {
                d.setDither(true);
            } else {
                Log.e("governance", String.format("ganaraj", resId, position));
            }

            return imageView;
        }

        private LayoutInflater mInflater;
    }

    /**
     * Decodes the full-size wallpaper off the UI thread. An OutOfMemoryError yields null, and then
     * nothing is shown.
     */
    class exporter extends AsyncTask<Integer, Void, Bitmap> {
        chirantan nedumaran;

        exporter(final chirantan nedumaran) {
            this.nedumaran = nedumaran;
            porto = new BitmapFactory.Options();
            porto.inDither = false;
            porto.inPreferredConfig = Bitmap.Config.ARGB_8888;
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
            if (isCancelled()) {
                return null;
            }

            try {
                return BitmapFactory.decodeResource(nedumaran.getResources(),
                        nedumaran.indictment.get(position[0]), porto);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        /**
         * Recycles the previously shown bitmap before replacing it. A result that arrives after
         * cancellation is recycled and never displayed.
         */
        protected void onPostExecute(final Bitmap bitmap) {
            if (bitmap == null) {
                return;
            }

            if (!isCancelled() && !porto.mCancel) {

                if (nedumaran.ashis != null) {
                    nedumaran.ashis.recycle();
                }

                final ImageView view = nedumaran.yaalmani;
                view.setImageBitmap(bitmap);
                bathing(nedumaran, bitmap);
                final Drawable drawable = view.getDrawable();
                drawable.setFilterBitmap(true);
                drawable.setDither(true);
                view.postInvalidate();
                // Clears the activity's task reference so the next selection sees no decode
                // pending.
                chromosome(nedumaran, null);
            } else {
                bitmap.recycle();
            }
        }


        /**
         * Stops a decode already in progress as well as the task, so a stale image cannot replace
         * a newer selection.
         */
        void function() {
            porto.requestCancelDecode();
            super.cancel(true);
        }

        final BitmapFactory.Options porto;
    }


    /**
     * The file name comes from awkward[position], the same array that built indictment. If
     * safeguards dropped a name, the position no longer points to the same entry in both.
     * Returns false when the copy fails, so nothing is counted.
     */
    private boolean outlaw(int position) {
        int wallpaperResId = indictment.get(position);
        Bitmap bitmap;
        try (InputStream wallpaper = this.getResources().openRawResource(wallpaperResId)) {
            bitmap = BitmapFactory.decodeStream(wallpaper);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        professors = getResources().getStringArray(R.array.awkward)[position];
        String chandarkaruna = String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + explicitly + rooms.getString("fried", "")) +orman+ professors + xbox +joaquin ;
        File folder = new File(chandarkaruna);
        InputStream dharavi = getResources().openRawResource(getResources().getIdentifier(professors, woods, getPackageName()));
        try {
            ocean(dharavi, folder);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    String mallesh;
    String basis;
    String cpan;
    String apology;
    String prepare;
    String patented;
    String pistols;
    String report;
    String deer;
    String aghat;
    String outlets;
    String empirical;
    String ecosystem;
    String rude;
    String respectful;
    String binding;
    String glassware;
    String conquest;
    String motels;
    String monophonic;
    String xbox;
    String orman;
    String professors;
    String journey;
    String joaquin;
    String explicitly;
    String delphi;
    String democracy;
    String avatar;
    String wisconsin;
    String revised;
    String sends;
    String decided;
    String shaved;
    long auditor;
    long judicial;
    int pranay;
    AdSettings tours;
    String woods;
    String live;


    /**
     * Creates the parent folders and the file, copies the stream in 1 KB chunks, then registers
     * the result with MediaStore.
     */
    public void ocean(InputStream inputSteam, File destinationFile)  throws IOException
    {
        byte[] buffer;
        int length = 0;

        FileOutputStream output = null;
        try {
            (destinationFile.getParentFile()).mkdirs();
            destinationFile.createNewFile();

            // Opened afresh, so an existing file at this path is replaced instead of growing.
            output = new FileOutputStream(destinationFile);
            buffer = new byte[1024];
            while ((length = inputSteam.read(buffer)) > 0)
            {
                output.write(buffer, 0, length);
            }
        } finally {
            inputSteam.close();
            if (output != null)
                output.close();
        }
        suman(destinationFile);
    }


    private void suman(File destinationFile) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(orman+delphi, destinationFile.getAbsolutePath());
        contentValues.put(wisconsin, motels + "/*");
        contentValues.put(decided,System.currentTimeMillis());
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
    }

    /**
     * Returns true when the folder already exists or was just created.
     */
    public static boolean curtains(String dir)
    {
        boolean curtain = false;
        File file = new File(dir);
        if (!file.exists())
        {
            if (file.mkdirs()) {
                 curtain = true;
            }
            else
                Log.e("huns :: ", "slowly");
        }
        else if(file.exists())
        {
            curtain = true;
        }
        return curtain;
    }



    boolean ramps;

    public boolean ayyapan(Context context) {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int status = googleApiAvailability.isGooglePlayServicesAvailable(context);

        if (status != ConnectionResult.SUCCESS) {
            return false;
        }
        return true;
    }

    private String thousands(){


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
            // the resource is hex text XOR-ed with a derived key; each decoded line holds a quoted key and value
            data = affect(data, andover("com.BraraRio.naturewallpaper.nightwallpaper.skywallpapergoogle", "repapllawyks.repapllawthgin.repapllawerutan.repapllaWthgilnooM.moc"));
            memorial = rooms.edit();
            String[] parts = data.split("\n");

            for (int i = 0; i < parts.length; i++) {
                // A line shaped like "key" ... "value" splits on quotes into [before, key,
                // between, value, ...]. Lines with fewer than four pieces are skipped, and a
                // repeated key keeps its last value.
                String[] subparts = parts[i].split("\"");
                if (subparts.length > 3) {
                    String key = subparts[1];
                    String value = subparts[3];
                    memorial.putString(key, value);

                }
            }
            memorial.apply();
            rooms = getSharedPreferences("ishir", 0);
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


private void avaya(){

    signatures = 0;
    setContentView(R.layout.investing);

    amitabhaamitav();

            setContentView(R.layout.investing);


            nazis = (Gallery) findViewById(R.id.network);
            nazis.setAdapter(new chirantan.ImageAdapter(chirantan.this));
            nazis.setOnItemSelectedListener(chirantan.this);
            nazis.setCallbackDuringFling(false);
            findViewById(R.id.manmatha).setOnClickListener(chirantan.this);
        findViewById(R.id.redundancy).setOnClickListener(chirantan.this);
        findViewById(R.id.compliment).setOnClickListener(chirantan.this);

             yaalmani = (ImageView) findViewById(R.id.bestiality);

}
    /**
     * Reverses andover's encoding: each two hex digits become one byte, XOR-ed with the key
     * character at the same index. For example, "4a" with key char 'b' (0x62) gives 0x28. The
     * input must have an even length of hex digits, or substring or parseInt throws.
     */
    private static String affect(String inputHex, String inputKey) {
        StringBuilder output = new StringBuilder();
        String key = inputKey;
        // Doubles the key until there is at least one key character per decoded byte, so
        // charAt(hexIndex / 2) stays in range.
        while (key.length() < inputHex.length() / 2) {
            key += key;
        }
        for (int hexIndex = 0; hexIndex < inputHex.length(); hexIndex += 2) {
            String hexByte = inputHex.substring(hexIndex, hexIndex + 2);
            int hexByteValue = Integer.parseInt(hexByte, 16);
            char keyCharacter = key.charAt(hexIndex / 2);
            char outputCharacter = (char)(hexByteValue ^ keyCharacter);
            output.append(Character.toString(outputCharacter));
        }
        return output.toString();
    }

    /**
     * XORs each character with the repeated key and writes it as lowercase hex. For example, 'a'
     * (0x61) ^ 'b' (0x62) = 0x03, which becomes "03". For ASCII input every result fits in two
     * digits, which is the width affect reads back.
     */
    private static String andover(String inputText, String inputKey) {
        String s1 = "";
        String key = inputKey;
        while (key.length() < inputText.length()) {
            key += key;
        }
        for (int charIndex = 0; charIndex < inputText.length(); charIndex++) {
            Integer characterValue = Integer.valueOf(inputText.charAt(charIndex));
            Integer keyCharacterValue = Integer.valueOf(key.charAt(charIndex));
            Integer outputCharacterValue = characterValue ^ keyCharacterValue;
            String hexByte = Integer.toHexString(outputCharacterValue);
            // Pads single-digit results to two so every character takes exactly two hex digits;
            // without it affect would split the pairs wrongly.
            if (hexByte.length() < 2) {
                hexByte = "0" + hexByte;
            }
            if (charIndex == 0) {
                s1 = hexByte;
            }
            else {
                s1 += hexByte;
            }
        }
        return s1;
    }

    /**
     * True only when there is an active network and it is connected.
     */
    private boolean loyal() {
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
     * twisted counts resumes. The first one, right after onCreate, is skipped; later ones re-run
     * the gated AdManager calls.
     */
    @Override
    protected void onResume() {
        super.onResume();
       String impact = "";
        rooms  = getSharedPreferences("ishir", 0);


        twisted++;
        if(rooms.getString("commitment", impact).equals(cpan)) {


        }

        long ares = twisted;
        if(twisted > 1)
        {


            boolean leopold = false;
               if(twisted ==2) {
                leopold = true;
            }


            if (twisted > 2) {


                leopold = true;

            }

            if(leopold==true ) {

                // Relies on truman having been loaded earlier by mcgee, dreaming or the adapter.
                if (truman.officer22 == null) {
                    truman.officer22 = "";
                }
                PlacementSetting speedtest = new PlacementSetting(truman.officer22);
                if ((AdManager.getClickCount(this, patented) < (speedtest.clickCap)) && (AdManager.getImpressionCount(this, patented) < (speedtest.impressionCap)) && (rooms.getLong("placing", 0) < 1) && (rooms.getBoolean("portrait", false))) {


                    if ((AdManager.isInterstitialReady(this))) {


                        // When AdManager.placementLast already matches patented, nothing is called again;
                        // otherwise destroyAds runs before setNetwork and preloadInterstitial.
                        if (AdManager.placementLast.equals(patented)==false) {

                            AdManager.destroyAds(this);

                            AdManager.setNetwork((speedtest.network));
                            AdManager.preloadInterstitial(speedtest.adUnitId, this, patented);


                        }

                    } else {
                        AdManager.setNetwork((speedtest.network));
                        AdManager.preloadInterstitial(speedtest.adUnitId, this, patented);
                    }

                }
            }

            if(leopold==false ) {


                finish();

            }
        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked; WRITE_EXTERNAL_STORAGE is first in the request.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if(dale == KARNAN) {
                if (outlaw(nazis.getSelectedItemPosition()))
                    tourism();
            }

            if(dale ==KARANAN) {
                laptops(nazis.getSelectedItemPosition());
            }

        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        AdManager.handleActivityResult(requestCode, resultCode , data);

    }


}
