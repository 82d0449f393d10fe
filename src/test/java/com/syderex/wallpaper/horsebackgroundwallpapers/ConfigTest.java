/*
 * Each test puts a record at config/horse through remote(), launches the gallery screen, then
 * inspects the preferences, the database and the screens started. The stored config is kept under
 * "milford" as JSON with its version under "syrup", and "ladies" shows whether a "debug" config
 * was applied; the bundled version is 10. The ad tests give the launch rule in ilango21 and the
 * gallery rule in ilango22, then follow the launch through the delay screen, its result and the
 * gallery's preloaded ad.
 */
package com.syderex.wallpaper.horsebackgroundwallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.Test;

import java.time.Duration;
import java.util.Collections;

// Config sync at start, applying the config, the gallery ad and the resume ad.
public class ConfigTest extends AppTest {

    @Test
    public void anEmptyDatabaseGetsTheDefaultConfigWithTheBundledVersion() {
        launch();
        // With nothing at the path, the launch uploads its own default, so the record read back
        // has version 10 and the release config with totals 10.
        formulas uploaded = record();
        assertEquals(10, uploaded.yeah);
        assertEquals("release", uploaded.tackle.krishnamurthy);
        assertEquals(10, uploaded.tackle.totals);
    }

    @Test
    public void anotherVersionIsFetchedStoredAndApplied() {
        RemoteConfig config = config();
        config.krishnamurthy = "debug";
        remote(11, config);
        launch();
        // Version 11 differs from the bundled 10, so the fetched config is stored and applied, and
        // its "debug" krishnamurthy turns "ladies" on.
        assertEquals(11, prefs().getLong("syrup", 0));
        assertEquals("debug", new Gson().fromJson(prefs().getString("milford", ""), RemoteConfig.class).krishnamurthy);
        assertTrue(prefs().getBoolean("ladies", false));
    }

    @Test
    public void theStoredConfigIsUsedForItsOwnVersionAnd999UnlessOlderThanTheBundledOne() {
        // With the remote version equal to the stored 10, the launch applies the stored debug
        // config and "syrup" stays 10.
        remote(10, config());
        assertStoredApplied(10, true);
        // Remote version 999 is not fetched either while the stored version 10 is current, so
        // "syrup" stays 10.
        remote(999, config());
        assertStoredApplied(10, true);
        // A stored version 5 is older than the bundled 10, so the launch fetches after all and
        // "syrup" becomes 999.
        store(5);
        launch();
        assertEquals(999, prefs().getLong("syrup", 0));
    }

