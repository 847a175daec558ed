package com.solrinor.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app702816.R;
import com.solrinor.shoppingguide.model.EveryRushGoodsBean;
import com.solrinor.shoppingguide.model.response.BaseResponse;
import com.solrinor.shoppingguide.model.response.ResponseEveryRushIntentData;
import com.solrinor.shoppingguide.net.ApiClient;
import com.solrinor.shoppingguide.net.ApiParams;
import com.solrinor.shoppingguide.util.time.TimeUtil;
import com.solrinor.shoppingguide.util.web.UrlOpener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The behaviour every goods list shares. A first load (70002, 70004) shows the loading layout,
 * then the list or, on failure, the error layout whose button loads again; a refresh (70001)
 * reloads page 1 and stops the refresh; reaching the footer loads the next page (70003) with the
 * footer states 0 loading, 1 more, 2 all loaded and 4 network error; an empty list shows the
 * empty layout. Past the fifth item the float button shows "current / total" while scrolling and
 * "to top" when idle; its tap scrolls back to the top. A goods tap asks ddq/miu for the goods
 * link and opens it.
 */
public abstract class BaseListPresenter<T> {

    /**
     * Codes for load(). Only CODE_MORE moves to the next page; the others restart at page 1.
     */
    public static final int CODE_REFRESH = 70001, CODE_FIRST = 70002, CODE_MORE = 70003, CODE_FIRST_ROUND = 70004;
    /**
     * Passed to setFooterState; subclasses map them to footer views.
     */
    public static final int FOOTER_LOADING = 0, FOOTER_MORE = 1, FOOTER_ALL_LOADED = 2, FOOTER_ERROR = 4;

    protected Activity activity;
    protected RecyclerView recyclerView;
    protected LinearLayoutManager layoutManager;
    protected SwipeToLoadLayout swipeToLoadLayout;
    protected View loadingLayout, errorLayout, emptyLayout;
    protected View floatButton, floatNumLayout, floatToTopLayout;
    protected TextView floatCurrentText, floatTotalText;

