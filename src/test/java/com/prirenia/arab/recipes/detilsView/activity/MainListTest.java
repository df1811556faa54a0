/*
 * Tests the step from the home pager to a cuisine's recipe list and on to one recipe: the extras
 * each tap sends, the offline dialog, the rows shown and the toolbar's up arrow in two languages.
 * Its static helpers are reused by DetilsActivityTest.
 */
package com.prirenia.arab.recipes.detilsView.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.prirenia.arab.recipes.AppTestBase;
import com.prirenia.arab.recipes.MainActivity;
import com.prirenia.arab.recipes.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

public class MainListTest extends AppTestBase {

    /**
     * The label of the home pager's first page, which the list also uses as its title.
     */
    static final String EGYPT = "الأكلات المصريه";

    /** Taps the label of the home screen's first page and answers what that started. */
    static Intent tapFirstCuisine(MainActivity home) {
        currentPage(home).getView().findViewById(R.id.textView).performClick();
        // Null when the tap started nothing, as when there is no network.
        return shadowOf(home).getNextStartedActivity();
    }

    /** Taps the row at that position and answers what that started. */
    static Intent tapRow(MainList list, int position) {
        ((RecyclerView) list.findViewById(R.id.recycler_view)).getChildAt(position).performClick();
        return shadowOf(list).getNextStartedActivity();
    }

    static MainList openEgypt() {
        // The list is built from the intent the home tap really produced, so it gets the id and
        // type extras.
        Intent intent = tapFirstCuisine(startHome());
        return Robolectric.buildActivity(MainList.class, intent).setup().get();
    }

    @Test
    public void tappingACuisineOnlineOpensItsList() {
        Intent intent = tapFirstCuisine(startHome());

        assertEquals(MainList.class.getName(), intent.getComponent().getClassName());
        // Page 0 sends id 1, so ids start at 1, not at the pager position.
        assertEquals(1, intent.getIntExtra("id", 0));
        assertEquals(EGYPT, intent.getStringExtra("type"));
    }

    @Test
    public void tappingACuisineOfflineShowsTheDialogAndOpensNothing() {
        MainActivity home = startHome();
        ConnectivityManager manager = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, Net.isNwConnected answers false.
        shadowOf(manager).setActiveNetworkInfo(null);

        assertNull(tapFirstCuisine(home));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void listShowsTheCuisinesRecipesAndATapOpensOne() {
        MainList list = openEgypt();
        RecyclerView recycler = (RecyclerView) list.findViewById(R.id.recycler_view);

        // The title is the cuisine's name with a trailing space.
        assertEquals(EGYPT + " ", list.getSupportActionBar().getTitle().toString());
        assertEquals(3, recycler.getAdapter().getItemCount());
        String[] names = {"كشري", "ملوخية", "فول مدمس"};
        for (int i = 0; i < names.length; i++) {
            TextView name = (TextView) recycler.getChildAt(i).findViewById(R.id.name);
            assertEquals(names[i], name.getText().toString());
        }

        Intent detail = tapRow(list, 1);
        assertEquals(DetilsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("pos", -1));
        assertEquals(R.array.egypt, detail.getIntExtra("idarry", 0));
    }

    private static int upArrowOf(MainList list) {
        Toolbar toolbar = (Toolbar) list.findViewById(R.id.toolbar);
        // getCreatedFromResId tells which drawable resource the navigation icon was made from.
        return shadowOf(toolbar.getNavigationIcon()).getCreatedFromResId();
    }

    @Test
    public void upPointsLeftInEnglishAndClosesTheList() {
        MainList list = openEgypt();
        assertEquals(R.drawable.backleft, upArrowOf(list));

        // android.R.id.home is the up button's id; selecting it must finish the list.
        shadowOf(list).clickMenuItem(android.R.id.home);
        assertTrue(list.isFinishing());
    }

    @Test
    @Config(qualifiers = "ar")
    public void upPointsRightInOtherLanguages() {
        assertEquals(R.drawable.back, upArrowOf(openEgypt()));
    }
}
