/*
 * Search screen that loads every recipe through DatabaseAccess.getSerch, gives item i the icon at
 * index i of R.array.icons, and shows the list through SerchAdapter. The list is filtered by the
 * lower-cased text of the search box: once right after the adapter is set, which applies the text
 * pre-filled from the "se" extra, and again on every edit. Up closes the screen.
 */
package com.prirenia.arab.recipes.detilsView.activity;

import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ListView;

import com.prirenia.arab.recipes.Database.DatabaseAccess;
import com.prirenia.arab.recipes.Entity.Food;
import com.prirenia.arab.recipes.R;
import com.prirenia.arab.recipes.detilsView.adapters.SerchAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ListSerch extends AppCompatActivity {

    /**
     * adapter does the filtering; list is the database result it wraps.
     */
    SerchAdapter adapter;
    List<Food> list;
    EditText editText;
    ListView listviwe ;

    /**
     * The "se" extra, or null when the intent has no extras.
     */
    String textSerch;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_serch);

         listviwe = (ListView)findViewById(R.id.listView);
        editText = (EditText) findViewById(R.id.text_search);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

         list = new ArrayList<>();

        Bundle extras = getIntent().getExtras();

        if (extras != null) {

            // This pre-fills the search box; the list is filtered by it once the adapter is set.
            textSerch = extras.getString("se");
        }
        // setText runs before the TextWatcher is attached, so it triggers no filtering by itself;
        // a null value leaves the box empty.
        editText.setText(textSerch);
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

        }else{

            actionBar.setHomeAsUpIndicator(getResources().getDrawable(R.drawable.back));

        }

        // A fixed Arabic title, coloured through a font tag.
        actionBar.setTitle(Html.fromHtml("<font  color='#f39c12'>" + "بحث" + " </font>"));
        list.clear();

        // The database is open only while getSerch runs, and the returned list replaces the one
        // created above.
        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(this);
        databaseAccess.open();
        list = databaseAccess.getSerch();
        databaseAccess.close();
        // Icons are paired by index, so the database must return at least as many rows as
        // R.array.icons has entries, in the same order. For example, a 40-entry array sets idImage
        // on rows 0 to 39 only.
        TypedArray ta = getResources().obtainTypedArray(R.array.icons);
        for (int i = 0; i < ta.length(); i++) {

            list.get(i).setIdImage(ta.getResourceId(i, 0));

        }
        ta.recycle();
         adapter = new SerchAdapter(this , list);
        listviwe.setAdapter(adapter);
        // This single call applies the pre-filled query, lower-cased with the default locale like
        // every later query.
        adapter.filter(editText.getText().toString().toLowerCase(Locale.getDefault()));
        // All three callbacks filter on each edit, so typing one character runs the filter three
        // times.
        editText.addTextChangedListener(new TextWatcher() {


            // Listener for our edit text box, this gets called when ever text within the edit text is modified

            //trigger the adapter to filter the displayed data
            @Override
            public void afterTextChanged(Editable s) {
                String text = editText.getText().toString()
                        .toLowerCase(Locale.getDefault());
                adapter.filter(text);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

                // At this point the box still holds the text from before the edit, so this pass
                // filters by the old query; the two later callbacks replace that result.
                String text = editText.getText().toString()
                        .toLowerCase(Locale.getDefault());
                adapter.filter(text);

            }

            @Override
          public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
           String text = editText.getText().toString()
                      .toLowerCase(Locale.getDefault());
               adapter.filter(text);

            }
        });

    }




    /**
     * Up finishes the activity; every other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch(id) {
            case android.R.id.home:
                finish();

                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }


}
