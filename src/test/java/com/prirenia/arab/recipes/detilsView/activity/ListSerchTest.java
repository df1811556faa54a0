/*
 * Follows the search path from start to end: text typed on the home screen goes in the "se" extra
 * to ListSerch, which puts it in its own box and narrows the list. A tapped result then opens
 * DetilsActivitySerch with the recipe carried in its extras.
 */
package com.prirenia.arab.recipes.detilsView.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.prirenia.arab.recipes.AppTestBase;
import com.prirenia.arab.recipes.MainActivity;
import com.prirenia.arab.recipes.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ListSerchTest extends AppTestBase {

    private static ListSerch searchFromHome(String text) {
        MainActivity home = startHome();
        ((EditText) home.findViewById(R.id.search)).setText(text);
        home.findViewById(R.id.search_button).performClick();
        // getNextStartedActivity removes the intent it returns, so each call sees the next launch.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ListSerch.class.getName(), intent.getComponent().getClassName());
        assertEquals(text, intent.getStringExtra("se"));
        return Robolectric.buildActivity(ListSerch.class, intent).setup().get();
    }

    private static String name(ListView list, int position) {
        // getChildAt counts rows laid out on screen, not adapter positions, so this holds only
        // while the list is at its top.
        return ((TextView) list.getChildAt(position).findViewById(R.id.name)).getText().toString();
    }

    @Test
    public void narrowsByTheHomeSearchTermAndListsEveryRecipeWhenCleared() {
        ListSerch search = searchFromHome("كب");
        ListView list = (ListView) search.findViewById(R.id.listView);
        EditText box = (EditText) search.findViewById(R.id.text_search);
        assertEquals("كب", box.getText().toString());
        // Lets pending layout run so that the children match the narrowed adapter.
        shadowOf(Looper.getMainLooper()).idle();
        // Two names start with the term and one holds it in the middle, so matching is by
        // contains, not by prefix.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("كبة حلب", name(list, 0));
        assertEquals("كبسة دجاج", name(list, 1));
        assertEquals("مبكبكة", name(list, 2));

        box.setText("");
        // Clearing the box brings back all 36 recipes with no idling, so the adapter changes as
        // soon as the text does.
        assertEquals(36, list.getAdapter().getCount());
    }

    @Test
    public void tappingAResultOpensItsDetails() {
        ListSerch search = searchFromHome("");
        ListView list = (ListView) search.findViewById(R.id.listView);
        ((EditText) search.findViewById(R.id.text_search)).setText("منسف");
        shadowOf(Looper.getMainLooper()).idle();

        list.getChildAt(0).performClick();
        Intent intent = shadowOf(search).getNextStartedActivity();
        assertEquals(DetilsActivitySerch.class.getName(), intent.getComponent().getClassName());
        // The image extra is a drawable id; 0 would mean it is missing.
        assertEquals(R.drawable.food_jordan_1, intent.getIntExtra("image", 0));
        DetilsActivitySerch detail = Robolectric.buildActivity(DetilsActivitySerch.class, intent).setup().get();

        assertEquals("منسف", ((TextView) detail.findViewById(R.id.textname)).getText().toString());
        String way = ((TextView) detail.findViewById(R.id.textway)).getText().toString();
        assertTrue(way, way.startsWith("يسلق اللحم وتزال الرغوة"));
        // The same dialog checks as for a recipe opened from a cuisine list.
        DetilsActivityTest.checkQuantitiesDialog(detail, "كيلو لحم غنم، كيلو جميد");
    }
}
