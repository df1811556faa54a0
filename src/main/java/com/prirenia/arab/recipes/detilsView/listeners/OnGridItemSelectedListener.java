/*
 * Callback a host implements to learn which grid row was tapped, by its adapter position.
 */
package com.prirenia.arab.recipes.detilsView.listeners;

import android.view.View;

public interface OnGridItemSelectedListener {

    void onGridItemClick(View v, int position);
}
