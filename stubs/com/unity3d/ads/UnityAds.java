// Stand-in for the Unity Ads SDK (an ad service, not rebuilt): a load of a placement with a game
// id reports it ready, an empty id reports an error; show of a ready placement logs the ad and
// reports start, then finish COMPLETED; show of any other reports finish ERROR.
package com.unity3d.ads;

import android.app.Activity;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public final class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { INVALID_ARGUMENT }

    private static final Set<String> ready = new HashSet<>();
    private static String gameId = "";
    private static IUnityAdsListener listener;

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener, boolean testMode) {
        UnityAds.gameId = gameId;
        UnityAds.listener = listener;
    }

    public static void load(String placementId) {
        if (gameId.isEmpty() || placementId.isEmpty()) {
            listener.onUnityAdsError(UnityAdsError.INVALID_ARGUMENT, "Empty game or placement id");
            return;
        }
        ready.add(placementId);
        listener.onUnityAdsReady(placementId);
    }

    public static boolean isReady(String placementId) {
        return ready.contains(placementId);
    }

    public static void show(Activity activity, String placementId) {
        if (!ready.remove(placementId)) {
            listener.onUnityAdsFinish(placementId, FinishState.ERROR);
            return;
        }
        Log.i("UnityAds", "shown " + placementId);
        listener.onUnityAdsStart(placementId);
        listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
    }
}
