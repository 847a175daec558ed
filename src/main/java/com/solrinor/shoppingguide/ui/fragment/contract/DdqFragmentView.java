/*
 * Getters for the host activity, the pager, a loading layout, the tab background and the fragment
 * itself as a BaseFragment.
 */
package com.solrinor.shoppingguide.ui.fragment.contract;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.solrinor.shoppingguide.ui.fragment.base.BaseFragment;
import com.solrinor.shoppingguide.ui.widget.HackyViewPager;

/**
 * What the presenter reads from IndexDdqFragment.
 */
public interface DdqFragmentView {

    Activity getHostActivity();

    HackyViewPager getViewPager();

    LinearLayout getLinearLoading();

    RelativeLayout getRelativeTabBac();

    BaseFragment getFragment();
}
