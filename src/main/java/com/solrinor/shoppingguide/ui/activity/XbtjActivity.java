/*
 * Sets up a vertical list and has XbtjPresenter fill it, starting with today's picks.
 */
package com.solrinor.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dataoke.shoppingguide.app702816.R;
import com.solrinor.shoppingguide.presenter.apresenter.XbtjPresenter;

/**
 * The editor's picks of the day, with the days before on demand.
 */
public class XbtjActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xbtj);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_xbtj);
        // The layout manager is set before the presenter gets the list, so it is already in place
        // when loadToday runs.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        new XbtjPresenter(this, recyclerView).loadToday();
    }
}
