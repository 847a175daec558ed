/*
 * Shows the editor's-pick page in an AdvancedWebView with pull-to-refresh, while an
 * EditorSayPresenter does the loading work. inflateViews finds the web view in the layout and
 * stores it in a static field. initView sets the title, registers this fragment as the refresh
 * listener and asks the presenter to set up the web view and load the page. A swipe refresh calls
 * refreshPage, and showing or hiding the fragment resumes or pauses the web view. Because
 * presenter is static, handleKeyDown forwards key events to the presenter of whichever instance
 * last ran initPresenter.
 */
package com.solrinor.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app702816.R;
import com.solrinor.shoppingguide.presenter.fpresenter.contract.EditorSayPresenter;
import com.solrinor.shoppingguide.presenter.fpresenter.EditorSayPresenterImpl;
import com.solrinor.shoppingguide.ui.fragment.contract.EditorSayFragmentView;
import com.solrinor.shoppingguide.ui.fragment.base.BaseFragment;

import im.delight.android.webview.AdvancedWebView;

/**
 * 小编说 Fragment
 */
public class IndexEditorSayFragment extends BaseFragment implements View.OnClickListener, OnRefreshListener, EditorSayFragmentView {

    private static EditorSayPresenter presenter;
    /**
     * Not bound by the view binder; onDestroyView clears it. It is null while no view exists.
     */
    static AdvancedWebView webView;
    @Bind(R.id.progress_webview_editor_say)
    ProgressBar progressBarWeb;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.index_editor_tv_title)
    TextView tvWebTitle;

    /**
     * 处理返回键
     *
     * @param keyCode keyCode
     * @param event   event
     * @return boolean
     */
    public static boolean handleKeyDown(int keyCode, KeyEvent event) {
        // presenter starts null, so this needs some instance to have run initPresenter first. The
        // result is whatever the presenter's onKeyDown returns.
        return presenter.onKeyDown(keyCode, event);
    }

    /**
     * 创建实例
     *
     * @param inputString 需要传递的String类型参数
     * @return IndexEditorSayFragment
     */
    public static IndexEditorSayFragment newInstance(String inputString) {
        Bundle args = new Bundle();
        args.putString("tag", inputString);
        IndexEditorSayFragment fragment = new IndexEditorSayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onFragmentHide() {
        super.onFragmentHide();
        // webView is null before inflateViews and after onDestroyView, so a hide with no view
        // skips the pause.
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    protected void loadData() {
        if (isVisibleToUser && !isViewCreated) {
        }
    }

    @Override
    protected void initView() {
        tvWebTitle.setText("小编说");
        // Registering this fragment makes each swipe refresh call onRefresh, which asks the
        // presenter to refreshPage.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        presenter.initWebView();
        presenter.loadPage();
    }

    @Override
    public void initPresenter() {
        presenter = new EditorSayPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_editor_say, container, false);
        // The web view is found by the id swipe_target inside the new root, and it is the one the
        // presenter gets through getWebView.
        webView = (AdvancedWebView) rootView.findViewById(R.id.swipe_target);
        isViewCreated = true;
        loadData();
    }

    @Override
    public void onRefresh() {
        presenter.refreshPage();
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    protected void onFragmentShow() {
        super.onFragmentShow();
        // Same null guard as onFragmentHide.
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public AdvancedWebView getWebView() {
        return webView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the three bound fields and the static webView. The static presenter survives.
        ButterKnife.unbind(this);
        // presenter is not cleared, so handleKeyDown keeps reaching the last presenter after the
        // view is gone.
        webView = null;
    }

    @Override
    public ProgressBar getProgressBar() {
        return progressBarWeb;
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
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
