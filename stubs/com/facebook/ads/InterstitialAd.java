// Stand-in for the Audience Network SDK's interstitial (an ad service, not rebuilt): a load with a
// placement id reports loaded, an empty id reports an error; show logs the ad and reports it
// displayed; destroy forgets the ad.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (placementId.isEmpty()) {
            listener.onError(this, new AdError("Invalid placement id"));
            return;
        }
        loaded = true;
        listener.onAdLoaded(this);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Log.i("AudienceNetwork", "shown " + placementId);
        listener.onInterstitialDisplayed(this);
        listener.onLoggingImpression(this);
    }

    public void destroy() {
        loaded = false;
    }
}
