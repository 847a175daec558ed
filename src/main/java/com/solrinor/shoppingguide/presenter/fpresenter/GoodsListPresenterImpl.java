/*
 * Loads one category's goods from goods/list, using the view's cid, the current sort and the page.
 * Paging and the adapter come from ForecastListPresenter.
 */
package com.solrinor.shoppingguide.presenter.fpresenter;

import com.solrinor.shoppingguide.model.GoodsPageBean;
import com.solrinor.shoppingguide.model.response.BaseResponse;
import com.solrinor.shoppingguide.presenter.fpresenter.contract.GoodsListPresenter;
import com.solrinor.shoppingguide.ui.fragment.contract.CategoryGoodsView;

import rx.Observable;

/**
 * The goods of one category (goods/list by cid) on the today tab.
 */
public class GoodsListPresenterImpl extends ForecastListPresenter implements GoodsListPresenter {

    private final CategoryGoodsView view;

    public GoodsListPresenterImpl(CategoryGoodsView view) {
        this.view = view;
    }

    @Override
    public void initList() {
        // The base fields and float views are taken from the view first, because super.initList
        // builds the adapter with activity and sets it on recyclerView.
        activity = view.getHostActivity();
        recyclerView = view.getRecyclerGoodsList();
        layoutManager = view.getLayoutManager();
        swipeToLoadLayout = view.getSwipeToLoadLayout();
        loadingLayout = view.getLoadingLayout();
        errorLayout = view.getErrorLinearLayout();
        orderView = view.getOrderView();
        floatButton = view.getFloatButton();
        floatNumLayout = view.getFloatNumLayout();
        floatCurrentText = view.getFloatCurrentText();
        floatTotalText = view.getFloatTotalText();
        floatToTopLayout = view.getFloatToTopLayout();
        super.initList();
    }

    @Override
    protected Observable<BaseResponse<GoodsPageBean>> requestPage(int page) {
        // cid is read from the view on each request; sort comes from the field the order view
        // changes.
        return api().getGoodsList(params(activity, "goods/list", "cid", view.getCid(), "sort", sort, "page", page));
    }

    @Override
    public void loadGoodsList(int code) {
        load(code);
    }
}
