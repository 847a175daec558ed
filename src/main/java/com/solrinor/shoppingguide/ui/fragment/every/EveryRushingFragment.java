/*
 * Hosts a two-page ViewPager for rush goods under a two-tab header and a banner image: page 0
 * holds the current round and page 1 the upcoming one. initViews creates both list fragments and
 * gives them to the pager. It also keeps the header styling in step with the shown page, whether
 * the user swipes or taps a tab. The pager is held in a static field set in createView, so
 * selectPage can switch pages from outside while a view exists. The banner URL comes from the
 * "banner" argument and is loaded with Glide.
 */
package com.solrinor.shoppingguide.ui.fragment.every;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app702816.R;
import com.solrinor.shoppingguide.adapter.BaseFragmentAdapter;
import com.solrinor.shoppingguide.ui.fragment.NineNineListFragment;
import com.solrinor.shoppingguide.ui.fragment.base.BaseFragment;
import com.solrinor.shoppingguide.util.log.DebugLogger;
import com.solrinor.shoppingguide.util.display.DisplayUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EveryRushingFragment extends BaseFragment implements View.OnClickListener {

    private String bannerUrl;
    private BaseFragmentAdapter pagerAdapter;
    @Bind(R.id.iv_every_rushing_banner)
    ImageView iv_every_rushing_banner;
    @Bind(R.id.linear_rushing_base)
    LinearLayout linear_rushing_base;
    @Bind(R.id.iv_rushing_icon)
    ImageView iv_rushing_icon;
    @Bind(R.id.tv_rushing_title)
    TextView tv_rushing_title;
    @Bind(R.id.linear_to_rush_base)
    LinearLayout linear_to_rush_base;
    @Bind(R.id.iv_to_rush_icon)
    ImageView iv_to_rush_icon;
    @Bind(R.id.tv_to_rush_title)
    TextView tv_to_rush_title;

    /**
     * Static, so it is shared by every instance. onShow sets it, and onVisible clears it when
     * isVisibleToUser is set.
     */
    public static boolean isTabVisible = false;
    /**
     * Static, set in createView and cleared in onDestroyView. selectPage acts on the pager of the
     * view shown and throws while there is none.
     */
    static ViewPager viewPager;
    private List<BaseFragment> fragments = new ArrayList<BaseFragment>();
    private String[] tabNames;

    /**
     * Styles the header for page 1. The upcoming tab gets a 40 dp height and the selected
     * background, icon and title color; the current tab gets 35 dp and the normal ones.
     * selectRushingTab is its mirror, so a change to one needs the same change to the other.
     */
    private void selectToRushTab() {
        LinearLayout.LayoutParams rushingParams = (LinearLayout.LayoutParams) linear_rushing_base.getLayoutParams();
        // Heights are given in dp and converted to pixels, so the selected tab stays 5 dp taller
        // on any screen density.
        rushingParams.height = DisplayUtil.dpToPx(context.getApplicationContext(), 35.0);
        linear_rushing_base.setLayoutParams(rushingParams);
        LinearLayout.LayoutParams toRushParams = (LinearLayout.LayoutParams) linear_to_rush_base.getLayoutParams();
        toRushParams.height = DisplayUtil.dpToPx(context.getApplicationContext(), 40.0);
        linear_to_rush_base.setLayoutParams(toRushParams);
        linear_rushing_base.setBackgroundResource(R.drawable.shape_radius_top_right_left_normal);
        linear_to_rush_base.setBackgroundResource(R.drawable.shape_radius_top_right_left_selected);
        iv_to_rush_icon.setBackgroundResource(R.drawable.icon_every_tab_top_watch_selected);
        iv_rushing_icon.setBackgroundResource(R.drawable.icon_every_tab_top_hot_normal);
        tv_rushing_title.setTextColor(getResources().getColor(R.color.color_tab_every_top_normal));
        tv_to_rush_title.setTextColor(getResources().getColor(R.color.color_tab_every_top_selected));
    }


    /**
     * The banner URL is read back in createView and loaded into the header in initViews.
     */
    public static EveryRushingFragment newInstance(String tag, String bannerUrl) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        args.putString("banner", bannerUrl);
        EveryRushingFragment fragment = new EveryRushingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void selectRushingTab() {
        linear_rushing_base.setBackgroundResource(R.drawable.shape_radius_top_right_left_selected);

        LinearLayout.LayoutParams rushingParams = (LinearLayout.LayoutParams) linear_rushing_base.getLayoutParams();
        rushingParams.height = DisplayUtil.dpToPx(context.getApplicationContext(), 40.0);
        linear_rushing_base.setLayoutParams(rushingParams);
        LinearLayout.LayoutParams toRushParams = (LinearLayout.LayoutParams) linear_to_rush_base.getLayoutParams();
        toRushParams.height = DisplayUtil.dpToPx(context.getApplicationContext(), 35.0);
        linear_to_rush_base.setLayoutParams(toRushParams);

        linear_to_rush_base.setBackgroundResource(R.drawable.shape_radius_top_right_left_normal);
        iv_rushing_icon.setBackgroundResource(R.drawable.icon_every_tab_top_hot_selected);
        iv_to_rush_icon.setBackgroundResource(R.drawable.icon_every_tab_top_watch_normal);
        tv_rushing_title.setTextColor(getResources().getColor(R.color.color_tab_every_top_selected));
        tv_to_rush_title.setTextColor(getResources().getColor(R.color.color_tab_every_top_normal));
    }


    /**
     * When the page actually changes, the pager's page listener fires, so the header restyles as
     * well.
     */
    public static void selectPage(int page) {
        viewPager.setCurrentItem(page);
    }

    /**
     * Styles the header directly as well as moving the pager. This keeps the header right even
     * when the page is already current and no page-selected callback follows.
     */
    private void switchToTab(int tab) {
        viewPager.setCurrentItem(tab);
        if (tab == 0) {
            selectRushingTab();
        } else {
            selectToRushTab();
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (isVisibleToUser) {
            DebugLogger.log("STAT_LOG_TAG-END->tab_nine");
            isTabVisible = false;
        }
    }


    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void initViews() {
        tabNames = getResources().getStringArray(R.array.nine_nine_tab_name);
        // The add order fixes the page indices. switchToTab, the page listener and the header
        // clicks all assume 0 is the current list and 1 the upcoming list. "1" and "2" become the
        // "rob" request parameter. A view made again starts from an empty list.
        fragments.clear();
        fragments.add(EveryRushingListFragmentTest.newInstance("1"));
        fragments.add(EveryRushReadyListFragmentTest.newInstance("2"));

        pagerAdapter = new BaseFragmentAdapter(getChildFragmentManager(), context);
        List<String> titleNames = Arrays.asList(tabNames);
        pagerAdapter.setFragments(titleNames, fragments);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 2 covers both pages, so showing one list never destroys the other list's
        // view.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the header in step with swipes. Any position other than 0 counts as the
                // upcoming tab.
                if (position == 0) {
                    selectRushingTab();
                } else {
                    selectToRushTab();
                }
            }
        });

        // Tapping a header tab moves the pager and restyles the header in one call.
        linear_to_rush_base.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchToTab(1);
            }
        });
        linear_rushing_base.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchToTab(0);
            }
        });
        // Opens on the current round with its tab styled.
        switchToTab(0);
        Glide.with(getActivity())
                .load(bannerUrl)
                .into(iv_every_rushing_banner);
    }

    @Override
    public void onLoadMore() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_every_rushing, container, false);
        // ButterKnife does not bind static fields, so the pager is found by hand from rootView.
        viewPager = (ViewPager) rootView.findViewById(R.id.vp_every_rushing);
        bannerUrl = getArguments().getString("banner");
    }

    @Override
    protected void onShow() {
        super.onShow();
        // Marks the tab as shown and logs its start for the stat log.
        isTabVisible = true;
        DebugLogger.log("STAT_LOG_TAG-START->tab_nine");
        NineNineListFragment.noop();
    }

    @Override
    public void onStart() {
        super.onStart();
        DebugLogger.log("STAT_LOG_TAG-onStart->tab_nine");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the header fields through the generated ViewBinder.
        ButterKnife.unbind(this);
        viewPager = null;
    }

    @Override
    public void onClick(View v) {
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
}
