/*
 * Shows the goods of a single goods/new request in one RecyclerView. initList copies the widgets
 * the view hands out into the inherited list fields, builds the adapter on the inherited items
 * list and sends clicks to the goods page. loadNewsArrival then starts a load with CODE_FIRST.
 * request maps the response to its goods and sets total, and showItems hands items to the adapter.
 * initList has to run first, since showItems and the click listener both use the adapter it
 * creates.
 */
package com.solrinor.shoppingguide.presenter.fpresenter;

import android.view.View;

import com.solrinor.shoppingguide.adapter.RecNewsArrivalHotGoodsAdapter;
import com.solrinor.shoppingguide.model.GoodsNormalBean;
import com.solrinor.shoppingguide.model.response.BaseResponse;
import com.solrinor.shoppingguide.presenter.fpresenter.contract.NewsArrivalPresenter;
import com.solrinor.shoppingguide.ui.fragment.contract.NewsArrivalView;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * The new arrivals page of the today tab: the hot goods of goods/new in one list.
 */
public class NewsArrivalPresenterImpl extends BaseListPresenter<GoodsNormalBean> implements NewsArrivalPresenter {

    private final NewsArrivalView view;
    private RecNewsArrivalHotGoodsAdapter adapter;

    public NewsArrivalPresenterImpl(NewsArrivalView view) {
        this.view = view;
    }

    @Override
    public void initList() {
        // Read before the adapter is built, because the adapter and the click listener both use
        // activity.
        activity = view.getHostActivity();
        recyclerView = view.getRecyclerNewsArrival();
        layoutManager = view.getLayoutManager();
        swipeToLoadLayout = view.getSwipeToLoadLayout();
        errorLayout = view.getErrorLinearLayout();
        floatButton = view.getFloatButton();
        floatNumLayout = view.getFloatNumLayout();
        floatCurrentText = view.getFloatCurrentText();
        floatTotalText = view.getFloatTotalText();
        floatToTopLayout = view.getFloatToTopLayout();
        // items is the inherited list, passed to the adapter here and again through setGoodsList
        // in showItems.
        adapter = new RecNewsArrivalHotGoodsAdapter(activity, items);
        adapter.setOnItemClickListener(new RecNewsArrivalHotGoodsAdapter.NewsItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                openGoods(activity, adapter.getGoods(position).getId());
            }
        });
        recyclerView.setAdapter(adapter);
        initListEvents();
    }

    @Override
    public void loadNewsArrival() {
        load(CODE_FIRST);
    }

    @Override
    protected Observable<List<GoodsNormalBean>> request(int page) {
        return api().getNewGoods(params(activity, "goods/new")).map(new Func1<BaseResponse<List<GoodsNormalBean>>, List<GoodsNormalBean>>() {
            @Override
            public List<GoodsNormalBean> call(BaseResponse<List<GoodsNormalBean>> response) {
                List<GoodsNormalBean> goods = data(response);
                // total is the size of this one response, e.g. 20 goods give a total of 20.
                total = goods.size();
                return goods;
            }
        });
    }

    @Override
    protected void showItems() {
        adapter.setGoodsList(items);
    }
}
