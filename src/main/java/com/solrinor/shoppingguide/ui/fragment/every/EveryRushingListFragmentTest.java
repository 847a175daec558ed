/*
 * Lists the goods of started rounds with a live countdown. loadRushGoods fetches the list on an io
 * thread, delivers it on the main thread, adds an hour to each count time, hands the list to the
 * adapter and restarts ticker. ticker runs on the main looper, lowers each count by one each
 * second and redraws the countdowns until onDestroyView removes it. initViews must run before any
 * load, since both the response and ticker use adapter.
 */
package com.solrinor.shoppingguide.ui.fragment.every;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app702816.R;
import com.solrinor.shoppingguide.adapter.RecEveryRushingListAdapterTest;
import com.solrinor.shoppingguide.model.EveryRushGoodsBean;
import com.solrinor.shoppingguide.model.response.ResponseEveryRush;
import com.solrinor.shoppingguide.presenter.fpresenter.BaseListPresenter;
import com.solrinor.shoppingguide.ui.fragment.base.BaseFragment;
import com.solrinor.shoppingguide.util.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The goods of the rounds that have started (ddq/every), beside EveryRushReadyListFragmentTest:
 * each row counts down the time left in its round, refreshed every second; a tap opens the goods
 * link; the back-to-top button shows past the fifth item.
 */
public class EveryRushingListFragmentTest extends BaseFragment implements OnRefreshListener {

    private String typeString = "";
    /**
     * Replaced, not filled, by each successful load; ticker reads this field on every run, so it
     * counts down the latest list.
     */
    private List<EveryRushGoodsBean> goodsList = new ArrayList<>();
    private RecEveryRushingListAdapterTest adapter;
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerGoodsList;
    private SwipeToLoadLayout swipeToLoadLayout;
    private View floatToTop;
    /**
     * Bound to the main looper, so ticker runs on the same thread as the response callbacks and
     * touches goodsList without locking.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            for (EveryRushGoodsBean goods : goodsList) {
                // Clamped at zero: a finished countdown stays at 0 while ticker keeps running.
                goods.setCountTime(Math.max(0, goods.getCountTime() - 1));
            }
            adapter.refreshCountdowns();
            // Reposts itself, so a single post keeps it ticking once a second until
            // removeCallbacks.
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * The type travels in the arguments, which the framework keeps when it recreates the fragment;
     * createView reads it back with "" as fallback.
     */
    public static EveryRushingListFragmentTest newInstance(String typeString) {
        Bundle args = new Bundle();
        args.putString("typeString", typeString);
        EveryRushingListFragmentTest fragment = new EveryRushingListFragmentTest();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_every_rushing_goods_list, container, false);
        typeString = getArguments().getString("typeString", "");
        recyclerGoodsList = (RecyclerView) rootView.findViewById(R.id.swipe_target);
        swipeToLoadLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);
        floatToTop = rootView.findViewById(R.id.linear_float_rush_to_top);
    }

    @Override
    protected void initViews() {
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        // Type 10010 is SpaceItemDecoration's linear case: 8 dp of space below each row.
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10010, 8));
        adapter = new RecEveryRushingListAdapterTest(getActivity(), goodsList);
        adapter.setOnItemClickListener(new RecEveryRushingListAdapterTest.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                BaseListPresenter.openGoods(getActivity(), adapter.getItem(position).getId());
            }
        });
        recyclerGoodsList.setAdapter(adapter);
        floatToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // stopScroll first, or a running fling would carry the list on after the jump to
                // the top.
                recyclerGoodsList.stopScroll();
                recyclerGoodsList.scrollToPosition(0);
            }
        });
        recyclerGoodsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Shows the button once the first visible position is 5 or more, that is five rows
                // scrolled off the top, and hides it again nearer the top.
                floatToTop.setVisibility(layoutManager.findFirstVisibleItemPosition() > 4 ? View.VISIBLE : View.GONE);
            }
        });
        swipeToLoadLayout.setOnRefreshListener(this);
        // First load; later loads come from pull-to-refresh through onRefresh.
        loadRushGoods();
    }

    @Override
    public void onRefresh() {
        loadRushGoods();
    }

    /**
     * Each goods counts down the time left in its round, an hour from its start.
     */
    private void loadRushGoods() {
        // Fetched on the io scheduler and delivered on the main thread, where adapter, goodsList
        // and the refresh spinner are touched.
        BaseListPresenter.api().getEveryRush(BaseListPresenter.params(getActivity(), "ddq/every", "rob", typeString))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseEveryRush>() {
                    @Override
                    public void call(ResponseEveryRush response) {
                        swipeToLoadLayout.setRefreshing(false);
                        goodsList = BaseListPresenter.data(response);
                        BaseListPresenter.markRounds(goodsList);
                        for (EveryRushGoodsBean goods : goodsList) {
                            // Example: a count time of -600 becomes 3000, fifty minutes left;
                            // -4000 would give -400 and is clamped to 0.
                            goods.setCountTime(Math.max(0, goods.getCountTime() + 3600));
                        }
                        adapter.setGoodsList(goodsList);
                        // Remove before posting so a refresh restarts the one ticker chain;
                        // without it each load would add a chain and the countdown would drop
                        // several seconds per second.
                        handler.removeCallbacks(ticker);
                        handler.postDelayed(ticker, 1000);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure only the spinner stops; the shown list and a running ticker
                        // stay as they were.
                        swipeToLoadLayout.setRefreshing(false);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the ticker together with the view; otherwise it would keep refreshing the adapter
        // after the list is gone.
        handler.removeCallbacks(ticker);
    }
}
