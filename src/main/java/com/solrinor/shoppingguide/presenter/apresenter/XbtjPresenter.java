/*
 * Drives the editor-picks list. The constructor builds the adapter, routes goods taps to the
 * shared goods opener, attaches the adapter and stores itself in a static slot. Each day is
 * fetched on an IO thread and handled on the main thread: day 0 also sets the banners, goods are
 * appended, and lastDay records the day so loadYesterday can ask for the next older one.
 */
package com.solrinor.shoppingguide.presenter.apresenter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.solrinor.shoppingguide.adapter.RecXbtjGoodsListAdapter;
import com.solrinor.shoppingguide.adapter.OnItemClickListener;
import com.solrinor.shoppingguide.model.XbtjBean;
import com.solrinor.shoppingguide.model.response.BaseResponse;
import com.solrinor.shoppingguide.presenter.fpresenter.BaseListPresenter;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The editor's picks of xbtj/list: today's with their banner first, then each loadYesterday
 * appends the day before the last one shown.
 */
public class XbtjPresenter {

    /**
     * The presenter of the screen created last; loadYesterday acts on it.
     */
    private static XbtjPresenter presenter;

    private final Activity activity;
    private final RecXbtjGoodsListAdapter adapter;
    /**
     * Stays -1 until the first answer arrives; days count back from 0 for today, so after day 2,
     * loadYesterday asks for day 3.
     */
    private int lastDay = -1;

    public XbtjPresenter(Activity activity, RecyclerView recyclerView) {
        this.activity = activity;
        adapter = new RecXbtjGoodsListAdapter(activity);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                BaseListPresenter.openGoods(activity, adapter.getGoods(position).getId());
            }
        });
        recyclerView.setAdapter(adapter);
        presenter = this;
    }

    public void loadToday() {
        loadDay(0);
    }

    public static void loadYesterday() {
        // Acts on the last presenter built, not on a chosen screen. If no answer has arrived yet,
        // lastDay + 1 is 0 and today is fetched again.
        presenter.loadDay(presenter.lastDay + 1);
    }

    private void loadDay(final int day) {
        BaseListPresenter.api().getXbtjList(BaseListPresenter.params(activity, "xbtj/list", "day", day))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponse<XbtjBean>>() {
                    @Override
                    public void call(BaseResponse<XbtjBean> response) {
                        // data throws on a non-zero status, and RxJava routes that exception to
                        // PRINT_ERROR, so the steps below are skipped and lastDay keeps its value.
                        XbtjBean data = BaseListPresenter.data(response);
                        if (day == 0) {
                            adapter.setBanners(data.getBanners());
                        }
                        adapter.addGoods(data.getList());
                        lastDay = day;
                    }
                }, BaseListPresenter.PRINT_ERROR);
    }
}
