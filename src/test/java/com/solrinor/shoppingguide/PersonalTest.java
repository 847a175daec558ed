/*
 * Checks the personal tab: cache size and clearing, the version and update check, the rows that
 * open pages, and sharing. start writes a 3072-byte file into the cache directory before it opens
 * the tab, so the shown cache size has a known value, then waits for the version reminder to
 * appear. Page openings are checked through openedUrl against URLs on the test server.
 */
package com.solrinor.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.dataoke.shoppingguide.app702816.R;
import com.solrinor.shoppingguide.ui.activity.IndexActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The personal tab: cache size and clearing, version and update, the page rows, sharing.
 */
public class PersonalTest extends AppTestBase {

    private IndexActivity start() throws Exception {
        IndexActivity activity = startIndex();
        try (FileOutputStream out = new FileOutputStream(new File(activity.getCacheDir(), "pictures.bin"))) {
            // 3072 bytes is 3 × 1024, which the tab shows as "3.0KB"; writing before the tab opens
            // means the size is read with the file in place.
            out.write(new byte[3072]);
        }
        activity.findViewById(R.id.tv_index_tab_personal).performClick();
        waitFor(() -> activity.findViewById(R.id.tv_personal_version_name_remind).isShown());
        return activity;
    }

    private static String text(IndexActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheCacheSizeAndVersionAndClearsTheCache() throws Exception {
        IndexActivity activity = start();
        assertEquals("3.0KB", text(activity, R.id.tv_personal_cache_size));
        assertEquals("V1.0.0", text(activity, R.id.tv_personal_version_name));
        activity.findViewById(R.id.linear_personal_clear_cache).performClick();
        // After clearing, the cache directory holds no files and the size reads "0.0KB".
        assertEquals(0, activity.getCacheDir().listFiles().length);
        assertEquals("0.0KB", text(activity, R.id.tv_personal_cache_size));
    }

    @Test
    public void anUpdateCheckOffersTheNewerVersionAndOtherwiseSaysItIsTheLatest() throws Exception {
        IndexActivity activity = start();
        activity.findViewById(R.id.linear_personal_update).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The positive button of the update dialog must open pages/download.html on the server.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> (server.baseUrl() + "pages/download.html").equals(openedUrl(activity)));

        // Setting version_code to 1 in the server's data makes the second check report the latest
        // version in a toast instead of a dialog.
        server.data().getAsJsonObject("version").addProperty("version_code", 1);
        activity.findViewById(R.id.linear_personal_update).performClick();
        waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void eachPageRowOpensThePageOfItsCode() throws Exception {
        IndexActivity activity = start();
        // rows and pages are parallel; each row must open pages/<code>.html under the server's
        // base URL.
        int[] rows = {R.id.linear_to_mycar, R.id.linear_to_myorder, R.id.linear_to_logistics, R.id.linear_to_after_sale,
                R.id.linear_personal_foot, R.id.linear_personal_suggestion, R.id.linear_personal_service,
                R.id.linear_personal_about_us};
        String[] pages = {"cart", "order", "logistics", "after-sale", "foot", "suggestion", "service", "about"};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            String url = server.baseUrl() + "pages/" + pages[i] + ".html";
            waitFor(() -> url.equals(openedUrl(activity)));
        }
    }

    @Test
    public void shareStartsASendChooser() throws Exception {
        IndexActivity activity = start();
        activity.findViewById(R.id.linear_personal_share).performClick();
        // Sharing starts a chooser whose EXTRA_INTENT is a SEND intent carrying the app name as
        // its text.
        Intent chooser = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(activity.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
