/*
 * Shows a vertical list of goods inside a pull-to-refresh layout, for the tab chosen by an int
 * typeTag passed through the arguments. The data work is done by a DdqGoodsListPresenterImpl,
 * which reaches the widgets only through this fragment's DdqGoodsListView getters. Loading starts
 * only once the view is built and the fragment is visible. The first such load builds the list,
 * and later ones only sync the presenter's position with the first visible row. Header widgets
 * come from static accessors on DdqActivity. A static pauseState records whether the most recent
 * instance resumed or paused.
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

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app702816.R;
import com.solrinor.shoppingguide.presenter.fpresenter.BaseListPresenter;
import com.solrinor.shoppingguide.presenter.fpresenter.DdqGoodsListPresenterImpl;
import com.solrinor.shoppingguide.presenter.fpresenter.contract.DdqGoodsListPresenter;
import com.solrinor.shoppingguide.ui.activity.DdqActivity;
import com.solrinor.shoppingguide.ui.fragment.view.DdqGoodsListView;
import com.solrinor.shoppingguide.ui.fragment.base.BaseFragment;
import com.solrinor.shoppingguide.ui.widget.BetterRecyclerView;
import com.solrinor.shoppingguide.util.SpaceItemDecoration;
import com.solrinor.shoppingguide.util.log.DebugLogger;
import com.xckj.stat.sdk.agent.StatAgent;

public class DdqGoodsListFragment extends BaseFragment implements
        com.aspsine.swipetoloadlayout.OnRefreshListener, OnItemClickListener, DdqGoodsListView {
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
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
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;

    private DdqGoodsListPresenter presenter;

    /**
     * Stays 0 until initRootView reads the argument. It names the tracked page and is handed to
     * the presenter through getTypeTag.
     */
    private int typeTag = 0;
    private LinearLayoutManager layoutManager;
    /*0：onResume，1：onPause*/
    public static int pauseState = 0;

    /**
     * Keeping typeTag in the arguments Bundle rather than a field lets it survive when the
     * framework recreates the fragment.
     */
    public static DdqGoodsListFragment newInstance(int typeTag) {
        Bundle bundle = new Bundle();
        bundle.putInt("typeTag", typeTag);
        DdqGoodsListFragment fragment = new DdqGoodsListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ddq_goods_list, container, false);
        // Relies on creation through newInstance; without arguments getArguments() returns null
        // and this line throws.
        typeTag = getArguments().getInt("typeTag", 0);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The @Bind fields stay null until this runs on the root view that BaseFragment returns.
        ButterKnife.bind(this, view);
        return view;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void initView() {
        // The recycler's own size does not depend on its contents, so adapter changes need not
        // trigger a re-layout of the recycler itself.
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10010, 8));
        // Must be set before loadData, which returns without loading while it is false. The
        // refresh listener is attached only after this first load attempt.
        isViewCreated = true;
        loadData();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }
    @Override
    protected void loadData() {
        DebugLogger.log("isVisible-->" + isVisibleToUser);
        if (isVisibleToUser && isViewCreated) {//可见且布局已创建时才加载
            // Default position for every visible call. The else branch replaces it once an adapter
            // exists.
            presenter.setPosition(1);
            if (recyclerGoodsList.getAdapter() == null) {//不存在adapter，第一次加载
                // With no host activity the first load is skipped, and it is retried only on a
                // later loadData call.
                if (activity != null) {
                    presenter.initList();
                    presenter.loadPage(BaseListPresenter.CODE_FIRST_ROUND);
                }
            } else {//已有adapter，同步布局管理器的位置
                // Returns -1 (RecyclerView.NO_POSITION) when no row is on screen, and that value
                // is passed on unchanged.
                presenter.setPosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }
    @Override
    protected void onVisibleStart() {
        super.onVisibleStart();
        if (isFirstShow) {
            // isFirstShow is kept by BaseFragment, so the visibility event is tracked only on the
            // fragment's first showing.
            StatAgent.trackVisible();
        }
    }
    @Override
    protected void logVisible() {
        super.logVisible();
        // With typeTag 2 this reports the page name "DdqGoodsListFragment_typeTag=2".
        StatAgent.trackPage(getClass().getSimpleName() + "_typeTag=" + typeTag);
    }
    @Override
    public void createPresenter() {
        // loadData and onRefresh both dereference presenter, so this must run before either is
        // reached.
        presenter = new DdqGoodsListPresenterImpl(this);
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
    public int getTypeTag() {
        return typeTag;
    }
    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }
    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }
    @Override
    public RelativeLayout getEmptyBase() {
        return relativeEmptyBase;
    }
    @Override
    public RelativeLayout getHeaderRelative() {
        // These header getters return DdqActivity's static views, not views from this fragment's
        // layout, so all list tabs share one header.
        return DdqActivity.getHeaderRelative();
    }
    @Override
    public LinearLayout getHeaderLinear() {
        return DdqActivity.getHeaderLinear();
    }
    @Override
    public TextView getHeaderTextOne() {
        return DdqActivity.getHeaderTextOne();
    }
    @Override
    public TextView getHeaderTextTwo() {
        return DdqActivity.getHeaderTextTwo();
    }
    @Override
    public LinearLayout getHeaderLinearTwo() {
        return DdqActivity.getHeaderLinearTwo();
    }
    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }
    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }
    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }
    @Override
    public void onRefresh() {
        // A pull-down asks the presenter for a refresh rather than a first-round load, so existing
        // list state is kept.
        presenter.loadPage(BaseListPresenter.CODE_REFRESH);
    }
    @Override
    public void onItemClick(int position) {

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so the base class tears down first. Afterwards the view getters return
        // null until the next onCreateView.
        ButterKnife.unbind(this);
    }
    @Override
    public void onResume() {
        super.onResume();
        pauseState = 0;
        DebugLogger.log("onFragment--->onResume" + pauseState);
    }
    @Override
    public void onPause() {
        super.onPause();
        // Logs after the update, so the message always shows the new state.
        pauseState = 1;
        DebugLogger.log("onFragment--->onPause" + pauseState);
    }
}
