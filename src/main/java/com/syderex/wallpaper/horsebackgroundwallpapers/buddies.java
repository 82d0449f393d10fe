package com.syderex.wallpaper.horsebackgroundwallpapers;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

public class buddies  extends Activity    implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    private Gallery  gallery;
    private ImageView preview;
    private Bitmap       currentBitmap;
    boolean largo;
    private buff decodeTask;


SharedPreferences prefs;
    int randomRange;
    int permissionRequestCode;
    SharedPreferences.Editor prefsEditor;

    Long storedVersion;

    Long remoteVersion;

    boolean decodeDisabled ;

    int viewCount =0;

    RemoteConfig defaultConfig;

    RemoteConfig config;

    RemoteConfig mLocalConfig;

    formulas storedRecord;

    formulas remoteRecord;

    formulas exhausted;
    FirebaseDatabase database;

    DatabaseReference versionRef;

    long launchDraw;

    String minniePref;
    String resourceType;
    String chooserTitle;

    String mimeTypeColumn;
    String dateColumn;
    String mimePrefix;
    int pendingAction;
    String cacheFolder;
    String namePart;
    String dataColumnName;
    String pathSeparator;
    String panicPref;
    String realisePref;
    String abusedPref;
    String galleryPlacement;
    String certPref;
    String emptyString;
    String westwoodPlacement;
    String closesPlacement;
    String longerPlacement;
    String slutsPlacement;
    String yamhaPref;
    String debugCode;
    long resumeCount;
    long galleryAdCount;
    long bundledVersion;
    long spicesPref;
    String survivedPref;
    String launchPlacement;
    String defaultDebugCode;
    String databasePath;
    String colemanPref;
    String rodsPlacement;
    String shareExtension;
    String numberFallback;
    String downloadExtension;
    String cryptoPlacement;
    String errorSuffix;
    String timeliness;
    String nameSeparator;
    boolean databaseAnswered;

    String ultimatelyPref;


    /**
     * This returns true when the path already exists or mkdirs succeeds. An existing regular file
     * at the path also counts as success.
     */
    public static boolean createDirectory(String filePath) {

        File filehandle = new File(filePath);
        boolean success = true;
        if (!filehandle.exists()) {
        success = filehandle.mkdirs();
        }
        if (!success) {
        Log.e("devakantha :: ", "fireplaces");
        }
        return success;
        }



    /**
     * This returns true only when there is an active network that is connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

         /**
          * Only the write-storage permission is checked.
          */
         public boolean hasStoragePermission() {
    if (ContextCompat.checkSelfPermission(this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
        return false;
    } else {
        return true;
    }
         }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (pendingAction == 1) {
                if (downloadImage(gallery.getSelectedItemPosition()))
                    confirmDownload();
            }
            if (pendingAction == 2) {
                shareImage(gallery.getSelectedItemPosition());
            }
        }
    }

    static void setCurrentBitmap(buddies buddies, Bitmap currentBitmap) {
        buddies.currentBitmap = currentBitmap;
    }

    static void setDecodeTask(buddies buddies, buff decodeTask) {
        buddies.decodeTask = decodeTask;
    }

    /**
     * The wallpaper is set from the raw resource bytes. On IOException only a log entry is
     * written, and confirmWallpaperSet is not called.
     */
    private void setAsWallpaper(int position) {
        try {
            int id = imageIds.get(position);
            InputStream wallpaper = getResources().openRawResource(id);
            setWallpaper(wallpaper);
            wallpaper.close();
            setResult(RESULT_OK);
            confirmWallpaperSet();
        } catch (IOException e) {
            Log.e("labrador", e.getMessage());
        }
    }

    private void showGalleryAd() {
        Gson gson = new Gson();

        String json = prefs.getString("milford", emptyString);
        config = gson.fromJson(json, RemoteConfig.class);
        if(config.ilango22 ==null) config.ilango22 ="";
        Rules rules = new Rules(config.ilango22);

        if (AdManager.getServed(this,galleryPlacement)<rules.servedLimit&&AdManager.getMentioning(this,galleryPlacement)<rules.mentioningLimit&&prefs.getLong("cascade", 0)<1){

            if(prefs.getBoolean("haunted", false)){

                if(AdManager.shouldShow(this,galleryPlacement,rules.startingCount,rules.displayModuleCount,rules.maximumCount)) {
                    if (AdManager.isAdReady(this)) {

                        AdManager.showAd(this, rules.afterDelay, galleryPlacement);

                    }

                }

            }

        }
    }

    private void loadImageIds(Resources res, String pkg, int imagearray, int thumbarray) {
        String   imageNames[]         = res.getStringArray(imagearray);

        for (String name : imageNames) {
            // The resource type passed to getIdentifier comes from the "donna" preference.
            int id = res.getIdentifier(name, resourceType,
                    pkg);
            if (id != 0) {
                imageIds.add(id);
            }
        }



        String thumbnailNames[]         = res.getStringArray(thumbarray);

        for (String thumbnailName : thumbnailNames ) {
            int id  = res.getIdentifier(thumbnailName, resourceType,
                    pkg);
            if (id != 0) {
                thumbnailIds.add(id);
            }
        }
    }

     private ArrayList<Integer> thumbnailIds;
     private ArrayList<Integer> imageIds;

    /**
     * Gallery positions index thumbnailIds for thumbnails and imageIds for full images, and
     * downloadImage indexes the vardhana array directly. All three must line up one to one, so
     * every name in both arrays has to resolve. A name that resolves to 0 is dropped and shifts the
     * positions after it.
     */
    private void loadGalleryImages() {
        thumbnailIds   = new ArrayList<>(24);
        imageIds = new ArrayList<>(24);

        Resources res = getResources();
        String pkg = getApplication().getPackageName();

        loadImageIds(res, pkg,R.array.vardhana, R.array.husbands);


    }

    /**
     * The request code is permissionRequestCode, and onRequestPermissionsResult does not check it.
     */
    private void requestStoragePermission() {
        /**requestPermission*/

        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);


    }
    /**
     * This builds the same RemoteConfig as storeDefaultConfig but uploads it under databasePath +
     * "fulfill" with version bundledVersion instead of storing it locally. A missing or non-numeric
     * preference throws NumberFormatException.
     */
    private void uploadDefaultConfig() {
        defaultConfig = new RemoteConfig();
        defaultConfig .totals=   Long.parseLong(prefs.getString("graduation", emptyString));
        defaultConfig.coast =0;
        defaultConfig.graphic =   Long.parseLong(prefs.getString("americana", emptyString));
        defaultConfig.scopes =   Long.parseLong(prefs.getString("storms", emptyString));
        defaultConfig.anal =    Long.parseLong(prefs.getString("prabhat", emptyString));
        defaultConfig.sesso =   prefs.getString("used", emptyString);
        defaultConfig.mammals =  prefs.getString("cane", emptyString);
        defaultConfig.architects =   prefs.getString("accepted", emptyString);
        defaultConfig.krishnamurthy =   defaultDebugCode;
         defaultConfig.ilango11 =  emptyString;
        defaultConfig.ilango12 = emptyString;
        defaultConfig.ilango21 =  emptyString;
        defaultConfig.ilango22 =  emptyString;
         defaultConfig.ilango31 =  emptyString;
        defaultConfig.ilango32 =  emptyString;
        defaultConfig.ilango41 =  emptyString;
         defaultConfig.ilango42 =  emptyString;

        formulas record = new formulas();
        record.yeah =bundledVersion;

        record.tackle=defaultConfig;
        database.getReference(databasePath+prefs.getString("fulfill", emptyString)).setValue(record);
    }

    /**
     * This stores the locally built default config together with its version bundledVersion under
     * "milford" and "syrup".
     */
    private void storeDefaultConfig() {   Gson gson = new Gson();
        defaultConfig = new RemoteConfig();
        defaultConfig .totals=   Long.parseLong(prefs.getString("graduation", emptyString));
        defaultConfig.coast =0;
        defaultConfig.graphic =   Long.parseLong(prefs.getString("americana", emptyString));
        defaultConfig.scopes =   Long.parseLong(prefs.getString("storms", emptyString));
        defaultConfig.anal =    Long.parseLong(prefs.getString("prabhat", emptyString));
        defaultConfig.sesso =   prefs.getString("used", emptyString);
        defaultConfig.mammals =  prefs.getString("cane", emptyString);
        defaultConfig.architects =   prefs.getString("accepted", emptyString);
        defaultConfig.krishnamurthy =   defaultDebugCode;
        defaultConfig.ilango11 =  emptyString;
        defaultConfig.ilango12 = emptyString;
        defaultConfig.ilango21 =  emptyString;
        defaultConfig.ilango22 =  emptyString;
        defaultConfig.ilango31 =  emptyString;
        defaultConfig.ilango32 =  emptyString;
        defaultConfig.ilango41 =  emptyString;
        defaultConfig.ilango42 =  emptyString;

        String json = gson.toJson(defaultConfig);
        prefsEditor.putLong("syrup", bundledVersion);
        prefsEditor.putString("milford", json);
        prefsEditor.apply();
        prefs = getSharedPreferences("epstein", MODE_PRIVATE);
    }
    /**
     * This fetches the whole record at databasePath + "fulfill" and replaces the stored config and
     * version with it. A missing record leaves the stored values as they were and skips
     * applyConfig.
     */
    private void fetchConfig(){    database.getReference(databasePath+prefs.getString("fulfill", emptyString)).addListenerForSingleValueEvent(new ValueEventListener() {


        @Override
        public void onDataChange(DataSnapshot snapshot) {

            remoteRecord = snapshot.getValue(formulas.class);

            if(remoteRecord!=null)

            { prefsEditor = prefs.edit();
                Gson gson = new Gson();
                String json = gson.toJson( remoteRecord.tackle);
                prefsEditor.putString("milford", json);
                prefsEditor.putLong("syrup", remoteRecord.yeah);
                prefsEditor.apply();
                prefs = getSharedPreferences("epstein", MODE_PRIVATE);
                applyConfig();

            }
        }

    @Override
    public void onCancelled(DatabaseError error) {
        Toast.makeText(buddies.this, "ryder", Toast.LENGTH_LONG).show();
    } });}


    /**
     * "milford" must hold RemoteConfig JSON at this point. On every path that reaches here it has
     * been written by storeDefaultConfig or fetchConfig.
     */
    private void applyConfig() {

        Gson gson = new Gson();

        String json = prefs.getString("milford", emptyString);


        config = gson.fromJson(json, RemoteConfig.class);
        // The random draw from onCreate turns off the gated steps for this launch when it exceeds
        // totals. For example, with totals 3 and randomRange 10, draws of 4..10 clear "haunted",
        // which is 7 of 10 launches.
        if(launchDraw> config.totals)
        {
            prefsEditor.putBoolean("haunted", false);
            prefsEditor.apply();
            prefs = getSharedPreferences("epstein", MODE_PRIVATE);

        }
        if(config.krishnamurthy.equals(debugCode)){

            prefsEditor.putBoolean("ladies", true);
            prefsEditor.apply();
            prefs = getSharedPreferences("epstein", MODE_PRIVATE);

        }
        // coast 1 hands off to pilgrim and skips both gated blocks. Configs built locally by
        // uploadDefaultConfig and storeDefaultConfig always carry coast 0.
        if(config.coast==1){

            Intent intent = new Intent(this,
                    pilgrim.class);
            startActivity(intent);
        }else {

            //من حيث المبدأ يفترض عدم حصول مثل هذه الحالة ولكن في بعض الاحيان يحصل
            if(config.ilango21==null){
                config.ilango21 ="";

            }

            Rules rules = new Rules(config.ilango21);

            // All three conditions and the "haunted" flag must hold before AdManager is called. The
            // same gate appears in showGalleryAd and reloadGalleryAd.
            if (AdManager.getServed(this,launchPlacement)<rules.servedLimit&&AdManager.getMentioning(this,launchPlacement)<rules.mentioningLimit&&prefs.getLong("cascade", 0)<1){

                if(prefs.getBoolean("haunted", false)){

                    if(AdManager.shouldShow(this,launchPlacement,rules.startingCount,rules.displayModuleCount,rules.maximumCount)) {

                        AdManager.setAdNetwork(rules.adNetwork);

                        AdManager.loadAd(rules.adId,this, rules.afterDelay, launchPlacement);

                    }

                }

            }



            if(config.ilango22==null){
                config.ilango22 ="";

            }

            rules = new Rules(config.ilango22);

            if (AdManager.getServed(this,galleryPlacement)<rules.servedLimit&&AdManager.getMentioning(this,galleryPlacement)<rules.mentioningLimit&&prefs.getLong("cascade", 0)<1){

                if(prefs.getBoolean("haunted", false)){

                    AdManager.setAdNetwork(rules.adNetwork);

                    AdManager.loadAdPlacement(rules.adId,this, galleryPlacement);

                }

            }

    }

    }
    private void showGallery() {
         viewCount =0;

         setContentView(R.layout.count);




        // loadGalleryImages must fill the lists before the adapter is set, because getCount reads
        // thumbnailIds.size().
        loadGalleryImages();

        setContentView(R.layout.count);

        gallery = findViewById(R.id.henri);
        gallery.setAdapter(new ImageAdapter(this));
        gallery.setOnItemSelectedListener(this);
        gallery.setCallbackDuringFling(false);

        View setButton = findViewById(R.id.endless);
        setButton.setOnClickListener(this);

        View shareButton = findViewById(R.id.tramadol);
        shareButton.setOnClickListener(this);
        View downloadButton = findViewById(R.id.radheshyam);
        downloadButton.setOnClickListener(this);

        preview = findViewById(R.id.filtering);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        resumeCount =0;
        galleryAdCount=0;




         prefs = getSharedPreferences("epstein", MODE_PRIVATE);

        prefsEditor = prefs.edit();
        // This must run before the reads below, because most of the preference keys read in
        // onCreate are filled by this resource.
        loadSettings();
        emptyString = "";
        galleryPlacement = prefs.getString("modem", emptyString);
        launchPlacement = prefs.getString("service", emptyString);
        numberFallback = prefs.getString("africa", emptyString);
        ultimatelyPref  = prefs.getString("ultimately", emptyString);
        certPref = prefs.getString("cert", emptyString);
        namePart = prefs.getString("mapping", emptyString);
        westwoodPlacement = prefs.getString("westwood", emptyString);
        slutsPlacement = prefs.getString("sluts", emptyString);
        rodsPlacement= prefs.getString("rods", emptyString);
        minniePref= prefs.getString("minnie", emptyString);

        realisePref = prefs.getString("realise", emptyString);
        closesPlacement = prefs.getString("closes", emptyString);
        longerPlacement = prefs.getString("longer", emptyString);
        yamhaPref= prefs.getString("yamha", emptyString);
        colemanPref= prefs.getString("coleman", emptyString);
        survivedPref= prefs.getString("survived", emptyString);
        abusedPref= prefs.getString("abused", emptyString);
        cryptoPlacement= prefs.getString("crypto", emptyString);
        debugCode= prefs.getString("riyaz", emptyString);
         downloadExtension= prefs.getString("fprintf", emptyString);
        databasePath= prefs.getString("healthier", emptyString);

         resourceType= prefs.getString("donna", emptyString);

        defaultDebugCode= prefs.getString("proton", emptyString);

        errorSuffix = prefs.getString("shoes", emptyString);
        mimePrefix = prefs.getString("mongolia", emptyString);
        cacheFolder= prefs.getString("bureau", emptyString);
        nameSeparator= prefs.getString("diamonds", emptyString);
        panicPref= prefs.getString("panic", emptyString);
        pathSeparator= prefs.getString("backing", emptyString);
        shareExtension= prefs.getString("cove", emptyString);
        dataColumnName = prefs.getString("affect", emptyString);

        dateColumn = prefs.getString("dave", emptyString);
        mimeTypeColumn = prefs.getString("foia", emptyString);

         ultimatelyPref = prefs.getString("ultimately", emptyString);

        chooserTitle= prefs.getString("landscapes", emptyString);



        // Long.parseLong and Integer.parseInt throw NumberFormatException when both "skilled" and
        // the numberFallback value are empty or not numeric, so onCreate cannot continue without
        // these values.
        bundledVersion  = Long.parseLong(prefs.getString("skilled", numberFallback));
        spicesPref    =  Long.parseLong(prefs.getString("spices", numberFallback));
        randomRange = Integer.parseInt(prefs.getString("skilled", numberFallback));


        randomRange = Integer.parseInt(prefs.getString("skilled", numberFallback));

        try {
            int version = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        }catch (PackageManager.NameNotFoundException e){
            e.printStackTrace();
        }
         viewCount =0;

        AdManager.init(this);

        // nextInt(randomRange) requires randomRange >= 1. The result lies in 1..randomRange, for
        // example 1..10 when randomRange is 10. applyConfig compares it with the stored totals.
        launchDraw = new Random().nextInt(randomRange) + 1;
        prefsEditor = prefs.edit();
        prefsEditor.putString("flesh", minniePref);
        // "brilliant" counts activity creations across launches, while "premiere", "rituals" and
        // "htdocs" restart at 0 each time.
        prefsEditor.putLong("brilliant", prefs.getLong("brilliant", 0) + 1);
        prefsEditor.putLong("premiere", 0);
        prefsEditor.putLong("rituals", 0);
        prefsEditor.putLong("htdocs", 0);

        // Each "spend" key gets its own draw in 1..randomRange. The key suffixes come from
        // preferences, so two equal suffixes share a key and the later put wins.
        prefsEditor.putLong("spend"+rodsPlacement, new Random().nextInt(randomRange) + 1);

        prefsEditor.putLong("spend"+cryptoPlacement, new Random().nextInt(randomRange) + 1);

        prefsEditor.putLong("spend"+launchPlacement, new Random().nextInt(randomRange) + 1);

        prefsEditor.putLong("spend"+galleryPlacement, new Random().nextInt(randomRange) + 1);

        prefsEditor.putLong("spend"+slutsPlacement, new Random().nextInt(randomRange) + 1);

        prefsEditor.putLong("spend"+westwoodPlacement, new Random().nextInt(randomRange) + 1);
        prefsEditor.putLong("spend"+closesPlacement, new Random().nextInt(randomRange) + 1);
        prefsEditor.putLong("spend"+longerPlacement, new Random().nextInt(randomRange) + 1);
        // "haunted" is set to true on every creation. Only applyConfig can clear it again for this
        // launch, and the later gated steps check it.
        prefsEditor.putBoolean("haunted", true);
        prefsEditor.putBoolean("ladies", false);
        prefsEditor.putString("sussex", prefs.getString("arshad", emptyString));


        prefsEditor.apply();

       prefs = getSharedPreferences("epstein", MODE_PRIVATE);

        showGallery();


        Gson gson = new Gson();
        String json = prefs.getString("milford", emptyString);
        storedRecord = new formulas();
        // storedVersion holds the version of the stored config ("syrup"). It stays 0 when "milford"
        // is empty, and that means no config has been stored yet.
        storedVersion = 0L;

        if (!json.equals(emptyString)) {
            storedRecord.tackle = gson.fromJson(json, RemoteConfig.class);

            storedVersion = prefs.getLong("syrup", 0);
            storedRecord.yeah = storedVersion;


        }

        // With no stored config, a default built from the bundled preferences is saved and takes
        // the bundled version, bundledVersion.
        if(storedVersion==0){

            storeDefaultConfig();
            storedVersion = bundledVersion;

        }
        if(isNetworkAvailable()  ) {
            try {
                if (isPlayServicesAvailable(this)) {
                    remoteVersion=null;
                    database = FirebaseDatabase.getInstance();
                    versionRef = database.getReference(databasePath + prefs.getString("fulfill", emptyString)).child("yeah");
                    databaseAnswered= false;
                    // The remote version decides the path. If it is missing, the local default is
                    // uploaded and treated as version bundledVersion. If it equals the stored
                    // version, the stored config is used. If it is 999, the stored config is used
                    // only when it is not older than bundledVersion, otherwise the full record is
                    // fetched. Any other value triggers a fetch.
                    database.getReference(databasePath + prefs.getString("fulfill", emptyString)).child("yeah").addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            databaseAnswered= true;
                            remoteVersion = dataSnapshot.getValue(Long.class);

                            if (remoteVersion == null) {
                                uploadDefaultConfig();
                                remoteVersion= bundledVersion;
                            }

                            if (remoteVersion.longValue() == storedVersion.longValue()) {

                                applyConfig();
                            }

                            else if (remoteVersion==999) {
                                if(storedVersion>=bundledVersion) {
                                    applyConfig();
                                }else{
                                    fetchConfig();
                                }
                            }
                            else {
                                fetchConfig();
                            }

                        }


                        @Override
                        public void onCancelled(DatabaseError databaseError) {

                            databaseAnswered= true;
                            // Error text is shown only when "ladies" is set, and applyConfig sets
                            // it when krishnamurthy equals debugCode.
                            boolean debug = getSharedPreferences("epstein", MODE_PRIVATE).getBoolean("ladies", false);
                            if(debug){
                            Toast.makeText(buddies.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();}
                            // On any failure the stored config is applied only when its version is
                            // at least bundledVersion, so a config older than the bundled version
                            // is never used offline.
                            if(storedVersion>=bundledVersion){

                                applyConfig();

                            }
                        }

                    });
                } else
                {
                    boolean debug = getSharedPreferences("epstein", MODE_PRIVATE).getBoolean("ladies", false);
                   if(debug){
                   Toast.makeText(this, "premature", Toast.LENGTH_LONG).show();}
                     if(storedVersion>=bundledVersion){

                        applyConfig();

                    }
                }
            } catch (Exception e) {

                boolean debug = getSharedPreferences("epstein", MODE_PRIVATE).getBoolean("ladies", false);
                if(debug){
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();}
                if(storedVersion>=bundledVersion){

                    applyConfig();

                }

            }
        }else{
            if(storedVersion>=bundledVersion){

                applyConfig();

            }

        }

    }

    public  boolean isPlayServicesAvailable(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }


    // Decodes the bundled config resource and stores its "key" "value" pairs in the preferences.
    private String loadSettings() {
        BufferedReader in = null;
        String text = "";

        try {
            InputStream source = getResources().openRawResource(R.raw.worksheets);
            in = new BufferedReader(new InputStreamReader(source));
            // The buffer is sized from the byte count available() reports, and a single read fills
            // it.
            char[] buffer = new char[source.available()];
            in.read(buffer);
            in.close();

            // The result is a hex string, and its characters, not the bytes they spell, are used as
            // xorFromHex's XOR key. Changing either literal changes how every byte of the resource
            // is read.
            String codingKey = xorToHex("com.syderex.wallpaper.horsebackgroundwallpapersgoogle",
                    "srepapllawdnuorgkcabesroh.repapllaw.esroh.moc");

            text = new String(buffer);

            text = xorFromHex(text, codingKey);
            prefsEditor = prefs.edit();
            String splitChar = "\n";
            String splitChar2 = "\"";
            // After decoding, each line is split on double quotes. Piece 1 is the preference key
            // and piece 3 is the value, so a line "k" "v" gives ["", "k", " ", "v"]. Lines with
            // fewer than four pieces are skipped. If a key repeats, the last line wins because
            // every put goes to the same editor.
            String[] splitted =text.split(splitChar);
            for (int i =0;i<splitted.length;i++) {
                 String[] splitted2 = splitted[i].split(splitChar2);
                 if(splitted2.length >3) {   //Prevent ArrayOutbounds
                     String key = splitted2[1];
                     String value = splitted2[3];
                     prefsEditor.putString(key, value);
                 }    }
            prefsEditor.apply();
            prefs = getSharedPreferences("epstein", MODE_PRIVATE);

        } catch (IOException e) {
            Log.e("ContentValues", e.getMessage());
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    Log.e("ContentValues", e.getMessage());
                }
            }
        }

        return "";

    }


    // XORs the hex-encoded text with the repeated key.
    private static String xorFromHex(String key, String codingkey) {
        StringBuilder plaintext = new StringBuilder();
        int i = 0;
        while (codingkey.length() < key.length() / 2) codingkey += codingkey;
                for (int l = 0 ; l <key.length() ; l += 2)
                {
                    i = Integer.parseInt(key.substring(l,l + 2),16);
                    plaintext.append(Character.toString((char) (codingkey.charAt(l / 2)^i )));
                }


        return plaintext.toString();
    }
    /**
     * This is the reverse of xorFromHex's format. Each character is XORed with the codingkey
     * character at the same index and written as two lowercase hex digits. For example, 'a' (0x61)
     * XOR 'b' (0x62) = 0x03, which is written as "03". A result above 0xFF gives more than two
     * digits, and xorFromHex would then read the pairs out of step.
     */
    private static String xorToHex(String plaintext, String codingkey) {
        String hex = "";

        int i;
        while (codingkey.length() < plaintext.length()) codingkey +=codingkey;
        for (int lo = 0 ; lo <plaintext.length() ; lo++ )
        {
            i = Integer.valueOf(plaintext.charAt(lo)) ^   Integer.valueOf(codingkey.charAt(lo));
            String pair = Integer.toHexString(i);
            if (pair.length()<2){ pair = "0"+pair;}
            if(lo==0){hex = pair;}else {hex = hex+pair;}
        }
        return hex;
    }

    /**
     * "premiere" is reset on each creation, while "shinedown" keeps accumulating across launches.
     */
    public void confirmWallpaperSet(){


        prefsEditor = prefs.edit();
        prefsEditor.putString("pantie",prefs.getString("manga", emptyString));

        prefsEditor.putLong("premiere", prefs.getLong("premiere", 0) + 1);
        prefsEditor.putLong("shinedown", prefs.getLong("shinedown", 0) + 1);
        prefsEditor.apply();
        prefs = getSharedPreferences("epstein", MODE_PRIVATE);

         Intent intent = new Intent(this,
                    collapsed.class);
            startActivity(intent);

    }

    public void confirmDownload(){
        prefsEditor = prefs.edit();
        // This mirrors the file name from downloadImage, with the "prevented" value in place of the
        // Downloads path and pathSeparator.
        prefsEditor.putString("pantie", prefs.getString("prevented", emptyString)+prefs.getString("revenues", emptyString)+nameSeparator+  imageName +namePart+downloadExtension);
        prefsEditor.putLong("rituals", prefs.getLong("rituals", 0) + 1);
        prefsEditor.putLong("peace", prefs.getLong("peace", 0) + 1);
        prefsEditor.apply();
        prefs = getSharedPreferences("epstein", MODE_PRIVATE);

        Intent intent = new Intent(this,
                collapsed.class);
        startActivity(intent);



    }

    @Override
    public void onClick(View view) {
            int i = view.getId();
            if (i == R.id.endless) {
                setAsWallpaper(gallery.getSelectedItemPosition());
                return;
            } else if (i == R.id.tramadol ) {
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                    if(hasStoragePermission()) {
                        shareImage(gallery.getSelectedItemPosition());
                    }else{
                        pendingAction=2;
                        requestStoragePermission();


                    }

                }else{

                    shareImage(gallery.getSelectedItemPosition());

                }


            } else if (i == R.id.radheshyam) {



                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                    if(hasStoragePermission()) {
                        if (downloadImage(gallery.getSelectedItemPosition()))
                            confirmDownload();
                    }else{
                        pendingAction=1;
                        requestStoragePermission();


                    }

                }else{

                    if (downloadImage(gallery.getSelectedItemPosition()))
                        confirmDownload();

                }




            }

        }
    private void shareImage(int i) {


        InputStream image = getResources().openRawResource(imageIds.get(i));
        Bitmap bm = BitmapFactory.decodeStream(image);
        try {
            image.close();
            File root=new File(getCacheDir(),cacheFolder);
            root.mkdirs();
            // The stream path is built by string concatenation, while the shared Uri uses
            // File(root, mimePrefix + namePart + shareExtension). They point to the same file only
            // when pathSeparator is a path separator.
            FileOutputStream fileOutputStream = new FileOutputStream(root + pathSeparator + mimePrefix + namePart +shareExtension);

            // The PNG format ignores the quality argument, so randomRange has no effect on the
            // output here.
            bm.compress(Bitmap.CompressFormat.PNG, randomRange , fileOutputStream);
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        File root=new File(getCacheDir(),cacheFolder);
        // This authority must match the FileProvider authority declared for the app, otherwise
        // getUriForFile throws IllegalArgumentException.
        Uri sharUri= FileProvider.getUriForFile(this,"com.syderex.wallpaper.horsebackgroundwallpapers",new File(root,mimePrefix+namePart+shareExtension));


        if (null != sharUri) {

            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // The read grant lets the receiving app open the cache file through the content Uri.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(sharUri, getContentResolver().getType(sharUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, sharUri);
            startActivity(Intent.createChooser(shareIntent, chooserTitle));

        }

    }

    @Override
    protected void onDestroy() {
        AdManager.destroyAds(this);
        super.onDestroy();
        // A decode still in flight is cancelled, so it does not touch the views after destruction.
        if (decodeTask!= null && decodeTask.getStatus() != AsyncTask.Status.FINISHED) {
            decodeTask.cancel(true);
            decodeTask = null;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {

        // A decode that is still running is cancelled first, so only the latest selection reaches
        // the ImageView. No decode starts while decodeDisabled is true.
        if (decodeTask != null && decodeTask.getStatus() != AsyncTask.Status.FINISHED) {
            decodeTask.cancelDecode();
        }
        if (!decodeDisabled) {
            decodeTask = (buff) new buff(this).execute(position);
        }

    }



    /**
     * This decodes one full-size image off the UI thread and installs it in preview, recycling the
     * previous bitmap.
     */
    class buff extends AsyncTask<Integer, Void, Bitmap> {

        BitmapFactory.Options options;
        buddies activity;

        buff(buddies owner) {
            activity = owner;
            options = new BitmapFactory.Options();
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        void cancelDecode() {
            // requestCancelDecode stops a decode already in progress, and cancel marks the task
            // itself as cancelled.
            options.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            if (isCancelled()) return null;
            try {
                // An OutOfMemoryError yields null, and onPostExecute then keeps the current image.
                return BitmapFactory.decodeResource(activity.getResources(), activity.imageIds.get(params[0]), options);
            }catch (OutOfMemoryError ignore) {}
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap b) {
            if (b == null) return;
            // The result is checked for both task cancellation and decode cancellation. A
            // cancelled bitmap is recycled here, because nothing else holds it.
            if (!isCancelled() && !options.mCancel) {
                if (activity.currentBitmap != null ) {
                    activity.currentBitmap.recycle();
                }
                activity.preview.setImageBitmap(b);
                setCurrentBitmap(activity, b);

                Drawable drawable = activity.preview.getDrawable();
                drawable.setFilterBitmap(true);
                drawable.setDither(true);
                activity.preview.postInvalidate();

                // The finished task is forgotten, so onItemSelected and onDestroy do not try to
                // cancel it.
                setDecodeTask(activity, null);
            } else {
                b.recycle();
            }
        }
    }


    private class ImageAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        buddies activity;

        ImageAdapter(buddies owner) {
            activity = owner;
            inflater = owner.getLayoutInflater();
        }

        public int getCount() {
            return activity.thumbnailIds.size();
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {

             // viewCount counts getView calls, not distinct positions. The first trigger fires when
             // viewCount - 5 exceeds graphic, and later ones fire when viewCount exceeds scopes,
             // with the counter reset each time. For example, with graphic 10, showGalleryAd runs
             // on the 16th call, and with scopes 20 it then runs on every 21st call.
             viewCount++;
            Gson gson = new Gson();
           String json = prefs.getString("milford", emptyString);

            // Gson returns null for empty "milford" text, and the null check then skips the
            // counting logic entirely.
            config = gson.fromJson(json, RemoteConfig.class);

            if(config !=null){
            if(galleryAdCount ==0){

                if(activity.viewCount-5> config.graphic){

                    activity.showGalleryAd();

                    activity.viewCount=0;
                    galleryAdCount++;

                }

            }else{

                if(activity.viewCount> config.scopes){

                    activity.showGalleryAd();

                    activity.viewCount=0;
                    galleryAdCount++;

                }


            }

            }
            ImageView picture;
            if (convertView == null) {
                picture = (ImageView) inflater.inflate(R.layout.homes, parent, false);
            } else {
                picture = (ImageView) convertView;
            }

            int resourceId = activity.thumbnailIds.get(position);
             picture.setImageResource(resourceId);
            Drawable d = picture.getDrawable();
            if (d != null) {
                d.setDither(true);
                 } else {
               Log.e("nabendu", String.format("receipt", resourceId, position));

            }
            return picture;
        }

    }



    String imageName;





    public void copyFile(InputStream source, File dest) throws IOException {
            dest.getParentFile().mkdirs();
            dest.createNewFile();
            // A file that already exists is overwritten. The copy stops when read returns 0 or -1.
            FileOutputStream out = new FileOutputStream(dest);
            byte[] buffer = new byte[1024];
            int len;
            while ((len = source.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
            source.close();
            out.close();

        registerInMediaStore(dest);

    }


    // False when the copy fails, so that no download is recorded.
    private boolean downloadImage(int position) {


       InputStream image = getResources().openRawResource(imageIds.get(position));
       Bitmap bm = BitmapFactory.decodeStream(image);
        // confirmDownload reads imageName, so downloadImage must run before confirmDownload, as
        // both call sites do.
        imageName = getResources().getStringArray(R.array.vardhana)[position];
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

        // The file goes in the public Downloads directory. Its name is built from preference
        // pieces and the resource name.
        String filePath=  path + pathSeparator+ prefs.getString("revenues", emptyString)+nameSeparator+  imageName +namePart+downloadExtension;
        File file = new File(filePath);
        int resourceId =getResources().getIdentifier(imageName, resourceType,
                getPackageName());
        InputStream source = getResources().openRawResource(resourceId);
        try {
            image.close();
            copyFile(source,file);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }



    // Registers the saved file with the media store.
    private void registerInMediaStore(File localFile) {
        // The column names and the MIME prefix come from preferences, and the timestamp is in
        // milliseconds.
        ContentValues image = new ContentValues();
        image.put(nameSeparator+dataColumnName,localFile.getAbsolutePath());
        image.put(mimeTypeColumn,mimePrefix +"/*");
        image.put(dateColumn,System.currentTimeMillis());
        getContentResolver().insert((MediaStore.Images.Media.EXTERNAL_CONTENT_URI),image);
    }



    @Override protected void onResume() {

        super.onResume();
        prefs = getSharedPreferences("epstein", MODE_PRIVATE);
        // The first resume follows onCreate and does nothing here. Every later resume runs
        // reloadGalleryAd().
        resumeCount++;
        if(resumeCount>1){
            int spots = 0;
            if (resumeCount == 2) {
                spots = 1;
            }
            if (resumeCount > 2) {
                spots = 1;
            }
            if (spots != 0) {
                if (config.ilango22 == null) {
                    config.ilango22 = "";

                }

                reloadGalleryAd();
            }
            if (spots==0){ finish();}

        }
        }



private void reloadGalleryAd(){


        Rules rules = new Rules(config.ilango22);

        if (AdManager.getServed(this,galleryPlacement)<rules.servedLimit&&AdManager.getMentioning(this,galleryPlacement)<rules.mentioningLimit&&prefs.getLong("cascade", 0)<1){

            if(prefs.getBoolean("haunted", false)){

                if(AdManager.isAdReady(this)){

                    // When isAdReady returns true, AdManager is called only if its lastPlacement
                    // differs from galleryPlacement.
                    if (!AdManager.lastPlacement.equals(galleryPlacement)) {
                        AdManager.destroyAds(this);
                        AdManager.setAdNetwork(rules.adNetwork);

                        AdManager.loadAdPlacement(rules.adId,this, galleryPlacement);



                    }

                }else{
                    AdManager.setAdNetwork(rules.adNetwork);
                    AdManager.loadAdPlacement(rules.adId,this, galleryPlacement);



                }

            }

        }

  }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {

        AdManager.onActivityResult(requestCode, resultCode, resultIntent);

    }


}
