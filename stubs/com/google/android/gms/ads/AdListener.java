// Stand-in for the ad service's listener (not served by any registry here).
package com.google.android.gms.ads;

/**
 * Only onAdLoaded exists in this stub; the real listener also has callbacks for failures, opening
 * and closing.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }
}
