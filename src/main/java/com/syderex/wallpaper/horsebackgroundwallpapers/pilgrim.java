/*
 * Builds a screen of captions and eight image tiles, with every text and link taken from the
 * private "epstein" preferences. onCreate caches a set of preference strings in fields, which
 * openViewIntent and the share menu read later, so those paths depend on onCreate having run
 * first. Each tile click opens a stored id, in a preferred app when one is installed and otherwise
 * in any viewer. At the end of onCreate, a rule string from the stored RemoteConfig JSON decides
 * through AdManager whether an ad is loaded for the closesPlacement slot.
 */
package com.syderex.wallpaper.horsebackgroundwallpapers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

public class pilgrim extends Activity{

    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;

    String EMPTY_STRING;
    /**
     * These fields are filled from preferences in onCreate, and any missing key becomes
     * EMPTY_STRING. Until then they are null.
     */
    String yamhaPref, closesPlacement, viewUrlPrefix, shareUrlPrefix, spacecraftPref, byrdPref, targetPackage, shareMimeType, nameSeparator;

    /**
     * Takes a View so it can serve as a click handler, and closes this screen.
     */
    public void exits(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sabhya);

        prefs = getSharedPreferences("epstein", Context.MODE_PRIVATE);

        EMPTY_STRING = "";

        yamhaPref = prefs.getString("yamha", EMPTY_STRING);
        closesPlacement = prefs.getString("closes", EMPTY_STRING);
        viewUrlPrefix = prefs.getString("pandemic", EMPTY_STRING);
        shareUrlPrefix = prefs.getString("done", EMPTY_STRING);
        spacecraftPref = prefs.getString("spacecraft", EMPTY_STRING);
        byrdPref = prefs.getString("byrd", EMPTY_STRING);
        targetPackage = prefs.getString("rumsfeld", EMPTY_STRING);
        shareMimeType = prefs.getString("tamiflu", EMPTY_STRING);
        nameSeparator = prefs.getString("diamonds", EMPTY_STRING);

        // Copies the "yamha" value to the "flesh" key of the same preferences file. apply() writes
        // it asynchronously.
        getSharedPreferences("epstein", Context.MODE_PRIVATE).edit().putString("flesh", yamhaPref).apply();

        TextView header = findViewById(R.id.kamalakar);
        header.setText(prefs.getString("badger", EMPTY_STRING));

        TextView header2 = findViewById(R.id.your);
        header2.setText(prefs.getString("vyomaang", EMPTY_STRING));

        ImageView img2 = findViewById(R.id.sata);

        TextView head = findViewById(R.id.scandal);
        // Every tile uses the same "gaps" value as its heading, while each description and click
        // id has its own key.
        head.setText(prefs.getString("gaps", EMPTY_STRING));

