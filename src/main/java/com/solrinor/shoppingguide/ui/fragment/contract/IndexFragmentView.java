/*
 * Getters for the host activity and the today tab's widgets: title logo, hot search text, pager
 * with its custom tab layout, deploy grid, error layout, drag float view with its ad image, and a
 * cut line view.
 */
package com.solrinor.shoppingguide.ui.fragment.contract;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.solrinor.shoppingguide.ui.fragment.base.BaseFragment;
import com.solrinor.shoppingguide.ui.widget.DragFloatView;
import com.solrinor.shoppingguide.ui.widget.HackyViewPager;
import com.solrinor.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * What the presenter reads from IndexTodayNewsFragment.
 */
public interface IndexFragmentView {

    LinearLayout getIndexTitleLogo();

    TextView getHotSearchDesc();

    ImageView getImageTitleTodayLogo();

    Activity getHostActivity();

    /**
     * Hands the fragment itself out as a BaseFragment.
     */
    BaseFragment asBaseFragment();

    GridView getDeployGrid();

    HackyViewPager getViewPager();

    CustomTabLayout getCustomTabLayout();

    LinearLayout getLinearErrorReload();

    DragFloatView getDragFloatView();

    ImageView getImageFloatIndexAd();

    View getViewCutLineIndicator();
}
