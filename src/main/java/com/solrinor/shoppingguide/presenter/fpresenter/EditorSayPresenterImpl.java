/*
 * Shows a web page whose address comes from the editor/page route. initWebView must run first to
 * set the clients. loadPage then fetches the url on the io scheduler and loads it on the main
 * thread. The chrome client drives the progress bar, and the view client ends the pull-to-refresh
 * when a page finishes; refreshPage reloads whatever the WebView holds.
 */
package com.solrinor.shoppingguide.presenter.fpresenter;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solrinor.shoppingguide.model.UrlBean;
import com.solrinor.shoppingguide.model.response.BaseResponse;
import com.solrinor.shoppingguide.presenter.fpresenter.contract.EditorSayPresenter;
import com.solrinor.shoppingguide.ui.fragment.contract.EditorSayFragmentView;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The editor's page: its url comes from editor/page; the progress bar follows the loading, and
 * the pull-to-refresh stops when the page has finished.
 */
public class EditorSayPresenterImpl implements EditorSayPresenter {

    private final EditorSayFragmentView view;

    public EditorSayPresenterImpl(EditorSayFragmentView view) {
        this.view = view;
    }

    @Override
    public void initWebView() {
        // JavaScript is on for every page loaded in this WebView.
        view.getWebView().getSettings().setJavaScriptEnabled(true);
        view.getWebView().setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int progress) {
                view.getProgressBar().setProgress(progress);
                // The bar is visible below 100 and hides at 100; for example, 45 shows it filled
                // to 45.
                view.getProgressBar().setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        view.getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                view.getProgressBar().setVisibility(View.GONE);
                // Stops the pull spinner, for loadPage's first load and for each reload alike.
                view.getSwipeToLoadLayout().setRefreshing(false);
            }
        });
    }

    @Override
    public void loadPage() {
        BaseListPresenter.api().getPageUrl(BaseListPresenter.params(view.getHostActivity(), "editor/page"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponse<UrlBean>>() {
                    @Override
                    public void call(BaseResponse<UrlBean> response) {
                        view.getWebView().loadUrl(BaseListPresenter.data(response).getUrl());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failed url request also stops the spinner; nothing is loaded and the
                        // WebView keeps its current page.
                        view.getSwipeToLoadLayout().setRefreshing(false);
                    }
                });
    }

    @Override
    public void refreshPage() {
        view.getWebView().reload();
    }

    /**
     * Back goes back in the page's history and is taken; otherwise the key is left to the app.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && view.getWebView().canGoBack()) {
            view.getWebView().goBack();
            return true;
        }
        return false;
    }
}
