/*
 * Exposes a rush-buy list screen's widgets to its presenter: the recycler with a linear layout
 * manager, pull-to-refresh, an empty view, the floating counter parts, and the error, loading and
 * reload views.
 */
package com.solrinor.shoppingguide.ui.fragment.contract;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solrinor.shoppingguide.ui.widget.BetterRecyclerView;
import com.solrinor.shoppingguide.ui.widget.tablayout.TabIndicatorInfo;

/**
 * What the presenter reads from RushBuyGoodsListFragment.
 */
public interface RushBuyListView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    /**
     * A TabIndicatorInfo, the name and title pair of a tab, rather than a view.
     */
    TabIndicatorInfo getIndicator();

    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getEmptyLayout();

    RelativeLayout getFloatButton();

    LinearLayout getFloatNumLayout();

    TextView getFloatCurrentText();

    TextView getFloatTotalText();

    LinearLayout getFloatToTopLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getReloadButton();
}
