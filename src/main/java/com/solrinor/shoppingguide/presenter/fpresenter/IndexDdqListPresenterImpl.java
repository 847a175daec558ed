/*
 * Gives DdqListPresenter the round as the name of this page's tab indicator, emitted at once
 * without any rounds request. The countdown pauses on IndexDdqListFragment's static pause state.
 */
package com.solrinor.shoppingguide.presenter.fpresenter;

import com.solrinor.shoppingguide.presenter.fpresenter.contract.IndexDdqListPresenter;
import com.solrinor.shoppingguide.ui.fragment.IndexDdqListFragment;
import com.solrinor.shoppingguide.ui.fragment.view.IndexDdqListView;

import rx.Observable;

/**
 * One round page of the DDQ tab; the round is the page's tab.
 */
public class IndexDdqListPresenterImpl extends DdqListPresenter implements IndexDdqListPresenter {

    private final IndexDdqListView view;

    public IndexDdqListPresenterImpl(IndexDdqListView view) {
        super(view);
        this.view = view;
    }

    @Override
    protected Observable<String> round() {
        return Observable.just(view.getIndicator().getName());
    }

    @Override
    protected int pauseState() {
        // Static, so one value is shared by every round page of the tab.
        return IndexDdqListFragment.pauseState;
    }
}
