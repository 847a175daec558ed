/*
 * Opens the editor tab of IndexActivity and works on its WebView through Robolectric's
 * ShadowWebView. start clicks the tab, takes the fragment by tag "tab3" and waits until the editor
 * page from the server's base URL has been loaded; both tests need that done first. One test
 * checks that refresh reloads the page and that the page-finished callback ends the spinner. The
 * other checks that back moves through the page's history while it can and otherwise closes the
 * app.
 */
package com.solrinor.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;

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
    private ShadowWebView shadowWebView;

    private void start() {
        activity = startIndex();
        activity.findViewById(R.id.tv_index_tab_editor).performClick();
        fragment = (IndexEditorSayFragment) activity.getSupportFragmentManager().findFragmentByTag("tab3");
        shadowWebView = shadowOf(fragment.getWebView());
        // The shadow records the URLs it is given, so the last loaded URL is the signal to wait
        // on.
        waitFor(() -> (server.baseUrl() + "pages/editor.html").equals(shadowWebView.getLastLoadedUrl()));
    }

    @Test
    public void pullToRefreshReloadsThePageAndStopsWhenItHasFinished() {
        start();
        fragment.getSwipeToLoadLayout().setRefreshing(true);
        fragment.onRefresh();
        assertEquals(1, shadowWebView.getReloadInvocations());
        // The test fires the client's onPageFinished itself to mark the end of the reload, which
        // is what must stop the spinner.
        shadowWebView.getWebViewClient().onPageFinished(fragment.getWebView(), shadowWebView.getLastLoadedUrl());
        assertFalse(fragment.getSwipeToLoadLayout().isRefreshing());
    }

    @Test
    public void backGoesBackInThePagesHistoryAndOtherwiseLeavesTheApp() {
        start();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        shadowWebView.setCanGoBack(true);
        assertTrue(IndexEditorSayFragment.handleKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadowWebView.getGoBackInvocations());
        // While the page has history, back through the activity goes to the page and the activity
        // keeps running; once canGoBack is false, the same key finishes it.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(activity.isFinishing());

        shadowWebView.setCanGoBack(false);
        assertFalse(IndexEditorSayFragment.handleKeyDown(KeyEvent.KEYCODE_BACK, back));
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }
}
