/*
 * Every test subclass gets the Robolectric runner and this @Before step. startHome builds
 * MainActivity through its whole start-up cycle, and currentPage reaches the fragment that the
 * pager already holds for its visible page.
 */
package com.prirenia.arab.recipes;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.support.v4.view.ViewPager;

import com.prirenia.arab.recipes.Database.DatabaseAccess;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * Gives each test the host that a device has: the system package "android", whose resources the
 * screens read, and a DatabaseAccess that opens with this test's application.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void prepareHost() throws Exception {
        // Clears the private static field instance by reflection, so the next getInstance builds a
        // new DatabaseAccess with this test's application instead of keeping one from an earlier
        // test. Renaming that field makes every test fail here with NoSuchFieldException.
        Field instance = DatabaseAccess.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);

        PackageInfo android = new PackageInfo();
        android.packageName = "android";
        android.applicationInfo = new ApplicationInfo();
        android.applicationInfo.packageName = "android";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(android);
    }

    protected static MainActivity startHome() {
        // setup() runs create, start, postCreate, resume and visible, so the pager and its first
        // page exist on return.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The home pager's page that is on screen. */
    protected static ViewPagerFragment currentPage(MainActivity home) {
        ViewPager pager = (ViewPager) home.findViewById(R.id.pager);
        // instantiateItem returns the fragment the adapter has already added for that position,
        // not a new one, so its view is the one on screen.
        return (ViewPagerFragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
    }
}
