/*
 * Loads an interstitial ad into the static MainActivity.minterstitialAd and shows it from the load
 * callback once loading finishes. MainActivity must have created that ad object before showAD is
 * called.
 */
package com.prirenia.arab.recipes.detilsView.activity;

import com.prirenia.arab.recipes.MainActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class Ads {

   public  static void showAD(){

       AdRequest adRequest = new AdRequest.Builder().build();
       MainActivity.minterstitialAd.loadAd(adRequest);


       MainActivity.minterstitialAd.setAdListener(new AdListener() {
           @Override
           public void onAdLoaded() {
               MainActivity.minterstitialAd.show();
           }
       });
   }

}
