/*
 * Builds the home screen from a toolbar, a swipeable pager of cuisine pages made by
 * ViewPagerFragment.getInstance, and a search box whose text goes to ListSerch under the key "se".
 * onCreate also creates the shared interstitial, so that static field stays null until a
 * MainActivity has been created, and each new MainActivity replaces it.
 */
package com.prirenia.arab.recipes;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import com.google.android.gms.ads.InterstitialAd;
import com.prirenia.arab.recipes.detilsView.activity.ListSerch;

/**
 * The home screen: a pager of the 12 cuisines and the search box.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * The pager's page count, so positions run from 0 to 11.
     */
    private static final int CUISINES = 12;

    /**
     * Ads.showAD loads into and shows this one.
     */
    public static InterstitialAd minterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        minterstitialAd = new InterstitialAd(this);

        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        // FragmentStatePagerAdapter drops far-off pages and rebuilds them through getItem, so each
        // page must be rebuildable from its position alone.
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return ViewPagerFragment.getInstance(position, null);
            }

            @Override
            public int getCount() {
                return CUISINES;
            }
        });

        final EditText search = (EditText) findViewById(R.id.search);
        findViewById(R.id.search_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, ListSerch.class);
                // The text is read at tap time, so later edits are sent too; an empty box sends an
                // empty string, not null.
                intent.putExtra("se", search.getText().toString());
                startActivity(intent);
            }
        });
    }
}
