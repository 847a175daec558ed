/*
 * Starts the editor's-picks screen under Robolectric and waits for the first load. It checks that
 * the header row shows the banner and which goods come first, then taps the footer button twice
 * and checks the grown list. Last, it clicks a goods row and expects that goods' page on the test
 * server to open.
 */
package com.solrinor.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.dataoke.shoppingguide.app702816.R;
import com.solrinor.shoppingguide.adapter.RecXbtjGoodsListAdapter;
import com.solrinor.shoppingguide.adapter.holder.XbtjFooterVH;
import com.solrinor.shoppingguide.adapter.holder.XbtjHeaderVH;
import com.solrinor.shoppingguide.ui.activity.XbtjActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The editor's picks: today's with the banner, then each footer tap appends the day before.
 */
public class XbtjTest extends AppTestBase {

    private static void tapLoadYesterday(RecyclerView list) {
        // Scrolling first lays out the footer row, since findViewHolderForAdapterPosition gives
        // null for a row that is not laid out.
        scrollToEnd(list);
        ((XbtjFooterVH) list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1))
                .loadYesterdayButton.performClick();
    }

    @Test
    public void listsTodaysPicksAndTheFooterAppendsTheDaysBefore() {
        XbtjActivity activity = Robolectric.buildActivity(XbtjActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_xbtj);
        RecXbtjGoodsListAdapter adapter = (RecXbtjGoodsListAdapter) list.getAdapter();
        // Waiting for the first holder as well as the count keeps the asserts below from reading a
        // row that is not laid out yet.
        waitFor(() -> adapter.getItemCount() == 6 && list.findViewHolderForAdapterPosition(0) != null);
        assertTrue(list.findViewHolderForAdapterPosition(0) instanceof XbtjHeaderVH);
        assertTrue(((XbtjHeaderVH) list.findViewHolderForAdapterPosition(0)).banner.isShown());
        assertEquals("g1003", adapter.getGoods(1).getId());

        tapLoadYesterday(list);
        // The counts 6, 9 and 13 mean the first tap adds 3 rows and the second adds 4.
        waitFor(() -> adapter.getItemCount() == 9);
        assertEquals("g1020", adapter.getGoods(5).getId());
        tapLoadYesterday(list);
        waitFor(() -> adapter.getItemCount() == 13);
        assertEquals("g1007", adapter.getGoods(8).getId());

        // The taps left the list at its end, so row 1 must be laid out again before it is clicked.
        list.scrollToPosition(0);
        clickItem(list, 1);
        waitFor(() -> (server.baseUrl() + "pages/goods-g1003.html").equals(openedUrl(activity)));
    }
}
