/*
 * Shows one tab of rush-buy goods as a single vertical list and leaves the loading to a
 * RushBuyListPresenterImpl. newInstance places a TabIndicatorInfo in the arguments, and
 * onInflateLayout inflates the layout and restores that indicator. initRecyclerView builds the
 * list and calls loadDataIfVisible, which requests the first round only when the fragment is
 * visible, prepared and still has no adapter. The getters give the presenter its views, the
 * indicator and the floating buttons held statically by DdqActivity. Page statistics are labelled
 * with the indicator's name.
 */
package com.solrinor.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.solrinor.shoppingguide.presenter.fpresenter.BaseListPresenter;
import com.solrinor.shoppingguide.presenter.fpresenter.contract.RushBuyListPresenter;
import com.solrinor.shoppingguide.presenter.fpresenter.RushBuyListPresenterImpl;
import com.solrinor.shoppingguide.ui.activity.DdqActivity;
import com.solrinor.shoppingguide.ui.fragment.contract.RushBuyListView;
import com.solrinor.shoppingguide.ui.fragment.base.BaseFragment;
import com.solrinor.shoppingguide.ui.widget.BetterRecyclerView;
import com.solrinor.shoppingguide.ui.widget.tablayout.TabIndicatorInfo;
import com.solrinor.shoppingguide.util.SpaceItemDecoration;
import com.solrinor.shoppingguide.util.log.DebugLogger;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * 秒杀 tab子fragment
 */
public class RushBuyGoodsListFragment extends BaseFragment implements OnRefreshListener, com.bigkoo.convenientbanner.listener.OnItemClickListener, RushBuyListView {
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    private RushBuyListPresenter presenter;
    private LinearLayoutManager layoutManager;
    /**
     * Replaced in onInflateLayout by the indicator from the arguments. onPageStat reads its name
     * for the page label.
     */
    private TabIndicatorInfo indicator = new TabIndicatorInfo();
    private int position = 0;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    /**
     * Static, so it is shared by all instances: whichever one last ran onResume() or onPause() decides the
     * value. onResume() sets 0 and onPause() sets 1.
     */
    public static int pauseState = 0;

    /**
     * fragment实例化
     */
    public static RushBuyGoodsListFragment newInstance(TabIndicatorInfo indicator) {
        Bundle bundle = new Bundle();
        // The key indicator must match the getSerializable call in onInflateLayout.
        bundle.putSerializable("indicator", indicator);
        RushBuyGoodsListFragment fragment = new RushBuyGoodsListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onPageEnd() {
        super.onPageEnd();
        // Ends the statistics page only while isPageShown is set, pairing with the
        // StatAgent.onPageStart call in onPageStat.
        if (isPageShown) {
            StatAgent.onPageEnd();
        }
    }

    @Override
    protected void loadDataIfVisible() {
        DebugLogger.log("isVisible-->" + isVisible);
        // Requires both visibility and readiness, and isPrepared is set only in initRecyclerView,
        // so earlier calls do nothing.
        if (isVisible && isPrepared) {
            // Resets the position to 1. If an adapter already exists, it is then replaced by the
            // first visible item position.
            presenter.updatePosition(1);
            // Without an adapter, the presenter is initialised and asked for CODE_FIRST_ROUND,
            // provided activity is not null. With an adapter, only the position changes.
            if (recyclerGoodsList.getAdapter() == null) {
                if (activity != null) {
                    presenter.init();
                    presenter.requestGoodsList(BaseListPresenter.CODE_FIRST_ROUND);
                }
            } else {
                presenter.updatePosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initRecyclerView() {
        recyclerGoodsList.setHasFixedSize(true);
        // Vertical and not reversed, built on the stored activity. getLayoutManager hands this
        // object to the presenter.
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10010, 0));
        // Marked ready before loadDataIfVisible so this call can load at once if the tab is
        // already visible.
        isPrepared = true;
        loadDataIfVisible();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }


    @Override
    public void initPresenter() {
        presenter = new RushBuyListPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public TabIndicatorInfo getIndicator() {
        return indicator;
    }

    @Override
    public com.aspsine.swipetoloadlayout.SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyLayout() {
        return relativeEmptyBase;
    }

    @Override
    public RelativeLayout getFloatButton() {
        // The floating controls are DdqActivity's, fetched through its static getters rather than
        // from this fragment's layout.
        return DdqActivity.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return DdqActivity.getLinearFloatBtnNum();
    }

    @Override
    public TextView getFloatCurrentText() {
        return DdqActivity.getTextFloatBtnNumCurrent();
    }

    @Override
    public TextView getFloatTotalText() {
        return DdqActivity.getTextFloatBtnNumTotal();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields from the returned view, so they stay null until this point.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int index) {

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public LinearLayout getFloatToTopLayout() {
        return DdqActivity.getLinearFloatBtnToTop();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    protected void onInflateLayout(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ddq_goods_list, container, false);
        // Needs the arguments from newInstance. Whatever is stored under indicator replaces the
        // default TabIndicatorInfo.
        indicator = (TabIndicatorInfo) getArguments().getSerializable("indicator");
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh asks for the list again with CODE_REFRESH.
        presenter.requestGoodsList(BaseListPresenter.CODE_REFRESH);
    }


    @Override
    protected void onPageStat() {
        super.onPageStat();
        // For an indicator named X, the page name is RushBuyGoodsListFragment_X.
        StatAgent.onPageStart(getClass().getSimpleName() + "_" + indicator.getName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields after the view is destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        pauseState = 0;
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseState = 1;
    }
}
