/*
 * Wraps three interstitial ad SDKs (AdMob, Facebook Audience Network and Unity Ads) behind static
 * methods, choosing one by comparing the lowercased name from setAdNetwork with the type names
 * that init reads from the "epstein" SharedPreferences file. There are two load paths: loadAd
 * loads into the secondary "Alt" objects and shows the ad as soon as it arrives, while
 * loadAdPlacement preloads into the primary objects so that isAdReady and showAd can show it
 * later. Both show paths add to a per-day "served" count, and the listeners add to a per-day
 * "mentioning" count on clicks or on finished Unity ads. A nonzero delay routes the show through a
 * navin activity whose result comes back through onActivityResult. All state is static and shared,
 * so init and then setAdNetwork must run before any load, and fromAdLoad decides which set of
 * objects showLoadedAd uses.
 */
package com.syderex.wallpaper.horsebackgroundwallpapers;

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

/**
 * Holds everything in static fields, so there is one ad state per process, and a later call from
 * any activity overwrites what an earlier call set.
 */
public class AdManager {
    /**
     * Placement name given to loadAd; that path's click listeners append it to their key, so a
     * later loadAd call changes which placement pending callbacks count against.
     */
    public static String adKey;
    /**
     * Rebuilt on each AdMob load and passed straight to loadAd of the object being filled.
     */
    private static AdRequest adRequest;
    private static Activity currentActivity;
    private static SharedPreferences prefs;
    /**
     * Number of load calls since init; isAdReady reports false while it is zero.
     */
    private static int loadCount;
    private static String facebookType;
    private static String admobType;
    private static String unityType;
    private static String adNetwork;
    private static String errorSuffix;
    private static String requestCodeDefault;
    /**
     * Request code for the delay activity; onActivityResult shows the ad only when the returned
     * code equals this value.
     */
    private static int requestCode;
    private static String dateSeparator;
    /**
     * Activity passed to showAd; it launches the delay activity on that path.
     */
    private static Activity resultActivity;
    private static Context applicationContext;
    private static String emptyString;
    /**
     * True after showAdAfterLoad and false after showAd; showLoadedAd uses it to pick either the
     * Alt objects and unityPlacementId or the primary objects and lastUnityPlacementId.
     */
    private static boolean fromAdLoad;
    private static com.facebook.ads.InterstitialAd facebookInterstitial;
    private static com.facebook.ads.InterstitialAd facebookInterstitialAlt;
    private static InterstitialAd adMobInterstitialAlt;
    public static InterstitialAd adMobInterstitial;
    private static Context toastContext;
    /**
     * Unity ids parsed by loadAd; lastUnityGameId and lastUnityPlacementId below hold the ones
     * parsed by loadAdPlacement.
     */
    public static String unityGameId = "";
    public static String unityPlacementId = "";
    public static String lastUnityGameId = "";
    public static String lastUnityPlacementId = "";
    /**
     * Placement given to loadAdPlacement, used as the suffix of that path's click keys.
     */
    public static String placement;
    public static String lastPlacement;
    public static String shownPlacement;

    /**
     * The name is lowercased here, so it matches only type names that are stored in lowercase; a
     * null argument throws.
     */
    public static void setAdNetwork(String adNetwork) {
        AdManager.adNetwork = adNetwork.toLowerCase();
    }


    public static void init(Activity activity) {

        // The null check on facebookType makes this block run once per process, and later calls
        // keep the values read the first time.
        if (facebookType == null) {
            prefs = activity.getSharedPreferences("epstein", Context.MODE_PRIVATE);

            loadCount = 0;
            emptyString = "";
            // errorSuffix is appended to error codes and messages when they are logged or toasted.
            errorSuffix = prefs.getString("shoes", emptyString);
            requestCodeDefault = prefs.getString("africa", emptyString);

            facebookType = prefs.getString("time", emptyString);
            admobType = prefs.getString("directive", emptyString);
            unityType = prefs.getString("contextual", emptyString);
            // The code is read as text under "parthapratim", falling back to the text under
            // "africa". Integer.parseInt throws NumberFormatException if the chosen text is not a
            // whole number, and nothing here catches it.
            requestCode = Integer.parseInt(prefs.getString("parthapratim", requestCodeDefault));

            // java.sql.Date.toString() gives the yyyy-mm-dd form, and removing this separator
            // leaves an eight-digit day stamp for the counter keys. getServed, getMentioning and
            // the show and click paths all rely on it, so init must run before them.
            dateSeparator = "-";
        }
    }

