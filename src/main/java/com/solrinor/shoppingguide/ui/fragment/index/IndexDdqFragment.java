/*
 * Shows the hourly rush-buy page and hands its data work to a DdqPresenter. initView sets the
 * title, inflates a custom tab indicator into the tab frame and keeps it in the static tabLayout,
 * then calls presenter.initData, so initPresenter must already have set the presenter. The
 * presenter reaches the pager, loading layout and tab background through the DdqFragmentView
 * getters, and any caller can reach the tab layout through getTabLayout. inflateViews stores the
 * float-button views in static fields, and onDestroyView unbinds the view fields and clears every
 * static view.
 */
package com.solrinor.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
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
import com.solrinor.shoppingguide.presenter.fpresenter.contract.DdqPresenter;
import com.solrinor.shoppingguide.presenter.fpresenter.DdqPresenterImpl;
import com.solrinor.shoppingguide.ui.fragment.contract.DdqFragmentView;
import com.solrinor.shoppingguide.ui.fragment.base.BaseFragment;
import com.solrinor.shoppingguide.ui.widget.HackyViewPager;
import com.solrinor.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.solrinor.shoppingguide.ui.widget.tablayout.TabIndicatorInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 整点限时抢 Fragment
 */
public class IndexDdqFragment extends BaseFragment implements DdqFragmentView {

    //标题
    private String title = "Title";

    private DdqPresenter presenter;

    /**
     * Static, so every instance shares it. It holds the tab layout from whichever instance ran
     * initView last and is null until then and after that view is destroyed.
     */
    static CustomTabLayout tabLayout;
    /**
     * Shared by all instances and not read or written anywhere in this class.
     */
    public static List<TabIndicatorInfo> tabItems = new ArrayList<>();
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;
    @Bind(R.id.tv_title_rush_buy)
    TextView tvTitleRushBuy;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    /**
     * 标签栏
     *
     * @return CustomTabLayout
     */
    public static CustomTabLayout getTabLayout() {
        // Returns the layout set by the latest initView, or null while no view exists.
        return tabLayout;
    }

    //悬浮按钮
    private static LinearLayout linearFloatBtnNum, linearFloatBtnToTop;
    /**
     * Static float-button views. Each inflateViews call overwrites them with the views of the
     * newest root; onDestroyView clears them.
     */
    private static TextView textFloatBtnNumCurrent, textFloatBtnNumTotal;
    private static RelativeLayout relativeFloatBtn;


    /**
     * Returns true for every key code except KEYCODE_BACK; the event argument is not read.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return true;
    }



    /**
     * 创建实例
     *
     * @param inputString 需要传递的String类型参数
     * @return IndexDdqFragment
     */
    public static IndexDdqFragment newInstance(String inputString) {
        // The argument is stored under the key "tag"; this class does not read it back.
        Bundle args = new Bundle();
        args.putString("tag", inputString);
        IndexDdqFragment fragment = new IndexDdqFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initView() {
        // The initial "Title" value is replaced here before it is ever shown.
        title = "整点限时抢-咚咚抢";
        tvTitleRushBuy.setText(title);
        // Inflated with tab as the parent but not attached, so it gets the frame's layout params
        // and is then added once by addView.
        tab.addView(LayoutInflater.from(getContext())
                .inflate(R.layout.layout_indicator_custom_tab_rush_hour, tab, false));

        // Searching from tab finds the indicator just added. It must be set before initData so the
        // presenter can get it through getTabLayout.
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab_rush_hour);
        presenter.initData();
    }

    @Override
    public void initPresenter() {
        presenter = new DdqPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        // activity is inherited from BaseFragment, and the presenter gets the host through this
        // method.
        return activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is the inherited field. The float-button views are looked up inside it and
        // replace those of any earlier instance.
        rootView = inflater.inflate(R.layout.fragment_index_ddq, container, false);
        textFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        textFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public RelativeLayout getRelativeTabBac() {
        return relativeTabBac;
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super and nulls the five bound fields, then the static tab layout and float
        // buttons.
        ButterKnife.unbind(this);
        // Clearing the statics stops them from pointing at views of a layout that has been
        // destroyed.
        tabLayout = null;
        linearFloatBtnNum = linearFloatBtnToTop = null;
        textFloatBtnNumCurrent = textFloatBtnNumTotal = null;
        relativeFloatBtn = null;
    }

}
