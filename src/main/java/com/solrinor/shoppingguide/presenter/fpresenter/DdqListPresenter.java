/*
 * Loads a rush round's goods page by page. request first resolves the round name through the
 * subclass's round(), asks ddq/list for that round and page, and keeps the page's total and
 * banners while mapping the response to its goods. showItems hands banners and goods to the
 * adapter and refreshes the header. On each tick, unless the subclass reports the paused state,
 * every item's countTime drops by one and the header and visible rows are redrawn. initList must
 * run first, since it binds the base class fields and builds the adapter that the other methods
 * use.
 */
package com.solrinor.shoppingguide.presenter.fpresenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solrinor.shoppingguide.adapter.RecEveryRushingGoodsListAdapter;
import com.solrinor.shoppingguide.adapter.holder.EveryRushingGoodsListVH;
import com.solrinor.shoppingguide.model.DdqBannerBean;
import com.solrinor.shoppingguide.model.DdqListBean;
import com.solrinor.shoppingguide.model.EveryRushGoodsBean;
import com.solrinor.shoppingguide.model.response.BaseResponse;
import com.solrinor.shoppingguide.ui.fragment.view.DdqListView;
import com.solrinor.shoppingguide.util.format.PriceFormatter;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * The goods of one rush round (ddq/list) with the round's banners on top. Where the round header
 * views exist, they show the round's state and a countdown each second, paused while the
 * fragment is paused.
 */
public abstract class DdqListPresenter extends BaseListPresenter<EveryRushGoodsBean> {

    private final DdqListView view;
    private RecEveryRushingGoodsListAdapter adapter;
    private View headerLayout, headerLayoutTwo;
    private TextView headerTextOne, headerTextTwo;
    /**
     * Starts empty so the adapter can be built before any page arrives; request replaces it with
     * each response's banners.
     */
    private List<DdqBannerBean> banners = new ArrayList<>();

    protected DdqListPresenter(DdqListView view) {
        this.view = view;
    }

    /**
     * The name of the round ("10:00").
     */
    protected abstract Observable<String> round();

    /**
     * 1 while the fragment is paused.
     */
    protected abstract int pauseState();

