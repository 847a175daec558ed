/*
 * Shows the upcoming rush goods in a pull-to-refresh list, with a live countdown for each item.
 * initViews sets up the recycler view and adapter and starts loadRushGoods. That method fetches
 * the round named by typeString on an io thread and handles the response on the main thread. A
 * successful response goes to showGoods, which tags round starts, works out each item's remaining
 * time and starts one RushCountDownTimer per item. Those timers and the adapter share goodsList.
 * Item clicks fetch a URL for the goods id and open it, and scrolling down shows a back-to-top
 * button.
 */
package com.solrinor.shoppingguide.ui.fragment.every;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app702816.R;
import com.solrinor.shoppingguide.adapter.RecEveryRushReadyListAdapterTest;
import com.solrinor.shoppingguide.model.EveryRushGoodsBean;
import com.solrinor.shoppingguide.model.response.ResponseEveryRush;
import com.solrinor.shoppingguide.model.response.ResponseEveryRushIntentData;
import com.solrinor.shoppingguide.net.ApiClient;
import com.solrinor.shoppingguide.net.ApiParams;
import com.solrinor.shoppingguide.ui.fragment.base.BaseFragment;
import com.solrinor.shoppingguide.ui.widget.BetterRecyclerView;
import com.solrinor.shoppingguide.util.RushCountDownTimer;
import com.solrinor.shoppingguide.util.SpaceItemDecoration;
import com.solrinor.shoppingguide.util.log.DebugLogger;
import com.solrinor.shoppingguide.util.time.TimeUtil;
import com.solrinor.shoppingguide.util.web.UrlOpener;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EveryRushReadyListFragmentTest extends BaseFragment implements OnRefreshListener, com.solrinor.shoppingguide.adapter.OnItemClickListener {

    /**
     * Kept so the scroll listener can ask for the first visible position.
     */
    private LinearLayoutManager layoutManager;
    private RecEveryRushReadyListAdapterTest adapter;
    /**
     * Sent as the "rob" request parameter. It stays empty unless newInstance was given a non-empty
     * value.
     */
    private String typeString = "";
    private String banner = "";
    private List<EveryRushGoodsBean> rushGoods = new ArrayList<>();
    /**
     * The list the adapter shows. showGoods replaces it with a new list on each successful load.
     */
    private List<EveryRushGoodsBean> goodsList = new ArrayList<>();
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.linear_float_rush_to_top)
    LinearLayout linear_float_rush_to_top;

    /**
     * Running timers must be cancelled before a new list is shown. Each timer writes into
     * goodsList by index, so a timer left over from the old list would overwrite items of the new
     * one. The request ends with the view.
     */
    private void loadRushGoods() {
        // "r" names the endpoint and "rob" selects the round. ApiParams.build completes the
        // request from this map and the context.
        Map map = new HashMap<>();
        map.put("r", ApiParams.param("ddq/every"));
        map.put("rob", ApiParams.param(String.format("%s", typeString)));
        subscription = ApiClient.create(ApiClient.BASE_URL).getEveryRush(ApiParams.build(map, context)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseEveryRush>() {
                    @Override
                    public void call(ResponseEveryRush responseEveryRush) {
                        // The first step of the response handler stops the refresh indicator,
                        // whatever the response holds, so a pull never keeps spinning.
                        mSwipeToLoadLayout.setRefreshing(false);
                        // A null response or a status other than 0 leaves the shown list and its
                        // timers as they are.
                        if (responseEveryRush != null && responseEveryRush.getStatus() == 0) {
                            if (timers.size() > 0) {
                                for (final RushCountDownTimer timer : timers) {
                                    timer.cancel();
                                }
                                timers = new ArrayList<RushCountDownTimer>();
                            }
                            rushGoods = responseEveryRush.getData();
                            showGoods(rushGoods);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        mSwipeToLoadLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * One running timer per shown item, in list order. loadRushGoods cancels the timers and swaps
     * in an empty list before showGoods fills it again.
     */
    List<RushCountDownTimer> timers = new ArrayList<>();
    private Subscription subscription;

    // Ticks every 10 ms and keeps the item's remaining seconds up to date.
    private RushCountDownTimer createCountDownTimer(final EveryRushGoodsBean goodsBean, final int position) {
        // The count is taken as seconds. A count of 90 gives a 90,000 ms timer, and the long
        // literal keeps the product in long arithmetic.
        long millisInFuture = goodsBean.getCountTime() * 1000L;
        RushCountDownTimer timer = new RushCountDownTimer(millisInFuture, 10) {
            @Override
            public void onFinish() {
                // At zero the whole list is redrawn, not only the countdown text that each tick
                // refreshes.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction, so with 45,500 ms left the item stores 45.
                goodsList.get(position).setCountTime(millisUntilFinished / 1000);
                adapter.refreshCountdowns();
            }
        };
        timer.start();
        return timer;
    }

    private void showGoods(List<EveryRushGoodsBean> tempDatas) {
        List<EveryRushGoodsBean> datas = new ArrayList<>();
        // preTime holds the previous item's start time. Only the first item of each run of equal
        // start times gets a round tag, so items must arrive grouped by start time to get one tag
        // per round.
        String preTime = "";
        for (EveryRushGoodsBean goods : tempDatas) {
            if (!(goods.getStart_time()).equals(preTime)) {
                preTime = goods.getStart_time();
                // The tag is the hours and minutes of the start time. For a value ending in
                // "10:00:00", the last eight characters are "10:00:00", and dropping the final
                // three leaves "10:00".
                goods.setRushRoundTag(goods.getStart_time().substring(goods.getStart_time().length() - 8, goods.getStart_time().length() - 3));
            }
            // The server's time is subtracted rather than the device clock, so the countdown does
            // not depend on the phone's time setting. The timer reads the result as seconds.
            long countTime = TimeUtil.parseTime(goods.getStart_time()) - goods.getServer_time();
            DebugLogger.log("every_rush-test-Start_time-->" + goods.getStart_time());
            DebugLogger.log("every_rush-test-countTime-->" + countTime);
            goods.setCountTime(countTime);
            datas.add(goods);
        }
        // The adapter gets the same list object that the timers index into, so each tick's
        // setCountTime shows on the next refresh.
        goodsList = datas;
        adapter.setGoods(goodsList);
        // A clicked position maps back through the adapter to its goods id, which openGoodsUrl
        // turns into a page to open.
        adapter.setListener(new RecEveryRushReadyListAdapterTest.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                openGoodsUrl(adapter.getGoodsAt(position).getId());
            }
        });
        // Timer i is bound to index i of goodsList, and each timer is appended to timers so it can
        // be cancelled later.
        for (int i = 0; i < goodsList.size(); i++) {
            timers.add(createCountDownTimer(goodsList.get(i), i));
        }
    }

    /**
     * The type is stored in the arguments and read back in createView.
     */
    public static EveryRushReadyListFragmentTest newInstance(String typeString) {
        Bundle args = new Bundle();
        args.putString("typeString", typeString);
        EveryRushReadyListFragmentTest fragment = new EveryRushReadyListFragmentTest();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A first visible position of 5 or more shows the button. Positions 0 to 4 hide it, and so
     * does -1, which means no row is visible. A tap stops any fling before jumping to the top.
     */
    private void updateFloatButton(int firstVisibleItem) {
        linear_float_rush_to_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerGoodsList.stopScroll();
                recyclerGoodsList.scrollToPosition(0);
            }
        });
        if (firstVisibleItem > 4) {
            linear_float_rush_to_top.setVisibility(View.VISIBLE);
        } else {
            linear_float_rush_to_top.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onRefresh() {
        // A pull reloads the same round, and the response handler stops the indicator.
        loadRushGoods();
    }

    @Override
    public void onLoadMore() {
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after BaseFragment builds the view sets the three @Bind fields that initViews
        // and the scroll listener use.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_every_rushing_goods_list, container, false);
        // The type is read back from the arguments that newInstance wrote, and a blank value keeps
        // the default empty type.
        String typeArgument = getArguments().getString("typeString");
        banner = getArguments().getString("banner");
        if (!TextUtils.isEmpty(typeArgument)) {
            typeString = typeArgument;
        }
    }

    @Override
    protected void lazyLoad() {
        if (!isPrepared || isLoaded) {
            return;
        }
    }


    @Override
    protected void onVisible() {
        super.onVisible();
        if (isVisibleToUser) {
        }
    }

    @Override
    protected void initViews() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10010, 8));
        // The adapter starts on the empty goodsList and is attached before any request, because
        // the response handler hands results to adapter.setGoods.
        adapter = new RecEveryRushReadyListAdapterTest(getActivity(), goodsList);
        recyclerGoodsList.setAdapter(adapter);
        recyclerGoodsList.addOnScrollListener(new RushScrollListener());
        // isLoaded is set before lazyLoad is called, so its guard returns at once.
        isLoaded = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // The first load runs here directly, and later loads come through onRefresh.
        loadRushGoods();
    }

    @Override
    public void onShow() {
        super.onShow();
    }


    private void openGoodsUrl(String id) {
        // Asks the "ddq/miu" endpoint for this goods id and opens the returned URL only when the
        // status is 0. Failures are only printed.
        Map map = new HashMap<>();
        map.put("r", ApiParams.param(String.format("%s", "ddq/miu")));
        map.put("id", ApiParams.param(String.format("%s", id)));
        DebugLogger.log("setData--load-id->" + id);
        ApiClient.create(ApiClient.BASE_URL).getEveryRushIntentData(ApiParams.build(map, getActivity())).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseEveryRushIntentData>() {
                    @Override
                    public void call(ResponseEveryRushIntentData response) {
                        if (null != response && response.getStatus() == 0) {
                            String url = response.getData().getUrl();
                            UrlOpener.open(getActivity(), url, 30000);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }


    class RushScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Runs on every scroll step, so the button follows the list position.
            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            updateFloatButton(firstVisibleItem);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The countdowns and a pending request end with the view; initViews starts both again.
        for (RushCountDownTimer timer : timers) {
            timer.cancel();
        }
        // Only the latest loadRushGoods request is held here.
        subscription.unsubscribe();
        ButterKnife.unbind(this);
    }

}
