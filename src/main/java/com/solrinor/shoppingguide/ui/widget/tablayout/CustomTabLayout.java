/*
 * Shows one text tab per TabIndicatorInfo in a horizontally scrolling strip and ties it to a
 * ViewPager both ways. A tab click sets the pager's item; the pager's page listener marks that tab
 * and scrolls it to the middle. setViewPager must be called before the tabs exist and may be
 * called again, which drops the old listener and rebuilds the tabs.
 */
package com.solrinor.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/** A scrollable row of text tabs bound to a ViewPager. */
public class CustomTabLayout extends HorizontalScrollView {

    private static final int COLOR_SELECTED = Color.parseColor("#FF4F4F");
    private static final int COLOR_NORMAL = Color.parseColor("#666666");

    /**
     * The scroll view's single child; holds only TextViews, which getTabView relies on when it
     * casts.
     */
    private final LinearLayout tabStrip;
    private ViewPager pager;
    private ViewPager.OnPageChangeListener pageListener;

    public CustomTabLayout(Context context) {
        this(context, null);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        // Stretches the strip to at least the visible width when the tabs are fewer than it holds.
        setFillViewport(true);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows one tab per item and keeps the selected tab in step with the pager. */
    public void setViewPager(final ViewPager pager, List<TabIndicatorInfo> items) {
        // Unhooks the previously bound pager, or its listener would keep marking these new tabs.
        if (this.pager != null && pageListener != null) {
            this.pager.removeOnPageChangeListener(pageListener);
        }
        this.pager = pager;
        tabStrip.removeAllViews();
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            TabIndicatorInfo item = items.get(i);
            TextView tab = new TextView(getContext());
            // The title is shown, or the name when the title is null or empty.
            tab.setText(TextUtils.isEmpty(item.getTitle()) ? item.getName() : item.getTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(index);
                }
            });
            tabStrip.addView(tab, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Marks the starting tab at once, since onPageSelected only fires on a later change.
        markTab(pager.getCurrentItem());
        pageListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markTab(position);
                scrollToTab(position);
            }
        };
        // A click sets the pager's item; the pager then fires this listener, which does the
        // marking, so the click handler needs none of its own.
        pager.addOnPageChangeListener(pageListener);
    }

    public int getTabCount() {
        return tabStrip.getChildCount();
    }

    public TextView getTabView(int i) {
        // Returns null for an index outside the tabs.
        return (TextView) tabStrip.getChildAt(i);
    }

    private void markTab(int position) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            TextView tab = getTabView(i);
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    private void scrollToTab(int position) {
        View tab = tabStrip.getChildAt(position);
        if (tab != null) {
            // Centers the tab: with its left edge at 600, width 100 and a 500 px view, the scroll
            // goes to 400, so the tab spans 200 to 300; the scroll view clamps values past either
            // end.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }
}
