/*
 * Drives the DDQ tab of IndexActivity and the DdqActivity screen, and checks their rounds, goods,
 * refresh and countdowns. Lists fill from the server set up by AppTestBase, and the tests advance
 * the main looper's clock second by second to drive the countdowns. startDdqTab must run before
 * roundPage, because roundPage looks the tab up by tag and selects a pager page before it reads
 * that page's fragment. The last test calls the static BaseListPresenter.markRounds directly on
 * hand-built beans, with no activity involved.
 */
package com.solrinor.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app702816.R;
import com.google.gson.JsonArray;
import com.solrinor.shoppingguide.adapter.BaseFragmentAdapter;
import com.solrinor.shoppingguide.adapter.RecEveryRushingGoodsListAdapter;
import com.solrinor.shoppingguide.adapter.holder.EveryRushingGoodsListVH;
import com.solrinor.shoppingguide.model.EveryRushGoodsBean;
import com.solrinor.shoppingguide.presenter.fpresenter.BaseListPresenter;
import com.solrinor.shoppingguide.ui.activity.DdqActivity;
import com.solrinor.shoppingguide.ui.activity.IndexActivity;
import com.solrinor.shoppingguide.ui.fragment.IndexDdqListFragment;
import com.solrinor.shoppingguide.ui.fragment.RushBuyGoodsListFragment;
import com.solrinor.shoppingguide.ui.widget.HackyViewPager;
import com.solrinor.shoppingguide.ui.widget.tablayout.CustomTabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The DDQ tab and DdqActivity: the rounds, their goods and states, refresh, empty round, float
 * buttons; the rules of the round tag and the count tag.
 */
public class DdqTest extends AppTestBase {

    /**
     * Looks the pager up by id under any root view, so it serves both the tab fragment's view and
     * DdqActivity's decor view.
     */
    private static HackyViewPager pager(View root) {
        return (HackyViewPager) root.findViewById(R.id.viewpager);
    }

    /**
     * Selecting the page and then letting the looper run gives the pager the chance to create the
     * page's view before the fragment is taken from the adapter at the same position.
     */
    private static IndexDdqListFragment roundPage(IndexActivity activity, int position) {
        HackyViewPager pager = pager(activity.getSupportFragmentManager().findFragmentByTag("tab1").getView());
        pager.setCurrentItem(position);
        waitFor(() -> true);
        return (IndexDdqListFragment) ((BaseFragmentAdapter) pager.getAdapter()).getItem(position);
    }

    /**
     * Five tabs in the round tab layout means the rounds have loaded, and callers pick pages 0 to
     * 4 by that count.
     */
    private IndexActivity startDdqTab() {
        IndexActivity activity = startIndex();
        activity.findViewById(R.id.tv_index_tab_ddq).performClick();
        CustomTabLayout tabs = (CustomTabLayout) activity.findViewById(R.id.custom_smart_text_tab_rush_hour);
        waitFor(() -> tabs.getTabCount() == 5);
        return activity;
    }

    /**
     * Round 2 is both labelled as rushing and selected, and its page holds 8 items; round 4 is a
     * later round with 22 items.
     */
    @Test
    public void theDdqTabShowsTheRoundsAndTheCurrentRoundsGoods() {
        IndexActivity activity = startDdqTab();
        CustomTabLayout tabs = (CustomTabLayout) activity.findViewById(R.id.custom_smart_text_tab_rush_hour);
        assertTrue(tabs.getTabView(2).getText().toString().endsWith("抢购中"));
        assertTrue(tabs.getTabView(2).isSelected());
        RecyclerView list = roundPage(activity, 2).getRecyclerView();
        waitFor(() -> list.getAdapter().getItemCount() == 8);
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        TextView status = (TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_tv_every_rush_goods_status);
        assertEquals("现在抢", status.getText().toString());
        View rushingRow = list.findViewHolderForAdapterPosition(1).itemView;
        // Before its first tick the row may still read zero, so the test waits for a real time
        // before reading it.
        waitFor(() -> !countdown(rushingRow).equals("00:00:00"));
        // Stepping the shown seconds plus two goes past the end by a margin: "00:00:05" gives 7
        // one-second steps. The rushing countdown must then rest at "00:00:00".
        stepSeconds(LocalTime.parse(countdown(rushingRow)).toSecondOfDay() + 2);
        assertEquals("00:00:00", countdown(rushingRow));

        RecyclerView laterList = roundPage(activity, 4).getRecyclerView();
        waitFor(() -> laterList.getAdapter().getItemCount() == 22 && laterList.findViewHolderForAdapterPosition(1) != null);
        View laterRow = laterList.findViewHolderForAdapterPosition(1).itemView;
        TextView laterStatus = (TextView) laterRow.findViewById(R.id.item_tv_every_rush_goods_status);
        assertEquals("即将开始", laterStatus.getText().toString());
        // An upcoming row hides the in-round marker that the rushing row of round 2 shows.
        assertFalse(laterRow.findViewById(R.id.item_tv_round_ing).isShown());
        waitFor(() -> !countdown(laterRow).equals("00:00:00"));
        long before = LocalTime.parse(countdown(laterRow)).toSecondOfDay();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One idle second must lower the countdown by exactly one second, so "00:10:00" (600 s)
        // becomes "00:09:59" (599 s).
        assertEquals(before - 1, LocalTime.parse(countdown(laterRow)).toSecondOfDay());
    }