    public static long getServed(Activity activity, String placement) {

        // The key is "served" plus the day stamp plus the placement, the same form that showAd and
        // showAdAfterLoad increment. The method therefore returns today's show count for the
        // placement, or 0 when none is stored, and each new day starts a fresh key at 0.
        String nameOfKey = "served" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + placement;

        prefs = activity.getSharedPreferences("epstein", Context.MODE_PRIVATE);

        return prefs.getLong(nameOfKey, 0);
    }

    public static long getMentioning(Activity activity, String placement) {

        // Same key scheme with "mentioning", which the click listeners and the Unity finish
        // handlers increment, so this is today's click count for the placement.
        String nameOfKey = "mentioning" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString) + placement;

        prefs = activity.getSharedPreferences("epstein", Context.MODE_PRIVATE);

        return prefs.getLong(nameOfKey, 0);
    }


    // Counts the call and allows an ad after the first startingCount calls, every displayModuleCount-th time, while spend is below maximumCount.
    public static Boolean shouldShow(Activity activity, String placement, Long startingCount, Long displayModuleCount, Long maximumCount) {

        prefs = activity.getSharedPreferences("epstein", Context.MODE_PRIVATE);
        // The per-placement counter is incremented and written before the decision, so every call
        // counts whether or not an ad is allowed.
        SharedPreferences.Editor ed = prefs.edit();
        String nameOfKey = "realtones" + placement;

        Long counter = prefs.getLong(nameOfKey, 0);
        counter++;
        ed.putLong(nameOfKey, counter);
        ed.apply();

        prefs = activity.getSharedPreferences("epstein", Context.MODE_PRIVATE);

        // The spend total for the placement is read under "spend" plus the placement, and no ad is
        // allowed once it reaches maximumCount.
        Long totalSpend = prefs.getLong("spend" + placement, 0);

        // realCount counts calls past the start. With startingCount 2 and displayModuleCount 3,
        // calls 3 and 6 give realCount 0 and 3 and pass, while calls 4 and 5 do not. A
        // displayModuleCount of 0 throws ArithmeticException, and a null argument throws when it
        // is unboxed.
        Long realCount = counter - startingCount - 1;
        if (counter > startingCount && realCount % displayModuleCount == 0 && totalSpend < maximumCount) {
            return true;
        }
        return false;
    }

    /**
     * Loads into the secondary objects and shows the ad once it arrives: through showAdAfterLoad
     * with the given delay for AdMob, and directly for Facebook and Unity. Any exception during
     * setup is caught and logged, including the one from a null adNetwork when setAdNetwork has
     * not run.
     */
    public static void loadAd(String ad, Activity activity, final Long afterDelay, final String placement) {
        prefs = activity.getSharedPreferences("epstein", Context.MODE_PRIVATE);

        try {
            // The listeners run later, and they find the activity, the toast context and the
            // placement for this load through these shared fields.
            currentActivity = activity;
            toastContext = activity;
            adKey = placement;
            lastPlacement = placement;
            loadCount++;

            if (adNetwork.equals(admobType)) {
                // Each call creates a new object and replaces the previous one, so only the
                // listener of the latest load can show.
                adMobInterstitialAlt = new InterstitialAd(activity);
                adMobInterstitialAlt.setAdUnitId(ad);

                adRequest = new AdRequest.Builder().build();
                adMobInterstitialAlt.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // The null check skips the show when destroyAds has dropped the reference
                        // before the load finished.
                        if (adMobInterstitialAlt != null)
                            showAdAfterLoad(currentActivity, afterDelay, placement);
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        System.out.println(errorCode + errorSuffix);
                        // A toast appears only when the boolean under "ladies" is true; otherwise
                        // the error is only printed.
                        if (prefs.getBoolean("ladies", false))
                            Toast.makeText(toastContext, errorCode + errorSuffix, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onAdLeftApplication() {
                        // Leaving the app from the ad counts as a click. Today's key for this
                        // load's placement and a total key suffixed with the text under "english"
                        // are each incremented in one editor. If that text equals the placement,
                        // both puts hit the same key and both read the stored value, so the key
                        // rises by one, not two.
                        SharedPreferences.Editor ed = prefs.edit();

                        String timeOfDay = new Date(System.currentTimeMillis()).toString();
                        String nameOfKey = "mentioning" + timeOfDay.replace(dateSeparator, emptyString) + adKey;

                        ed.putLong(nameOfKey, (prefs.getLong(nameOfKey, 0)) + 1);
                        String nameOfTotal = "mentioning" + timeOfDay.replace(dateSeparator, emptyString) + prefs.getString("english", emptyString);
                        ed.putLong(nameOfTotal, (prefs.getLong(nameOfTotal, 0)) + 1);

                        ed.apply();
                        // Points the shared prefs field back at the current activity's store,
                        // which later callbacks read.
                        prefs = currentActivity.getSharedPreferences("epstein", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {
                    }
                });
                adMobInterstitialAlt.loadAd(adRequest);
            } else if (adNetwork.equals(facebookType)) {
                facebookInterstitialAlt = new com.facebook.ads.InterstitialAd(activity, ad);

                facebookInterstitialAlt.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        System.out.println(adError.getErrorMessage());
                        if (prefs.getBoolean("ladies", false))
                            Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Shows at once instead of going through showAdAfterLoad, so on this path
                        // no "served" count is written and afterDelay plays no part.
                        if (facebookInterstitialAlt != null)
                            facebookInterstitialAlt.show();
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Facebook reports clicks directly, and they are counted with the same two
                        // keys as the AdMob path.
                        SharedPreferences.Editor ed = prefs.edit();

                        String timeOfDay = new Date(System.currentTimeMillis()).toString();
                        String nameOfKey = "mentioning" + timeOfDay.replace(dateSeparator, emptyString) + adKey;

                        ed.putLong(nameOfKey, (prefs.getLong(nameOfKey, 0)) + 1);
                        String nameOfTotal = "mentioning" + timeOfDay.replace(dateSeparator, emptyString) + prefs.getString("english", emptyString);
                        ed.putLong(nameOfTotal, (prefs.getLong(nameOfTotal, 0)) + 1);
                        ed.apply();
                        prefs = currentActivity.getSharedPreferences("epstein", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                });
                facebookInterstitialAlt.loadAd();
            } else if (adNetwork.equals(unityType)) {
                // The ad string packs the Unity game id and placement id as "game#placement":
                // "a#b" gives game "a" and placement "b". Any other number of parts skips
                // initialisation and shows the "supplier" text as a toast.
                final String[] allKeys = ad.split("#");
                unityGameId = "";
                unityPlacementId = "";
                if (allKeys.length == 2) {
                    unityGameId = allKeys[0];
                    unityPlacementId = allKeys[1];
                    // The last argument, the test-mode flag, is the same "ladies" boolean that
                    // enables the error toasts.
                    UnityAds.initialize(currentActivity, unityGameId, new IUnityAdsListener() {
                        @Override
                        public void onUnityAdsReady(String placementId) {
                            // Unity reports readiness per placement, so only the placement from
                            // this load triggers a show.
                            if (placementId.equals(unityPlacementId)) {
                                UnityAds.show(currentActivity, unityPlacementId);
                            }
                        }

                        @Override
                        public void onUnityAdsStart(String placementId) {

                        }

                        @Override
                        public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
                            // Completed and errored ads both add to today's click counts, while
                            // skipped ones add nothing.
                            if (result == UnityAds.FinishState.COMPLETED) {
                                SharedPreferences.Editor ed = prefs.edit();

                                String timeOfDay = new Date(System.currentTimeMillis()).toString();
                                String nameOfKey = "mentioning" + timeOfDay.replace(dateSeparator, emptyString) + adKey;

                                ed.putLong(nameOfKey, (prefs.getLong(nameOfKey, 0)) + 1);
                                String nameOfTotal = "mentioning" + timeOfDay.replace(dateSeparator, emptyString) + prefs.getString("english", emptyString);
                                ed.putLong(nameOfTotal, (prefs.getLong(nameOfTotal, 0)) + 1);

                                ed.apply();
                                prefs = currentActivity.getSharedPreferences("epstein", Context.MODE_PRIVATE);
                            } else if (result == UnityAds.FinishState.SKIPPED) {

                            } else if (result == UnityAds.FinishState.ERROR) {
                                SharedPreferences.Editor ed = prefs.edit();

                                String timeOfDay = new Date(System.currentTimeMillis()).toString();
                                String nameOfKey = "mentioning" + timeOfDay.replace(dateSeparator, emptyString) + adKey;

                                ed.putLong(nameOfKey, (prefs.getLong(nameOfKey, 0)) + 1);
                                String nameOfTotal = "mentioning" + timeOfDay.replace(dateSeparator, emptyString) + prefs.getString("english", emptyString);
                                ed.putLong(nameOfTotal, (prefs.getLong(nameOfTotal, 0)) + 1);

                                ed.apply();
                                prefs = currentActivity.getSharedPreferences("epstein", Context.MODE_PRIVATE);
                            }
                        }

                        @Override
                        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                            System.out.println(message);
                            if (prefs.getBoolean("ladies", false))
                                Toast.makeText(toastContext, message, Toast.LENGTH_LONG).show();
                        }
                    }, prefs.getBoolean("ladies", false));
                    // This requests the placement, and the show happens in onUnityAdsReady above.
                    UnityAds.load(unityPlacementId);
                } else {
                    if (prefs.getBoolean("ladies", false))
                        Toast.makeText(toastContext, prefs.getString("supplier", emptyString), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception ex) {
            // Any setup failure ends here, so the load is simply dropped with no retry.
            System.out.println(ex.getMessage());

            if (prefs.getBoolean("ladies", false))
                Toast.makeText(toastContext, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Preloads into the primary objects without showing anything. The listeners only log errors
     * and count clicks, and the ad is shown later by showAd once isAdReady returns true.
     */
    public static void loadAdPlacement(String ad, Activity activity, String placement) {
        prefs = activity.getSharedPreferences("epstein", Context.MODE_PRIVATE);

        try {
            currentActivity = activity;
            toastContext = activity;
            AdManager.placement = placement;
            lastPlacement = placement;
            loadCount++;

            if (adNetwork.equals(admobType)) {
                // Replacing the primary object discards any ad that an earlier loadAdPlacement had
                // loaded but not shown.
                adMobInterstitial = new InterstitialAd(activity);
                adMobInterstitial.setAdUnitId(ad);

                adRequest = new AdRequest.Builder().build();
                adMobInterstitial.setAdListener(new AdListener() {
                    // Nothing happens on load, because isAdReady polls isLoaded instead.
                    @Override
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.e("affecting", errorCode + errorSuffix);
                        if (prefs.getBoolean("ladies", false))
                            Toast.makeText(toastContext, errorCode + errorSuffix, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor ed = prefs.edit();

                        String timeOfDay = new Date(System.currentTimeMillis()).toString();
                        // Counts against AdManager.placement, the value set by the latest
                        // loadAdPlacement, not against adKey.
                        String nameOfKey = "mentioning" + timeOfDay.replace(dateSeparator, emptyString) + AdManager.placement;

                        ed.putLong(nameOfKey, (prefs.getLong(nameOfKey, 0)) + 1);
                        String nameOfTotal = "mentioning" + timeOfDay.replace(dateSeparator, emptyString) + prefs.getString("english", emptyString);
                        ed.putLong(nameOfTotal, (prefs.getLong(nameOfTotal, 0)) + 1);

                        ed.apply();

                        prefs = currentActivity.getSharedPreferences("epstein", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {

                    }
                });
                adMobInterstitial.loadAd(adRequest);
            } else if (adNetwork.equals(facebookType)) {
                // Facebook takes the placement id in the constructor, so the ad string here is
                // that id.
                facebookInterstitial = new com.facebook.ads.InterstitialAd(activity, ad);

                facebookInterstitial.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e("affecting", adError.getErrorMessage() + errorSuffix);
                        if (prefs.getBoolean("ladies", false))
                            Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor ed = prefs.edit();

                        String timeOfDay = new Date(System.currentTimeMillis()).toString();
                        String nameOfKey = "mentioning" + timeOfDay.replace(dateSeparator, emptyString) + AdManager.placement;

                        ed.putLong(nameOfKey, (prefs.getLong(nameOfKey, 0)) + 1);
                        String nameOfTotal = "mentioning" + timeOfDay.replace(dateSeparator, emptyString) + prefs.getString("english", emptyString);
                        ed.putLong(nameOfTotal, (prefs.getLong(nameOfTotal, 0)) + 1);
                        ed.apply();

                        prefs = currentActivity.getSharedPreferences("epstein", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                });
                facebookInterstitial.loadAd();
            } else if (adNetwork.equals(unityType)) {
                // Same "game#placement" split as in loadAd, but into the last* fields. With the
                // wrong number of parts nothing loads and no toast appears, because the else below
                // belongs to the network check.
                final String[] allKeys = ad.split("#");
                lastUnityGameId = "";
                lastUnityPlacementId = "";
                if (allKeys.length == 2) {
                    lastUnityGameId = allKeys[0];
                    lastUnityPlacementId = allKeys[1];
                    UnityAds.initialize(currentActivity, lastUnityGameId, new IUnityAdsListener() {
                        // Readiness is not acted on here, because isAdReady asks UnityAds.isReady
                        // instead.
                        @Override
                        public void onUnityAdsReady(String placementId) {

                        }

                        @Override
                        public void onUnityAdsStart(String placementId) {

                        }

                        @Override
                        public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
                            if (result == UnityAds.FinishState.COMPLETED) {
                                SharedPreferences.Editor ed = prefs.edit();

                                String timeOfDay = new Date(System.currentTimeMillis()).toString();
                                String nameOfKey = "mentioning" + timeOfDay.replace(dateSeparator, emptyString) + AdManager.placement;

                                ed.putLong(nameOfKey, (prefs.getLong(nameOfKey, 0)) + 1);
                                String nameOfTotal = "mentioning" + timeOfDay.replace(dateSeparator, emptyString) + prefs.getString("english", emptyString);
                                ed.putLong(nameOfTotal, (prefs.getLong(nameOfTotal, 0)) + 1);

                                ed.apply();

                                prefs = currentActivity.getSharedPreferences("epstein", Context.MODE_PRIVATE);
                            } else if (result == UnityAds.FinishState.SKIPPED) {

                            } else if (result == UnityAds.FinishState.ERROR) {
                                SharedPreferences.Editor ed = prefs.edit();

                                String timeOfDay = new Date(System.currentTimeMillis()).toString();
                                String nameOfKey = "mentioning" + timeOfDay.replace(dateSeparator, emptyString) + AdManager.placement;

                                ed.putLong(nameOfKey, (prefs.getLong(nameOfKey, 0)) + 1);
                                String nameOfTotal = "mentioning" + timeOfDay.replace(dateSeparator, emptyString) + prefs.getString("english", emptyString);
                                ed.putLong(nameOfTotal, (prefs.getLong(nameOfTotal, 0)) + 1);

                                ed.apply();

                                prefs = currentActivity.getSharedPreferences("epstein", Context.MODE_PRIVATE);
                            }
                        }

                        @Override
                        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                            System.out.println(message);
                            if (prefs.getBoolean("ladies", false))
                                Toast.makeText(toastContext, message, Toast.LENGTH_LONG).show();
                        }
                    }, prefs.getBoolean("ladies", false));
                    UnityAds.load(lastUnityPlacementId);
                }
            } else {
                // Reached only when adNetwork matches none of the three stored type names.
                if (prefs.getBoolean("ladies", false))
                    Toast.makeText(toastContext, toastContext.getSharedPreferences("epstein", Context.MODE_PRIVATE).getString("supplier", emptyString), Toast.LENGTH_LONG).show();
            }
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
            Log.e("affecting", ex.getMessage() + errorSuffix);
            if (prefs.getBoolean("ladies", false))
                Toast.makeText(toastContext, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Reports whether the ad preloaded by loadAdPlacement can be shown in this activity. It
     * returns false with no earlier load, with a null argument, for an activity of a different
     * class from the loader, or with zero loads. Otherwise it returns the chosen network's loaded
     * state for the primary objects.
     */
    @SuppressWarnings("RedundantIfStatement")
    public static boolean isAdReady(Activity activity) {
        if (currentActivity == null) {
            return false;
        }

        if (activity == null) {
            return false;
        }

        prefs = activity.getSharedPreferences("epstein", Context.MODE_PRIVATE);

        // Activities are compared by local class name, so a new instance of the same screen still
        // qualifies.
        if (!currentActivity.getLocalClassName().equals(activity.getLocalClassName())) {
            return false;
        }

        try {
            if (loadCount == 0)
                return false;

            if (adNetwork.equals(admobType)) {
                if (adMobInterstitial == null)
                    return false;
                return adMobInterstitial.isLoaded();
            } else if (adNetwork.equals(facebookType)) {
                if (facebookInterstitial == null)
                    return false;
                return facebookInterstitial.isAdLoaded();
            } else if (adNetwork.equals(unityType)) {
                // Unity keeps no object, so readiness is looked up by the placement id saved by
                // loadAdPlacement.
                return UnityAds.isReady(lastUnityPlacementId);
            } else {
                if (prefs.getBoolean("ladies", false))
                    Toast.makeText(applicationContext, prefs.getString("supplier", emptyString), Toast.LENGTH_LONG).show();
                return false;
            }
        } catch (Exception ex) {
            Log.e("affecting", ex.getMessage() + errorSuffix);
            if (prefs.getBoolean("ladies", false))
                Toast.makeText(applicationContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            return false;
        }
    }

    /**
     * Shows the ad preloaded by loadAdPlacement. When called from an activity class other than the
     * loader's, it refuses and toasts the "stylus" text. Otherwise it counts a serve and shows the
     * ad either at once or after the delay activity returns.
     */
    public static void showAd(Activity activity, long afterDelay, String placement) {
        prefs = activity.getSharedPreferences("epstein", Context.MODE_PRIVATE);

        // Set before anything else, so a later showLoadedAd, including the one from
        // onActivityResult, picks the primary objects.
        fromAdLoad = false;
        try {
            resultActivity = activity;
            applicationContext = activity.getApplicationContext();
            if (!currentActivity.getLocalClassName().equals(resultActivity.getLocalClassName())) {
                if (prefs.getBoolean("ladies", false))
                    Toast.makeText(applicationContext, prefs.getString("stylus", emptyString), Toast.LENGTH_LONG).show();
                return;
            }
            shownPlacement = placement;

            SharedPreferences.Editor ed = prefs.edit();

            String timeOfDay = new Date(System.currentTimeMillis()).toString();
            // Today's "served" key for the placement and the total key suffixed with the "english"
            // text are both incremented, with the same shared-key case as the click counts.
            String nameOfKey = "served" + timeOfDay.replace(dateSeparator, emptyString) + placement;

            ed.putLong(nameOfKey, (prefs.getLong(nameOfKey, 0)) + 1);
            String nameOfTotal = "served" + timeOfDay.replace(dateSeparator, emptyString) + prefs.getString("english", emptyString);
            ed.putLong(nameOfTotal, (prefs.getLong(nameOfTotal, 0)) + 1);

            ed.apply();


            prefs = activity.getSharedPreferences("epstein", Context.MODE_PRIVATE);
            // With a nonzero delay, the navin activity receives the delay under "defensive" and
            // the stored "sussex" text. The ad appears only if its result reaches
            // AdManager.onActivityResult with RESULT_OK.
            if (afterDelay != 0) {
                Intent in = new Intent(applicationContext, navin.class);
                in.putExtra("defensive", afterDelay);
                in.putExtra("sussex", prefs.getString("sussex", emptyString));
                resultActivity.startActivityForResult(in, requestCode);
            } else {
                // With a zero delay the ad is shown at once, using the fromAdLoad value just set.
                showLoadedAd();
            }
        } catch (Exception ex) {
            Log.e("affecting", ex.getMessage() + errorSuffix);
            if (prefs.getBoolean("ladies", false))
                Toast.makeText(applicationContext, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Called from the AdMob listener in loadAd once an ad has arrived. Unlike showAd, it does not
     * compare activity classes, and it launches from currentActivity.
     */
    public static void showAdAfterLoad(Activity activity, long afterDelay, String placement) {
        prefs = activity.getSharedPreferences("epstein", Context.MODE_PRIVATE);

        fromAdLoad = true;
        try {
            shownPlacement = placement;

            SharedPreferences.Editor ed = prefs.edit();

            String timeOfDay = new Date(System.currentTimeMillis()).toString();
            String nameOfKey = "served" + timeOfDay.replace(dateSeparator, emptyString) + placement;

            ed.putLong(nameOfKey, (prefs.getLong(nameOfKey, 0)) + 1);
            String nameOfTotal = "served" + timeOfDay.replace(dateSeparator, emptyString) + prefs.getString("english", emptyString);
            ed.putLong(nameOfTotal, (prefs.getLong(nameOfTotal, 0)) + 1);

            ed.apply();

            prefs = activity.getSharedPreferences("epstein", Context.MODE_PRIVATE);
            if (afterDelay != 0) {
                // Before the delay screen starts, the "flesh" entry takes the text stored under
                // "abused"; showLoadedAd later overwrites it with the "survived" text just before
                // the ad shows.
                prefs.edit().putString("flesh", prefs.getString("abused", emptyString)).apply();
                Intent in = new Intent(toastContext, navin.class);
                in.putExtra("defensive", afterDelay);
                in.putExtra("sussex", prefs.getString("sussex", emptyString));
                currentActivity.startActivityForResult(in, requestCode);
            } else {
                showLoadedAd();
            }
        } catch (Exception ex) {
            if (prefs.getBoolean("ladies", false))
                Toast.makeText(toastContext, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    public static void destroyAds(Activity activity) {
        try {
            // A null adNetwork, meaning setAdNetwork has not run, skips all cleanup.
            if (adNetwork != null) {
                // AdMob objects are only dereferenced, because no destroy call is made for them.
                if (adNetwork.equals(admobType)) {
                    if (adMobInterstitial != null) {
                        adMobInterstitial = null;
                    }

                    if (adMobInterstitialAlt != null) {
                        adMobInterstitialAlt = null;
                    }
                } else if (adNetwork.equals(facebookType)) {
                    // Both Facebook objects are destroyed, but their references stay set.
                    if (facebookInterstitial != null)
                        facebookInterstitial.destroy();

                    if (facebookInterstitialAlt != null)
                        facebookInterstitialAlt.destroy();
                } else if (adNetwork.equals(unityType)) {

                } else {
                    if (prefs.getBoolean("ladies", false))
                        Toast.makeText(activity, prefs.getString("supplier", emptyString), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception ex) {
            Log.e("affecting", ex.getMessage());

            if (prefs.getBoolean("ladies", false))
                Toast.makeText(activity, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Entry point for the delay screen's result; any other request code or a cancelled result
     * leaves the ad unshown.
     */
    static void onActivityResult(int rc, int rslt, Intent dt) {
        if (rc == requestCode && rslt == Activity.RESULT_OK) {
            showLoadedAd();
        }
    }

    /**
     * Shows whichever object the last show call chose through fromAdLoad, first copying the
     * "survived" text into "flesh". It uses the prefs and applicationContext left by earlier
     * calls, so one of the show methods must have run first.
     */
    static void showLoadedAd() {
        try {
            String survivedPref = prefs.getString("survived", emptyString);
            if (adNetwork.equals(admobType)) {
                // A null object means nothing loaded or destroyAds ran, and then nothing is shown
                // and no "flesh" write happens.
                if (fromAdLoad) {
                    if (adMobInterstitialAlt != null) {
                        prefs.edit().putString("flesh", survivedPref).apply();
                        adMobInterstitialAlt.show();
                    }
                } else {
                    if (adMobInterstitial != null) {
                        prefs.edit().putString("flesh", survivedPref).apply();
                        adMobInterstitial.show();
                    }
                }
            } else if (adNetwork.equals(facebookType)) {
                if (fromAdLoad) {
                    if (facebookInterstitialAlt != null) {
                        prefs.edit().putString("flesh", survivedPref).apply();
                        facebookInterstitialAlt.show();
                    }
                } else {
                    if (facebookInterstitial != null) {
                        prefs.edit().putString("flesh", survivedPref).apply();
                        facebookInterstitial.show();
                    }
                }
            } else if (adNetwork.equals(unityType)) {
                // Unity needs no object, since the placement id alone selects the ad:
                // unityPlacementId for loadAd and lastUnityPlacementId for loadAdPlacement.
                if (fromAdLoad) {
                    prefs.edit().putString("flesh", survivedPref).apply();
                    UnityAds.show(currentActivity, unityPlacementId);
                } else {
                    prefs.edit().putString("flesh", survivedPref).apply();
                    UnityAds.show(currentActivity, lastUnityPlacementId);
                }
            } else {
                if (prefs.getBoolean("ladies", false))
                    Toast.makeText(applicationContext, prefs.getString("supplier", emptyString), Toast.LENGTH_LONG).show();
            }
        } catch (Exception ex) {
            // Failures such as an unloaded or destroyed ad are logged here and never rethrown to
            // the caller.
            Log.e("affecting", ex.getMessage());

            if (prefs.getBoolean("ladies", false))
                Toast.makeText(applicationContext, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
