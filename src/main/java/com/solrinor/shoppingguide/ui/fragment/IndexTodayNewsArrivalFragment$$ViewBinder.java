/*
 * Fills the six view fields of an IndexTodayNewsArrivalFragment from its inflated layout and
 * clears them again. bind finds each view by id in source and casts it to the field type, and
 * unbind resets the same six fields to null. The fragment calls ButterKnife.bind in onCreateView
 * and ButterKnife.unbind in onDestroyView.
 */
package com.solrinor.shoppingguide.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app702816.R;

public class IndexTodayNewsArrivalFragment$$ViewBinder<T extends IndexTodayNewsArrivalFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // As in the category page, the list field is bound to swipe_target. A missing id, or a
        // view of another type, makes the lookup or the cast fail with the quoted field name.
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerNewsArrival'");
        target.recyclerNewsArrival = finder.castView(view, R.id.swipe_target, "field 'recyclerNewsArrival'");
        view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        target.mSwipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        view = finder.findRequiredView(source, R.id.image_error_reminder, "field 'imageErrorReminder'");
        target.imageErrorReminder = finder.castView(view, R.id.image_error_reminder, "field 'imageErrorReminder'");
        view = finder.findRequiredView(source, R.id.tv_error_reminder, "field 'tvErrorReminder'");
        target.tvErrorReminder = finder.castView(view, R.id.tv_error_reminder, "field 'tvErrorReminder'");
        view = finder.findRequiredView(source, R.id.btn_error_reload, "field 'btnErrorReload'");
        target.btnErrorReload = finder.castView(view, R.id.btn_error_reload, "field 'btnErrorReload'");
        view = finder.findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'");
        target.linearErrorReload = finder.castView(view, R.id.linear_error_reload, "field 'linearErrorReload'");
    }

    /**
     * After this runs the fields are null, so only code running between bind and unbind may touch
     * them.
     */
    @Override
    public void unbind(T target) {
        target.recyclerNewsArrival = null;
        target.mSwipeToLoadLayout = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
    }
}