    /**
     * Selecting page 3 before page 4 reaches round 4 through its neighbour, the way a swipe would,
     * and its countdown must still be running and changing afterwards.
     */
    @Test
    public void aRoundReachedBySwipingPageByPageKeepsCountingDown() {
        IndexActivity activity = startDdqTab();
        roundPage(activity, 3);
        RecyclerView list = roundPage(activity, 4).getRecyclerView();
        waitFor(() -> list.getAdapter().getItemCount() == 22 && list.findViewHolderForAdapterPosition(1) != null);
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        stepSeconds(2);
        String shown = countdown(row);
        assertFalse(shown.equals("00:00:00"));
        stepSeconds(1);
        assertFalse(shown.equals(countdown(row)));
    }

    /**
     * One view holder is first bound to a rushing goods and then rebound to the first goods of
     * round 4. The test checks that this second bind hides the round marker and the rushing icon
     * and shows the second progress segment, instead of leaving the state of the earlier bind in
     * place.
     */
    @Test
    public void aRushingRowReboundToAnUpcomingGoodsShowsItAsUpcoming() {
        IndexActivity activity = startDdqTab();
        RecyclerView list = roundPage(activity, 2).getRecyclerView();
        waitFor(() -> list.getAdapter().getItemCount() == 8 && list.findViewHolderForAdapterPosition(1) != null);
        RecyclerView laterList = roundPage(activity, 4).getRecyclerView();
        waitFor(() -> laterList.getAdapter().getItemCount() == 22);
        EveryRushingGoodsListVH row = (EveryRushingGoodsListVH) list.findViewHolderForAdapterPosition(1);
        assertEquals(View.VISIBLE, row.roundIngText.getVisibility());
        row.bindData(((RecEveryRushingGoodsListAdapter) laterList.getAdapter()).getGoodsAt(1), 0);
        assertEquals(View.GONE, row.roundIngText.getVisibility());
        assertEquals(View.GONE, row.rushingIcon.getVisibility());
        assertEquals(View.VISIBLE, row.progressSegment2.getVisibility());
    }

