/*
 * Drives AdManager's static state against a launched gallery screen: each network test sets the
 * network, loads and shows a launch ad, preloads a gallery ad and shows it, then fires that
 * network's listener, read by reflection, to count a click. Counts are read back through getServed
 * and getMentioning per placement and under the "total" key. Shown ads come from the log lines
 * under each network's tag, so a list grows with every ad shown within one test.
 */
package com.syderex.wallpaper.horsebackgroundwallpapers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;

// The ads of the three networks, on the launched gallery screen.
public class AdManagerTest extends AppTest {

    @Test
    public void adMobLoadsAndShowsPreloadsAndCountsAClick() throws Exception {
        buddies screen = launch();
        loadShowPreloadShow(screen, "AdMob", "admob-now", "admob-later");
        ((AdListener) field(AdManager.adMobInterstitial, "listener")).onAdLeftApplication();
        assertClicks(screen, "gallery", 1);
    }

    @Test
    public void audienceNetworkLoadsAndShowsPreloadsAndCountsAClick() throws Exception {
        buddies screen = launch();
        loadShowPreloadShow(screen, "Facebook", "fb-now", "fb-later");
        // A null owner makes field() read AdManager's static facebookInterstitial; that ad's own
        // "listener" field then gets the click, with the ad itself as the argument.
        Object ad = field(null, "facebookInterstitial");
        ((InterstitialAdListener) field(ad, "listener")).onAdClicked((com.facebook.ads.Ad) ad);
        assertClicks(screen, "gallery", 1);
    }

    @Test
    public void unityLoadsAndShowsPreloadsAndCountsEachFinishedAd() throws Exception {
        buddies screen = launch();
        // Unity ids carry a '#' and only the part after it is logged, as id() strips it:
        // "game#unity-now" logs "shown unity-now".
        loadShowPreloadShow(screen, "Unity", "game#unity-now", "game#unity-later");
        // Unity counts each finished ad rather than a click, so the launch and gallery ads add one
        // each and "total" reaches 2.
        assertEquals(1, AdManager.getMentioning(screen, "launch"));
        assertEquals(1, AdManager.getMentioning(screen, "gallery"));
        assertEquals(2, AdManager.getMentioning(screen, "total"));
    }

    @Test
    public void anEmptyAdIdOrAnUnknownNetworkShowsNothing() {
        buddies screen = launch();
        // Empty ids for AdMob and Audience Network must leave nothing ready, checked after each
        // network's pair of calls.
        for (String network : new String[]{"admob", "facebook"}) {
            AdManager.setAdNetwork(network);
            AdManager.loadAd("", screen, 0L, "launch");
            AdManager.loadAdPlacement("", screen, "gallery");
            assertFalse(AdManager.isAdReady(screen));
        }
        // A Unity id with nothing before '#', then a network name the manager does not know;
        // neither may show anything, even when showAd follows.
        AdManager.setAdNetwork("unity");
        AdManager.loadAd("#no-game", screen, 0L, "launch");
        AdManager.setAdNetwork("other");
        AdManager.loadAd("other-unit", screen, 0L, "launch");
        AdManager.showAd(screen, 0, "gallery");
        assertTrue(shown("AdMob").isEmpty());
        assertTrue(shown("AudienceNetwork").isEmpty());
        assertTrue(shown("UnityAds").isEmpty());
    }

    @Test
    public void shouldShowAllowsEveryNthCallAfterTheFirstOnesWhileBelowTheCap() {
        buddies screen = launch();
        boolean[] allowed = new boolean[7];
        for (int i = 0; i < allowed.length; i++) {
            // With arguments 2, 3 and 1 under key "rule", seven calls give false, false, true,
            // false, false, true, false: the first two are skipped, then every third call passes.
            allowed[i] = AdManager.shouldShow(screen, "rule", 2L, 3L, 1L);
        }
        assertArrayEquals(new boolean[]{false, false, true, false, false, true, false}, allowed);
        // Storing 1 under "spendrule" reaches the cap of 1, so the ninth call, where the
        // every-third pattern would pass, must return false.
        prefs().edit().putLong("spendrule", 1).commit();
        AdManager.shouldShow(screen, "rule", 2L, 3L, 1L);
        assertFalse(AdManager.shouldShow(screen, "rule", 2L, 3L, 1L));
    }

    // Load-and-show, then preload, isAdReady and showAd, with one network's stand-in.
    private void loadShowPreloadShow(buddies screen, String network, String now, String later) {
        // Maps the name given to setAdNetwork onto the log tag its ads are reported under; AdMob's
        // tag is its own name.
        String tag = network.equals("Facebook") ? "AudienceNetwork" : network.equals("Unity") ? "UnityAds" : network;
        AdManager.setAdNetwork(network);
        AdManager.loadAd(now, screen, 0L, "launch");
        AdManager.loadAdPlacement(later, screen, "gallery");
        assertTrue(AdManager.isAdReady(screen));
        AdManager.showAd(screen, 0, "gallery");
        // Showing consumes the preloaded ad, so nothing is ready afterwards, and the log holds the
        // launch ad followed by the gallery ad.
        assertFalse(AdManager.isAdReady(screen));
        assertEquals(Arrays.asList("shown " + id(now), "shown " + id(later)), shown(tag));
        assertEquals(1, AdManager.getServed(screen, "gallery"));
    }

    // The day's clicks of a placement, and of the "english" total.
    private static void assertClicks(buddies screen, String placement, long clicks) {
        assertEquals(clicks, AdManager.getMentioning(screen, placement));
        assertEquals(clicks, AdManager.getMentioning(screen, "total"));
    }

    private static String id(String ad) {
        // Keeps what follows the first '#'; with no '#', indexOf gives -1, so the whole string is
        // returned, e.g. "admob-now" stays "admob-now".
        return ad.substring(ad.indexOf('#') + 1);
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField finds only fields declared on that exact class, not inherited ones, so
        // the owner must be an instance of the declaring class.
        Field field = (owner == null ? AdManager.class : owner.getClass()).getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
