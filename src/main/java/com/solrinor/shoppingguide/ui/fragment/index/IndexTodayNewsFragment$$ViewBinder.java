/*
 * Copies fourteen views from the fragment's layout into the matching fields of
 * IndexTodayNewsFragment, then clears them again. bind looks up each id in source through the
 * Finder and casts the view to the field's declared type. unbind sets every one of those fields
 * back to null, so the fragment stops holding those views once its layout is gone.
 */
package com.solrinor.shoppingguide.ui.fragment.index;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app702816.R;

public class IndexTodayNewsFragment$$ViewBinder<T extends IndexTodayNewsFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is required. If an id is missing from source, findRequiredView fails with an
     * error quoting the text passed, such as "field 'tab'", instead of leaving the field null.
     * castView gets the same id and text for its own error when the view has a different type.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.imageTitleTodayLogo =
                finder.castView(finder.findRequiredView(
                        source, R.id.image_title_today_logo, "field 'imageTitleTodayLogo'"),
                        R.id.image_title_today_logo, "field 'imageTitleTodayLogo'");
        // This field is filled from the id linear_title_search_rec, not a "today" id. The
        // fragment's onClick listens for that same id to start its search action.
        target.linearTitleTodayRec =
                finder.castView(finder.findRequiredView(
                        source, R.id.linear_title_search_rec, "field 'linearTitleTodayRec'"),
                        R.id.linear_title_search_rec, "field 'linearTitleTodayRec'");
        target.linearIndexTitleLogo =
                finder.castView(finder.findRequiredView(
                        source, R.id.linear_index_title_logo, "field 'linearIndexTitleLogo'"),
                        R.id.linear_index_title_logo, "field 'linearIndexTitleLogo'");
        target.tvTitleTodayHotSearchDesc =
                finder.castView(finder.findRequiredView(
                        source, R.id.tv_title_today_hot_search_desc, "field 'tvTitleTodayHotSearchDesc'"),
                        R.id.tv_title_today_hot_search_desc, "field 'tvTitleTodayHotSearchDesc'");
        target.linearTodayDeploy =
                finder.castView(finder.findRequiredView(
                        source, R.id.linear_today_deploy, "field 'linearTodayDeploy'"),
                        R.id.linear_today_deploy, "field 'linearTodayDeploy'");
        target.linearTab =
                finder.castView(finder.findRequiredView(
                        source, R.id.linear_tab, "field 'linearTab'"),
                        R.id.linear_tab, "field 'linearTab'");
        target.tab =
                finder.castView(finder.findRequiredView(
                        source, R.id.tab, "field 'tab'"),
                        R.id.tab, "field 'tab'");
        target.imageErrorReminder =
                finder.castView(finder.findRequiredView(
                        source, R.id.image_error_reminder, "field 'imageErrorReminder'"),
                        R.id.image_error_reminder, "field 'imageErrorReminder'");
        target.tvErrorReminder =
                finder.castView(finder.findRequiredView(
                        source, R.id.tv_error_reminder, "field 'tvErrorReminder'"),
                        R.id.tv_error_reminder, "field 'tvErrorReminder'");
        target.btnErrorReload =
                finder.castView(finder.findRequiredView(
                        source, R.id.btn_error_reload, "field 'btnErrorReload'"),
                        R.id.btn_error_reload, "field 'btnErrorReload'");
        target.linearErrorReload =
                finder.castView(finder.findRequiredView(
                        source, R.id.linear_error_reload, "field 'linearErrorReload'"),
                        R.id.linear_error_reload, "field 'linearErrorReload'");
        target.imageFloatIndexAd =
                finder.castView(finder.findRequiredView(
                        source, R.id.image_float_index_ad, "field 'imageFloatIndexAd'"),
                        R.id.image_float_index_ad, "field 'imageFloatIndexAd'");
        target.dragFloatViewIndexAd =
                finder.castView(finder.findRequiredView(
                        source, R.id.drag_float_view_index_ad, "field 'dragFloatViewIndexAd'"),
                        R.id.drag_float_view_index_ad, "field 'dragFloatViewIndexAd'");
        // There is no castView step here because viewCutLineIndicator is declared as a plain View,
        // so the found view is assigned as it is.
        target.viewCutLineIndicator =
                finder.findRequiredView(source, R.id.view_cut_line_indicator, "field 'viewCutLineIndicator'");
    }

    /**
     * Nulls the same fourteen fields that bind set. ButterKnife.unbind(this) in the fragment's
     * onDestroyView reaches this method.
     */
    @Override
    public void unbind(T target) {
        target.imageTitleTodayLogo = null;
        target.linearTitleTodayRec = null;
        target.linearIndexTitleLogo = null;
        target.tvTitleTodayHotSearchDesc = null;
        target.linearTodayDeploy = null;
        target.linearTab = null;
        target.tab = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.imageFloatIndexAd = null;
        target.dragFloatViewIndexAd = null;
        target.viewCutLineIndicator = null;
    }
}
