/*
 * Works through the today tab, which IndexActivity shows first. Pages are reached through the
 * static IndexTodayNewsFragment.viewPager, so page only works after startIndex and acts on the
 * activity built last. flashSalePage picks one of the two child fragments of the flash-sale page,
 * page 3. Several tests edit server.data() before a refresh to change what the next answer holds.
 */
package com.solrinor.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app702816.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solrinor.shoppingguide.adapter.BaseFragmentAdapter;
import com.solrinor.shoppingguide.adapter.RecEveryRushReadyListAdapterTest;
import com.solrinor.shoppingguide.adapter.RecForecastGoodsListAdapter;
import com.solrinor.shoppingguide.model.EveryRushGoodsBean;
import com.solrinor.shoppingguide.ui.activity.IndexActivity;
import com.solrinor.shoppingguide.ui.fragment.IndexTodayCategoryFragment;
import com.solrinor.shoppingguide.ui.fragment.IndexTodayNewsArrivalFragment;
import com.solrinor.shoppingguide.ui.fragment.every.EveryRushReadyListFragmentTest;
import com.solrinor.shoppingguide.ui.fragment.every.EveryRushingFragment;
import com.solrinor.shoppingguide.ui.fragment.every.EveryRushingListFragmentTest;
import com.solrinor.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.solrinor.shoppingguide.ui.widget.tablayout.CustomTabLayout;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The today tab: title, tabs, deploy grid, float ad, new arrivals, category pages, flash sale.
 */
public class TodayTabTest extends AppTestBase {

    /**
     * Selects the page, lets the looper run and then returns the adapter's fragment for that
     * position.
     */
    private static Fragment page(int position) {
        IndexTodayNewsFragment.viewPager.setCurrentItem(position);
        waitFor(() -> true);
        return ((BaseFragmentAdapter) IndexTodayNewsFragment.viewPager.getAdapter()).getItem(position);
    }