    @Test
    public void offlineOrWithoutPlayServicesTheStoredConfigIsUsedWithoutTheDatabase() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network the database is not consulted: stored version 10 is applied,
        // while stored version 5 stays in "syrup" but is not applied.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertStoredApplied(10, true);
        assertStoredApplied(5, false);
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Removing Play services has the same effect, and nothing is uploaded, so the record reads
        // back null.
        shadowOf(app.getPackageManager()).removePackage("com.google.android.gms");
        assertStoredApplied(10, true);
        assertNull(record());
    }

    @Test
    public void coastOneHandsOffToTheMoreAppsScreen() {
        RemoteConfig config = config();
        config.coast = 1;
        remote(11, config);
        // A coast of 1 makes the launch start the more-apps screen straight away.
        Intent started = shadowOf(launch()).getNextStartedActivity();
        assertEquals(pilgrim.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void theLaunchAdShowsAfterTheDelayScreenAndTheGalleryAdIsPreloaded() {
        RemoteConfig config = config();
        // The fields in RulesTest's order are servedLimit 3, afterDelay 500, mentioningLimit 2,
        // startingCount 0, displayModuleCount 1, maximumCount 100, then network and ad id; the
        // gallery rule differs only in its zero delay and its id.
        config.ilango21 = "3,500,2,0,1,100,admob,launch-unit";
        config.ilango22 = "3,0,2,0,1,100,admob,gallery-unit";
        remote(11, config);
        buddies screen = launch();

        // The launch ad waits for the delay screen, which is started for a result; the test opens
        // it with that same intent.
        Intent delay = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(navin.class.getName(), delay.getComponent().getClassName());
        Activity wait = open(navin.class, delay);
        ViewGroup content = wait.findViewById(android.R.id.content);
        assertEquals("Please wait...", ((TextView) content.getChildAt(0)).getText().toString());
        assertFalse(wait.isFinishing());
        // Idling 500 ms, the launch rule's delay, lets the posted Runnable finish the screen with
        // RESULT_OK, and no ad has been shown before that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(wait.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(wait).getResultCode());
        assertTrue(shown("AdMob").isEmpty());

        // Handing the result back shows the launch ad, counts it as served and leaves the gallery
        // ad preloaded as the current placement.
        shadowOf(screen).receiveResult(delay, Activity.RESULT_OK, null);
        assertEquals(Collections.singletonList("shown launch-unit"), shown("AdMob"));
        assertEquals(1, AdManager.getServed(screen, "launch"));
        assertTrue(AdManager.isAdReady(screen));
        assertEquals("gallery", AdManager.placement);
    }

    @Test
    public void theGalleryAdShowsAfterEnoughThumbnailViews() {
        buddies screen = galleryAdPreloaded();
        Gallery gallery = screen.findViewById(R.id.henri);
        // Alternates positions 5 and 0 (i % 2 * 5 gives 5, 0, 5, ...) so each call changes the
        // selection, stopping at the first AdMob log line or after 29 tries.
        for (int i = 1; i < 30 && shown("AdMob").isEmpty(); i++) {
            gallery.setSelection(i % 2 * 5);
            idle();
        }
        assertEquals(Collections.singletonList("shown gallery-unit"), shown("AdMob"));
        assertEquals(1, AdManager.getServed(screen, "gallery"));
    }

    @Test
    public void resumeKeepsAReadyGalleryAdAndReloadsOtherwise() {
        buddies screen = galleryAdPreloaded();
        // The preloaded interstitial; a pause and resume must leave this same instance in place
        // while it is still ready.
        InterstitialAd ready = AdManager.adMobInterstitial;
        gallery.pause().resume();
        assertSame(ready, AdManager.adMobInterstitial);

        // Once shown, the ad is no longer ready, so the next resume loads a new interstitial for
        // the gallery.
        AdManager.showAd(screen, 0, "gallery");
        assertFalse(AdManager.isAdReady(screen));
        gallery.pause().resume();
        assertNotSame(ready, AdManager.adMobInterstitial);
        assertTrue(AdManager.isAdReady(screen));

        // Preloading another placement makes "share" the current one, and resume brings back a
        // ready gallery ad.
        AdManager.loadAdPlacement("share-unit", screen, "share");
        gallery.pause().resume();
        assertEquals("gallery", AdManager.placement);
        assertTrue(AdManager.isAdReady(screen));
    }

    private buddies galleryAdPreloaded() {
        RemoteConfig config = config();
        // A gallery rule with zero delay; config() sets no ilango21, so the launch has no ad of
        // its own here.
        config.ilango22 = "3,0,2,0,1,100,admob,gallery-unit";
        remote(11, config);
        return launch();
    }

    // Stores a config whose "debug" krishnamurthy turns "ladies" on when it is applied.
    private void store(long version) {
        RemoteConfig stored = config();
        stored.krishnamurthy = "debug";
        prefs().edit().putString("milford", new Gson().toJson(stored)).putLong("syrup", version).commit();
    }

    private void assertStoredApplied(long version, boolean applied) {
        // Stores the debug config at the given version and launches, then checks "ladies" for
        // whether it was applied and "syrup" for the version left behind.
        store(version);
        launch();
        assertEquals(applied, prefs().getBoolean("ladies", false));
        assertEquals(version, prefs().getLong("syrup", 0));
    }

    private static formulas record() {
        final formulas[] read = new formulas[1];
        // A one-shot read: idle() runs the main looper so the callback fills read[0] before it is
        // returned, and it stays null when nothing is at the path.
        FirebaseDatabase.getInstance().getReference(RECORD).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                read[0] = snapshot.getValue(formulas.class);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        idle();
        return read[0];
    }
}
