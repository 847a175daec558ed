/*
 * Feeds a view pager from two parallel lists kept as given. The fragments list sets the page count
 * and the page at each position, and the titles list sets the tab labels. setFragments swaps both
 * lists at once and tells the pager to rebuild.
 */
package com.solrinor.shoppingguide.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of fragments with their page titles.
 */
public class BaseFragmentAdapter extends FragmentPagerAdapter {

    protected Context context;
    private List<String> titles = new ArrayList<>();
    private List<? extends Fragment> fragments = new ArrayList<>();

    public BaseFragmentAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    public void setFragments(List<String> titles, List<? extends Fragment> fragments) {
        this.titles = titles;
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A titles list shorter than the fragments list yields an empty label, e.g. three
        // fragments and two titles give "" at position 2.
        return position < titles.size() ? titles.get(position) : "";
    }
}
