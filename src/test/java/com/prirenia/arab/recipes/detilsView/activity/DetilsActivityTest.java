/*
 * Tests the details screen reached from the Egyptian list: that it shows the tapped recipe, that
 * only a tap at position 2 brings the interstitial, and that the quantities dialog opens one at a
 * time. The helpers reuse MainListTest's openEgypt and tapRow, and ListSerchTest reuses
 * checkQuantitiesDialog.
 */
package com.prirenia.arab.recipes.detilsView.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.prirenia.arab.recipes.AppTestBase;
import com.prirenia.arab.recipes.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

public class DetilsActivityTest extends AppTestBase {

    private static final String SHOWN = "Interstitial ad shown";

    private static boolean interstitialShownAfterTap(MainList list, int position) {
        MainListTest.tapRow(list, position);
        // Runs posted main-thread work, including the ad's onAdLoaded callback, before the log is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // Log entries stay for the whole test, so once true this answer stays true; the test
        // checks position 1 before 2 for that reason.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("InterstitialAd")) {
            if (item.msg.equals(SHOWN)) {
                return true;
            }
        }
        return false;
    }

    private static DetilsActivity openSecondEgyptianRecipe() {
        Intent intent = MainListTest.tapRow(MainListTest.openEgypt(), 1);
        // The intent the list started is given to DetilsActivity, so it gets the same pos and
        // idarry extras.
        return Robolectric.buildActivity(DetilsActivity.class, intent).setup().get();
    }

    /** Opens the quantities dialog through the label and the icon in turn, closing it by cancel, then by back. */
    static void checkQuantitiesDialog(Activity detail, String quantitiesStart) {
        detail.findViewById(R.id.textCons).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String text = ((TextView) dialog.findViewById(R.id.text)).getText().toString();
        assertTrue(text, text.startsWith(quantitiesStart));

        // The icon tap while the dialog is open must not add a second dialog, so the count stays
        // 1.
        detail.findViewById(R.id.btn).performClick();
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        // cancle is the dialog's own close button; after it, a new tap must open a second dialog.
        dialog.findViewById(R.id.cancle).performClick();
        assertFalse(dialog.isShowing());
        detail.findViewById(R.id.btn).performClick();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again.isShowing());

        again.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(again.isShowing());
        // A third dialog from the label shows that back frees it as cancel does.
        detail.findViewById(R.id.textCons).performClick();
        assertEquals(3, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void showsTheTappedRecipeFromTheDatabase() {
        DetilsActivity detail = openSecondEgyptianRecipe();

        // Position 1 is the second Egyptian recipe.
        assertEquals("ملوخية", ((TextView) detail.findViewById(R.id.textname)).getText().toString());
        String way = ((TextView) detail.findViewById(R.id.textway)).getText().toString();
        assertTrue(way, way.startsWith("يغلى المرق وتضاف إليه الملوخية"));
    }

    @Test
    public void interstitialIsShownForPositionTwoOnly() {
        MainList list = MainListTest.openEgypt();

        assertFalse(interstitialShownAfterTap(list, 1));
        assertTrue(interstitialShownAfterTap(list, 2));
    }

    @Test
    public void quantitiesDialogOpensOnceAtATimeAndAgainAfterCancel() {
        checkQuantitiesDialog(openSecondEgyptianRecipe(), "نصف كيلو ملوخية");
    }
}
