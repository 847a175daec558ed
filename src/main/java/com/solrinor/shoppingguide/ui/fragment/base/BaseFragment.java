/*
 * Every hook is empty here, so a subclass overrides only the ones it needs. The six visibility
 * flags are always written together, so they always agree. isViewCreated turns true once the views
 * are bound, while isPrepared, isViewPrepared, isLoaded and isStatEnabled are never changed in
 * this class after their initial values. A pager may deliver the visibility hint before
 * onCreateView, so the show and load hooks can run while rootView is still null, and isViewCreated
 * is the flag that tells these cases apart.
 */
package com.solrinor.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of every screen fragment. onCreateView runs the inflate hooks (one of them sets rootView),
 * binds the views, then runs the presenter hooks and the init hooks. setUserVisibleHint (pager
 * pages) and onHiddenChanged (shown and hidden tabs) drive the visibility hooks and flags: the
 * show hooks run after the flags are set, the hide hooks before they are cleared.
 */
public class BaseFragment extends Fragment {

    /**
     * Static, because IndexTodayNewsFragment's static methods read it. It is set again on every
     * attach and resume, so it is the activity of the fragment seen last.
     */
    protected static Activity activity;
    /**
     * Set in onAttach; unlike activity, it belongs to this instance.
     */
    protected Context context;
    /**
     * Must be set by one of the inflate hooks: onCreateView binds the views against it and returns
     * it.
     */
    protected View rootView;

    protected boolean isVisible, isVisibleToUser, isUserVisible, isFragmentVisible, isPageVisible, isPageShown;
    protected boolean isPrepared, isViewCreated, isViewPrepared, isLoaded;
    /**
     * Cleared on the first visible change, so onFirstVisible runs once per instance, e.g. a tab
     * that is shown, hidden and shown again gets it only the first time.
     */
    protected boolean isFirstShow = true;
    protected boolean isStatEnabled = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        findViews(inflater, container, savedInstanceState);
        inflateView(inflater, container, savedInstanceState);
        inflateViews(inflater, container, savedInstanceState);
        initRootView(inflater, container, savedInstanceState);
        onInflateLayout(inflater, container, savedInstanceState);
        createContentView(inflater, container, savedInstanceState);
        createView(inflater, container, savedInstanceState);
        // Binding comes after every inflate hook and before the presenter and init hooks, so those
        // hooks can use the bound views.
        ButterKnife.bind(this, rootView);
        isViewCreated = true;
        initPresenter();
        createPresenter();
        initView();
        initViews();
        initTabLayout();
        initRecyclerView();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        activity = getActivity();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        changeVisibility(isVisibleToUser);
    }

    /**
     * Fired by hide and show transactions, such as IndexActivity switching tabs: hiding tab 0
     * calls changeVisibility(false) on it.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        changeVisibility(!hidden);
    }

    /**
     * Showing clears isFirstShow only after onFirstVisible and then runs the four load hooks;
     * hiding runs the hide hooks while the flags still read true.
     */
    private void changeVisibility(boolean visible) {
        if (visible) {
            isVisible = isVisibleToUser = isUserVisible = isFragmentVisible = isPageVisible = isPageShown = true;
            onShow();
            onFragmentShow();
            onVisible();
            onPageVisible();
            onVisibleStart();
            logVisible();
            onPageStat();
            if (isFirstShow) {
                onFirstVisible();
            }
            isFirstShow = false;
            lazyLoad();
            loadData();
            loadDataIfReady();
            loadDataIfVisible();
        } else {
            onHide();
            onFragmentHide();
            onInvisible();
            onPageHidden();
            onPageEnd();
            isVisible = isVisibleToUser = isUserVisible = isFragmentVisible = isPageVisible = isPageShown = false;
        }
    }

    protected void findViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void onInflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    protected void initPresenter() {
    }

    protected void createPresenter() {
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void initTabLayout() {
    }

    protected void initRecyclerView() {
    }

    protected void onShow() {
    }

    protected void onHide() {
    }

    protected void onFragmentShow() {
    }

    protected void onFragmentHide() {
    }

    protected void onVisible() {
    }

    protected void onInvisible() {
    }

    protected void onPageVisible() {
    }

    protected void onPageHidden() {
    }

    protected void onVisibleStart() {
    }

    protected void logVisible() {
    }

    protected void onPageStat() {
    }

    protected void onPageEnd() {
    }

    protected void onFirstVisible() {
    }

    protected void lazyLoad() {
    }

    protected void loadData() {
    }

    protected void loadDataIfReady() {
    }

    protected void loadDataIfVisible() {
    }

    /**
     * Public, unlike the other hooks, and not called anywhere in this class.
     */
    public void onLoadMore() {
    }
}