    protected final List<T> items = new ArrayList<>();
    /**
     * page is the last page loaded, and total comes from request. currentPosition counts from 1
     * for the float button.
     */
    protected int page, total, currentPosition = 1;
    /**
     * True while a load runs. Only more-loads are skipped while it is set.
     */
    protected boolean requesting;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The error callback of requests whose failure the screen does not show.
     */
    public static final Action1<Throwable> PRINT_ERROR = new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
            throwable.printStackTrace();
        }
    };
    /**
     * Reposts itself every second, so it keeps running until its callbacks are removed.
     */
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            onTick();
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * Asks the server for one page (from 1); sets total as a side effect.
     */
    protected abstract Observable<List<T>> request(int page);

    /**
     * Shows items in the adapter after a load.
     */
    protected abstract void showItems();

    /**
     * Does nothing by default, for lists without a footer.
     */
    protected void setFooterState(int state) {
    }

    /**
     * Called every second while the ticker runs.
     */
    protected void onTick() {
    }

    public void setCurrentPosition(int position) {
        currentPosition = position;
    }

    /**
     * Wires the reload button and the scroll listener; call once the list has its adapter.
     */
    protected void initListEvents() {
        if (errorLayout != null) {
            // The reload button reloads as a first load, so the loading layout shows again.
            errorLayout.findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    load(CODE_FIRST);
                }
            });
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                updateFloatButton(newState);
            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // The last visible index plus one, so the float label counts from 1.
                currentPosition = layoutManager.findLastVisibleItemPosition() + 1;
                // Loads more only when no request runs, total says items remain, and the last
                // adapter row is on screen.
                if (!requesting && items.size() < total
                        && layoutManager.findLastVisibleItemPosition() >= recyclerView.getAdapter().getItemCount() - 1) {
                    load(CODE_MORE);
                }
                // Passes the current state, so the count shows while the list moves.
                updateFloatButton(view.getScrollState());
            }
        });
    }

    public void load(final int code) {
        // Refresh and first loads go ahead even during a request; only a further more-load is
        // dropped.
        if (requesting && code == CODE_MORE) {
            return;
        }
        // A more-load asks for page + 1; any other load starts again at 1.
        final int next = code == CODE_MORE ? page + 1 : 1;
        requesting = true;
        if (code == CODE_FIRST || code == CODE_FIRST_ROUND) {
            setVisible(loadingLayout, true);
            setVisible(errorLayout, false);
        } else if (code == CODE_MORE) {
            setFooterState(FOOTER_LOADING);
        }
        // Requests run on the io scheduler. The callbacks change views, so they come back on the
        // main thread.
        request(next).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<T>>() {
                    @Override
                    public void call(List<T> list) {
                        requesting = false;
                        // page advances only on success, so after an error the same page is asked
                        // for again.
                        page = next;
                        stopRefresh();
                        setVisible(loadingLayout, false);
                        setVisible(errorLayout, false);
                        // Page 1 replaces the list; later pages append to it.
                        if (next == 1) {
                            items.clear();
                        }
                        items.addAll(list);
                        showItems();
                        setVisible(emptyLayout, items.isEmpty());
                        // request must have set total by now, since total decides between more and
                        // all loaded.
                        setFooterState(items.size() < total ? FOOTER_MORE : FOOTER_ALL_LOADED);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        requesting = false;
                        stopRefresh();
                        setVisible(loadingLayout, false);
                        // A failed more-load keeps the list and shows the footer error. A failed
                        // refresh or first load shows the error layout only when nothing is
                        // loaded.
                        if (code == CODE_MORE) {
                            setFooterState(FOOTER_ERROR);
                        } else if (items.isEmpty()) {
                            setVisible(errorLayout, true);
                        }
                    }
                });
    }

    private void updateFloatButton(int scrollState) {
        if (floatButton == null) {
            return;
        }
        // Positions 0 to 4 are the first five items; the button stays hidden until the list
        // scrolls past them.
        if (layoutManager.findFirstVisibleItemPosition() <= 4) {
            floatButton.setVisibility(View.GONE);
            return;
        }
        floatButton.setVisibility(View.VISIBLE);
        // Set again on each update, with the same action every time.
        floatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.stopScroll();
                recyclerView.scrollToPosition(0);
                floatButton.setVisibility(View.GONE);
            }
        });
        // Scrolling shows "current / total", while idle shows "to top".
        boolean idle = scrollState == RecyclerView.SCROLL_STATE_IDLE;
        floatNumLayout.setVisibility(idle ? View.GONE : View.VISIBLE);
        floatToTopLayout.setVisibility(idle ? View.VISIBLE : View.GONE);
        floatCurrentText.setText(String.valueOf(currentPosition));
        floatTotalText.setText(String.valueOf(total));
    }

    protected void stopRefresh() {
        if (swipeToLoadLayout != null) {
            swipeToLoadLayout.setRefreshing(false);
        }
    }

    protected void startTicker() {
        // Removes any pending tick first, so repeated calls keep a single chain of ticks.
        handler.removeCallbacks(ticker);
        handler.postDelayed(ticker, 1000);
    }

    /**
     * Asks the server for the link of the goods and opens it.
     */
    public static void openGoods(final Activity activity, String id) {
        api().getEveryRushIntentData(params(activity, "ddq/miu", "id", id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseEveryRushIntentData>() {
                    @Override
                    public void call(ResponseEveryRushIntentData response) {
                        UrlOpener.open(activity, data(response).getUrl(), 30000);
                    }
                }, PRINT_ERROR);
    }

    protected static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public static ApiClient api() {
        // Builds a new Retrofit client on every call, reading the api.base.url property each time.
        return ApiClient.create(ApiClient.BASE_URL);
    }

    /**
     * The request fields of a route: the route, then names and values in turn.
     */
    public static Map<String, String> params(Activity activity, String route, Object... namesAndValues) {
        Map<String, String> map = new HashMap<>();
        map.put("r", ApiParams.param(route));
        // Pairs names with values, and a trailing name without a value is ignored. For example,
        // params(a, "xbtj/list", "day", 0) gives r=xbtj/list and day=0, plus version and platform.
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            // Names must be Strings, or the cast fails.
            map.put((String) namesAndValues[i], ApiParams.param(namesAndValues[i + 1]));
        }
        return ApiParams.build(map, activity);
    }

    /**
     * The data of an answer; an answer with a non-zero status fails the request.
     */
    public static <D> D data(BaseResponse<D> response) {
        // Throwing inside a subscriber hands the failure to its error action.
        if (response == null || response.getStatus() != 0) {
            throw new IllegalStateException(response == null ? "no answer" : response.getMsg());
        }
        return response.getData();
    }

    /**
     * Marks the rush goods for the lists: the first goods of each start time gets the round tag
     * ("10:00" of "2020-01-01 10:00:00"), each goods its seconds to the start by the server's
     * clock and its state: started more than an hour ago (10000001), to come in more than ten
     * seconds (10000003), else rushing (10000002).
     */
    public static void markRounds(List<EveryRushGoodsBean> goods) {
        String preTime = "";
        for (EveryRushGoodsBean bean : goods) {
            String start = bean.getStart_time();
            // Cleared first, so a bean marked in an earlier pass keeps no old tag.
            bean.setRushRoundTag(null);
            // Only compares with the previous goods, so the goods must be sorted by start time to
            // get one tag per round.
            if (!start.equals(preTime)) {
                preTime = start;
                // Expects "yyyy-MM-dd HH:mm:ss". For "2020-01-01 10:00:00" (19 characters) this is
                // substring(11, 16), which gives "10:00". start_time must be non-null and at least
                // 8 characters long.
                bean.setRushRoundTag(start.substring(start.length() - 8, start.length() - 3));
            }
            // Start minus server time: positive while the round is still to come, negative once it
            // has started.
            bean.setCountTime(TimeUtil.parseTime(start) - bean.getServer_time());
            bean.setCountTag(countTag(bean.getCountTime()));
        }
    }

    static int countTag(long countTime) {
        // At the boundaries, -3600 and 10 both count as rushing, while -3601 is over and 11 is to
        // come.
        if (countTime < -3600L) {
            return 10000001;
        } else if (countTime > 10L) {
            return 10000003;
        }
        return 10000002;
    }
}
