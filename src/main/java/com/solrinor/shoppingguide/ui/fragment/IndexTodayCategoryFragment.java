/*
 * Shows one goods category as a two-column, pull-to-refresh grid and hands the list work to a
 * GoodsListPresenter. newInstance puts the category id into the arguments, createContentView
 * inflates the layout and copies that id into cid, onCreateView binds the views, and initViews
 * sets up the grid before calling loadDataIfReady. Loading starts only once both the page-visible
 * and view-prepared flags from BaseFragment are true. The first time, it builds the list and
 * requests the first page; later times, it only records the first visible item. The presenter
 * reads the views and the id back through the CategoryGoodsView getters.
 */
package com.solrinor.shoppingguide.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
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
import com.solrinor.shoppingguide.presenter.fpresenter.contract.GoodsListPresenter;
import com.solrinor.shoppingguide.presenter.fpresenter.GoodsListPresenterImpl;
import com.solrinor.shoppingguide.ui.fragment.contract.CategoryGoodsView;
import com.solrinor.shoppingguide.ui.fragment.base.BaseFragment;
import com.solrinor.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.solrinor.shoppingguide.ui.widget.BetterRecyclerView;
import com.solrinor.shoppingguide.ui.widget.GoodsListOrderByView;
import com.solrinor.shoppingguide.util.SpaceItemDecoration;
import com.xckj.stat.sdk.agent.StatAgent;

public class IndexTodayCategoryFragment extends BaseFragment implements OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, CategoryGoodsView {


    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.order_view_today_category)
    GoodsListOrderByView orderView;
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

    /**
     * Created in initPresenter with this fragment as its view. loadDataIfReady and onRefresh both
     * call it, so it must exist before initViews runs.
     */
    private GoodsListPresenter presenter;
    IndexTodayNewsFragment newsFragment = new IndexTodayNewsFragment();
    /**
     * Set in initViews; loadDataIfReady reads its first visible position when the list already has
     * an adapter.
     */
    private GridLayoutManager layoutManager;
    /**
     * Stays the empty string when the arguments carry no "cid" or an empty one.
     */
    private String cid = ""; // 当前标签的代号



    /**
     * The tag parameter is not stored; only cid goes into the arguments, under the key that
     * createContentView reads.
     */
    public static IndexTodayCategoryFragment newInstance(String tag, String cid) {
        Bundle bundle = new Bundle();
        bundle.putString("cid", cid);
        IndexTodayCategoryFragment fragment = new IndexTodayCategoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void onPageHidden() {
        super.onPageHidden();
        // Page end is reported only when the isStatEnabled flag from BaseFragment is set, while
        // onPageVisible reports the start every time.
        if (isStatEnabled) {
            StatAgent.onPageEnd();

        }
    }

    @Override
    protected void loadDataIfReady() {
        if (isPageVisible && isViewPrepared) {
            // Position 1 is set first and is then overwritten in the else branch, so it stays only
            // on the first-load path.
            presenter.setCurrentPosition(1);

            // No adapter yet is taken as the first visit: the list and its events are set up and a
            // CODE_FIRST load is requested. On later visits the view keeps its data and the
            // presenter is told which item is at the top, e.g. 6 when the two-column grid is
            // scrolled to its fourth row.
            if (recyclerGoodsList.getAdapter() == null) {
                presenter.initList();
                presenter.initListEvents();

                // 70002：首次加载
                presenter.loadGoodsList(BaseListPresenter.CODE_FIRST);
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
        // The layout manager has to exist before the loadDataIfReady call at the end, since that
        // method's else branch asks it for the first visible item.
        recyclerGoodsList.setHasFixedSize(true);
        // 设置RecyclerView的LayoutManager:GridLayoutManager（两列）
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        // 设置RecyclerView的ItemDecoration:自定义SpaceItemDecoration类
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10003, 8));


        mSwipeToLoadLayout.setOnRefreshListener(this);

        // The flag is set only now, after the views are configured, so the check in
        // loadDataIfReady cannot pass while they are half set up. If the page is not yet visible,
        // nothing loads here.
        isViewPrepared = true;
        loadDataIfReady();
    }

    @Override
    public void initPresenter() {
        presenter = new GoodsListPresenterImpl(this);
    }

    /**
     * 获取宿主Activity
     *
     * @return : 宿主Activity
     */
    @Override
    public Activity getHostActivity() {
        return activity;
    }

    /**
     * 获取商品列表控件
     */
    @Override
    public BetterRecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    /**
     * 获取商品类目id
     */
    @Override
    public String getCid() {
        return cid;
    }

    /**
     * 获取下拉刷新控件
     */
    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    /**
     * 获取网格布局管理器
     */
    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * The float button getters below return views held by newsFragment. That fragment is created
     * with this field and used here only as a source for these views.
     */
    @Override
    public RelativeLayout getFloatButton() {
        return newsFragment.getRelativeFloatBtn();

    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return newsFragment.getLinearFloatBtnNum();
    }

    @Override
    public TextView getFloatCurrentText() {
        return newsFragment.getTvFloatBtnNumCurrent();
    }

    @Override
    public TextView getFloatTotalText() {
        return newsFragment.getTvFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getFloatToTopLayout() {
        return newsFragment.getLinearFloatBtnToTop();
    }

    @Override
    public View getCutLineView() {
        return newsFragment.getViewCutLine();
    }

    /**
     * 创建Fragment的View
     *
     * @param inflater           ：布局填充器
     * @param container          ：Fragment父布局容器
     * @param savedInstanceState ：Bundle对象
     * @return ：Fragement的View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound only after the base class has returned the view, because ButterKnife
        // searches that view for each id.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        //ButterKnife绑定控件
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public LinearLayout getErrorLinearLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public GoodsListOrderByView getOrderView() {
        return orderView;
    }

    /**
     * 获取重新加载按钮
     */
    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    /**
     * 创建Fragment界面布局
     *
     * @param inflater           ：布局填充工具
     * @param container          ：父容器
     * @param savedInstanceState ：Bundle对象
     */
    @Override
    protected void createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container adds the view itself; the result is kept in
        // rootView from BaseFragment.
        rootView = inflater.inflate(R.layout.fragment_toady_category, container, false);
        String tempCid = getArguments().getString("cid");
        // For example, arguments from newInstance(tag, "12") give cid "12", while a null or empty
        // value leaves the previous value in place.
        if (!TextUtils.isEmpty(tempCid)) cid = tempCid;

        Log.e("tabName------------>>>","cid"+cid);
    }

    /**
     * SwipeToLoadLayout刷新监听
     */
    @Override
    public void onRefresh() {
        // 70001：下拉刷新
        presenter.loadGoodsList(BaseListPresenter.CODE_REFRESH);
    }

    /**
     * 页面可见
     */
    @Override
    protected void onPageVisible() {
        super.onPageVisible();

        // The page name joins the class name and cid, e.g. "IndexTodayCategoryFragment_cid=12".
        StatAgent.onPageStart(getClass().getSimpleName() + "_cid=" + cid);
    }

    @Override
    public void onDestroyView() {
        // Unbinding after super nulls all eight view fields, so code must not touch them once the
        // view is destroyed.
        super.onDestroyView();
        //ButterKnife解绑控件
        ButterKnife.unbind(this);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
