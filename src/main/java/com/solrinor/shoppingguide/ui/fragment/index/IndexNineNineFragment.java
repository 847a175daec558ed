/*
 * Shows the 9.9 free-shipping page as two NineNineListFragment pages in a view pager with a custom
 * tab indicator. onCreateView binds the view fields, and onDestroyView unbinds them. initView
 * builds the pages, adapter and tab items from the nine_nine_tab_name array and links the pager
 * and tab layout. inflateViews stores the float-button views in static fields, which the static
 * getters return. The static tabShowing is set true when the page is shown and false when it is
 * hidden, and lifecycle events write debug log lines.
 */
package com.solrinor.shoppingguide.ui.fragment.index;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app702816.R;
import com.solrinor.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.solrinor.shoppingguide.ui.fragment.NineNineListFragment;
import com.solrinor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.solrinor.shoppingguide.ui.fragment.base.BaseFragment;
import com.solrinor.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.solrinor.shoppingguide.ui.widget.tablayout.TabIndicatorInfo;
import com.solrinor.shoppingguide.util.log.DebugLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 9.9包邮 Fragment
 */
public class IndexNineNineFragment extends BaseFragment implements View.OnClickListener {

    //标签页
    private CustomTabLayout tabLayout;
    /**
     * These private lists are filled anew in initView, each time the view is made.
     */
    private List<TabIndicatorInfo> tabItems = new ArrayList<>();
    private BaseChildFragmentAdapter adapter;
    private List<BaseChildFragment> childFragments = new ArrayList<>();

    /**
     * Needs at least two entries from the array, since initView reads tabNames[0] and tabNames[1];
     * fewer throws ArrayIndexOutOfBoundsException.
     */
    private String[] tabNames;
    /**
     * Shared by all instances. It is true between onFragmentShow and an onFragmentHide that sees
     * the fragment visible.
     */
    public static boolean tabShowing = false;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    //标签布局
    @Bind(R.id.tab)
    FrameLayout tab;
    //分割线
    @Bind(R.id.view_cut_line)
    View viewCutLine;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;

    //悬浮按钮
    private static LinearLayout linearFloatBtnNum, linearFloatBtnToTop;
    private static TextView textFloatBtnNumCurrent, textFloatBtnNumTotal;
    private static RelativeLayout relativeFloatBtn;

    /**
     * These getters return the views from the most recent inflateViews, or null before any.
     * onDestroyView here does not clear them.
     */
    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    public static TextView getTextFloatBtnNumCurrent() {
        return textFloatBtnNumCurrent;
    }

    public static TextView getTextFloatBtnNumTotal() {
        return textFloatBtnNumTotal;
    }

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    @Override
    protected void onFragmentHide() {
        super.onFragmentHide();
        // Checked after super.onFragmentHide has run. Only when the inherited flag is true are the
        // end log and the reset done.
        if (isFragmentVisible) {
            DebugLogger.log("STAT_LOG_TAG-END->tab_nine");
            tabShowing = false;
        }
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initView() {
        tab.addView(LayoutInflater.from(getContext())
                .inflate(R.layout.layout_indicator_tab_nine, tab, false));
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        tabNames = getResources().getStringArray(R.array.nine_nine_tab_name);
        // The lists outlive the view. Without these clears, a second initView on the same instance
        // would append, leaving four child fragments instead of two.
        childFragments.clear();
        tabItems.clear();
        childFragments.add(NineNineListFragment.newInstance(tabNames[0]));
        childFragments.add(NineNineListFragment.newInstance(tabNames[1]));
        // The child fragment manager keeps the pages nested inside this fragment.
        adapter = new BaseChildFragmentAdapter(getChildFragmentManager(), activity);
        List<String> tabTitles = Arrays.asList(tabNames);
        adapter.setData(tabTitles, childFragments);
        viewpager.setAdapter(adapter);
        // One indicator per title, in the same order as the adapter's titles.
        for (String title : tabTitles) {
            TabIndicatorInfo info = new TabIndicatorInfo();
            info.setTitle(title);
            tabItems.add(info);
        }
        // Runs after setAdapter, so the pager handed to the tab layout already has its pages.
        tabLayout.setViewPager(viewpager, tabItems);
        // A limit of 2 keeps up to two pages on each side of the current one, so with two pages
        // neither is torn down when swiping.
        viewpager.setOffscreenPageLimit(2);
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @Bind fields under the returned root; onDestroyView undoes this with
        // ButterKnife.unbind.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_nine_nine, container, false);
        textFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        textFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
    }

    @Override
    protected void onFragmentShow() {
        super.onFragmentShow();
        tabShowing = true;
        DebugLogger.log("STAT_LOG_TAG-START->tab_nine");
        NineNineListFragment.noop();
    }

    @Override
    public void onStart() {
        super.onStart();
        DebugLogger.log("STAT_LOG_TAG-onStart->tab_nine");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        DebugLogger.log("STAT_LOG_TAG-onResume->tab_nine");
    }

    @Override
    public void onPause() {
        super.onPause();
        DebugLogger.log("STAT_LOG_TAG-onPause->tab_nine");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
