/*
 * Names the round for each page request by fetching ddq/rounds and taking the round whose list
 * index is the view's type tag. DdqListPresenter then asks ddq/list for that name. The countdown
 * pauses on the static pause state of DdqGoodsListFragment.
 */
package com.solrinor.shoppingguide.presenter.fpresenter;

import com.solrinor.shoppingguide.model.DdqRoundBean;
import com.solrinor.shoppingguide.model.response.BaseResponse;
import com.solrinor.shoppingguide.presenter.fpresenter.contract.DdqGoodsListPresenter;
import com.solrinor.shoppingguide.ui.fragment.DdqGoodsListFragment;
import com.solrinor.shoppingguide.ui.fragment.view.DdqGoodsListView;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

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
        // This runs again on every page load, so each page costs a rounds request before the list
        // request. A type tag outside the rounds list throws inside map and reaches the subscriber
        // as an error.
        return api().getDdqRounds(params(activity, "ddq/rounds"))
                .map(new Func1<BaseResponse<List<DdqRoundBean>>, String>() {
                    @Override
                    public String call(BaseResponse<List<DdqRoundBean>> response) {
                        return data(response).get(view.getTypeTag()).getName();
                    }
                });
    }

    @Override
    protected int pauseState() {
        return DdqGoodsListFragment.pauseState;
    }
}
