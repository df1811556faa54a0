// Stand-in for the ad service's full-screen ad (not served by any registry here): nothing stands
// behind it. loadAd answers the listener's onAdLoaded on the main thread after the call returns,
// and show() only logs "Interstitial ad shown".
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {

    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    /**
     * No ad unit ID is needed here, while the real loadAd throws IllegalStateException without
     * one.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void show() {
        Log.i("InterstitialAd", "Interstitial ad shown");
    }
}
