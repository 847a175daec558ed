package com.solrinor.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solrinor.shoppingguide.ui.widget.BetterRecyclerView;

/**
 * What the presenter reads from DdqGoodsListFragment.
 */
public interface DdqGoodsListView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    int getTypeTag();

    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getEmptyBase();

    RelativeLayout getHeaderRelative();

    LinearLayout getHeaderLinear();

    TextView getHeaderTextOne();

    TextView getHeaderTextTwo();

    LinearLayout getHeaderLinearTwo();

    LinearLayout getErrorLayout();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();
}
