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
        this.view = view;
    }

    @Override
    public void loadFirst() {
        activity = view.getHostActivity();
        recyclerView = view.getRecyclerView();
        layoutManager = view.getLayoutManager();
        swipeToLoadLayout = view.getSwipeToLoadLayout();
        loadingLayout = view.getLoadingLayout();
        errorLayout = view.getErrorLayout();
        emptyLayout = view.getEmptyBase();
        headerLayout = view.getHeaderLinear();
        headerLayoutTwo = view.getHeaderLinearTwo();
        headerTextOne = view.getHeaderTextOne();
        headerTextTwo = view.getHeaderTextTwo();
        super.loadFirst();
    }

    @Override
    protected Observable<String> round() {
        return Observable.just(view.getIndicator().getName());
    }

    @Override
    protected int pauseState() {
        return IndexDdqListFragment.pauseState;
    }
}
