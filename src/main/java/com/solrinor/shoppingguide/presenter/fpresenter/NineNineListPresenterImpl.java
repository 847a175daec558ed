/*
 * Loads the goods of one 9.9 category tab page by page. init copies every widget the view offers
 * into the inherited list fields before initList and initListEvents run. requestPage builds each
 * page request from the tab's category tag, the current sort and the page number. updatePosition
 * and requestGoodsList pass straight through to the inherited setCurrentPosition and load.
 */
package com.solrinor.shoppingguide.presenter.fpresenter;

import com.solrinor.shoppingguide.model.GoodsPageBean;
import com.solrinor.shoppingguide.model.response.BaseResponse;
import com.solrinor.shoppingguide.presenter.fpresenter.contract.NineNineListPresenter;
import com.solrinor.shoppingguide.ui.fragment.contract.NineNineListView;

import rx.Observable;

/**
 * The goods of one 9.9 tab (nine/list by the tab's category tag).
 */
public class NineNineListPresenterImpl extends ForecastListPresenter implements NineNineListPresenter {

    private final NineNineListView view;

    public NineNineListPresenterImpl(NineNineListView view) {
        this.view = view;
    }

    @Override
    public void init() {
        activity = view.getHostActivity();
        recyclerView = view.getRecyclerView();
        layoutManager = view.getLayoutManager();
        swipeToLoadLayout = view.getSwipeToLoadLayout();
        loadingLayout = view.getLoadingLayout();
        errorLayout = view.getErrorReloadLayout();
        orderView = view.getOrderView();
        floatButton = view.getFloatButton();
        floatNumLayout = view.getFloatNumLayout();
        floatCurrentText = view.getFloatCurrentText();
        floatTotalText = view.getFloatTotalText();
        floatToTopLayout = view.getFloatToTopLayout();
        initList();
        initListEvents();
    }

    @Override
    protected Observable<BaseResponse<GoodsPageBean>> requestPage(int page) {
        // sort is read from the inherited field each time a request is built, so every page
        // request carries the sort that is set at that moment.
        return api().getGoodsList(params(activity, "nine/list", "category_tag", view.getCategoryTag(), "sort", sort, "page", page));
    }

    @Override
    public void updatePosition(int position) {
        setCurrentPosition(position);
    }

    @Override
    public void requestGoodsList(int code) {
        load(code);
    }
}
