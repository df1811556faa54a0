/*
 * Shows the same recipe screen as DetilsActivity but takes everything from intent extras: "image"
 * is a drawable id, "n" the name, "q" the quantity and "w" the preparation text. No database
 * access, Picasso or ads are involved. As in DetilsActivity, the quantity appears in a dialog
 * opened from the label or the icon, and a pair of flags decides which tap may open it.
 */
package com.prirenia.arab.recipes.detilsView.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.res.Resources;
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

import com.prirenia.arab.recipes.R;
import com.prirenia.arab.recipes.detilsView.views.Image;

public class DetilsActivitySerch extends AppCompatActivity {

    /**
     * Filled from the extras in onCreate; without extras idImage stays 0 and the three strings
     * stay null.
     */
    private int idImage;
    private String nameF;
    private String qun;
    private String way;

    ImageView imageclike;
    /**
     * These flags let only one quantities dialog open at a time. Both are cleared when the dialog
     * is closed by its cancel button, the back key or a tap outside it.
     */
    boolean onTE = false;
    boolean onIc = false;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This reuses DetilsActivity's layout, so the same view ids are looked up.
        setContentView(R.layout.activity_scrolling);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        ImageView imageV = (ImageView) findViewById(R.id.mainimage);
        TextView textView = (TextView) findViewById(R.id.textname);
        final TextView textWaq = (TextView) findViewById(R.id.textway);
        imageclike = (ImageView) findViewById(R.id.btn);
        final TextView titel = (TextView) findViewById(R.id.titel);
        final TextView Qun = (TextView) findViewById(R.id.textCons);


        setSupportActionBar(toolbar);
        CollapsingToolbarLayout mCollapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.toolbar_layout);

        ActionBar actionBar = getSupportActionBar();

        assert actionBar != null;
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // The system package's locale picks the arrow: "en" gets backleft and any other language
        // gets back.
        PackageManager packageManager = getPackageManager();
        Resources resources = null;
        try {
            resources = packageManager.getResourcesForApplication("android");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String languageCode = null;
        if (resources != null) {
            languageCode = resources.getConfiguration().locale.getLanguage();
        }
        assert languageCode != null;


        if (languageCode.equalsIgnoreCase("en")) {

            actionBar.setHomeAsUpIndicator(getResources().getDrawable(R.drawable.backleft));

        } else {
            actionBar.setHomeAsUpIndicator(getResources().getDrawable(R.drawable.back));

        }


        // Only here are the four fields set, before any of them is put into a view below.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            idImage = extras.getInt("image");
            nameF = extras.getString("n");
            qun = extras.getString("q");
            way = extras.getString("w");

        }
        // The name is wrapped in a font tag to colour the title; if nameF is null, string
        // concatenation puts the text "null" into the title.
        mCollapsingToolbarLayout.setTitle(Html.fromHtml("<font  color='#f39c12'>" + nameF + " </font>"));

        // The typefaces are applied before the text is set.
        final Typeface tf = Typeface.createFromAsset(getAssets(), "stc.otf");
        textView.setTypeface(tf);
        textWaq.setTypeface(tf);

        final Typeface tf2 = Typeface.createFromAsset(getAssets(), "GE_SS_Two_Medium.otf");
        titel.setTypeface(tf2);
        Qun.setTypeface(tf2);

        // The drawable is set straight from the "image" id, not loaded through Picasso as in
        // DetilsActivity.
        imageV.setImageResource(idImage);
        textView.setText(nameF);
        textWaq.setText(way);
        Bitmap bm = BitmapFactory.decodeResource(getResources(), R.mipmap.be);
        // This screen uses a radius argument of 100, where DetilsActivity uses 90.
        Bitmap roundedCornerBitmap = Image.getRoundedCornerBitmap(bm, 100);
        imageclike.setImageBitmap(roundedCornerBitmap);


        // With both flags clear, the first tap on either view sets its own flag and opens the
        // dialog.
        Qun.setOnClickListener(new View.OnClickListener() {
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
 * Shows qun, the "q" extra, in a new title-less dialog. The cancel button dismisses the dialog and
 * clears both flags itself, because dismiss does not call the cancel listener.
 */
public void dialog(){
    final Dialog dialog = new Dialog(this);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.quantities);


    TextView text =(TextView)dialog.findViewById(R.id.text);
    ImageButton cancle =(ImageButton) dialog.findViewById(R.id.cancle);

    Typeface tf = Typeface.createFromAsset(getAssets(), "stc.otf");
    text.setTypeface(tf);


    text.setText(qun);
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
            case android.R.id.home:
                // Unlike DetilsActivity, Up only finishes the activity, with no gc calls.
                finish();

                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
