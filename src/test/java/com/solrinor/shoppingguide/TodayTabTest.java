package com.solrinor.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app702816.R;
import com.solrinor.shoppingguide.adapter.BaseFragmentAdapter;
import com.solrinor.shoppingguide.adapter.RecForecastGoodsListAdapter;
import com.solrinor.shoppingguide.ui.activity.IndexActivity;
import com.solrinor.shoppingguide.ui.fragment.IndexTodayCategoryFragment;
import com.solrinor.shoppingguide.ui.fragment.IndexTodayNewsArrivalFragment;
import com.solrinor.shoppingguide.ui.fragment.every.EveryRushReadyListFragmentTest;
import com.solrinor.shoppingguide.ui.fragment.every.EveryRushingFragment;
import com.solrinor.shoppingguide.ui.fragment.every.EveryRushingListFragmentTest;
import com.solrinor.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.solrinor.shoppingguide.ui.widget.tablayout.CustomTabLayout;

import org.junit.Test;

/**
 * The today tab: title, tabs, deploy grid, float ad, new arrivals, category pages, flash sale.
 */
public class TodayTabTest extends AppTestBase {

    private static Fragment page(int position) {
        IndexTodayNewsFragment.viewPager.setCurrentItem(position);
        waitFor(() -> true);
        return ((BaseFragmentAdapter) IndexTodayNewsFragment.viewPager.getAdapter()).getItem(position);
    }

    private static double price(RecForecastGoodsListAdapter adapter, int position) {
        return Double.parseDouble(adapter.getGoods(position).getPrice());
    }

    @Test
    public void showsTitleAndTabsAndTheGridJumpsToAPage() {
        IndexActivity activity = startIndex();
        waitFor(() -> shows(activity, "连衣裙"));
        CustomTabLayout tabs = (CustomTabLayout) activity.findViewById(R.id.custom_smart_text_tab);
        assertEquals(6, tabs.getTabCount());
        assertEquals("每日秒杀", tabs.getTabView(3).getText().toString());

        activity.findViewById(R.id.linear_today_deploy).performClick();
        GridView grid = (GridView) activity.findViewById(R.id.grid_today_deploy_pop);
        assertEquals(6, grid.getAdapter().getCount());
        grid.performItemClick(null, 4, 4);
        assertEquals(4, IndexTodayNewsFragment.viewPager.getCurrentItem());
        assertTrue(tabs.getTabView(4).isSelected());
    }

    @Test
    public void newArrivalsListHotGoodsAndATapOpensTheGoodsLink() {
        IndexActivity activity = startIndex();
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
        IndexActivity activity = startIndex();
        IndexTodayCategoryFragment category = (IndexTodayCategoryFragment) page(1);
        RecyclerView list = category.getRecyclerGoodsList();
        RecForecastGoodsListAdapter adapter = (RecForecastGoodsListAdapter) list.getAdapter();
        waitFor(() -> list.getAdapter().getItemCount() == 21);
        assertEquals("g1001", adapter.getGoods(0).getId());
        scrollToEnd(list);
        waitFor(() -> list.getAdapter().getItemCount() == 41);
        scrollToEnd(list);
        waitFor(() -> list.getAdapter().getItemCount() == 47);
        scrollToEnd(list);
        assertTrue(texts(list).contains("— 已全部加载 —"));

        ((ViewGroup) category.getOrderView()).getChildAt(2).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 21);
        for (int i = 1; i < 20; i++) {
            assertTrue(price(adapter, i - 1) <= price(adapter, i));
        }
    }

    @Test
    public void aCategoryPageShowsTheErrorLayoutWhenTheServerIsDownAndReloads() {
        startIndex();
        System.setProperty("api.base.url", "http://127.0.0.1:9/");
        IndexTodayCategoryFragment category = (IndexTodayCategoryFragment) page(2);
        waitFor(() -> category.getErrorLinearLayout().isShown());

        System.setProperty("api.base.url", server.baseUrl());
        category.getReloadButton().performClick();
        waitFor(() -> category.getRecyclerGoodsList().getAdapter().getItemCount() == 21);
        assertEquals(View.GONE, category.getErrorLinearLayout().getVisibility());
    }

    @Test
    public void theFlashSaleListsBothRoundsWithCountdownsAndATapOpensTheGoodsLink() {
        IndexActivity activity = startIndex();
        EveryRushingFragment flashSale = (EveryRushingFragment) page(3);
        waitFor(() -> flashSale.getChildFragmentManager().getFragments().size() == 2);
        RecyclerView rushing = null, ready = null;
        for (Fragment fragment : flashSale.getChildFragmentManager().getFragments()) {
            RecyclerView list = (RecyclerView) fragment.getView().findViewById(R.id.swipe_target);
            if (fragment instanceof EveryRushingListFragmentTest) {
                rushing = list;
            } else if (fragment instanceof EveryRushReadyListFragmentTest) {
                ready = list;
            }
        }
        RecyclerView rushingList = rushing, readyList = ready;
        waitFor(() -> rushingList.getAdapter().getItemCount() == 16 && readyList.getAdapter().getItemCount() == 26);
        waitFor(() -> rushingList.findViewHolderForAdapterPosition(0) != null);
        TextView second = (TextView) rushingList.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.item_countdown_view_tv_second);
        waitFor(() -> second.getText().toString().matches("\\d\\d"));
        waitFor(() -> readyList.findViewHolderForAdapterPosition(0) != null);
        View upcoming = readyList.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("即将开始", ((TextView) upcoming.findViewById(R.id.item_tv_every_rush_goods_status)).getText().toString());
        waitFor(() -> countdown(upcoming).matches("\\d\\d:\\d\\d:\\d\\d") && !countdown(upcoming).equals("00:00:00"));
        clickItem(rushingList, 0);
        waitFor(() -> (server.baseUrl() + "pages/goods-d2001.html").equals(openedUrl(activity)));
    }
}
