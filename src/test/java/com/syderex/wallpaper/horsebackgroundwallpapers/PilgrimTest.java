/*
 * Each test reaches the more-apps screen as the app does: openMoreApps() writes a config with
 * coast 1 at a new version, launches the gallery and opens the screen the launch started. The
 * tests then check its texts, the links its entries start with and without a store app, the share
 * item, the close control and the ad gate ruled by ilango41. Shown ads are read from the AdMob
 * log, which keeps every entry across the openings of one test.
 */
package com.syderex.wallpaper.horsebackgroundwallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.view.Menu;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Test;

import java.util.Collections;

// The more-apps screen, opened as the app opens it: a config with coast 1.
public class PilgrimTest extends AppTest {

    @Test
    public void opensWithItsBackgroundHeadingsAndEntries() {
        pilgrim screen = openMoreApps(null);
        // The root layout's background is a decoded bitmap.
        assertTrue(screen.findViewById(R.id.mainLL).getBackground() instanceof BitmapDrawable);
        assertEquals("More wallpapers", text(screen, R.id.kamalakar));
        assertEquals("Free apps you may like", text(screen, R.id.your));
        int[] headings = {R.id.scandal, R.id.lennon, R.id.handouts, R.id.crowne, R.id.bishop, R.id.yadavaprakasa, R.id.optic, R.id.saras};
        for (int heading : headings) {
            assertEquals("Free", text(screen, heading));
        }
        int[] entries = {R.id.weighting, R.id.tenerife, R.id.shoorsen, R.id.truck, R.id.splinter, R.id.rock, R.id.polymers};
        String[] texts = {"Dog", "Cat", "Lion", "Tiger", "Wolf", "Eagle", "Dolphin"};
        for (int i = 0; i < entries.length; i++) {
            assertEquals(texts[i] + " wallpapers", text(screen, entries[i]));
        }
    }

    @Test
    public void anEntryOpensInTheStoreAppWhenInstalledElseOnTheWeb() {
        pilgrim screen = openMoreApps(null);
        screen.findViewById(R.id.sata).performClick();
        // With no app handling market links, the entry falls back to the web store page and names
        // no component.
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.wallpapers.dog", web.getDataString());
        assertNull(web.getComponent());

        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.Details");
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addDataScheme("market");
        // Registers an activity for the market scheme; the next entry then opens a market URI
        // aimed at that activity.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(store);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(store, links);
        screen.findViewById(R.id.refer).performClick();
        Intent inStore = shadowOf(screen).getNextStartedActivity();
        assertEquals("market://details?id=com.example.wallpapers.panda", inStore.getDataString());
        assertEquals(store, inStore.getComponent());
    }

    @Test
    public void anEntryWithNoAppToOpenItOpensNothing() {
        pilgrim screen = openMoreApps(null);
        // With checkActivities on, starting an intent that nothing resolves throws
        // ActivityNotFoundException; the click must not fail, and nothing is recorded as started.
        shadowOf(screen.getApplication()).checkActivities(true);
        screen.findViewById(R.id.sata).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void opensWithNoStoredConfigAndItsAdGateShut() {
        launch();
        // Removing the stored config before opening the screen directly leaves its ad gate with no
        // rule, yet the title still shows.
        prefs().edit().remove("milford").commit();
        pilgrim screen = open(pilgrim.class, new Intent(app, pilgrim.class));
        assertEquals("More wallpapers", text(screen, R.id.kamalakar));
        assertTrue(shown("AdMob").isEmpty());
    }

    @Test
    public void theShareItemSendsThisAppsLink() {
        pilgrim screen = openMoreApps(null);
        // A PopupMenu supplies a real Menu object to build the options into.
        Menu menu = new PopupMenu(screen, screen.findViewById(R.id.mainLL)).getMenu();
        screen.onCreateOptionsMenu(menu);
        assertTrue(screen.onOptionsItemSelected(menu.findItem(R.id.action_share)));
        Intent send = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("https://play.google.com/store/apps/details?id=com.syderex.wallpaper.horsebackgroundwallpapers",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theCloseControlClosesTheScreen() {
        pilgrim screen = openMoreApps(null);
        screen.findViewById(R.id.close).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void itsAdGateShowsAnAdOnlyForAWellFormedRule() {
        // Three openings: a well-formed rule, no rule, and one whose second field is not a number,
        // which RulesTest shows gives zeros; only the first shows its ad.
        openMoreApps("3,0,2,0,1,100,admob,closes-unit");
        openMoreApps(null);
        openMoreApps("3,x,2,0,1,100,admob,malformed-unit");
        assertEquals(Collections.singletonList("shown closes-unit"), shown("AdMob"));
    }

    /**
     * Starts at the bundled 10, so the first opening writes version 11.
     */
    private long version = 10;

    // Each opening brings a new config version, so the app fetches it.
    private pilgrim openMoreApps(String ilango41) {
        RemoteConfig config = config();
        config.coast = 1;
        config.ilango41 = ilango41;
        remote(++version, config);
        // With coast 1, the launch's next started activity is the more-apps screen, and its intent
        // opens it.
        Intent started = shadowOf(launch()).getNextStartedActivity();
        return open(pilgrim.class, started);
    }

    private static String text(pilgrim screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
