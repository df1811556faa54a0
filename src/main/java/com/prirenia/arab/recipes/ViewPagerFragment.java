/*
 * Shows one country card in a pager: an image and a heading chosen by the position given at
 * creation. getInstance stores that position, shifted to start at 1, in the arguments.
 * onCreateView reads it back, and selectImageID loads the matching drawable and text and copies
 * the text into MainType. Tapping the image or the heading checks the network. When connected it
 * opens MainList with the position and MainType; otherwise it shows a network dialog. A separate
 * helper decodes a resource and shrinks it after each memory error.
 */
package com.prirenia.arab.recipes;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirenia.arab.recipes.detilsView.activity.MainList;
import com.prirenia.arab.recipes.detilsView.activity.Net;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

public class ViewPagerFragment extends Fragment {
    ImageView imageView;
    TextView textView;
    /**
     * Holds the heading text set by selectImageID and sent as the "type" extra. It stays null when
     * the position matches no case.
     */
    String MainType = null;
    TextView test;
    Bitmap bitmap;
    Net net = new Net();
    /**
     * Puts the values in the arguments Bundle so they survive when the system recreates the
     * fragment.
     */
    public static Fragment getInstance(int positon , String styleName){
        ViewPagerFragment f = new ViewPagerFragment();
        Bundle args = new Bundle();
        // Stored one higher than the pager index, so page 0 becomes case 1 in selectImageID and
        // page 11 becomes the last case, 12.
        args.putInt("position",positon+1);
        args.putString("style",styleName);
        f.setArguments(args);
        return f;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.content_main,container,false);
        imageView = (ImageView)root.findViewById(R.id.imagid);

