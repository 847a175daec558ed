/*
 * onCreate builds all five tab fragments at once and adds them in one transaction, showing only
 * the first. Switching tabs only hides and shows, so the fragments stay added and keep their
 * state. current indexes both fragments and TAB_IDS, and it is the one tab that the key handling
 * asks.
 */
package com.solrinor.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;

import com.dataoke.shoppingguide.app702816.R;
import com.solrinor.shoppingguide.ui.fragment.index.IndexDdqFragment;
import com.solrinor.shoppingguide.ui.fragment.index.IndexEditorSayFragment;
import com.solrinor.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.solrinor.shoppingguide.ui.fragment.index.IndexPersonalFragment;
import com.solrinor.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;

/**
 * The app's start: five tabs in a bottom bar, each showing its fragment (the others hidden).
 * Keys go to the shown tab; back that no tab takes closes the app.
 */
public class IndexActivity extends FragmentActivity {

    /**
     * Bottom bar views in tab order; index i here belongs to fragments[i] and to the tag "tab" +
     * i.
     */
    private static final int[] TAB_IDS = {R.id.tv_index_tab_today, R.id.tv_index_tab_ddq,
            R.id.tv_index_tab_nine, R.id.tv_index_tab_editor, R.id.tv_index_tab_personal};

    private final Fragment[] fragments = new Fragment[TAB_IDS.length];
    /**
     * Starts at 0, matching the first tab that onCreate leaves shown and selected.
     */
    private int current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        fragments[0] = IndexTodayNewsFragment.newInstance("today");
        fragments[1] = IndexDdqFragment.newInstance("ddq");
        fragments[2] = new IndexNineNineFragment();
        fragments[3] = IndexEditorSayFragment.newInstance("editor");
        fragments[4] = IndexPersonalFragment.newInstance("personal");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            transaction.add(R.id.frame_index_content, fragments[i], "tab" + i);
            if (i != 0) {
                transaction.hide(fragments[i]);
            }
            // A copy per iteration, since the listener must capture a final value and i keeps
            // changing.
            final int tab = i;
            findViewById(TAB_IDS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(tab);
                }
            });
        }
        transaction.commit();
        findViewById(TAB_IDS[0]).setSelected(true);
    }

    public void showTab(int tab) {
        // A tap on the shown tab does nothing; any index outside 0 to 4 throws
        // ArrayIndexOutOfBoundsException.
        if (tab == current) {
            return;
        }
        // E.g. going from 0 to 2 hides fragments[0], shows fragments[2] and moves the selected
        // state from the first bar view to the third.
        getSupportFragmentManager().beginTransaction().hide(fragments[current]).show(fragments[tab]).commit();
        findViewById(TAB_IDS[current]).setSelected(false);
        findViewById(TAB_IDS[tab]).setSelected(true);
        current = tab;
    }

    public int getCurrentTab() {
        return current;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean taken;
        // The shown tab's fragment class gets every key first, before the back check below; the
        // 9.9 tab (2) has no handler and counts as not taken.
        switch (current) {
            case 0:
                taken = IndexTodayNewsFragment.onBackKeyPressed(keyCode, event);
                break;
            case 1:
                taken = IndexDdqFragment.isNotBackKey(keyCode, event);
                break;
            case 3:
                taken = IndexEditorSayFragment.handleKeyDown(keyCode, event);
                break;
            case 4:
                taken = IndexPersonalFragment.isNotBackKey(keyCode, event);
                break;
            default:
                taken = false;
                break;
        }
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // Back that the shown tab did not take closes the activity; true is returned either way,
        // so the default back handling never runs.
        if (!taken) {
            finish();
        }
        return true;
    }
}
