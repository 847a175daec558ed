/*
 * Shows one category of the 9.9 goods as a two-column grid and leaves the loading to a
 * NineNineListPresenterImpl. newInstance stores the category tag in the arguments, and
 * onInflateLayout inflates the layout and reads the tag back. onCreateView binds the views.
 * initRecyclerView builds the grid, marks the fragment prepared and calls lazyLoad, which asks the
 * presenter for the first page only while no adapter is set. The view getters hand the presenter
 * this fragment's views and the floating buttons that IndexNineNineFragment serves statically.
 * onVisible and onInvisible start and end page statistics labelled with the category.
 */
package com.solrinor.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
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
import com.solrinor.shoppingguide.presenter.fpresenter.contract.NineNineListPresenter;
import com.solrinor.shoppingguide.presenter.fpresenter.NineNineListPresenterImpl;
import com.solrinor.shoppingguide.ui.fragment.contract.NineNineListView;
import com.solrinor.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.solrinor.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.solrinor.shoppingguide.ui.widget.BetterRecyclerView;
import com.solrinor.shoppingguide.ui.widget.GoodsListOrderByView;
import com.solrinor.shoppingguide.util.SpaceItemDecoration;
import com.solrinor.shoppingguide.util.log.DebugLogger;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * 9.9元包邮-列表--子Fragment
 */
public class NineNineListFragment extends BaseChildFragment implements OnRefreshListener, com.bigkoo.convenientbanner.listener.OnItemClickListener, NineNineListView {
    /**
     * Used as the prefix of the statistics page name in onVisible.
     */
    private static String TAG = NineNineListFragment.class.getSimpleName();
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
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    private NineNineListPresenter presenter;
    private GridLayoutManager layoutManager;
    /**
     * Stays "" when the argument is null or empty. It appears in the logs and the page name, and
     * the presenter reads it through getCategoryTag.
     */
    private String categoryTag = "";
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.order_view_nine_nine_list)
    GoodsListOrderByView orderView;

    /**
     * 空方法
     */
    public static void noop() {
    }

    /**
     * fragment实例化
     */
    public static NineNineListFragment newInstance(String categoryTag) {
        // The key category_tag must match the one read in onInflateLayout.
        Bundle bundle = new Bundle();
        bundle.putString("category_tag", categoryTag);
        NineNineListFragment fragment = new NineNineListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Ends the statistics page only while isVisible is set, pairing with StatAgent.onPageStart
        // in onVisible.
        if (isVisible) {
            DebugLogger.log("STAT_LOG_TAG-END-isVisible>" + IndexNineNineFragment.tabShowing);
            DebugLogger.log("STAT_LOG_TAG-onInvisible->" + categoryTag);
            StatAgent.onPageEnd();
        }
    }

    @Override
    protected void lazyLoad() {
        // Both flags are required, and isPrepared is set only in initRecyclerView, so calls made
        // before the grid exists do nothing.
        if (isViewCreated && isPrepared) {
            DebugLogger.log("STAT_LOG_TAG-->" + categoryTag);
            // The position is reset to 1 first. When an adapter already exists, the reset is
            // overwritten with the grid's first visible item position.
            presenter.updatePosition(1);
            // A null adapter means nothing has been shown yet, so only then is the presenter
            // initialised and the first page requested. Later visits only update the position. No
            // request is made while activity is null.
            if (recyclerGoodsList.getAdapter() == null) {
                if (activity != null) {
                    presenter.init();
                    presenter.requestGoodsList(BaseListPresenter.CODE_FIRST);
                }
            } else {
                presenter.updatePosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initRecyclerView() {
        recyclerGoodsList.setHasFixedSize(true);
        // Two columns. getLayoutManager returns this same object to the presenter.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10006, 8));
        // Setting isPrepared before calling lazyLoad lets this call load at once if the view is
        // already created.
        isPrepared = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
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
    public String getCategoryTag() {
        return categoryTag;
    }

    @Override
    public com.solrinor.shoppingguide.ui.widget.GoodsListOrderByView getOrderView() {
        return orderView;
    }

    @Override
    public com.aspsine.swipetoloadlayout.SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * The floating buttons come from IndexNineNineFragment's static getters instead of this
     * fragment's own layout.
     */
    @Override
    public RelativeLayout getFloatButton() {
        return IndexNineNineFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return IndexNineNineFragment.getLinearFloatBtnNum();
    }

    @Override
    public TextView getFloatCurrentText() {
        return IndexNineNineFragment.getTextFloatBtnNumCurrent();
    }


    @Override
    public TextView getFloatTotalText() {
        return IndexNineNineFragment.getTextFloatBtnNumTotal();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind fills the @Bind fields from the returned view, so they are null until
        // this point.
        View view = super.onCreateView(inflater, container, savedInstanceState);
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
        return IndexNineNineFragment.getLinearFloatBtnToTop();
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
    public void initPresenter() {
        // Creates the presenter with this fragment as its view. lazyLoad and onRefresh use it, so
        // it must exist before either runs.
        presenter = new NineNineListPresenterImpl(this);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        DebugLogger.log("STAT_LOG_TAG-isVisible->" + IndexNineNineFragment.tabShowing);
        DebugLogger.log("STAT_LOG_TAG-onVisible->" + categoryTag);
        // For the tag abc, the page name is NineNineListFragment_categoryTag=abc.
        StatAgent.onPageStart(TAG + "_categoryTag=" + categoryTag);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    protected void onInflateLayout(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_nine_nine_list, container, false);
        // Needs the arguments set by newInstance.
        String tag = getArguments().getString("category_tag");
        // A null or empty tag leaves categoryTag at its default "".
        if (!TextUtils.isEmpty(tag)) {
            categoryTag = tag;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh asks the presenter for the list again with CODE_REFRESH instead of
        // CODE_FIRST.
        presenter.requestGoodsList(BaseListPresenter.CODE_REFRESH);
    }

    @Override
    public void onStart() {
        super.onStart();
        DebugLogger.log("STAT_LOG_TAG-onStart->" + categoryTag);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields once the view is gone, so the view getters return null until the
        // next onCreateView.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        DebugLogger.log("STAT_LOG_TAG-onResume->" + categoryTag);
    }

    @Override
    public void onPause() {
        super.onPause();
        DebugLogger.log("STAT_LOG_TAG-onPause->" + categoryTag);
    }
}
