package com.solrinor.shoppingguide.presenter.fpresenter;

import com.solrinor.shoppingguide.presenter.fpresenter.contract.DdqGoodsListPresenter;
import com.solrinor.shoppingguide.ui.fragment.DdqGoodsListFragment;
import com.solrinor.shoppingguide.ui.fragment.view.DdqGoodsListView;

import rx.Observable;

/**
 * One round page keyed by the round's index in ddq/rounds.
 */
public class DdqGoodsListPresenterImpl extends DdqListPresenter implements DdqGoodsListPresenter {

    private final DdqGoodsListView view;

    public DdqGoodsListPresenterImpl(DdqGoodsListView view) {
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
        return api().getDdqRounds(params(activity, "ddq/rounds"))
                .map(response -> data(response).get(view.getTypeTag()).getName());
    }

    @Override
    protected int pauseState() {
        return DdqGoodsListFragment.pauseState;
    }
}