    /**
     * Copies the views into the base class fields and builds the adapter over the banners and
     * items lists. Only then does it start list events and the ticker, so calling loadPage before
     * this would use unset fields.
     */
    public void initList() {
        activity = view.getHostActivity();
        recyclerView = view.getRecyclerView();
        layoutManager = view.getLayoutManager();
        swipeToLoadLayout = view.getSwipeToLoadLayout();
        loadingLayout = view.getLoadingLayout();
        errorLayout = view.getErrorLayout();
        emptyLayout = view.getEmptyBase();
        headerLayout = view.getHeaderLinear();
        headerLayoutTwo = view.getHeaderLinearTwo();
        headerTextOne = view.getHeaderTextOne();
        headerTextTwo = view.getHeaderTextTwo();
        adapter = new RecEveryRushingGoodsListAdapter(activity, banners, items);
        adapter.setListener(new RecEveryRushingGoodsListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                openGoods(activity, adapter.getGoodsAt(position).getId());
            }
        });
        recyclerView.setAdapter(adapter);
        initListEvents();
        startTicker();
    }

    public void loadPage(int code) {
        load(code);
    }

    public void setPosition(int position) {
        setCurrentPosition(position);
    }

    @Override
    protected Observable<List<EveryRushGoodsBean>> request(final int page) {
        // round() emits the name, and flatMap turns it into the ddq/list call for the requested
        // page, so the list request always waits for the name.
        return round().flatMap(new Func1<String, Observable<BaseResponse<DdqListBean>>>() {
            @Override
            public Observable<BaseResponse<DdqListBean>> call(String round) {
                return api().getDdqList(params(activity, "ddq/list", "round", round, "page", page));
            }
        }).map(new Func1<BaseResponse<DdqListBean>, List<EveryRushGoodsBean>>() {
            @Override
            public List<EveryRushGoodsBean> call(BaseResponse<DdqListBean> response) {
                DdqListBean data = data(response);
                // These assignments happen inside map: total feeds the base paging, and showItems
                // reads the banners stored from this response.
                total = data.getTotal();
                banners = data.getBanners();
                return data.getList();
            }
        });
    }

    @Override
    protected void showItems() {
        markRounds(items);
        adapter.setData(banners, items);
        showHeader();
    }

    @Override
    protected void setFooterState(int state) {
        adapter.setFooterState(state);
    }

    @Override
    protected void onTick() {
        // A paused state of 1 skips the whole tick, so the counts do not move while the fragment
        // is paused.
        if (pauseState() == 1) {
            return;
        }
        // countTime is read by showHeader as seconds to the round's start: positive before it,
        // negative after.
        for (EveryRushGoodsBean goods : items) {
            goods.setCountTime(goods.getCountTime() - 1);
        }
        showHeader();
        showRowCountdowns();
    }

    /**
     * The rows on screen: an upcoming row counts to its start, a rushing row to the end of its hour.
     */
    private void showRowCountdowns() {
        // Only attached children are walked; rows scrolled off screen are not touched here.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            // Holders of other types are skipped, as are holders with no adapter position, for
            // example while being removed.
            if (!(holder instanceof EveryRushingGoodsListVH) || holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                continue;
            }
            EveryRushGoodsBean goods = adapter.getGoodsAt(holder.getAdapterPosition());
            if (goods.getCountTag() == 10000003 || goods.getCountTag() == 10000002) {
                // Tag 10000003 counts countTime itself, and tag 10000002 counts 3600 + countTime.
                // With countTime -600, the second gives clock(3000): hours 0, minutes 50, seconds
                // 0. Math.max holds the value at zero once it has passed, and rows with any other
                // tag keep their text.
                String[] parts = clock(Math.max(0, goods.getCountTag() == 10000003 ? goods.getCountTime() : 3600 + goods.getCountTime())).split(":");
                EveryRushingGoodsListVH row = (EveryRushingGoodsListVH) holder;
                row.hourText.setText(parts[0]);
                row.minuteText.setText(parts[1]);
                row.secondText.setText(parts[2]);
            }
        }
    }

    /**
     * Before the round: "距开始" and the time to its start; in its first hour: "距结束" and the time
     * left; later "已结束".
     */
    private void showHeader() {
        // Returns while the header views are absent or no goods have loaded. The first item's
        // countTime stands for the whole round.
        if (headerTextOne == null || items.isEmpty()) {
            return;
        }
        long countTime = items.get(0).getCountTime();
        setVisible(headerLayout, true);
        setVisible(headerLayoutTwo, true);
        // For example, countTime 90 shows clock(90); -600 shows clock(3000), 50 minutes left;
        // -3600 or less shows clock(0).
        if (countTime > 0) {
            headerTextOne.setText("距开始");
            headerTextTwo.setText(clock(countTime));
        } else if (countTime > -3600) {
            headerTextOne.setText("距结束");
            headerTextTwo.setText(clock(3600 + countTime));
        } else {
            headerTextOne.setText("已结束");
            headerTextTwo.setText(clock(0));
        }
    }

    /**
     * Splits seconds into hours, minutes and seconds, passes each through
     * PriceFormatter.formatTimeUnit and joins them with colons; 3725 gives 1, 2 and 5. Callers
     * here never pass a negative value, and hours are not capped.
     */
    static String clock(long seconds) {
        return PriceFormatter.formatTimeUnit((int) (seconds / 3600)) + ":"
                + PriceFormatter.formatTimeUnit((int) (seconds % 3600 / 60)) + ":"
                + PriceFormatter.formatTimeUnit((int) (seconds % 60));
    }
}
