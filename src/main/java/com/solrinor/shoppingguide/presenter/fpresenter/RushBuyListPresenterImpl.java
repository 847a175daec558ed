/*
 * Lists the goods of one rush round and ticks their countdowns. init copies the view's widgets
 * into the inherited list fields, builds the adapter over the banners and items lists, sets the
 * list events and starts the ticker. request asks ddq/list for the view's round and page and keeps
 * the response's total and banners. showItems marks the rounds and hands items to the adapter, and
 * onTick lowers each countdown. init must run before any load or tick, since showItems and onTick
 * use the adapter.
 */
package com.solrinor.shoppingguide.presenter.fpresenter;

import android.view.View;

import com.solrinor.shoppingguide.adapter.RecEveryRushListAdapterTest;
import com.solrinor.shoppingguide.model.DdqBannerBean;
import com.solrinor.shoppingguide.model.DdqListBean;
import com.solrinor.shoppingguide.model.EveryRushGoodsBean;
import com.solrinor.shoppingguide.model.response.BaseResponse;
import com.solrinor.shoppingguide.presenter.fpresenter.contract.RushBuyListPresenter;
import com.solrinor.shoppingguide.ui.fragment.contract.RushBuyListView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * One round page of DdqActivity on RecEveryRushListAdapterTest, whose countdowns go down each
 * second.
 */
public class RushBuyListPresenterImpl extends BaseListPresenter<EveryRushGoodsBean> implements RushBuyListPresenter {

    private final RushBuyListView view;
    /**
     * Refilled in place on each response (the field is final), so it stays the same list object
     * that init passed to the adapter.
     */
    private final List<DdqBannerBean> banners = new ArrayList<>();
    private RecEveryRushListAdapterTest adapter;

    public RushBuyListPresenterImpl(RushBuyListView view) {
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
        emptyLayout = view.getEmptyLayout();
        floatButton = view.getFloatButton();
        floatNumLayout = view.getFloatNumLayout();
        floatCurrentText = view.getFloatCurrentText();
        floatTotalText = view.getFloatTotalText();
        floatToTopLayout = view.getFloatToTopLayout();
        adapter = new RecEveryRushListAdapterTest(activity, banners, items);
        adapter.setOnItemClickListener(new RecEveryRushListAdapterTest.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                openGoods(activity, adapter.getGoodsAt(position).getId());
            }
        });
        recyclerView.setAdapter(adapter);
        initListEvents();
        startTicker();
    }

    @Override
    public void updatePosition(int position) {
        setCurrentPosition(position);
    }

    @Override
    public void requestGoodsList(int code) {
        load(code);
    }

    @Override
    protected Observable<List<EveryRushGoodsBean>> request(int page) {
        // The round is the name of the view's tab indicator; each response replaces total and the
        // banner list, and only its goods list is passed on.
        return api().getDdqList(params(activity, "ddq/list", "round", view.getIndicator().getName(), "page", page))
                .map(new Func1<BaseResponse<DdqListBean>, List<EveryRushGoodsBean>>() {
                    @Override
                    public List<EveryRushGoodsBean> call(BaseResponse<DdqListBean> response) {
                        DdqListBean data = data(response);
                        total = data.getTotal();
                        banners.clear();
                        banners.addAll(data.getBanners());
                        return data.getList();
                    }
                });
    }

    @Override
    protected void showItems() {
        markRounds(items);
        adapter.setGoods(items);
    }

    @Override
    protected void onTick() {
        // Each call takes one from every positive countdown and leaves zero alone, so 3 becomes 2,
        // 1, 0 over three calls and then stays 0.
        for (EveryRushGoodsBean goods : items) {
            if (goods.getCountTime() > 0) {
                goods.setCountTime(goods.getCountTime() - 1);
            }
        }
        adapter.refreshCountdowns();
    }
}