        img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is read from preferences when the tile is clicked, not when the screen is
                // created, so a value stored later is still used.
                openViewIntent(pilgrim.this, prefs.getString("nihal", EMPTY_STRING));
            }
        });
        TextView desc = findViewById(R.id.weighting);
        desc.setText(prefs.getString("algeria", EMPTY_STRING));

        ImageView img3 = findViewById(R.id.fravash);

        TextView head3 = findViewById(R.id.lennon);
        head3.setText(prefs.getString("gaps", EMPTY_STRING));

        img3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openViewIntent(pilgrim.this, prefs.getString("config", EMPTY_STRING));
            }
        });

        TextView desc3 = findViewById(R.id.tenerife);
        desc3.setText(prefs.getString("electoral", EMPTY_STRING));

        ImageView img4 = findViewById(R.id.trouble);

        TextView head4 = findViewById(R.id.handouts);
        head4.setText(prefs.getString("gaps", EMPTY_STRING));

        img4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openViewIntent(pilgrim.this, prefs.getString("armour", EMPTY_STRING));
            }
        });


        TextView desc4;
        desc4 = findViewById(R.id.shoorsen);
        desc4.setText(prefs.getString("math", EMPTY_STRING));

        ImageView img5 = findViewById(R.id.layout);

        TextView head5 = findViewById(R.id.crowne);
        head5.setText(prefs.getString("gaps", EMPTY_STRING));

        img5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openViewIntent(pilgrim.this, prefs.getString("substances", EMPTY_STRING));
            }
        });

        TextView desc5 = findViewById(R.id.truck);
        desc5.setText(prefs.getString("aashay", EMPTY_STRING));

        ImageView img6 = findViewById(R.id.driver);

        TextView head6 = findViewById(R.id.bishop);
        head6.setText(prefs.getString("gaps", EMPTY_STRING));

        img6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openViewIntent(pilgrim.this, prefs.getString("jared", EMPTY_STRING));
            }
        });
        TextView desc6 = findViewById(R.id.splinter);
        desc6.setText(prefs.getString("discount", EMPTY_STRING));

        ImageView img7 = findViewById(R.id.started);

        TextView head7 = findViewById(R.id.yadavaprakasa);
        head7.setText(prefs.getString("gaps", EMPTY_STRING));

        img7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openViewIntent(pilgrim.this, prefs.getString("argues", EMPTY_STRING));
            }
        });
        TextView desc7 = findViewById(R.id.rock);
        desc7.setText(prefs.getString("sclerosis", EMPTY_STRING));

        ImageView img8 = findViewById(R.id.central);

        TextView head8 = findViewById(R.id.optic);
        head8.setText(prefs.getString("gaps", EMPTY_STRING));

        img8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openViewIntent(pilgrim.this, prefs.getString("trees", EMPTY_STRING));
            }
        });


        TextView desc8 = findViewById(R.id.polymers);
        desc8.setText(prefs.getString("amer", EMPTY_STRING));


        ImageView img9 = findViewById(R.id.refer);

        TextView head9 = findViewById(R.id.saras);
        head9.setText(prefs.getString("gaps", EMPTY_STRING));

        img9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openViewIntent(pilgrim.this, prefs.getString("scrub", EMPTY_STRING));
            }
        });

        final RelativeLayout mainRoot = findViewById(R.id.mainLL);

        // The bitmap drawable set just below replaces this plain black background.
        mainRoot.setBackgroundColor(Color.BLACK);

        Bitmap toAssign = BitmapFactory.decodeResource(getResources(), R.drawable.chili);

        BitmapDrawable ob = new BitmapDrawable(toAssign);

        mainRoot.setBackgroundDrawable(ob);

        // With no "milford" entry, the default "{}" gives a RemoteConfig whose fields all hold
        // their defaults.
        RemoteConfig config = new Gson().fromJson(prefs.getString("milford", "{}"), RemoteConfig.class);

        // Replacing a missing value with "" lets Rules receive a string. "".split(",") gives one
        // piece, so Rules falls back to all zeros, including servedLimit and mentioningLimit.
        if (config.ilango41 == null) {
            config.ilango41 = "";
        }

        // AdManager is initialised here, before any of its counters are read below.
        AdManager.init(pilgrim.this);

        Rules rules = new Rules(config.ilango41);

        // Both counters for closesPlacement must be below their limits. For example, servedLimit 3
        // with a served count of 2 passes, but a count of 3 does not.
        if (AdManager.getServed(pilgrim.this, closesPlacement) < rules.servedLimit
                && AdManager.getMentioning(pilgrim.this, closesPlacement) < rules.mentioningLimit) {
            // A missing "cascade" reads as 0 and so passes. A missing "haunted" reads as false and
            // so blocks the ad.
            if (prefs.getLong("cascade", 0) < 1 && prefs.getBoolean("haunted", false)) {
                // displayModuleCount is at least 1 whenever the rule string parsed, but stays 0
                // under the fallback defaults.
                if (AdManager.shouldShow(pilgrim.this, closesPlacement, rules.startingCount, rules.displayModuleCount, rules.maximumCount)) {
                    // The network is set before loadAd, so the load uses the network named in the
                    // rule string, together with its id and afterDelay.
                    AdManager.setAdNetwork(rules.adNetwork);
                    AdManager.loadAd(rules.adId, pilgrim.this, rules.afterDelay, closesPlacement);
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        // The menu is inflated first, and then the Activity default result is returned.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // The shared text is shareUrlPrefix followed directly by this app's package name, with
            // no separator.
            sendIntent.putExtra(Intent.EXTRA_TEXT, this.shareUrlPrefix + getPackageName());
            // The MIME type comes from the "tamiflu" key and is "" when that key is missing.
            sendIntent.setType(this.shareMimeType);
            startActivity(sendIntent);
            return true;
        }

        // Items other than share fall through to the Activity default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    // Opens the id in the preferred client app if installed, otherwise in any viewer via the fallback prefix.
    public void openViewIntent(Context c, String id){

        // The URI is formed by plain string concatenation: a prefix "a" and an id "b" give "ab".
        Intent i = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(this.viewUrlPrefix + id));
        PackageManager pm = c.getPackageManager();
        // This lists every installed activity that can handle the view intent, and the loop picks
        // one from that list by package.
        List<ResolveInfo> list = pm.queryIntentActivities(i,0);

        boolean openedInDifferentClient = false;
        for(ResolveInfo ri : list) {
            // Only the first activity whose package equals targetPackage is used. When
            // targetPackage is "", no package name matches and the fallback runs.
            if(ri.activityInfo.applicationInfo.packageName.equals(targetPackage)) {
                ActivityInfo ai = ri.activityInfo;
                ComponentName name = new ComponentName(ai.applicationInfo.packageName,
                        ai.name);
                // The activity is started in its own task, bringing that task forward and clearing
                // activities above the target.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.setComponent(name);
                c.startActivity(i);
                // The flag is set before break so the fallback below is skipped.
                openedInDifferentClient = true;
                break;
            }
        }
        // The fallback uses shareUrlPrefix rather than viewUrlPrefix and lets the system pick any
        // handler. If no app handles the URI, nothing opens.
        if(openedInDifferentClient == false){
            Intent i2 = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(this.shareUrlPrefix + id));
            try {
                c.startActivity(i2);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * super.onActivityResult is not called, so only AdManager sees the result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Every result, whatever its request code, is passed to AdManager.onActivityResult.
        AdManager.onActivityResult(requestCode, resultCode, data);
    }
}
