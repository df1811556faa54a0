/*
 * Callback for a tap on a pager item, given the tapped view and its position.
 */
package com.prirenia.arab.recipes.detilsView.listeners;

import android.view.View;

public interface OnPageItemSelectedListener {

    void onPagerItemClick(View view, int position);
}
