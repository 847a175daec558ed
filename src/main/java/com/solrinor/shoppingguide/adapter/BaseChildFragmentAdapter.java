/*
 * Exposes one entry point, setData, which passes the titles and fragments to the parent pager so
 * it rebuilds its pages.
 */
package com.solrinor.shoppingguide.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Pager of the child fragments inside a tab fragment.
 */
public class BaseChildFragmentAdapter extends BaseFragmentAdapter {

    public BaseChildFragmentAdapter(FragmentManager fm, Context context) {
        super(fm, context);
    }

    public void setData(List<String> titles, List<? extends Fragment> fragments) {
        setFragments(titles, fragments);
    }
}
