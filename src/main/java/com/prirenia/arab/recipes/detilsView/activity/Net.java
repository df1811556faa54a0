/*
 * Two static helpers: one answers whether the active network is connected, the other shows a
 * one-button notice.
 */
package com.prirenia.arab.recipes.detilsView.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AlertDialog;

public class Net {

    public static boolean isNwConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null, which counts as not connected, as does a network that is
        // still connecting.
        return info != null && info.isConnected();
    }

    /**
     * Tells that there is no internet connection; its button only closes it.
     */
    public static void ShowDialogNet(Context context) {
        new AlertDialog.Builder(context)
                .setMessage("لا يوجد اتصال بالإنترنت")
                .setPositiveButton("حسناً", null)
                .show();
    }
}
