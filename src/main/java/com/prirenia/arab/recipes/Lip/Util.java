/*
 * Converts a dp value to pixels using the display density of the given resources, dropping any
 * fraction when casting to int.
 */
package com.prirenia.arab.recipes.Lip;

import android.content.res.Resources;
import android.util.TypedValue;

public class Util {

    public static int dpToPx(Resources res,int dp) {

        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, res.getDisplayMetrics());
    }
}
