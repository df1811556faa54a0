/*
 * Lists the recipes of one category. The "id" extra, from 1 to 12, picks a typed array that goes
 * both to MainAdapter and into IdArray, and the "type" extra sets the title. A grid item click
 * opens DetilsActivity with the position and IdArray, and some positions also show an interstitial
 * ad. onDestroy walks the recycler's view tree to drop bitmaps, text and background callbacks,
 * then asks for garbage collection.
 */
package com.prirenia.arab.recipes.detilsView.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirenia.arab.recipes.R;
import com.prirenia.arab.recipes.detilsView.adapters.MainAdapter;
import com.prirenia.arab.recipes.detilsView.listeners.OnGridItemSelectedListener;
import com.prirenia.arab.recipes.detilsView.listeners.OnPageItemSelectedListener;
import com.prirenia.arab.recipes.detilsView.views.GridMarginDecoration;

public class MainList extends AppCompatActivity implements OnPageItemSelectedListener, OnGridItemSelectedListener {

    RecyclerView recyclerView;
    /**
     * MainType is the "type" extra, used for the title and passed to the adapter; it stays null
     * without extras.
     */
    String MainType = null;
    /**
     * ID is the category number read from "id"; IdArray holds the typed-array resource id chosen
     * for it, which DetilsActivity later reads.
     */
    int ID, IdArray;

    private MainAdapter adapter;


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();

        assert actionBar != null;
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        PackageManager packageManager = getPackageManager();
        Resources resources = null;
        try {
            resources = packageManager.getResourcesForApplication("android");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        assert resources != null;
        String languageCode = resources.getConfiguration().locale.getLanguage();

        if (languageCode.equalsIgnoreCase("en")) {
            actionBar.setHomeAsUpIndicator(getResources().getDrawable(R.drawable.backleft));

        } else {
            actionBar.setHomeAsUpIndicator(getResources().getDrawable(R.drawable.back));

        }


        Bundle extras = getIntent().getExtras();

        if (extras != null) {

            ID = extras.getInt("id");
            MainType = extras.getString("type");
        }
        // A null MainType shows as the text "null" in the title, since it is joined with string
        // concatenation.
        actionBar.setTitle(Html.fromHtml("<font  color='#FFB00B'>" + MainType + " </font>"));
        // Ids 1 to 12 each pick a typed array that also goes to DetilsActivity. Any other id
        // leaves adapter null and IdArray at 0.
        switch (ID) {
            case 1:

                adapter = new MainAdapter(this, R.array.egypt, MainType);
                IdArray = R.array.egypt;
                break;
            case 2:

                adapter = new MainAdapter(this, R.array.algiria, MainType);
                IdArray = R.array.algiria;
                break;
            case 3:

                adapter = new MainAdapter(this, R.array.iraq, MainType);
                IdArray = R.array.iraq;
                break;
            case 4:

                adapter = new MainAdapter(this, R.array.jordan, MainType);
                IdArray = R.array.jordan;
                break;
            case 5:


                adapter = new MainAdapter(this, R.array.syria, MainType);
                IdArray = R.array.syria;
                break;
            case 6:


                adapter = new MainAdapter(this, R.array.tunis, MainType);
                IdArray = R.array.tunis;
                break;
            case 7:

                adapter = new MainAdapter(this, R.array.sudan, MainType);
                IdArray = R.array.sudan;
                break;

            case 8:

                adapter = new MainAdapter(this, R.array.ksa, MainType);
                IdArray = R.array.ksa;
                break;

            case 9:

                adapter = new MainAdapter(this, R.array.lebnan, MainType);
                IdArray = R.array.lebnan;
                break;

            case 10:
                adapter = new MainAdapter(this, R.array.libia, MainType);
                IdArray = R.array.libia;
                break;
            case 11:
                adapter = new MainAdapter(this, R.array.morroco, MainType);
                IdArray = R.array.morroco;
                break;
            case 12:
                adapter = new MainAdapter(this, R.array.palestine, MainType);
                IdArray = R.array.palestine;
                break;
            default:
                break;
        }
        // A one-column grid whose span lookup gives header rows the full span count; with one
        // column that span count is 1, the same as every other row.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 1);

        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The lookup asks the adapter field, so it relies on the switch above having
                // created an adapter.
                return adapter.isPositionHeader(position) ? layoutManager.getSpanCount() : 1;
            }
        });

        recyclerView.setLayoutManager(layoutManager);

        // The decoration is kept whichever layout manager is set afterwards.
        recyclerView.addItemDecoration(new GridMarginDecoration(2, 2, 2, 2));

        recyclerView.setAdapter(adapter);
        // This second call replaces the grid manager, and the view keeps this one: a vertical,
        // non-reversed linear list.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

    }


    @Override
    public void onPagerItemClick(View view, int position) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                // The gc calls come after finish and are only hints to the VM.
                finish();
                System.gc();
                Runtime.getRuntime().gc();

                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Opens DetilsActivity for the tapped position. Position 2, 6 or 9 also calls Ads.showAD,
     * which loads the interstitial and shows it when loading completes.
     */
    @Override
    public void onGridItemClick(View v, int position) {

        Intent detils = new Intent(this, DetilsActivity.class);
        // DetilsActivity reads these under the same keys, "pos" and "idarry", to find the name and
        // the picture.
        detils.putExtra("pos", position);
        detils.putExtra("idarry", IdArray);
        startActivity(detils);
        System.gc();
        Runtime.getRuntime().gc();
        if (position == 2 || position == 6 || position == 9) {
            Ads.showAD();
        }

    }

    /**
     * Recursively clears one view and its descendants so they stop holding drawables and text.
     * ImageView and TextView are checked separately, so an ImageView inside the tree loses its
     * bitmap and is then removed by its parent group.
     */
    private void unbindDrawables(View view) {

        // Detaching the background's callback stops the drawable from keeping a reference to this
        // view.
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ImageView) {


            ((ImageView) view).setImageBitmap(null);


        }
        // Clears the text of a TextView; a view that is not a TextView falls through to the
        // ViewGroup branch.
        if (view instanceof TextView) {
            ((TextView) view).setText(null);

        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            // AdapterView throws UnsupportedOperationException from removeAllViews, so only its
            // children are cleared and it keeps them.
            if (!(view instanceof AdapterView)) {
                ((ViewGroup) view).removeAllViews();
            }

        }
    }

    /**
     * Cleanup runs after super.onDestroy and starts from the recycler, so a row's ImageView loses
     * its bitmap and is then removed from the RecyclerView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindDrawables(findViewById(R.id.recycler_view));
        System.gc();
        Runtime.getRuntime().gc();
    }

}