        textView = (TextView)root.findViewById(R.id.textView);
        // Loads the font from assets each time the view is created and applies it to the heading
        // only.
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(),  "GE_SS_Two_Medium.otf");
        textView.setTypeface(tf);
        // Must run after both views are found, because it writes into imageView and textView.
        selectImageID(getArguments().getInt("position"));
        // The heading and the image use identical click handling, so a change to one listener
        // needs the same change in the other.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a connection, only the dialog is shown and MainList is not started.
                if (!Net.isNwConnected(getContext())) {
                    Net.ShowDialogNet(getContext());
                } else {
                    Intent intent = new Intent(getContext(), MainList.class);
                    // Reads the position from the arguments at click time. For example, the third
                    // page sends id 3 and the case-3 heading as type.
                    intent.putExtra("id", getArguments().getInt("position"));
                    intent.putExtra("type", MainType);
                    startActivity(intent);
                    System.gc();
                    Runtime.getRuntime().gc();
                }
            }
        });
        // Same flow as the heading's listener above.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    if (!Net.isNwConnected(getContext())) {
                        Net.ShowDialogNet(getContext());
                    } else {
                        Intent intent = new Intent(getContext(), MainList.class);
                        intent.putExtra("id", getArguments().getInt("position"));
                        intent.putExtra("type", MainType);
                        startActivity(intent);
                        System.gc();
                        Runtime.getRuntime().gc();
                    }

            }
        });
        return root;
    }

    /**
     * Maps positions 1 to 12 to a drawable and a heading. Any other value leaves the image empty,
     * the heading as inflated and MainType null.
     */
    public void selectImageID(int id){
        switch (id) {
            case 1:
                // fit() scales the image to the ImageView's size. The memory policies stop Picasso
                // from reading or writing its memory cache, so every load decodes the drawable
                // again.
                Picasso.with(getContext()).load(R.drawable.egypt1)
                        .fit()
                        .memoryPolicy(MemoryPolicy.NO_STORE)
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .skipMemoryCache().into(imageView);

                textView.setText("الأكلات المصريه");
                // MainType is read back from the view so it always matches the heading on screen.
                MainType = textView.getText().toString();
                break;
            case 2:
                Picasso.with(getContext()).load(R.drawable.algiria1)
                        .fit()
                        .memoryPolicy(MemoryPolicy.NO_STORE)
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .skipMemoryCache().into(imageView);
                textView.setText("الأكلات الجزائريه");
                MainType = textView.getText().toString();


                break;
            case 3:
                Picasso.with(getContext()).load(R.drawable.iraq1)
                        .fit()
                        .memoryPolicy(MemoryPolicy.NO_STORE)
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .skipMemoryCache().into(imageView);
                textView.setText("الأكلات العراقيه");

                MainType = textView.getText().toString();


                break;
            case 4:
                Picasso.with(getContext()).load(R.drawable.jordan1)
                        .fit()
                        .memoryPolicy(MemoryPolicy.NO_STORE)
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .skipMemoryCache().into(imageView);

                textView.setText("الأكلات الاردنيه");

                MainType = textView.getText().toString();


                break;
            case 5:
                Picasso.with(getContext()).load(R.drawable.syria1)
                        .fit()
                        .memoryPolicy(MemoryPolicy.NO_STORE)
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .skipMemoryCache().into(imageView);

                textView.setText("الأكلات السوريه");

                MainType = textView.getText().toString();

                break;
            case 6:
                Picasso.with(getContext()).load(R.drawable.tunisia1)
                        .fit()
                        .memoryPolicy(MemoryPolicy.NO_STORE)
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .skipMemoryCache().into(imageView);

                textView.setText("الأكلات التونسيه");
                MainType = textView.getText().toString();


                break;
            case 7:
                Picasso.with(getContext()).load(R.drawable.sudan1)
                        .fit()
                        .memoryPolicy(MemoryPolicy.NO_STORE)
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .skipMemoryCache().into(imageView);

                textView.setText("الأكلات السودانيه");


                MainType = textView.getText().toString();



                break;
            case 8:
                Picasso.with(getContext()).load(R.drawable.ksa1)
                        .fit()
                        .memoryPolicy(MemoryPolicy.NO_STORE)
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .skipMemoryCache().into(imageView);
                textView.setText("الأكلات الخليجيه");


                MainType = textView.getText().toString();


                break;
            case 9:
                Picasso.with(getContext()).load(R.drawable.lebnan1)
                        .fit()
                        .memoryPolicy(MemoryPolicy.NO_STORE)
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .skipMemoryCache().into(imageView);

                textView.setText("الأكلات اللبنانيه");

                MainType = textView.getText().toString();


                break;
            case 10:
                Picasso.with(getContext()).load(R.drawable.libia1)
                        .fit()
                        .memoryPolicy(MemoryPolicy.NO_STORE)
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .skipMemoryCache().into(imageView);

                textView.setText("الأكلات الليبيه");



                MainType = textView.getText().toString();

                break;
            case 11:
                Picasso.with(getContext()).load(R.drawable.morroco1)
                        .fit()
                        .memoryPolicy(MemoryPolicy.NO_STORE)
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .skipMemoryCache().into(imageView);

                textView.setText("الأكلات المغربيه");

                MainType = textView.getText().toString();


                break;
            case 12:
                Picasso.with(getContext()).load(R.drawable.pal1)
                        .fit()
                        .memoryPolicy(MemoryPolicy.NO_STORE)
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .skipMemoryCache().into(imageView);
                textView.setText("الأكلات الفلسطينيه");

                MainType = textView.getText().toString();

                break;


        }
    }
    // Decodes the resource, raising the sample size after each OutOfMemoryError up to 32.
    private static Bitmap decodeResource(Resources res, int id) {

        // Stays null if every attempt fails.
        Bitmap bitmap = null;
        String LOG = "img";
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 1 decodes at full resolution; each larger value asks BitmapFactory for
        // a smaller bitmap.
        options.inSampleSize = 1;
        while (options.inSampleSize <= 32) {
            try {
                bitmap = BitmapFactory.decodeResource(res, id, options);
                Log.d(LOG, "Decoded successfully for sampleSize " + options.inSampleSize);
                // Leaves the loop at the first decode that does not throw.
                break;
            } catch (OutOfMemoryError outOfMemoryError) {

                Log.e(LOG, "outOfMemoryError while reading file for sampleSize "
                        + options.inSampleSize+" retrying with higher value");
                // Counts up by one (1, 2, 3 and so on up to 32). After a failure at 32 the loop
                // ends and null is returned.
                options.inSampleSize++;
            }
        }
        return bitmap;
    }
}