    /** Runs the main looper one second at a time, so the 1 s ticker fires once a step. */
    private static void stepSeconds(long seconds) {
        // Each pass idles exactly one second, and a count of zero or less runs no step at all.
        for (long i = 0; i < seconds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    /**
     * Removing one goods of the current round (round_offset 0) from the server's data and then
     * refreshing must take the page from 8 items to 7.
     */
    @Test
    public void pullToRefreshReloadsTheRound() {
        IndexActivity activity = startDdqTab();
        IndexDdqListFragment page = roundPage(activity, 2);
        waitFor(() -> page.getRecyclerView().getAdapter().getItemCount() == 8);
        JsonArray goods = server.data().getAsJsonArray("ddq_goods");
        for (int i = 0; i < goods.size(); i++) {
            if (goods.get(i).getAsJsonObject().get("round_offset").getAsInt() == 0) {
                goods.remove(i);
                // Removing an element shifts the later indexes, and only one goods is meant to go,
                // so the loop stops at the first match.
                break;
            }
        }
        // Turning the spinner on before onRefresh copies a user's pull, so the last assertion
        // shows that the page turns the spinner off itself once it has reloaded.
        page.getSwipeToLoadLayout().setRefreshing(true);
        page.onRefresh();
        waitFor(() -> page.getRecyclerView().getAdapter().getItemCount() == 7);
        assertFalse(page.getSwipeToLoadLayout().isRefreshing());
    }

    /**
     * Round 3 is expected to have no goods, so its page must end up showing the empty layout
     * rather than a list.
     */
    @Test
    public void anEmptyRoundShowsTheEmptyLayout() {
        IndexActivity activity = startDdqTab();
        IndexDdqListFragment page = roundPage(activity, 3);
        waitFor(() -> page.getEmptyBase().isShown());
    }

    /**
     * Built on its own, DdqActivity shows the same five rounds. On page 4 the header reads as
     * upcoming, and once the first row's countdown has run out only its minutes and seconds show,
     * both as "00". The float button is hidden at the top of the list, appears after scrolling to
     * position 12, and disappears again once clicked.
     */
    @Test
    public void ddqActivityShowsRoundPagesOfRushListsWithTheirFloatButton() {
        DdqActivity activity = Robolectric.buildActivity(DdqActivity.class).setup().get();
        CustomTabLayout tabs = (CustomTabLayout) activity.findViewById(R.id.custom_smart_text_tab_rush_hour);
        waitFor(() -> tabs.getTabCount() == 5);
        HackyViewPager pager = pager(activity.getWindow().getDecorView());
        pager.setCurrentItem(4);
        waitFor(() -> true);
        assertTrue(DdqActivity.getHeaderTextTwo().getText().toString().equals("即将开始"));
        RushBuyGoodsListFragment page = (RushBuyGoodsListFragment) ((BaseFragmentAdapter) pager.getAdapter()).getItem(4);
        RecyclerView list = page.getRecyclerView();
        waitFor(() -> list.getAdapter().getItemCount() == 22 && list.findViewHolderForAdapterPosition(1) != null);
        View firstRow = list.findViewHolderForAdapterPosition(1).itemView;
        waitFor(() -> !countdown(firstRow).equals("00:00:00"));
        stepSeconds(LocalTime.parse(countdown(firstRow)).toSecondOfDay() + 2);
        assertEquals("00", ((TextView) firstRow.findViewById(R.id.item_countdown_view_tv_minute)).getText().toString());
        assertEquals("00", ((TextView) firstRow.findViewById(R.id.item_countdown_view_tv_second)).getText().toString());
        assertFalse(firstRow.findViewById(R.id.item_countdown_view_tv_hour).isShown());
        assertFalse(DdqActivity.getRelativeFloatBtn().isShown());
        list.scrollToPosition(12);
        waitFor(() -> DdqActivity.getRelativeFloatBtn().isShown());
        DdqActivity.getRelativeFloatBtn().performClick();
        waitFor(() -> !DdqActivity.getRelativeFloatBtn().isShown());
    }

    /**
     * Sets only the start time as text and the server time in seconds; every other field keeps the
     * bean's default.
     */
    private static EveryRushGoodsBean goods(String start, long serverTime) {
        EveryRushGoodsBean bean = new EveryRushGoodsBean();
        bean.setStart_time(start);
        bean.setServer_time(serverTime);
        return bean;
    }

    /**
     * Worked numbers: ten is 10:00 in seconds in the default zone. The first goods gives 10:00 −
     * (ten + 3601) = −3601, and the third gives 11:00 = ten + 3600, minus (ten + 3590) = 10. Only
     * the first goods of each distinct start time carries a round tag.
     */
    @Test
    public void theRoundTagMarksTheFirstGoodsOfEachStartAndTheCountTagFollowsTheTimeToStart() throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        long ten = format.parse("2026-12-13 10:00:00").getTime() / 1000;
        List<EveryRushGoodsBean> goods = new ArrayList<>(Arrays.asList(
                goods("2026-12-13 10:00:00", ten + 3601), goods("2026-12-13 10:00:00", ten + 3600),
                goods("2026-12-13 11:00:00", ten + 3600 - 10), goods("2026-12-13 11:00:00", ten + 3600 - 11)));
        BaseListPresenter.markRounds(goods);
        assertEquals("10:00", goods.get(0).getRushRoundTag());
        assertNull(goods.get(1).getRushRoundTag());
        assertEquals("11:00", goods.get(2).getRushRoundTag());
        assertNull(goods.get(3).getRushRoundTag());
        assertEquals(Arrays.asList(-3601L, -3600L, 10L, 11L), Arrays.asList(goods.get(0).getCountTime(),
                goods.get(1).getCountTime(), goods.get(2).getCountTime(), goods.get(3).getCountTime()));
        // The second and third goods share the count tag 10000002 even though their count times,
        // −3600 and 10, differ.
        assertEquals(Arrays.asList(10000001, 10000002, 10000002, 10000003), Arrays.asList(goods.get(0).getCountTag(),
                goods.get(1).getCountTag(), goods.get(2).getCountTag(), goods.get(3).getCountTag()));
    }
}
