/*
 * Checks the home pager's page count, start page and first label, and Util.dpToPx at hdpi.
 */
package com.prirenia.arab.recipes;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;

import com.prirenia.arab.recipes.Lip.Util;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

public class MainActivityTest extends AppTestBase {

    @Test
    public void homeShowsTwelveCuisinesStartingWithEgypt() {
        MainActivity home = startHome();
        ViewPager pager = (ViewPager) home.findViewById(R.id.pager);

        assertEquals(12, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        assertEquals("الأكلات المصريه", currentPage(home).textView.getText().toString());
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void dpToPxScalesByDensityAndTruncates() {
        // At hdpi the density is 1.5, so 10 dp gives 15 px, and 3 dp gives 4.5, which comes out as
        // 4, truncated rather than rounded.
        assertEquals(15, Util.dpToPx(RuntimeEnvironment.getApplication().getResources(), 10));
        assertEquals(4, Util.dpToPx(RuntimeEnvironment.getApplication().getResources(), 3));
    }
}
