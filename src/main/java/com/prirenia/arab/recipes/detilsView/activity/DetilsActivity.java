/*
 * Shows one recipe chosen by its position in a category: the name comes from MainAdapter.list, the
 * header picture from the typed array passed in as "idarry", and the preparation and quantity text
 * from the database row whose name matches. onCreate reads the name first because it drives the
 * title, the name label and the database query. The quantity text is kept in a field and shown on
 * demand in a dialog opened from either the label or the icon, with two flags deciding which tap
 * may open it. Two banner ads load on creation, and Up closes the screen.
 */
package com.prirenia.arab.recipes.detilsView.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirenia.arab.recipes.Database.DatabaseAccess;
import com.prirenia.arab.recipes.Entity.Food;
import com.prirenia.arab.recipes.R;
import com.prirenia.arab.recipes.detilsView.adapters.MainAdapter;
import com.prirenia.arab.recipes.detilsView.views.Image;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

public class DetilsActivity extends AppCompatActivity {

    /**
     * Quantity text of the loaded recipe; onCreate fills it from the database row and dialog()
     * shows it, so it is empty until onCreate has run.
     */
    public String quntity = "";

    /**
     * Position indexes both MainAdapter.list and the typed array; IdArray is that typed array's
     * resource id. Both stay 0 when the intent carries no extras.
     */
    private int Position , IdArray ;


    ImageView imageclike;

    /**
     * onTE marks a tap on the label and onIc a tap on the icon; only dialog()'s cancel button and
     * cancel listener set them back to false.
     */
    boolean onTE = false;
    boolean onIc = false;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scrolling);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        final ImageView image = (ImageView) findViewById(R.id.mainimage);
        final TextView textView = (TextView) findViewById(R.id.textname);
        final TextView textWaq = (TextView) findViewById(R.id.textway);
        TextView titel = (TextView) findViewById(R.id.titel);
        imageclike = (ImageView) findViewById(R.id.btn);
        TextView textConstant = (TextView) findViewById(R.id.textCons);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        // Each banner gets its own request, and both are loaded before the rest of the screen is
        // set up.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        AdView mAdView2 = (AdView) findViewById(R.id.adView2);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        mAdView2.loadAd(adRequest2);

        setSupportActionBar(toolbar);
        CollapsingToolbarLayout mCollapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.toolbar_layout);


        Typeface tf = Typeface.createFromAsset(getAssets(), "stc.otf");
        textView.setTypeface(tf);
        textWaq.setTypeface(tf);

        final Typeface tf2 = Typeface.createFromAsset(getAssets(), "GE_SS_Two_Medium.otf");
        titel.setTypeface(tf2);

        textConstant.setTypeface(tf2);

        ActionBar actionBar = getSupportActionBar();
        assert actionBar != null;
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // The language is read from the system package's configuration, not this app's, so the
        // arrow follows the device locale: "en" selects backleft and any other code selects back.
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
        // Position and IdArray arrive under the keys "pos" and "idarry", as
        // MainList.onGridItemClick puts them.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            Position = extras.getInt("pos");
            IdArray = extras.getInt("idarry");

        }
        // The name is read from the static list that MainAdapter holds, so the row at Position
        // must be the one the user tapped in MainList.
        String name = MainAdapter.list.get(Position).getNameFood();

        // The name is placed inside an HTML font tag so the collapsing title is drawn in that
        // colour.
        mCollapsingToolbarLayout.setTitle(Html.fromHtml("<font  color='#f39c12'>" + name + " </font>"));

        // The typed array lists drawable ids in the same order as the recipes; getResourceId
        // returns 0 when entry Position is not a resource. recycle comes only after the read,
        // because the array can't be used once recycled.
        TypedArray images = getResources().obtainTypedArray(IdArray);
        int idImage = images.getResourceId(Position, 0);
        images.recycle();
        // Picasso scales the drawable to the ImageView's size with fit and neither reads nor
        // stores the bitmap in its memory cache, so the large header image is not kept after the
        // screen closes.
        Picasso.with(this)
                .load(idImage)
                .fit()
                .memoryPolicy(MemoryPolicy.NO_STORE)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .skipMemoryCache()
                .into(image);

        textView.setText(name);


        // The database is opened only for this lookup and closed right after it.
        final DatabaseAccess databaseAccess = DatabaseAccess.getInstance(getApplicationContext());
        databaseAccess.open();
        // getFood finds the row by name, so the list name and the stored name must match exactly.
        Food food = databaseAccess.getFood(name);
        databaseAccess.close();

        textWaq.setText(food.getWayofWorking());
        quntity = food.getQunity();
        // Decodes R.mipmap.be and passes it to Image.getRoundedCornerBitmap with 90 before it
        // becomes the tappable icon.
        Bitmap bm = BitmapFactory.decodeResource(getResources(), R.mipmap.be);
        Bitmap roundedCornerBitmap = Image.getRoundedCornerBitmap(bm, 90);
        imageclike.setImageBitmap(roundedCornerBitmap);


        // Tapping the label sets onTE first, so a tap on the icon then opens nothing until the
        // dialog is closed and both flags are reset.
        textConstant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTE = true;
                if (!onIc) {
                    dialog();
                }
            }
        });
        imageclike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onIc = true;
                if (!onTE) {
                    dialog();
                }
            }
        });

    }



    /**
     * Builds a new title-less dialog from R.layout.quantities on each call and shows quntity in
     * it. The flags are cleared on both ways out: the cancel button calls dismiss, which does not
     * fire the cancel listener, so it clears them itself, while back or a tap outside cancels the
     * dialog and fires onCancel.
     */
    public void dialog(){
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.quantities);

        TextView text =(TextView)dialog.findViewById(R.id.text);
        ImageButton cancle =(ImageButton) dialog.findViewById(R.id.cancle);

        Typeface tf = Typeface.createFromAsset(getAssets(), "stc.otf");
        text.setTypeface(tf);

        text.setText(quntity);
        dialog.show();

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                onIc = false;
                onTE = false;

            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                onIc = false;
                onTE = false;
            }
        });



    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // Up finishes the activity and then asks for garbage collection; both gc calls are
            // only hints to the VM.
            case android.R.id.home:
                finish();
                System.gc();
                Runtime.getRuntime().gc();

                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }


}
