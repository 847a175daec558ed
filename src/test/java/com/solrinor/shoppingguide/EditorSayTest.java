package com.solrinor.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.webkit.WebView;

import com.dataoke.shoppingguide.app702816.R;
import com.solrinor.shoppingguide.ui.activity.IndexActivity;
import com.solrinor.shoppingguide.ui.fragment.index.IndexEditorSayFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

/**
 * The editor tab: its page from editor/page, refresh, and back in the page's history.
 */
public class EditorSayTest extends AppTestBase {

    private IndexActivity activity;
    private IndexEditorSayFragment fragment;
    private ShadowWebView webView;

    private void start() {
        activity = startIndex();
        activity.findViewById(R.id.tv_index_tab_editor).performClick();
        fragment = (IndexEditorSayFragment) activity.getSupportFragmentManager().findFragmentByTag("tab3");
        webView = shadowOf((WebView) fragment.getWebView());
        waitFor(() -> (server.baseUrl() + "pages/editor.html").equals(webView.getLastLoadedUrl()));
    }

    @Test
    public void pullToRefreshReloadsThePageAndStopsWhenItHasFinished() {
        start();
        fragment.getSwipeToLoadLayout().setRefreshing(true);
        fragment.onRefresh();
        assertEquals(1, webView.getReloadInvocations());
        webView.getWebViewClient().onPageFinished(fragment.getWebView(), webView.getLastLoadedUrl());
        assertFalse(fragment.getSwipeToLoadLayout().isRefreshing());
    }

    @Test
    public void backGoesBackInThePagesHistoryAndOtherwiseLeavesTheApp() {
        start();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        webView.setCanGoBack(true);
        assertTrue(IndexEditorSayFragment.handleKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, webView.getGoBackInvocations());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(activity.isFinishing());

        webView.setCanGoBack(false);
        assertFalse(IndexEditorSayFragment.handleKeyDown(KeyEvent.KEYCODE_BACK, back));
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }
}
