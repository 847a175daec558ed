/*
 * Fills the today tab from three independent routes, each fetched on the io scheduler and handled
 * on the main thread. index/title gives the logo, hot search text and search url, index/tabs gives
 * the pages, and index/float-ad gives the draggable ad. Tab names are kept in tabNames, which
 * showTabs fills and the deploy grid reads. The pager is built only once: while it has no adapter,
 * a failed tabs request shows a retry layout, and once it has one, later tab results are ignored.
 */
package com.solrinor.shoppingguide.presenter.fpresenter;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ArrayAdapter;

import com.dataoke.shoppingguide.app702816.R;
import com.solrinor.shoppingguide.adapter.BaseFragmentAdapter;
import com.solrinor.shoppingguide.model.IndexTabBean;
import com.solrinor.shoppingguide.model.IndexTitleBean;
import com.solrinor.shoppingguide.model.db.Ad_Popularize_Data;
import com.solrinor.shoppingguide.model.response.BaseResponse;
import com.solrinor.shoppingguide.ui.fragment.IndexTodayCategoryFragment;
import com.solrinor.shoppingguide.ui.fragment.IndexTodayNewsArrivalFragment;
import com.solrinor.shoppingguide.ui.fragment.contract.IndexFragmentView;
import com.solrinor.shoppingguide.ui.fragment.every.EveryRushingFragment;
import com.solrinor.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.solrinor.shoppingguide.ui.widget.tablayout.TabIndicatorInfo;
import com.solrinor.shoppingguide.util.picload.PicLoader;
import com.solrinor.shoppingguide.util.web.UrlOpener;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The today tab: the title (logo, hot search), the pages of index/tabs with their tab strip and
 * the deploy grid of their names, and the float ad.
 */
public class IndexTodayPresenter {

    private final IndexFragmentView view;
    /**
     * The same list object is passed to the page adapter and to the deploy grid's adapter;
     * showTabs clears and refills it.
     */
    private final List<String> tabNames = new ArrayList<>();
    /**
     * Null until loadTitle succeeds, and toSearch does nothing before then.
     */
    private String searchUrl;

    public IndexTodayPresenter(IndexFragmentView view) {
        this.view = view;
    }

    public void loadTitle() {
        BaseListPresenter.api().getIndexTitle(BaseListPresenter.params(view.getHostActivity(), "index/title"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponse<IndexTitleBean>>() {
                    @Override
                    public void call(BaseResponse<IndexTitleBean> response) {
                        // data(response) is read for the url, then the same response supplies the
                        // hot search text and the logo.
                        searchUrl = BaseListPresenter.data(response).getSearch_url();
                        view.getHotSearchDesc().setText(response.getData().getHot_search());
                        PicLoader.load(view.getHostActivity(), response.getData().getLogo(), view.getImageTitleTodayLogo());
                    }
                }, BaseListPresenter.PRINT_ERROR);
    }

    /**
     * Builds the pages once; a failure with no pages shows the error layout, whose button tries
     * again.
     */
    public void loadTabs() {
        BaseListPresenter.api().getIndexTabs(BaseListPresenter.params(view.getHostActivity(), "index/tabs"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponse<List<IndexTabBean>>>() {
                    @Override
                    public void call(BaseResponse<List<IndexTabBean>> response) {
                        showTabs(BaseListPresenter.data(response));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // An error after the pages exist is ignored and shows no retry layout.
                        if (view.getViewPager().getAdapter() == null) {
                            view.getLinearErrorReload().setVisibility(View.VISIBLE);
                            // The retry button calls loadTabs again; each failure sets the
                            // listener anew.
                            view.getLinearErrorReload().findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadTabs();
                                }
                            });
                        }
                    }
                });
    }

    private void showTabs(List<IndexTabBean> tabs) {
        view.getLinearErrorReload().setVisibility(View.GONE);
        // Hides the retry layout first, so a late success clears it even when pages already exist
        // and nothing is rebuilt.
        if (view.getViewPager().getAdapter() != null) {
            return;
        }
        List<Fragment> pages = new ArrayList<>();
        List<TabIndicatorInfo> items = new ArrayList<>();
        tabNames.clear();
        for (IndexTabBean tab : tabs) {
            // Tab type "new" makes a news arrival page and "every" a rush page with the tab's
            // banner. Any other type, including null, makes a category page by cid.
            if ("new".equals(tab.getType())) {
                pages.add(IndexTodayNewsArrivalFragment.newInstance(tab.getName(), view.asBaseFragment()));
            } else if ("every".equals(tab.getType())) {
                pages.add(EveryRushingFragment.newInstance(tab.getName(), tab.getBanner()));
            } else {
                pages.add(IndexTodayCategoryFragment.newInstance(tab.getName(), tab.getCid()));
            }
            tabNames.add(tab.getName());
            items.add(new TabIndicatorInfo(tab.getName(), tab.getName()));
        }
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(view.asBaseFragment().getChildFragmentManager(), view.getHostActivity());
        // Titles and pages share their order, one entry per tab.
        adapter.setFragments(tabNames, pages);
        view.getViewPager().setAdapter(adapter);
        view.getCustomTabLayout().setViewPager(view.getViewPager(), items);
    }

    public void loadDeployGrid() {
        // Shows tabNames as plain text rows; before showTabs has run, the list is empty.
        view.getDeployGrid().setAdapter(new ArrayAdapter<>(view.getHostActivity(), android.R.layout.simple_list_item_1, tabNames));
    }

    /**
     * A new page hides the float button of the page left.
     */
    public void initPageListener() {
        view.getViewPager().addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Any page change hides IndexTodayNewsFragment's float button through its static
                // getter, whichever page was left.
                IndexTodayNewsFragment.getRelativeFloatBtn().setVisibility(View.GONE);
            }
        });
    }

    /**
     * Shows the float ad with its image, whose tap opens the ad's url; hidden when there is none.
     */
    public void loadFloatAd() {
        BaseListPresenter.api().getFloatAd(BaseListPresenter.params(view.getHostActivity(), "index/float-ad"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponse<Ad_Popularize_Data>>() {
                    @Override
                    public void call(final BaseResponse<Ad_Popularize_Data> response) {
                        // A response without data hides the ad, as does an error in the handler
                        // below.
                        if (BaseListPresenter.data(response) == null) {
                            view.getDragFloatView().setVisibility(View.GONE);
                            return;
                        }
                        view.getDragFloatView().setVisibility(View.VISIBLE);
                        PicLoader.load(view.getHostActivity(), response.getData().getImg_url(), view.getImageFloatIndexAd());
                        view.getImageFloatIndexAd().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The tap opens the ad's url with code 10002. response is final,
                                // so the listener reads the same ad that was shown.
                                UrlOpener.open(view.getHostActivity(), response.getData().getUrl(), 10002);
                            }
                        });
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.getDragFloatView().setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Runs the same request again, so the ad stays or hides according to the new answer.
     */
    public void refreshFloatAd() {
        loadFloatAd();
    }

    public void toSearch() {
        if (searchUrl != null) {
            // Opens the search url with code 10001, once the title has supplied one.
            UrlOpener.open(view.getHostActivity(), searchUrl, 10001);
        }
    }
}
