package com.solrinor.shoppingguide.presenter.fpresenter;

import com.solrinor.shoppingguide.adapter.RecForecastGoodsListAdapter;
import com.solrinor.shoppingguide.model.GoodsNormalBean;
import com.solrinor.shoppingguide.model.GoodsPageBean;
import com.solrinor.shoppingguide.ui.widget.GoodsListOrderByView;

import java.util.List;

import rx.Observable;

/**
 * A paged goods grid on RecForecastGoodsListAdapter with its sort choices: a new sort loads page
 * 1 again.
 */
public abstract class ForecastListPresenter extends BaseListPresenter<GoodsNormalBean> {

    protected RecForecastGoodsListAdapter adapter;
    protected GoodsListOrderByView orderView;
    protected int sort = GoodsListOrderByView.SORT_DEFAULT;

    /**
     * The route and its fields for one page in the current sort.
     */
    protected abstract Observable<GoodsPageBean> requestPage(int page);

    @Override
    protected Observable<List<GoodsNormalBean>> request(int page) {
        return requestPage(page).map(data -> {
            total = data.getTotal();
            return data.getList();
        });
    }

    public void initList() {
        adapter = new RecForecastGoodsListAdapter(activity, items);
        adapter.setOnItemClickListener((view, position) -> openGoods(activity, adapter.getGoods(position).getId()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListEvents() {
        super.initListEvents();
        orderView.setOnOrderChangeListener(newSort -> {
            sort = newSort;
            load(CODE_FIRST);
        });
    }

    @Override
    protected void showItems() {
        adapter.setGoodsList(items);
    }

    @Override
    protected void setFooterState(int state) {
        adapter.setFooterSize(state);
    }
}
