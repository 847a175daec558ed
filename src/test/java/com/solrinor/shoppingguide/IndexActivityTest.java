/*
 * Checks the bottom tab bar of IndexActivity: which fragment is visible in the content frame after
 * each tab click, and what back does on different tabs. shown scans the support manager's
 * fragments and returns the first one in frame_index_content that is not hidden, or null if there
 * is none. That check depends on tabs being switched by hiding and showing fragments inside that
 * frame.
 */
package com.solrinor.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.dataoke.shoppingguide.app702816.R;
import com.solrinor.shoppingguide.ui.activity.IndexActivity;
import com.solrinor.shoppingguide.ui.fragment.index.IndexDdqFragment;
import com.solrinor.shoppingguide.ui.fragment.index.IndexEditorSayFragment;
import com.solrinor.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.solrinor.shoppingguide.ui.fragment.index.IndexPersonalFragment;
import com.solrinor.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;

import org.junit.Test;

/**
 * The start: five bottom tabs, each showing its fragment; keys go to the shown tab.
 */
public class IndexActivityTest extends AppTestBase {

    private Fragment shown(IndexActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.frame_index_content && !fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void startsOnTodayAndEachTabShowsItsFragment() {
        IndexActivity activity = startIndex();
        assertTrue(shown(activity) instanceof IndexTodayNewsFragment);
        // tabs and fragments are parallel arrays; ending on the today tab also checks the return
        // to the start tab.
        int[] tabs = {R.id.tv_index_tab_ddq, R.id.tv_index_tab_nine, R.id.tv_index_tab_editor,
                R.id.tv_index_tab_personal, R.id.tv_index_tab_today};
        Class<?>[] fragments = {IndexDdqFragment.class, IndexNineNineFragment.class, IndexEditorSayFragment.class,
                IndexPersonalFragment.class, IndexTodayNewsFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            waitFor(() -> true);
            assertEquals(fragments[i], shown(activity).getClass());
            assertTrue(activity.findViewById(tabs[i]).isSelected());
        }
    }

    @Test
    public void backGoesToTheShownTab() {
        IndexActivity activity = startIndex();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // With the today popup open, the first back is taken by the shown tab and the app stays
        // open; on the DDQ tab nothing takes it and the activity finishes.
        activity.findViewById(R.id.linear_today_deploy).performClick();
        assertTrue(activity.findViewById(R.id.layout_today_pop).isShown());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.tv_index_tab_ddq).performClick();
        waitFor(() -> true);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }
}
