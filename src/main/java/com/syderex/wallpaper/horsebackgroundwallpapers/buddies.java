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

    private Gallery  directors;
    private ImageView rigid;
    private Bitmap       nichols;
    boolean largo;
    private buff alberto;


SharedPreferences mcbride;
    int amendment;
    int amplitude;
    SharedPreferences.Editor prevent;

    Long networked;

    Long dummies;

    boolean powerpoint ;

    int jointly =0;

    RemoteConfig qasim;

    RemoteConfig stefan;

    RemoteConfig mLocalConfig;

    formulas abhinav;

    formulas cafeteria;

    formulas exhausted;
    FirebaseDatabase cumshot;

    DatabaseReference wwii;

    long consists;

    String disposal;
    String elvis;
    String educate;

    String organizing;
    String ibhya;
    String har;
    int encode;
    String filter;
    String shikha;
    String chakrapani;
    String ricky;
    String modes;
    String comma;
    String scraps;
    String nabhij;
    String been;
    String attacking;
    String exec;
    String residence;
    String candid;
    String outdated;
    String approved;
    String brenda;
    long described;
    long blast;
    long relevant;
    long proof;
    String latency;
    String bibek;
    String losers;
    String fond;
    String quite;
    String henderson;
    String cooling;
    String kaufman;
    String billiards;
    String counters;
    String decoration;
    String timeliness;
    String wake;
    boolean misplace;

    String popular;


    /**
     * This returns true when the path already exists or mkdirs succeeds. An existing regular file
     * at the path also counts as success.
     */
    public static boolean pumps(String filePath) {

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
    private boolean jewels() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

         /**
          * Only the write-storage permission is checked.
          */
         public boolean immortal() {
    if (ContextCompat.checkSelfPermission(this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
        return false;
    } else {
        return true;
    }
         }

    @Override
    public void onRequestPermissionsResult(int amplitude, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (encode == 1) {
                if (renewed(directors.getSelectedItemPosition()))
                    jatin();
            }
            if (encode == 2) {
                bitpipe(directors.getSelectedItemPosition());
            }
        }
    }

    static void putting(buddies buddies, Bitmap nichols) {
        buddies.nichols = nichols;
    }

    static void foreword(buddies buddies, buff alberto) {
        buddies.alberto = alberto;
    }

    /**
     * The wallpaper is set from the raw resource bytes. On IOException only a log entry is
     * written, and hold is not called.
     */
    private void premium(int position) {
        try {
            int id = palanimurugan.get(position);
            InputStream wallpaper = getResources().openRawResource(id);
            setWallpaper(wallpaper);
            wallpaper.close();
            setResult(RESULT_OK);
            hold();
        } catch (IOException e) {
            String LOG_TAG = "labrador";
            Log.e(LOG_TAG, e.getMessage());
        }
    }

    private void winxp() {
        Gson gson = new Gson();

        String obj = mcbride.getString("milford", attacking);
        stefan = gson.fromJson(obj, RemoteConfig.class);
        if(stefan.ilango22 ==null) stefan.ilango22 ="";
        Rules fair = new Rules(stefan.ilango22);

        if (AdManager.getServed(this,nabhij)<fair.servedLimit&&AdManager.getMentioning(this,nabhij)<fair.mentioningLimit&&mcbride.getLong("cascade", 0)<1){

            if(mcbride.getBoolean("haunted", false)){

                if(AdManager.shouldShow(this,nabhij,fair.startingCount,fair.displayModuleCount,fair.maximumCount)) {
                    if (AdManager.isAdReady(this)) {

                        AdManager.showAd(this, fair.afterDelay, nabhij);

                    }

                }

            }

        }
    }

    private void virupaksa(Resources res, String pkg, int imagearray, int thumbarray) {
        String   trees[]         = res.getStringArray(imagearray);

        for (String car : trees) {
            // The resource type passed to getIdentifier comes from the "donna" preference.
            int ja = res.getIdentifier(car, elvis,
                    pkg);
            if (ja != 0) {
                palanimurugan.add(ja);
            }
        }



        String flowers[]         = res.getStringArray(thumbarray);

        for (String flower : flowers ) {
            int ja  = res.getIdentifier(flower, elvis,
                    pkg);
            if (ja != 0) {
                gray.add(ja);
            }
        }
    }

     private ArrayList<Integer> gray;
     private ArrayList<Integer> palanimurugan;

    /**
     * Gallery positions index gray for thumbnails and palanimurugan for full images, and renewed
     * indexes the vardhana array directly. All three must line up one to one, so every name in
     * both arrays has to resolve. A name that resolves to 0 is dropped and shifts the positions
     * after it.
     */
    private void basins() {
        gray   = new ArrayList<>(24);
        palanimurugan = new ArrayList<>(24);

        Resources res = getResources();
        String pkg = getApplication().getPackageName();

        virupaksa(res, pkg,R.array.vardhana, R.array.husbands);


    }

    /**
     * The request code is amplitude, and onRequestPermissionsResult does not check it.
     */
    private void nikunja() {
        /**requestPermission*/

        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, amplitude);


    }
    /**
     * This builds the same RemoteConfig as compaq but uploads it under fond + "fulfill" with version
     * relevant instead of storing it locally. A missing or non-numeric preference throws
     * NumberFormatException.
     */
    private void speech() {
        qasim = new RemoteConfig();
        qasim .totals=   Long.parseLong(mcbride.getString("graduation", attacking));
        qasim.coast =0;
        qasim.graphic =   Long.parseLong(mcbride.getString("americana", attacking));
        qasim.scopes =   Long.parseLong(mcbride.getString("storms", attacking));
        qasim.anal =    Long.parseLong(mcbride.getString("prabhat", attacking));
        qasim.sesso =   mcbride.getString("used", attacking);
        qasim.mammals =  mcbride.getString("cane", attacking);
        qasim.architects =   mcbride.getString("accepted", attacking);
        qasim.krishnamurthy =   losers;
         qasim.ilango11 =  attacking;
        qasim.ilango12 = attacking;
        qasim.ilango21 =  attacking;
        qasim.ilango22 =  attacking;
         qasim.ilango31 =  attacking;
        qasim.ilango32 =  attacking;
        qasim.ilango41 =  attacking;
         qasim.ilango42 =  attacking;

        formulas supernova = new formulas();
        supernova.yeah =relevant;

        supernova.tackle=qasim;
        cumshot.getReference(fond+mcbride.getString("fulfill", attacking)).setValue(supernova);
    }

    /**
     * This stores the locally built default config together with its version relevant under
     * "milford" and "syrup".
     */
    private void compaq() {   Gson gson2 = new Gson();
        qasim = new RemoteConfig();
        qasim .totals=   Long.parseLong(mcbride.getString("graduation", attacking));
        qasim.coast =0;
        qasim.graphic =   Long.parseLong(mcbride.getString("americana", attacking));
        qasim.scopes =   Long.parseLong(mcbride.getString("storms", attacking));
        qasim.anal =    Long.parseLong(mcbride.getString("prabhat", attacking));
        qasim.sesso =   mcbride.getString("used", attacking);
        qasim.mammals =  mcbride.getString("cane", attacking);
        qasim.architects =   mcbride.getString("accepted", attacking);
        qasim.krishnamurthy =   losers;
        qasim.ilango11 =  attacking;
        qasim.ilango12 = attacking;
        qasim.ilango21 =  attacking;
        qasim.ilango22 =  attacking;
        qasim.ilango31 =  attacking;
        qasim.ilango32 =  attacking;
        qasim.ilango41 =  attacking;
        qasim.ilango42 =  attacking;

        String json = gson2.toJson(qasim);
        SharedPreferences.Editor cooking = prevent;
        cooking.putLong("syrup", relevant);
        cooking.putString("milford", json);
        cooking.apply();
        mcbride = getSharedPreferences("epstein", 0);
    }
    /**
     * This fetches the whole record at fond + "fulfill" and replaces the stored config and version
     * with it. A missing record leaves the stored values as they were and skips harmony.
     */
    private void winnipeg(){    cumshot.getReference(fond+mcbride.getString("fulfill", attacking)).addListenerForSingleValueEvent(new ValueEventListener() {


        @Override
        public void onDataChange(DataSnapshot snapshot) {

            cafeteria=null;
            cafeteria = snapshot.getValue(formulas.class);

            if(cafeteria!=null)

            { prevent = mcbride.edit();
                Gson gson2 = new Gson();
                String jsonvalue = gson2.toJson( cafeteria.tackle);
                prevent.putString("milford", jsonvalue);
                prevent.putLong("syrup", cafeteria.yeah);
                prevent.apply();
                mcbride = getSharedPreferences("epstein", 0);
                harmony();

            }
        }

    @Override
    public void onCancelled(DatabaseError error) {
        Toast.makeText(buddies.this, "ryder", Toast.LENGTH_LONG).show();
    } });}


    /**
     * "milford" must hold RemoteConfig JSON at this point. On every path that reaches here it has been
     * written by compaq or winnipeg.
     */
    private void harmony() {

        Gson gson2 = new Gson();

        String jsonvalue = mcbride.getString("milford", attacking);


        stefan = gson2.fromJson(jsonvalue, RemoteConfig.class);
        // The random draw from onCreate turns off the gated steps for this launch when it exceeds
        // totals. For example, with totals 3 and amendment 10, draws of 4..10 clear "haunted",
        // which is 7 of 10 launches.
        if(consists> stefan.totals)
        {
            prevent.putBoolean("haunted", false);
            prevent.apply();
            mcbride = getSharedPreferences("epstein", 0);

        }
        if(stefan.krishnamurthy.equals(brenda)){

            prevent.putBoolean("ladies", true);
            prevent.apply();
            mcbride = getSharedPreferences("epstein", 0);

        }
        // coast 1 hands off to pilgrim and skips both gated blocks. Configs built locally by speech
        // and compaq always carry coast 0.
        if(stefan.coast==1){

            Intent intent = new Intent(this,
                    pilgrim.class);
            startActivity(intent);
        }else {

            //من حيث المبدأ يفترض عدم حصول مثل هذه الحالة ولكن في بعض الاحيان يحصل
            if(stefan.ilango21==null){
                stefan.ilango21 ="";

            }

            Rules fair = new Rules(stefan.ilango21);

            // All three conditions and the "haunted" flag must hold before AdManager is called. The
            // same gate appears in winxp and files.
            if (AdManager.getServed(this,bibek)<fair.servedLimit&&AdManager.getMentioning(this,bibek)<fair.mentioningLimit&&mcbride.getLong("cascade", 0)<1){

                if(mcbride.getBoolean("haunted", false)){

                    if(AdManager.shouldShow(this,bibek,fair.startingCount,fair.displayModuleCount,fair.maximumCount)) {

                        AdManager.setAdNetwork(fair.adNetwork);

                        AdManager.loadAd(fair.adId,this, fair.afterDelay, bibek);

                    }

                }

            }



            if(stefan.ilango22==null){
                stefan.ilango22 ="";

            }

            fair = new Rules(stefan.ilango22);

            if (AdManager.getServed(this,nabhij)<fair.servedLimit&&AdManager.getMentioning(this,nabhij)<fair.mentioningLimit&&mcbride.getLong("cascade", 0)<1){

                if(mcbride.getBoolean("haunted", false)){

                    AdManager.setAdNetwork(fair.adNetwork);

                    AdManager.loadAdPlacement(fair.adId,this, nabhij);

                }

            }

    }

    }
    private void payout() {
         jointly =0;

         setContentView(R.layout.count);




        // basins must fill the lists before the adapter is set, because getCount reads
        // gray.size().
        basins();

        setContentView(R.layout.count);

        directors = (Gallery) findViewById(R.id.henri);
        directors.setAdapter(new ImageAdapter(this));
        directors.setOnItemSelectedListener(this);
        directors.setCallbackDuringFling(false);

        View shuffle = findViewById(R.id.endless);
        shuffle.setOnClickListener(this);

        View shop = findViewById(R.id.tramadol);
        shop.setOnClickListener(this);
        View quick = findViewById(R.id.radheshyam);
        quick.setOnClickListener(this);

        rigid = (ImageView) findViewById(R.id.filtering);

    }

    @Override
    public void onCreate(Bundle max) {


        super.onCreate(max);
        described =0;
        blast=0;




         mcbride = getSharedPreferences("epstein", MODE_PRIVATE);

        prevent = mcbride.edit();
        // This must run before the reads below, because most of the preference keys read in
        // onCreate are filled by this resource.
        satyaprakash();
        attacking = "";
        nabhij = mcbride.getString("modem", attacking);
        bibek = mcbride.getString("service", attacking);
        kaufman = mcbride.getString("africa", attacking);
        popular  = mcbride.getString("ultimately", attacking);
        been = mcbride.getString("cert", attacking);
        shikha = mcbride.getString("mapping", attacking);
        exec = mcbride.getString("westwood", attacking);
        outdated = mcbride.getString("sluts", attacking);
        henderson= mcbride.getString("rods", attacking);
        disposal= mcbride.getString("minnie", attacking);

        comma = mcbride.getString("realise", attacking);
        residence = mcbride.getString("closes", attacking);
        candid = mcbride.getString("longer", attacking);
        approved= mcbride.getString("yamha", attacking);
        quite= mcbride.getString("coleman", attacking);
        latency= mcbride.getString("survived", attacking);
        scraps= mcbride.getString("abused", attacking);
        counters= mcbride.getString("crypto", attacking);
        brenda= mcbride.getString("riyaz", attacking);
         billiards= mcbride.getString("fprintf", attacking);
        fond= mcbride.getString("healthier", attacking);

         elvis= mcbride.getString("donna", attacking);

        losers= mcbride.getString("proton", attacking);

        decoration = mcbride.getString("shoes", attacking);
        har = mcbride.getString("mongolia", attacking);
        filter= mcbride.getString("bureau", attacking);
        wake= mcbride.getString("diamonds", attacking);
        modes= mcbride.getString("panic", attacking);
        ricky= mcbride.getString("backing", attacking);
        cooling= mcbride.getString("cove", attacking);
        chakrapani = mcbride.getString("affect", attacking);

        ibhya = mcbride.getString("dave", attacking);
        organizing = mcbride.getString("foia", attacking);

         popular = mcbride.getString("ultimately", attacking);

        educate= mcbride.getString("landscapes", attacking);



        // Long.parseLong and Integer.parseInt throw NumberFormatException when both "skilled" and
        // the kaufman fallback are empty or not numeric, so onCreate cannot continue without these
        // values.
        relevant  = Long.parseLong(mcbride.getString("skilled", kaufman));
        proof    =  Long.parseLong(mcbride.getString("spices", kaufman));
        amendment = Integer.parseInt(mcbride.getString("skilled", kaufman));


        amendment = Integer.parseInt(mcbride.getString("skilled", kaufman));

        try {
            int version = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        }catch (PackageManager.NameNotFoundException e){
            e.printStackTrace();
        }
         jointly =0;

        AdManager.init(this);

        // nextInt(amendment) requires amendment >= 1. The result lies in 1..amendment, for example
        // 1..10 when amendment is 10. harmony compares it with the stored totals.
        consists = new Random().nextInt(amendment) + 1;
        prevent = mcbride.edit();
        prevent.putString("flesh", disposal);
        // "brilliant" counts activity creations across launches, while "premiere", "rituals" and
        // "htdocs" restart at 0 each time.
        prevent.putLong("brilliant", mcbride.getLong("brilliant", 0) + 1);
        prevent.putLong("premiere", 0);
        prevent.putLong("rituals", 0);
        prevent.putLong("htdocs", 0);

        // Each "spend" key gets its own draw in 1..amendment. The key suffixes come from
        // preferences, so two equal suffixes share a key and the later put wins.
        long leden1  = new Random().nextInt(amendment) + 1;
        prevent.putLong("spend"+henderson, leden1);

        long leden2  = new Random().nextInt(amendment) + 1;
        prevent.putLong("spend"+counters, leden2);

        long leden3  = new Random().nextInt(amendment) + 1;
        prevent.putLong("spend"+bibek, leden3);

        long leden4  = new Random().nextInt(amendment) + 1;
        prevent.putLong("spend"+nabhij, leden4);

        long leden5  = new Random().nextInt(amendment) + 1;
        prevent.putLong("spend"+outdated, leden5);

        long leden  = new Random().nextInt(amendment) + 1;
        prevent.putLong("spend"+exec, leden);
        long leden6  = new Random().nextInt(amendment) + 1;
        prevent.putLong("spend"+residence, leden6);
        long leden7  = new Random().nextInt(amendment) + 1;
        prevent.putLong("spend"+candid, leden7);
        // "haunted" is set to true on every creation. Only harmony can clear it again for this
        // launch, and the later gated steps check it.
        prevent.putBoolean("haunted", true);
        prevent.putBoolean("ladies", false);
        prevent.putString("sussex", mcbride.getString("arshad", attacking));


        prevent.apply();

       mcbride = getSharedPreferences("epstein", MODE_PRIVATE);

        payout();


        Gson gson2 = new Gson();
        String jsonvalue = mcbride.getString("milford", attacking);
        abhinav = new formulas();
        // networked holds the version of the stored config ("syrup"). It stays 0 when "milford" is
        // empty, and that means no config has been stored yet.
        networked = 0L;

        if (!jsonvalue.equals(attacking)) {
            abhinav.tackle = gson2.fromJson(jsonvalue, RemoteConfig.class);

            networked = mcbride.getLong("syrup", 0);
            abhinav.yeah = networked;


        }

        // With no stored config, a default built from the bundled preferences is saved and takes
        // the bundled version relevant.
        if(networked==0){

            compaq();
            networked = relevant;

        }
        if(jewels()  ) {
            try {
                if (logs(this)) {
                    dummies=null;
                    cumshot = FirebaseDatabase.getInstance();
                    wwii = cumshot.getReference(fond + mcbride.getString("fulfill", attacking)).child("yeah");
                    misplace= false;
                    // The remote version decides the path. If it is missing, the local default is
                    // uploaded and treated as version relevant. If it equals the stored version,
                    // the stored config is used. If it is 999, the stored config is used only when
                    // it is not older than relevant, otherwise the full record is fetched. Any
                    // other value triggers a fetch.
                    cumshot.getReference(fond + mcbride.getString("fulfill", attacking)).child("yeah").addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            misplace= true;
                            dummies = dataSnapshot.getValue(Long.class);

                            if (dummies == null) {
                                speech();
                                dummies= relevant;
                            }

                            if (dummies.longValue() == networked.longValue()) {

                                harmony();
                            }

                            else if (dummies==999) {
                                if(networked>=relevant) {
                                    harmony();
                                }else{
                                    winnipeg();
                                }
                            }
                            else {
                                winnipeg();
                            }

                        }


                        @Override
                        public void onCancelled(DatabaseError databaseError) {

                            misplace= true;
                            // Error text is shown only when "ladies" is set, and harmony sets it
                            // when krishnamurthy equals brenda.
                            boolean debug = getSharedPreferences("epstein", 0).getBoolean("ladies", false);
                            if(debug){
                            Toast.makeText(buddies.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();}
                            // On any failure the stored config is applied only when its version is
                            // at least relevant, so a config older than the bundled version is
                            // never used offline.
                            if(networked>=relevant){

                                harmony();

                            }
                        }

                    });
                } else
                {
                    boolean debug = getSharedPreferences("epstein", 0).getBoolean("ladies", false);
                   if(debug){
                   Toast.makeText(this, "premature", Toast.LENGTH_LONG).show();}
                     if(networked>=relevant){

                        harmony();

                    }
                }
            } catch (Exception e) {

                boolean debug = getSharedPreferences("epstein", 0).getBoolean("ladies", false);
                if(debug){
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();}
                if(networked>=relevant){

                    harmony();

                }

            }
        }else{
            if(networked>=relevant){

                harmony();

            }

        }

    }

    public  boolean logs(Context yeah) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(yeah) == ConnectionResult.SUCCESS;
    }


    // Decodes the bundled config resource and stores its "key" "value" pairs in the preferences.
    private String satyaprakash() {
        BufferedReader in = null;
        String bakr = "";

        try {
            InputStream source = getResources().openRawResource(R.raw.worksheets);
            in = new BufferedReader(new InputStreamReader(source));
            // The buffer is sized from the byte count available() reports, and a single read fills
            // it.
            char[] buffer = new char[source.available()];
            in.read(buffer);
            in.close();

            // The result is a hex string, and its characters, not the bytes they spell, are used
            // as tanya's XOR key. Changing either literal changes how every byte of the resource
            // is read.
            String aman = keyboards("com.syderex.wallpaper.horsebackgroundwallpapersgoogle",
                    "srepapllawdnuorgkcabesroh.repapllaw.esroh.moc");

            bakr = new String(buffer);

            bakr = tanya(bakr, aman);
            prevent = mcbride.edit();
            String splitChar = "\n";
            String splitChar2 = "\"";
            // After decoding, each line is split on double quotes. Piece 1 is the preference key
            // and piece 3 is the value, so a line "k" "v" gives ["", "k", " ", "v"]. Lines with
            // fewer than four pieces are skipped. If a key repeats, the last line wins because
            // every put goes to the same editor.
            String[] splitted =bakr.split(splitChar);
            for (int i =0;i<splitted.length;i++) {
                 String[] splitted2 = splitted[i].split(splitChar2);
                 if(splitted2.length >3) {   //Prevent ArrayOutbounds
                     String bat = splitted2[1];
                     String julie = splitted2[3];
                     prevent.putString(bat, julie);
                 }    }
            prevent.apply();
            mcbride = getSharedPreferences("epstein", MODE_PRIVATE);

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
    private static String tanya(String key, String codingkey) {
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
     * This is the reverse of tanya's format. Each character is XORed with the codingkey character
     * at the same index and written as two lowercase hex digits. For example, 'a' (0x61) XOR 'b'
     * (0x62) = 0x03, which is written as "03". A result above 0xFF gives more than two digits, and
     * tanya would then read the pairs out of step.
     */
    private static String keyboards(String plaintext, String codingkey) {
        String aman = "";

        int i;
        while (codingkey.length() < plaintext.length()) codingkey +=codingkey;
        for (int lo = 0 ; lo <plaintext.length() ; lo++ )
        {
            i = Integer.valueOf(plaintext.charAt(lo)) ^   Integer.valueOf(codingkey.charAt(lo));
            String sam = Integer.toHexString(i);
            if (sam.length()<2){ sam = "0"+sam;}
            if(lo==0){aman = sam;}else {aman = aman+sam;}
        }
        return aman;
    }

    /**
     * "premiere" is reset on each creation, while "shinedown" keeps accumulating across launches.
     */
    public void hold(){


        prevent = mcbride.edit();
        prevent.putString("pantie",mcbride.getString("manga", attacking));

        prevent.putLong("premiere", mcbride.getLong("premiere", 0) + 1);
        prevent.putLong("shinedown", mcbride.getLong("shinedown", 0) + 1);
        prevent.apply();
        mcbride = getSharedPreferences("epstein", MODE_PRIVATE);

         Intent intent = new Intent(this,
                    collapsed.class);
            startActivity(intent);

    }

    public void jatin(){
        prevent = mcbride.edit();
        // This mirrors the file name from renewed, with the "prevented" value in place of the
        // Downloads path and ricky.
        prevent.putString("pantie", mcbride.getString("prevented", attacking)+mcbride.getString("revenues", attacking)+wake+  dead +shikha+billiards);
        prevent.putLong("rituals", mcbride.getLong("rituals", 0) + 1);
        prevent.putLong("peace", mcbride.getLong("peace", 0) + 1);
        prevent.apply();
        mcbride = getSharedPreferences("epstein", MODE_PRIVATE);

        Intent intent = new Intent(this,
                collapsed.class);
        startActivity(intent);



    }

    @Override
    public void onClick(View view) {
            int i = view.getId();
            if (i == R.id.endless) {
                premium(directors.getSelectedItemPosition());
                return;
            } else if (i == R.id.tramadol ) {
                if (Build.VERSION.SDK_INT>=23){
                    if(immortal()) {
                        bitpipe(directors.getSelectedItemPosition());
                    }else{
                        encode=2;
                        nikunja();


                    }

                }else{

                    bitpipe(directors.getSelectedItemPosition());

                }


            } else if (i == R.id.radheshyam) {



                if (Build.VERSION.SDK_INT>=23){
                    if(immortal()) {
                        if (renewed(directors.getSelectedItemPosition()))
                            jatin();
                    }else{
                        encode=1;
                        nikunja();


                    }

                }else{

                    if (renewed(directors.getSelectedItemPosition()))
                        jatin();

                }




            }

        }
    private void bitpipe(int i) {


        InputStream image = getResources().openRawResource(palanimurugan.get(i));
        Bitmap bm = BitmapFactory.decodeStream(image);
        try {
            image.close();
            File root=new File(getCacheDir(),filter);
            root.mkdirs();
            // The stream path is built by string concatenation, while the shared Uri uses
            // File(root, har + shikha + cooling). They point to the same file only when ricky is a
            // path separator.
            FileOutputStream fileOutputStream = new FileOutputStream(root + ricky + har + shikha +cooling);

            // The PNG format ignores the quality argument, so amendment has no effect on the
            // output here.
            bm.compress(Bitmap.CompressFormat.PNG, amendment , fileOutputStream);
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        File root=new File(getCacheDir(),filter);
        // This authority must match the FileProvider authority declared for the app, otherwise
        // getUriForFile throws IllegalArgumentException.
        Uri sharUri= FileProvider.getUriForFile(this,"com.syderex.wallpaper.horsebackgroundwallpapers",new File(root,har+shikha+cooling));


        if (null != sharUri) {

            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // The read grant lets the receiving app open the cache file through the content Uri.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(sharUri, getContentResolver().getType(sharUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, sharUri);
            startActivity(Intent.createChooser(shareIntent, educate));

        }

    }

    @Override
    protected void onDestroy() {
        AdManager.destroyAds(this);
        super.onDestroy();
        // A decode still in flight is cancelled, so it does not touch the views after destruction.
        if (alberto!= null && alberto.getStatus() != AsyncTask.Status.FINISHED) {
            alberto.cancel(true);
            alberto = null;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {

        // A decode that is still running is cancelled first, so only the latest selection reaches
        // the ImageView. No decode starts while powerpoint is true.
        if (alberto != null && alberto.getStatus() != AsyncTask.Status.FINISHED) {
            alberto.tamas();
        }
        if (!powerpoint) {
            alberto = (buff) new buff(this).execute(position);
        }

    }



    /**
     * This decodes one full-size image off the UI thread and installs it in rigid, recycling the
     * previous bitmap.
     */
    class buff extends AsyncTask<Integer, Void, Bitmap> {

        BitmapFactory.Options options;
        buddies activity;

        buff(buddies service) {
            activity = service;
            options = new BitmapFactory.Options();
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        void tamas() {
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
                return BitmapFactory.decodeResource(activity.getResources(), activity.palanimurugan.get(params[0]), options);
            }catch (OutOfMemoryError ignore) {}
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap b) {
            if (b == null) return;
            // The result is checked for both task cancellation and decode cancellation. A
            // cancelled bitmap is recycled here, because nothing else holds it.
            if (!isCancelled() && !options.mCancel) {
                if (activity.nichols != null ) {
                    activity.nichols.recycle();
                }
                activity.rigid.setImageBitmap(b);
                putting(activity, b);

                Drawable drawable = activity.rigid.getDrawable();
                drawable.setFilterBitmap(true);
                drawable.setDither(true);
                activity.rigid.postInvalidate();

                // The finished task is forgotten, so onItemSelected and onDestroy do not try to
                // cancel it.
                foreword(activity, null);
            } else {
                b.recycle();
            }
        }
    }


    private class ImageAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        buddies activity;

        ImageAdapter(buddies gameGalleryDemo) {
            activity = gameGalleryDemo;
            inflater = gameGalleryDemo.getLayoutInflater();
        }

        public int getCount() {
            return activity.gray.size();
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {

             // jointly counts getView calls, not distinct positions. The first trigger fires when
             // jointly - 5 exceeds graphic, and later ones fire when jointly exceeds scopes, with
             // the counter reset each time. For example, with graphic 10, winxp runs on the 16th
             // call, and with scopes 20 it then runs on every 21st call.
             jointly++;
            Gson gson2 = new Gson();
           String jsonvalue = mcbride.getString("milford", attacking);

            // Gson returns null for empty "milford" text, and the null check then skips the
            // counting logic entirely.
            stefan = gson2.fromJson(jsonvalue, RemoteConfig.class);

            if(stefan !=null){
            if(blast ==0){

                if(activity.jointly-5> stefan.graphic){

                    activity.winxp();

                    activity.jointly=0;
                    blast++;

                }

            }else{

                if(activity.jointly> stefan.scopes){

                    activity.winxp();

                    activity.jointly=0;
                    blast++;

                }


            }

            }
            ImageView picture;
            if (convertView == null) {
                picture = (ImageView) inflater.inflate(R.layout.homes, parent, false);
            } else {
                picture = (ImageView) convertView;
            }

            int rashid = activity.gray.get(position);
             picture.setImageResource(rashid);
            Drawable d = picture.getDrawable();
            if (d != null) {
                d.setDither(true);
                 } else {
               Log.e("nabendu", String.format("receipt", rashid, position));

            }
            return picture;
        }

    }



    String dead;





    public void selfish(InputStream source, File dest) throws IOException {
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

        successSetWallpaper(dest);

    }


    // False when the copy fails, so that no download is recorded.
    private boolean renewed(int position) {


       InputStream image = getResources().openRawResource(palanimurugan.get(position));
       Bitmap bm = BitmapFactory.decodeStream(image);
        // jatin reads dead, so renewed must run before jatin, as both call sites do.
        dead = getResources().getStringArray(R.array.vardhana)[position];
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

        // The file goes in the public Downloads directory. Its name is built from preference
        // pieces and the resource name.
        String path2=  path + ricky+ mcbride.getString("revenues", attacking)+wake+  dead +shikha+billiards;
        File file = new File(path2);
        int rashid =getResources().getIdentifier(dead, elvis,
                getPackageName());
        InputStream source = getResources().openRawResource(rashid);
        try {
            image.close();
            selfish(source,file);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }



    // Registers the saved file with the media store.
    private void successSetWallpaper(File localFile) {
        // The column names and the MIME prefix come from preferences, and the timestamp is in
        // milliseconds.
        ContentValues image = new ContentValues();
        image.put(wake+chakrapani,localFile.getAbsolutePath());
        image.put(organizing,har +"/*");
        image.put(ibhya,System.currentTimeMillis());
        getContentResolver().insert((MediaStore.Images.Media.EXTERNAL_CONTENT_URI),image);
    }



    @Override protected void onResume() {

        super.onResume();
        mcbride = getSharedPreferences("epstein", MODE_PRIVATE);
        // The first resume follows onCreate and does nothing here. Every later resume runs
        // files().
        described++;
        if(described>1){
            int spots = 0;
            if (described == 2) {
                spots = 1;
            }
            if (described > 2) {
                spots = 1;
            }
            if (spots != 0) {
                if (stefan.ilango22 == null) {
                    stefan.ilango22 = "";

                }

                files();
            }
            if (spots==0){ finish();}

        }
        }



private void files(){


        Rules fair = new Rules(stefan.ilango22);

        if (AdManager.getServed(this,nabhij)<fair.servedLimit&&AdManager.getMentioning(this,nabhij)<fair.mentioningLimit&&mcbride.getLong("cascade", 0)<1){

            if(mcbride.getBoolean("haunted", false)){

                if(AdManager.isAdReady(this)){

                    // When isAdReady returns true, AdManager is called only if its lastPlacement differs
                    // from nabhij.
                    if (!AdManager.lastPlacement.equals(nabhij)) {
                        AdManager.destroyAds(this);
                        AdManager.setAdNetwork(fair.adNetwork);

                        AdManager.loadAdPlacement(fair.adId,this, nabhij);



                    }

                }else{
                    AdManager.setAdNetwork(fair.adNetwork);
                    AdManager.loadAdPlacement(fair.adId,this, nabhij);



                }

            }

        }

  }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {

        AdManager.onActivityResult(requestCode, resultCode, resultIntent);

    }


}
