/*
 * Base for paged goods grids shown through RecForecastGoodsListAdapter. A subclass fills the base
 * class fields and supplies requestPage for the current sort. request maps each page to its goods
 * and stores the total. The order view's listener saves the chosen sort and reloads from the first
 * page.
 */
package com.solrinor.shoppingguide.presenter.fpresenter;

import android.view.View;

import com.solrinor.shoppingguide.adapter.RecForecastGoodsListAdapter;
import com.solrinor.shoppingguide.model.GoodsNormalBean;
import com.solrinor.shoppingguide.model.GoodsPageBean;
import com.solrinor.shoppingguide.model.response.BaseResponse;
import com.solrinor.shoppingguide.ui.widget.GoodsListOrderByView;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * A paged goods grid on RecForecastGoodsListAdapter with its sort choices: a new sort loads page
 * 1 again.
 */
public abstract class ForecastListPresenter extends BaseListPresenter<GoodsNormalBean> {

    protected RecForecastGoodsListAdapter adapter;
    protected GoodsListOrderByView orderView;
    /**
     * Read by requestPage; it starts at SORT_DEFAULT and changes only through the order view.
     */
    protected int sort = GoodsListOrderByView.SORT_DEFAULT;

    /**
     * The route and its fields for one page in the current sort.
     */
    protected abstract Observable<BaseResponse<GoodsPageBean>> requestPage(int page);

    @Override
    protected Observable<List<GoodsNormalBean>> request(int page) {
        return requestPage(page).map(new Func1<BaseResponse<GoodsPageBean>, List<GoodsNormalBean>>() {
            @Override
            public List<GoodsNormalBean> call(BaseResponse<GoodsPageBean> response) {
                GoodsPageBean data = data(response);
                total = data.getTotal();
                return data.getList();
            }
        });
    }

    /**
     * Needs activity and recyclerView already set, as GoodsListPresenterImpl does before calling
     * it.
     */
    public void initList() {
        adapter = new RecForecastGoodsListAdapter(activity, items);
        adapter.setOnItemClickListener(new RecForecastGoodsListAdapter.ForecastItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                openGoods(activity, adapter.getGoods(position).getId());
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListEvents() {
        // orderView must be set before this runs, or the listener cannot be attached.
        super.initListEvents();
        orderView.setOnOrderChangeListener(new GoodsListOrderByView.OnOrderChangeListener() {
            @Override
            public void onOrderChanged(int newSort) {
                // Stored before load so the request for the first page already uses the new sort.
                sort = newSort;
                load(CODE_FIRST);
            }
        });
    }

    @Override
    protected void showItems() {
        adapter.setGoodsList(items);
    }

    @Override
    protected void setFooterState(int state) {
        adapter.setFooterState(state);
    }
}