    /** The flash-sale page's list fragment of the given type, once its list shows count rows. */
    private static <T extends Fragment> T flashSalePage(Class<T> type, int count) {
        EveryRushingFragment flashSale = (EveryRushingFragment) page(3);
        // Both child lists must exist before the search, or a type could be missed only because it
        // had not been added yet.
        waitFor(() -> flashSale.getChildFragmentManager().getFragments().size() == 2);
        for (Fragment fragment : flashSale.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                RecyclerView list = list(fragment);
                // Waiting for position 0's view holder, not just the count, means callers can read
                // the first row at once.
                waitFor(() -> list.getAdapter().getItemCount() == count && list.findViewHolderForAdapterPosition(0) != null);
                return type.cast(fragment);
            }
        }
        // No child of the given type ends the test with the type as the message.
        throw new AssertionError(type);
    }

    private static RecyclerView list(Fragment fragment) {
        return (RecyclerView) fragment.getView().findViewById(R.id.swipe_target);
    }

    private static double price(RecForecastGoodsListAdapter adapter, int position) {
        return Double.parseDouble(adapter.getGoods(position).getPrice());
    }

    @Test
    public void showsTitleAndTabsAndTheGridJumpsToAPage() {
        IndexActivity activity = startIndex();
        waitFor(() -> shows(activity, "连衣裙"));
        CustomTabLayout tabs = (CustomTabLayout) activity.findViewById(R.id.custom_smart_text_tab);
        // Six tabs, with the flash sale at index 3, the page that flashSalePage opens.
        assertEquals(6, tabs.getTabCount());
        assertEquals("每日秒杀", tabs.getTabView(3).getText().toString());

        activity.findViewById(R.id.linear_today_deploy).performClick();
        GridView grid = (GridView) activity.findViewById(R.id.grid_today_deploy_pop);
        assertEquals(6, grid.getAdapter().getCount());
        // Clicking grid item 4 must move the pager to page 4 and select tab 4; performItemClick
        // accepts a null view.
        grid.performItemClick(null, 4, 4);
        assertEquals(4, IndexTodayNewsFragment.viewPager.getCurrentItem());
        assertTrue(tabs.getTabView(4).isSelected());
    }

    @Test
    public void newArrivalsListHotGoodsAndATapOpensTheGoodsLink() {
        IndexActivity activity = startIndex();
        // Page 0 lists 10 new arrivals, and tapping the first opens pages/goods-g1001.html.
        RecyclerView list = ((IndexTodayNewsArrivalFragment) page(0)).getRecyclerNewsArrival();
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        clickItem(list, 0);
        waitFor(() -> (server.baseUrl() + "pages/goods-g1001.html").equals(openedUrl(activity)));
    }

    @Test
    public void theFloatAdOpensItsLink() {
        IndexActivity activity = startIndex();
        waitFor(() -> activity.findViewById(R.id.drag_float_view_index_ad).isShown());
        activity.findViewById(R.id.image_float_index_ad).performClick();
        assertEquals(server.baseUrl() + "pages/float-ad.html", openedUrl(activity));
    }

    @Test
    public void aCategoryPagePagesToTheEndAndSortsByPrice() {
        startIndex();
        IndexTodayCategoryFragment category = (IndexTodayCategoryFragment) page(1);
        RecyclerView list = category.getRecyclerGoodsList();
        RecForecastGoodsListAdapter adapter = (RecForecastGoodsListAdapter) list.getAdapter();
        // Each scroll to the end loads the next page, taking the count from 21 to 41 to 47; the
        // third scroll finds no more and shows the all-loaded text.
        waitFor(() -> list.getAdapter().getItemCount() == 21);
        assertEquals("g1001", adapter.getGoods(0).getId());
        scrollToEnd(list);
        waitFor(() -> list.getAdapter().getItemCount() == 41);
        scrollToEnd(list);
        waitFor(() -> list.getAdapter().getItemCount() == 47);
        scrollToEnd(list);
        assertTrue(texts(list).contains("— 已全部加载 —"));

        // Sorting by price starts again from the first page, so the count falls back to 21 before
        // the order is checked.
        category.getOrderView().getChildAt(2).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 21);
        for (int i = 1; i < 20; i++) {
            assertTrue(price(adapter, i - 1) <= price(adapter, i));
        }
    }

    @Test
    public void aCategoryPageShowsTheErrorLayoutWhenTheServerIsDownAndReloads() {
        startIndex();
        // Local port 9 is set before page 2 is first selected, so that page's first load fails and
        // shows the error layout.
        System.setProperty("api.base.url", "http://127.0.0.1:9/");
        IndexTodayCategoryFragment category = (IndexTodayCategoryFragment) page(2);
        waitFor(() -> category.getErrorLinearLayout().isShown());

        // The real base URL is restored before the reload, so the reload fills the list and hides
        // the error layout again.
        System.setProperty("api.base.url", server.baseUrl());
        category.getReloadButton().performClick();
        waitFor(() -> category.getRecyclerGoodsList().getAdapter().getItemCount() == 21);
        assertEquals(View.GONE, category.getErrorLinearLayout().getVisibility());
    }

    @Test
    public void theFlashSaleListsBothRoundsWithCountdownsAndATapOpensTheGoodsLink() {
        IndexActivity activity = startIndex();
        // The rushing list is expected to hold 16 rows and the upcoming list 26.
        RecyclerView rushingList = list(flashSalePage(EveryRushingListFragmentTest.class, 16));
        RecyclerView readyList = list(flashSalePage(EveryRushReadyListFragmentTest.class, 26));
        TextView second = (TextView) rushingList.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.item_countdown_view_tv_second);
        // Two digits in the seconds field show that the rushing row's countdown has been drawn.
        waitFor(() -> second.getText().toString().matches("\\d\\d"));
        View upcoming = readyList.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("即将开始", ((TextView) upcoming.findViewById(R.id.item_tv_every_rush_goods_status)).getText().toString());
        waitFor(() -> countdown(upcoming).matches("\\d\\d:\\d\\d:\\d\\d") && !countdown(upcoming).equals("00:00:00"));
        clickItem(rushingList, 0);
        waitFor(() -> (server.baseUrl() + "pages/goods-d2001.html").equals(openedUrl(activity)));
    }

    @Test
    public void aShorterFlashSaleListAfterARefreshShowsItsRowsAndKeepsCounting() {
        startIndex();
        EveryRushingListFragmentTest rushing = flashSalePage(EveryRushingListFragmentTest.class, 16);
        RecyclerView list = list(rushing);
        // The first round ended over an hour ago: its row collapses at the first tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A height of 1 pixel marks a collapsed row.
        assertEquals(1, list.findViewHolderForAdapterPosition(0).itemView.getLayoutParams().height);

        // Walking backwards lets removals happen without skipping items; d2010 and every goods
        // with a positive round_offset stay, and the rushing list then shows 2 rows.
        JsonArray goods = server.data().getAsJsonArray("ddq_goods");
        for (int i = goods.size() - 1; i >= 0; i--) {
            JsonObject item = goods.get(i).getAsJsonObject();
            if (item.get("round_offset").getAsInt() <= 0 && !item.get("id").getAsString().equals("d2010")) {
                goods.remove(i);
            }
        }
        rushing.onRefresh();
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After two more seconds the remaining row must still be taller than 1 pixel, so it has
        // not collapsed.
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView.getHeight() > 1);
    }

    @Test
    public void aFailedRefreshOfTheUpcomingListStopsTheSpinnerAndKeepsCounting() {
        startIndex();
        EveryRushReadyListFragmentTest ready = flashSalePage(EveryRushReadyListFragmentTest.class, 26);
        View row = list(ready).findViewHolderForAdapterPosition(0).itemView;
        waitFor(() -> !countdown(row).equals("00:00:00"));
        // A goods the server can't read: it answers with a non-zero status.
        server.data().getAsJsonArray("ddq_goods").get(0).getAsJsonObject().addProperty("round_offset", "?");
        SwipeToLoadLayout refresh = (SwipeToLoadLayout) ready.getView().findViewById(R.id.swipeToLoadLayout);
        // A failed refresh must still turn the spinner off, and the row's countdown must keep
        // changing every second.
        refresh.setRefreshing(true);
        ready.onRefresh();
        waitFor(() -> !refresh.isRefreshing());
        String shown = countdown(row);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotEquals(shown, countdown(row));
    }

    @Test
    public void leavingTheFlashSaleStopsItsCountdownsAndItsRequest() throws InterruptedException {
        startIndex();
        EveryRushReadyListFragmentTest ready = flashSalePage(EveryRushReadyListFragmentTest.class, 26);
        EveryRushGoodsBean goods = ((RecEveryRushReadyListAdapterTest) list(ready).getAdapter()).getGoodsAt(0);
        // An exception no one catches on the main thread ends the app.
        List<Throwable> crashes = new ArrayList<>();
        // The handler is set on the test thread, where idleFor runs the main looper's tasks, so a
        // crash from a late answer lands in crashes.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            // The refresh is started and the page is left at once, so its answer comes after
            // leaving. The 500 ms real sleep gives that answer time to arrive, and an unchanged
            // count time after two looper seconds shows the countdown has stopped.
            ready.onRefresh();
            IndexTodayNewsFragment.viewPager.setCurrentItem(0);
            long countTime = goods.getCountTime();
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals(countTime, goods.getCountTime());
            assertEquals(new ArrayList<Throwable>(), crashes);
        } finally {
            // The finally block removes the handler even when an assertion above fails.
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }

        EveryRushingFragment flashSale = (EveryRushingFragment) page(3);
        // Coming back to the flash sale, its inner pager must still hold exactly two pages.
        assertEquals(2, ((ViewPager) flashSale.getView().findViewById(R.id.vp_every_rushing)).getAdapter().getCount());
    }
}
