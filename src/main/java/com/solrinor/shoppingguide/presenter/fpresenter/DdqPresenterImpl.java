/*
 * Builds the DDQ tab's pager from ddq/rounds. initData shows the loading view and fetches the
 * rounds on the io scheduler; on the main thread, showRounds makes one tab and one
 * IndexDdqListFragment per round. The tab infos also go into the static IndexDdqFragment.tabItems
 * list, which is handed to the fragment's tab layout. A failed request only prints the error and
 * hides the loading view, so no pages are built.
 */
package com.solrinor.shoppingguide.presenter.fpresenter;

import android.view.View;

import com.solrinor.shoppingguide.adapter.BaseFragmentAdapter;
import com.solrinor.shoppingguide.model.DdqRoundBean;
import com.solrinor.shoppingguide.model.response.BaseResponse;
import com.solrinor.shoppingguide.presenter.fpresenter.contract.DdqPresenter;
import com.solrinor.shoppingguide.ui.fragment.IndexDdqListFragment;
import com.solrinor.shoppingguide.ui.fragment.contract.DdqFragmentView;
import com.solrinor.shoppingguide.ui.fragment.index.IndexDdqFragment;
import com.solrinor.shoppingguide.ui.widget.tablayout.TabIndicatorInfo;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The DDQ tab: the rounds of ddq/rounds as tabs, one IndexDdqListFragment page each, opened on
 * the round that is on now.
 */
public class DdqPresenterImpl implements DdqPresenter {

    private final DdqFragmentView view;

    public DdqPresenterImpl(DdqFragmentView view) {
        this.view = view;
    }

    @Override
    public void initData() {
        view.getLinearLoading().setVisibility(View.VISIBLE);
        BaseListPresenter.api().getDdqRounds(BaseListPresenter.params(view.getHostActivity(), "ddq/rounds"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponse<List<DdqRoundBean>>>() {
                    @Override
                    public void call(BaseResponse<List<DdqRoundBean>> response) {
                        showRounds(BaseListPresenter.data(response));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        view.getLinearLoading().setVisibility(View.GONE);
                    }
                });
    }

    private void showRounds(List<DdqRoundBean> rounds) {
        view.getLinearLoading().setVisibility(View.GONE);
        // Cleared first so a second call does not append to the tabs left by the first.
        IndexDdqFragment.tabItems.clear();
        List<String> titles = new ArrayList<>();
        List<IndexDdqListFragment> pages = new ArrayList<>();
        int current = 0;
        for (DdqRoundBean round : rounds) {
            // The bare round name is the indicator's name. The displayed title is the name, a
            // space, then the round's title.
            TabIndicatorInfo info = new TabIndicatorInfo(round.getName(), round.getName() + " " + round.getTitle());
            // The last round titled "抢购中" wins; with none, the pager opens on the first page.
            if ("抢购中".equals(round.getTitle())) {
                current = pages.size();
            }
            IndexDdqFragment.tabItems.add(info);
            titles.add(info.getTitle());
            pages.add(IndexDdqListFragment.newInstance(info));
        }
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(view.getFragment().getChildFragmentManager(), view.getHostActivity());
        adapter.setFragments(titles, pages);
        // Set to the page count so every round page stays alive as the pager moves.
        view.getViewPager().setOffscreenPageLimit(pages.size());
        view.getViewPager().setAdapter(adapter);
        view.getViewPager().setCurrentItem(current);
        // The tab layout is wired only after the pager has its adapter and current item.
        IndexDdqFragment.getTabLayout().setViewPager(view.getViewPager(), IndexDdqFragment.tabItems);
    }
}
