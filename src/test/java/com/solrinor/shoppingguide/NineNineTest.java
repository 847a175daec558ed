/*
 * Checks the 9.9 tab's two category lists, price sorting and paging to the end. list(position)
 * starts IndexActivity, opens the tab, selects the pager page and returns its fragment, and it
 * also stores the tab's root view in nineTab; every test calls it first. price reads a goods'
 * price string from the adapter and parses it. The loops check one position fewer than the item
 * count: 20 of 21 and 12 of 13.
 */
package com.solrinor.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dataoke.shoppingguide.app702816.R;
import com.solrinor.shoppingguide.adapter.BaseFragmentAdapter;
import com.solrinor.shoppingguide.adapter.RecForecastGoodsListAdapter;
import com.solrinor.shoppingguide.adapter.holder.FixFooterViewHolder;
import com.solrinor.shoppingguide.adapter.holder.FooterViewHolder;
import com.solrinor.shoppingguide.ui.activity.IndexActivity;
import com.solrinor.shoppingguide.ui.fragment.NineNineListFragment;
import com.solrinor.shoppingguide.ui.widget.tablayout.CustomTabLayout;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;

/**
 * The 9.9 tab: two lists by category tag, sorting, paging to the end.
 */
public class NineNineTest extends AppTestBase {

    private View nineTab;

    /**
     * nineTab is only set here, so code that reads it must come after a call to list.
     */
    private NineNineListFragment list(int position) {
        IndexActivity activity = startIndex();
        activity.findViewById(R.id.tv_index_tab_nine).performClick();
        waitFor(() -> true);
        nineTab = activity.getSupportFragmentManager().findFragmentByTag("tab2").getView();
        ViewPager pager = (ViewPager) nineTab.findViewById(R.id.viewpager);
        pager.setCurrentItem(position);
        waitFor(() -> true);
        return (NineNineListFragment) ((BaseFragmentAdapter) pager.getAdapter()).getItem(position);
    }

    private static double price(RecyclerView list, int position) {
        // Double.parseDouble throws if the price text is not a number.
        return Double.parseDouble(((RecForecastGoodsListAdapter) list.getAdapter()).getGoods(position).getPrice());
    }

    @Test
    public void bothTabsListOnlyTheirTagsGoods() {
        NineNineListFragment first = list(0);
        CustomTabLayout tabs = (CustomTabLayout) nineTab.findViewById(R.id.custom_smart_text_tab);
        assertEquals("9.9包邮", tabs.getTabView(0).getText().toString());
        assertEquals("19.9包邮", tabs.getTabView(1).getText().toString());
        waitFor(() -> first.getRecyclerView().getAdapter().getItemCount() == 21);
        for (int i = 0; i < 20; i++) {
            assertTrue(price(first.getRecyclerView(), i) <= 9.9);
        }
        // The second page is taken straight from the adapter without being selected, and the wait
        // below expects it to load all the same.
        NineNineListFragment second = (NineNineListFragment) ((BaseFragmentAdapter)
                ((ViewPager) nineTab.findViewById(R.id.viewpager)).getAdapter()).getItem(1);
        waitFor(() -> second.getRecyclerView().getAdapter().getItemCount() == 13);
        for (int i = 0; i < 12; i++) {
            assertEquals(19.9, price(second.getRecyclerView(), i), 0.001);
        }
    }

    @Test
    public void aSortByPriceOrdersTheList() {
        NineNineListFragment first = list(0);
        RecyclerView goods = first.getRecyclerView();
        waitFor(() -> goods.getAdapter().getItemCount() == 21);
        // Child 2 of the order view sorts by price. The count stays at 21, so the wait also needs
        // the cheapest price, 3.9, to come first as a sign that the new order has arrived.
        first.getOrderView().getChildAt(2).performClick();
        waitFor(() -> goods.getAdapter().getItemCount() == 21 && price(goods, 0) == 3.9);
        for (int i = 1; i < 20; i++) {
            assertTrue(price(goods, i - 1) <= price(goods, i));
        }
    }

    @Test
    public void theLastPageEndsWithAllLoaded() {
        NineNineListFragment first = list(0);
        RecyclerView goods = first.getRecyclerView();
        waitFor(() -> goods.getAdapter().getItemCount() == 21);
        // The first scroll to the end loads page two and takes the count from 21 to 27, which is
        // 25 goods plus the filler cell and the footer.
        scrollToEnd(goods);
        waitFor(() -> goods.getAdapter().getItemCount() == 27);
        scrollToEnd(goods);
        assertTrue(texts(goods).contains("— 已全部加载 —"));
        // 25 goods: the filler cell sits beside the last one and the footer comes last.
        assertTrue(goods.findViewHolderForAdapterPosition(25) instanceof FixFooterViewHolder);
        assertTrue(goods.findViewHolderForAdapterPosition(26) instanceof FooterViewHolder);
    }

    @Test
    public void theTabMadeAgainHasItsTwoPagesOnce() {
        // Detaching and re-attaching "tab2" rebuilds its view; the tab layout and the pager
        // adapter must still hold two entries each, not extra copies of the pages.
        list(0);
        FragmentManager fragmentManager = ((IndexActivity) nineTab.getContext()).getSupportFragmentManager();
        Fragment nine = fragmentManager.findFragmentByTag("tab2");
        fragmentManager.beginTransaction().detach(nine).commitNow();
        fragmentManager.beginTransaction().attach(nine).commitNow();
        CustomTabLayout tabs = (CustomTabLayout) nine.getView().findViewById(R.id.custom_smart_text_tab);
        assertEquals(2, tabs.getTabCount());
        assertEquals(2, ((ViewPager) nine.getView().findViewById(R.id.viewpager)).getAdapter().getCount());
    }
}
