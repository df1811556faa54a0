/*
 * Prints the page count and the visible page's label instead of asserting them, so it fails only
 * if start-up throws.
 */
package com.prirenia.arab.recipes;

import android.support.v4.view.ViewPager;

import org.junit.Test;

/**
 * The start: creates MainActivity as a launcher does and prints what the home screen shows.
 * Run it with: mvn -B -q test -Dtest=HomeScreen
 */
public class HomeScreen extends AppTestBase {

    @Test
    public void start() {
        MainActivity home = startHome();
        ViewPager pager = (ViewPager) home.findViewById(R.id.pager);
        System.out.println("Home screen: " + pager.getAdapter().getCount() + " cuisine pages");
        // Adds one so that the first page prints as Page 1.
        System.out.println("Page " + (pager.getCurrentItem() + 1) + ": " + currentPage(home).textView.getText());
    }
}
