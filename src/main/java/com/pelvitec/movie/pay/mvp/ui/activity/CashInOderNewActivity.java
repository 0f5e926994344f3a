/*
 * Shows the account detail page, a header view with balance, UnUse income, info text, time and
 * filter controls above a refreshable, paged list. initWidget binds the list, posts a balance
 * refresh over EventBus, sets up the list, then builds the header and refresh listener. Taps and
 * refresh gestures go to the presenter, which sends results back through the View setters: setData
 * replaces the list, addData appends a page and setNoMore ends paging. Each gesture sets flags on
 * the presenter's shared request builder before it calls refreshData.
 */
package com.pelvitec.movie.pay.mvp.ui.activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.pelvitec.movie.common.base.HLWBaseActivity;
import com.pelvitec.movie.commonres.widget.stickyview.StickyItemDecoration;
import com.pelvitec.movie.pay.R;
import com.pelvitec.movie.pay.di.component.DaggerCashInOderNewComponent;
import com.pelvitec.movie.pay.mvp.contract.CashInOderNewContract;
import com.pelvitec.movie.pay.mvp.model.data.AccountDataHelper;
import com.pelvitec.movie.pay.mvp.model.entity.req.MultiTypePayData;
import com.pelvitec.movie.pay.mvp.presenter.CashInOderNewPresenter;
import com.pelvitec.movie.pay.mvp.ui.adapter.AccountDetailNewAdapter;
import com.pelvitec.movie.pay.mvp.ui.widget.AccountDetailView;
import com.pelvitec.movie.pay.mvp.ui.widget.AccountRefreshView;

import java.util.List;

import org.simple.eventbus.EventBus;

@Route(path = "/pay/CashInOderNewActivity")
public class CashInOderNewActivity extends HLWBaseActivity<CashInOderNewPresenter> implements CashInOderNewContract.View {

    /**
     * Created in initRecyclerView; getDataSize and isExistMonth check for null before then, but
     * clearData needs it to exist.
     */
    private AccountDetailNewAdapter mAccountDetailAdapter;
    private RecyclerView.LayoutManager mLayoutManager ;
    /**
     * Found in initFindViewById; every list call below needs it set first.
     */
    AccountRefreshView arvList;

    /**
     * Created in initView, so header setters such as setBalance and setTime work only after
     * initView has run.
     */
    AccountDetailView mAccountDetailView;
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCashInOderNewComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cash_in_oder_new;
    }

    @Override
    protected void initTitleBarView() {
        mTitleBarView.hasBackAndTitle(getString(R.string.pay_account_detail));
        mTitleBarView.chooseWhiteTheme();
    }
    @Override
    protected void initWidget() {
        super.initWidget();
        initFindViewById();

        // Posts true under the "refresh_balance" tag; any subscriber registered for that tag
        // receives it.
        EventBus.getDefault().post(true, "refresh_balance");

        AccountDataHelper.getInstance().getThreeMonthString();
        AccountDataHelper.getInstance().getYearAndMonthThreeMonth();

        // 初始化RecycleView
        initRecyclerView();
        // Both initRecyclerView and initView depend only on arvList, which was set just above.
        initView();
    }

    public void initView() {
        mAccountDetailView = new AccountDetailView(this);
        arvList.addFlHeadView(mAccountDetailView);
        // The filter, time and private-timer taps each call a different presenter initializer.
        mAccountDetailView.setOnFilterClickListener(view -> mPresenter.initFilterDialog());
        mAccountDetailView.setTimeListener(view -> mPresenter.initBuyTime());
        mAccountDetailView.setOnFilterPrivateTimer(view -> mPresenter.initFilterPrivateTime());

        arvList.setOnRefreshListener(new AccountRefreshView.OnAccountRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-down refresh hides the full loading view and flags a refresh, and the flags
                // must be set before refreshData reads the builder.
                mPresenter.getAccountRequestBuilder()
                        .setShowLoading(false)
                        .setRefresh(true);
                mPresenter.refreshData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load more works like pull-down but sets refresh to false, marking the request as
                // the next page rather than a reload.
                mPresenter.getAccountRequestBuilder()
                        .setShowLoading(false)
                        .setRefresh(false);
                mPresenter.refreshData();
            }

            @Override
            public void onReloadRefresh() {
                // Reload is the only path that shows the loading view, and it also sets refresh to
                // true.
                mPresenter.getAccountRequestBuilder()
                        .setShowLoading(true)
                        .setRefresh(true);
                mPresenter.refreshData();
            }
        });
    }

    public void initRecyclerView() {
        mLayoutManager = new LinearLayoutManager(this);
        mAccountDetailAdapter = new AccountDetailNewAdapter(this);
        arvList.setLayoutManager(mLayoutManager);
        // The decoration goes on the inner list returned by getListview, not on the wrapper view.
        arvList.getListview().addItemDecoration(new StickyItemDecoration());
        arvList.setAdapter(mAccountDetailAdapter);
    }

    @Override
    public void setBalance(String balance) {
        mAccountDetailView.setMoney(balance);
    }

    @Override
    public void setUnUseIncome(String unUseIncome) {
        mAccountDetailView.setUnUserIncome(unUseIncome);
    }

    @Override
    public void setInfo(String info) {
        mAccountDetailView.setMsgInfo(info);
    }

    /**
     * Replaces the list, scrolls to the top and ends the pull-down, then resets the no-more-data
     * state so load more works again after setNoMore.
     */
    @Override
    public void setData(List<MultiTypePayData> list) {
        arvList.showData();
        mAccountDetailAdapter.setData(list);
        arvList.setScrollToTop();
        arvList.finishRefresh();
        arvList.resetNoMoreData();
    }

    /**
     * Appends a page and ends only the load-more animation, leaving the refresh state as it is.
     */
    @Override
    public void addData(List<MultiTypePayData> list) {
        arvList.showData();
        mAccountDetailAdapter.addData(list);
        arvList.finishLoadMore();
    }

    @Override
    public void setNoMore() {
        arvList.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void finishRefresh() {
        arvList.finishRefresh();
    }

    /**
     * Returns 0 if called before initRecyclerView has created the adapter.
     */
    @Override
    public int getDataSize() {
        if (mAccountDetailAdapter != null) {
            return mAccountDetailAdapter.getDataListSize();
        }
        return 0;
    }

    @Override
    public void setError() {
        arvList.showError();
    }

    @Override
    public void setEmpty() {
        arvList.showEmpty();
    }

    @Override
    public void setLoading() {
        arvList.showLoading();
    }

    @Override
    public void setTime(String time) {
        mAccountDetailView.setTime(time);
    }

    @Override
    public void finishLoadMore() {
        arvList.finishLoadMore();
    }

    @Override
    public void setFilterText(String text) {
        mAccountDetailView.setFilterText(text);
    }

    @Override
    public void clearData() {
        mAccountDetailAdapter.clearData();
    }

    /**
     * Returns false before the adapter exists; for example, isExistMonth(3) before
     * initRecyclerView gives false.
     */
    @Override
    public boolean isExistMonth(int month) {
        if (mAccountDetailAdapter != null) {
            return mAccountDetailAdapter.isExistMonth(month);
        }
        return false;
    }

    /**
     * 根据布局 id 查找控件
     */
    private void initFindViewById() {
        // Must run before initRecyclerView and initView, which both use arvList.
        arvList = findViewById(R.id.arv_list);
    }

}
