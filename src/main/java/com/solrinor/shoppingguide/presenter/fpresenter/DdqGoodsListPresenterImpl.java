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
        super(view);
        this.view = view;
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
