/*
 * Shows the newly listed goods as a two-column, pull-to-refresh grid and hands the list work to a
 * NewsArrivalPresenter. createContentView inflates the layout, onCreateView binds the views, and
 * initViews sets up the grid and calls loadDataIfReady. On the first pass where the page is
 * visible and prepared, loadDataIfReady builds the list and loads it; on later passes it only
 * records the top item. Unlike the category page, the float button views and the header refresh
 * come from static methods of IndexTodayNewsFragment. Three flags record visibility and load
 * requests, and two of them appear in the debug log lines.
 */
package com.solrinor.shoppingguide.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app702816.R;
import com.solrinor.shoppingguide.presenter.fpresenter.contract.NewsArrivalPresenter;
import com.solrinor.shoppingguide.presenter.fpresenter.NewsArrivalPresenterImpl;
import com.solrinor.shoppingguide.ui.fragment.contract.NewsArrivalView;
import com.solrinor.shoppingguide.ui.fragment.base.BaseFragment;
import com.solrinor.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.solrinor.shoppingguide.util.SpaceItemDecoration;
import com.solrinor.shoppingguide.util.log.DebugLogger;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 *
 * 主页今日上新模块  IndexTodayNewsArrivalFragment
 */
public class IndexTodayNewsArrivalFragment extends BaseFragment implements ViewPager.OnPageChangeListener,
        AdapterView.OnItemClickListener, OnRefreshListener, NewsArrivalView {

    @Bind(R.id.swipe_target)
    RecyclerView recyclerNewsArrival;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    /**
     * Created in initPresenter and used by loadDataIfReady, which initViews calls, so it must be
     * set before initViews runs.
     */
    private NewsArrivalPresenter presenter;

    private GridLayoutManager layoutManager;

    private boolean isOtherBuyTimerStarted = false;
    /**
     * isShowTop is true while the page is shown: onPageVisible and loadDataIfReady set it, and
     * onPageHidden clears it.
     */
    private boolean isShowTop = false;
    private boolean isDataRequested = false;


    /**
     * 获取实例，同时传入参数
     *
     * @param tag
     * @return
     */
    public static IndexTodayNewsArrivalFragment newInstance(String tag, BaseFragment parentFragment) {
        // Only the tag goes into the arguments; parentFragment is not stored.
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexTodayNewsArrivalFragment fragment = new IndexTodayNewsArrivalFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void onPageHidden() {
        // The log shows the flag values from before the page was hidden, since isShowTop is
        // cleared only after this line.
        DebugLogger.log("page_status--->onInvisible\nisShowTop--" + isShowTop + "\nisOtherBuyTimerStart--" + isOtherBuyTimerStarted);

        super.onPageHidden();

        isShowTop = false;

        if (isStatEnabled) {
            StatAgent.onPageEnd();

        }
    }

    @Override
    protected void loadDataIfReady() {
        if (isPageVisible && isViewPrepared) {
            presenter.setCurrentPosition(1);

            // These three flags are set on every pass where both conditions hold, not only on the
            // first load.
            isOtherBuyTimerStarted = true;
            isDataRequested = true;
            isShowTop = true;
            // A null adapter marks the first visit, which calls initList and loadNewsArrival
            // without the event setup and load code used by the category page. Later visits report
            // the first visible item, e.g. 4 when the third row of two columns is at the top.
            if (recyclerNewsArrival.getAdapter() == null) {
                presenter.initList();
                presenter.loadNewsArrival();  //第一次加载今日上新信息
            } else {
                presenter.setCurrentPosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }


    /**
     * 初始化界面
     */
    @Override
    protected void initViews() {
        recyclerNewsArrival.setHasFixedSize(true);
        // 设置RecyclerView的LayoutManager:GridLayoutManager（两列）
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerNewsArrival.setLayoutManager(layoutManager);
        // 设置RecyclerView的ItemDecoration:自定义SpaceItemDecoration类
        recyclerNewsArrival.addItemDecoration(new SpaceItemDecoration(10001, 8));

        // Here loadDataIfReady runs before the refresh listener is attached, so a first load
        // starts while pull-to-refresh is not yet wired.
        isViewPrepared = true;
        loadDataIfReady();

        //下拉事件
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }


    @Override
    public void initPresenter() {
        presenter = new NewsArrivalPresenterImpl(this);
    }


    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public RecyclerView getRecyclerNewsArrival() {
        return recyclerNewsArrival;
    }


    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    /**
     * The float button views come from static methods on IndexTodayNewsFragment, not from an
     * instance. Every instance of this page therefore reads the same shared views.
     */
    @Override
    public RelativeLayout getFloatButton() {
        return IndexTodayNewsFragment.getRelativeFloatBtn();

    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return IndexTodayNewsFragment.getLinearFloatBtnNum();
    }

    @Override
    public TextView getFloatCurrentText() {
        return IndexTodayNewsFragment.getTvFloatBtnNumCurrent();
    }

    @Override
    public TextView getFloatTotalText() {
        return IndexTodayNewsFragment.getTvFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getFloatToTopLayout() {
        return IndexTodayNewsFragment.getLinearFloatBtnToTop();
    }

    @Override
    public View getCutLineView() {
        return IndexTodayNewsFragment.getViewCutLine();
    }

    /**
     * 获取Err布局
     */
    @Override
    public LinearLayout getErrorLinearLayout() {
        return linearErrorReload;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding needs the view from super, since ButterKnife looks up each id inside it.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        //ButterKnife绑定控件
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The three ViewPager callbacks and onItemClick do nothing here.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void refreshNewsHeader() {
        // Header refresh goes to the static IndexTodayNewsFragment.refreshAll, so no fragment
        // instance is needed.
        IndexTodayNewsFragment.refreshAll();
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    protected void createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The "tag" that newInstance puts into the arguments is not read here or anywhere else in
        // this class.
        rootView = inflater.inflate(R.layout.fragment_today_news_arrival, container, false);

    }

    /**
     * Pull-to-refresh first asks IndexTodayNewsFragment to reload its first page, then reloads
     * this list with the same call used for the first load.
     */
    @Override
    public void onRefresh() {
        //刷新控件和加载列表
        IndexTodayNewsFragment.reloadFirstPage();

        presenter.loadNewsArrival();
    }

    @Override
    protected void onPageVisible() {
        // Unlike onPageHidden, the stat start is reported without checking isStatEnabled, and the
        // page name is fixed as "IndexTodayNewsArrivalFragment_cid=shangxin" for every instance.
        super.onPageVisible();

        // Logged before isShowTop is set, so the output shows the value the page had while hidden.
        DebugLogger.log("page_status--->onVisible\nisShowTop--" + isShowTop + "\nisOtherBuyTimerStart--" + isOtherBuyTimerStarted);

        isShowTop = true;

        //统计代码
        StatAgent.onPageStart(getClass().getSimpleName() + "_cid=shangxin");
    }

    @Override
    public void onDestroyView() {
        // Unbinding after super clears all six view fields.
        super.onDestroyView();
        //ButterKnife解绑控件
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

    }

    @Override
    public void onResume() {
        // onResume and onPause only log the flag values after the base class call.
        super.onResume();

        DebugLogger.log("page_status--->onResume\nisShowTop--" + isShowTop + "\nisOtherBuyTimerStart--" + isOtherBuyTimerStarted);
    }

    @Override
    public void onPause() {
        super.onPause();

        DebugLogger.log("page_status--->onPause\nisShowTop--" + isShowTop + "\nisOtherBuyTimerStart--" + isOtherBuyTimerStarted);
    }
}
