/*
 * Drives a wallet transaction-history screen. init shows balance figures from MoneyDataHelper,
 * builds an AccountRequestBuilder and starts the first paged request. Every request takes its
 * filters, page number and refresh/loading flags from that one shared builder. A success flattens
 * the month groups into header rows (type 11) and record rows (type 1), sets or appends them, and
 * advances the page; errors choose between the error page and stopping a spinner. The time, type
 * and reset dialogs change the builder and clear the view before reloading, and an event-bus tag
 * refreshes the balance figures.
 */
package com.pelvitec.movie.pay.mvp.presenter;

import android.content.Intent;
import android.view.View;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.common.base.HLWBasePresenter;
import com.pelvitec.movie.common.net.ResultHandleSubscriber;
import com.pelvitec.movie.commonres.utils.data.MoneyDataHelper;
import com.pelvitec.movie.commonservice.api.BasePageReq;
import com.pelvitec.movie.commonservice.dialog.service.PopupWindowService;
import com.pelvitec.movie.commonservice.pay.bean.rep.AccountDetailp;
import com.pelvitec.movie.commonservice.pay.bean.rep.AccountRecordDetailp;
import com.pelvitec.movie.commonservice.pay.bean.rep.TransactionTypep;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.commonservice.wallet.bean.FindMyWalletp;
import com.pelvitec.movie.pay.R;
import com.pelvitec.movie.pay.mvp.contract.CashInOderNewContract;
import com.pelvitec.movie.pay.mvp.model.data.AccountDataHelper;
import com.pelvitec.movie.pay.mvp.model.data.AccountRequestBuilder;
import com.pelvitec.movie.pay.mvp.model.entity.req.MultiTypePayData;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

@ActivityScope
public class CashInOderNewPresenter extends HLWBasePresenter<CashInOderNewContract.Model, CashInOderNewContract.View> {
    /**
     * Created in init, so every request method needs init to have run first. The response
     * callbacks read its refresh and filter flags when the reply arrives, not when the request was
     * sent.
     */
    private AccountRequestBuilder mAccountRequestBuilder; //List的请求条件
    /**
     * Raw list reused for each response: it is cleared and refilled, so it only holds the rows
     * built from the latest page.
     */
    private List mMultiTypePayData; //处理StickyHeader的数据
    /**
     * Passed to the transaction-type list so the current choice is marked; the reset dialog sets
     * it back to 0.
     */
    private int transactionTypePosition; //交易类型的选中
    /**
     * Read from the intent extra in init, defaulting to 1; only 2 starts on the promotion-income
     * filter.
     */
    private int type;
    /**
     * Handed to the time dialog as the current choice and set back to 0 by the reset dialog.
     */
    private Integer transactionTime = 0; //月份的时间
    /**
     * Used both as the request's page size and as the full-page count in isDataMaxPageSize, so
     * changing it changes both.
     */
    private int PAGE_SIZE = 30; // The number of entries per page
    /**
     * Computed once during field initialisation, before the constructor body runs, and given to
     * the builder in init.
     */
    private List<String> mMonthList = AccountDataHelper.getInstance().getThreeMonthString(); //日期list的时间

    //弹框服务
    private PopupWindowService mPopupWindowService;

    public CashInOderNewPresenter(CashInOderNewContract.Model model, CashInOderNewContract.View rootView) {
        super(model, rootView);
        // Resolved once by route path and reused by every dialog method.
        mPopupWindowService = (PopupWindowService) ARouterUtils.convertServiceForUri("/dialog/service/PopupWindowService");
    }

    /**
     * Order matters: the builder is created before the request below because findExchangeRecord
     * reads it. Both branches end in exactly one request.
     */
    @Override
    public void init(Intent intent) {
        super.init(intent);
        mRootView.setBalance(MoneyDataHelper.getTwoDecimalBalance());
        mRootView.setUnUseIncome(MoneyDataHelper.getTwoDecimalUnUseMoney());
        mRootView.setInfo(MoneyDataHelper.getFindMyWalletInfo().getUnusedMsg());
        //提前赋值
        mAccountRequestBuilder = new AccountRequestBuilder();
        mAccountRequestBuilder.setMonthList(mMonthList)
                .setRefresh(true)
                .setShowLoading(true);
        type = intent.getIntExtra("type", 1);
        // Type 2 first narrows the income type to the last transaction type, then loads; any other
        // value loads without a type filter.
        if (type == 2) {
            initPromotionIncome();
        } else {
            refreshData();
        }

    }

    //网络请求列表数据.
    public void findExchangeRecord() {
        // The loading state is shown only when the builder asks for it. init, initPromotionIncome
        // and the time and type dialogs set that flag to true.
        if (mAccountRequestBuilder.isShowLoading())
            mRootView.setLoading();
        // The page number comes from the builder, which noFilterSetData advances after each
        // successful reply; the page size is fixed at PAGE_SIZE.
        BasePageReq req = new BasePageReq<>();
        req.setData(mAccountRequestBuilder.build());
        req.setPageSize(PAGE_SIZE);
        req.setCurrentPage(mAccountRequestBuilder.getCurrentPage());
        mModel.findExchangeRecord(req)
                .compose(composeNoLoading())//加载部分传 composeNoLoading
                .subscribe(new ResultHandleSubscriber<List<AccountDetailp>>(mApplication) {

                    // Passes the builder's refresh flag as it is at reply time; that flag picks
                    // between replacing and appending rows.
                    @Override
                    public void onSuccessHandler(List data) {
                        noFilterSetData(data, mAccountRequestBuilder.isRefresh());
                    }

                    @Override
                    public void onErrorHandlerCode(String errorMessage) {
                        super.onErrorHandlerCode(errorMessage);
                        // With a time filter a failed refresh shows the error page even if rows
                        // exist; the filter callbacks clear the view first.
                        if (mAccountRequestBuilder.isTimeFilter() && mAccountRequestBuilder.isRefresh()) {
                            setErrorFilter();
                        } else {
                            setErrorNoFilter();
                        }
                    }
                });

    }

    //错误的话，展示错误页面
    public void setErrorFilter() {
        // Shows the error page regardless of how many rows the view holds.
        mRootView.setError();
    }

    //对应的，非筛选情况下错误处理
    public void setErrorNoFilter() {
        // Only an empty view gets the error page. Otherwise the rows stay visible and just the
        // matching refresh or load-more indicator is stopped.
        if (mRootView.getDataSize() == 0) {
            mRootView.setError();
        } else if (mAccountRequestBuilder.isRefresh()) {
            mRootView.finishRefresh();
        } else {
            mRootView.finishLoadMore();
        }
    }

    /**
     * 非筛选数据赋值
     */
    public void noFilterSetData(List data, boolean isRefresh) {
        //如果空
        if (mRootView.getDataSize() == 0 && (data == null || data.size() == 0) && isRefresh) {
            // The empty state needs all three conditions: no rows on screen, no data returned, and
            // a refresh. The page is not advanced then. A load-more that returns nothing takes the
            // else branch instead.
            mRootView.setEmpty();
        } else {
            // Rebuilds mMultiTypePayData from this reply only, then advances the page counter by
            // one, even when a load-more returned an empty list.
            handleAccountDetailData(data);
            //当前页+1
            mAccountRequestBuilder.setCurrentPage(mAccountRequestBuilder.getCurrentPage() + 1);
            if (isRefresh)
                mRootView.setData(mMultiTypePayData);
            else
                mRootView.addData(mMultiTypePayData);

            // Example: a reply holding 30 records in total leaves paging open, while 12 records or
            // an empty reply marks the list as complete.
            if (!isDataMaxPageSize(data))
                mRootView.setNoMore();
        }
    }


    /**
     * month下面有多个items
     */
    public boolean isDataMaxPageSize(List<AccountDetailp> accountDetailList) {
        // Null or empty input counts as a short page, so no further page is expected.
        if (accountDetailList == null || accountDetailList.size() == 0) {
            return false;
        }
        // Counts records inside all month groups, not the groups themselves. Example: months with
        // 18 and 12 records give 30, which equals PAGE_SIZE, so the result is true; 18 and 11 give
        // 29, so false.
        int totalSize = 0;
        for (int index = 0; index < accountDetailList.size(); index++) {
            List<AccountRecordDetailp> accountRecordDetailpList = accountDetailList.get(index).getData();
            if (accountRecordDetailpList != null && accountRecordDetailpList.size() > 0) {
                totalSize += accountRecordDetailpList.size();
            }
        }
        //等于每页的pagesize数就代表还有下一页
        if (totalSize == PAGE_SIZE) {
            // The test is equality, so a total of 31 also returns false.
            return true;
        }
        return false;
    }


    /**
     * 处理我们的数据成StickyHeaderList想要的数据
     */
    public void handleAccountDetailData(List accountDetailList) {
        // The list is cleared rather than replaced, so it only carries one reply's rows; a null
        // reply leaves it empty.
        if (mMultiTypePayData == null) {
            mMultiTypePayData = new ArrayList();
        } else {
            mMultiTypePayData.clear();
        }
        if (accountDetailList == null) {
            return;
        }
        for (int i = 0; i < accountDetailList.size(); i++) {
            AccountDetailp monthDetail = (AccountDetailp) accountDetailList.get(i);
            // A header row is added only when mRootView.isExistMonth is false for this month's
            // number; the month's records are appended either way.
            if (!mRootView.isExistMonth(monthDetail.getMonthInt()))
                mMultiTypePayData.add(addAccountDetail((AccountDetailp) accountDetailList.get(i)));
            handleAccountRecordDetailData(((AccountDetailp) accountDetailList.get(i)).getData());
        }
    }

    /**
     * 处理AccountRecordDetail
     */
    public void handleAccountRecordDetailData(List accountRecordDetailList) {
        // A month with a null record list contributes only its header, if one was added.
        if (accountRecordDetailList == null) {
            return;
        }
        for (int i = 0; i < accountRecordDetailList.size(); i++) {
            mMultiTypePayData.add(addAccountDetailRecord((AccountRecordDetailp) accountRecordDetailList.get(i)));
        }
    }

    /**
     * 分组的头
     */
    public MultiTypePayData addAccountDetail(AccountDetailp accountDetailp) {
        MultiTypePayData multiTypePayData = new MultiTypePayData();
        multiTypePayData.setData(accountDetailp);
        // 11 tags a month header row, distinct from the 1 used for record rows.
        multiTypePayData.setPosterType(11);
        return multiTypePayData;
    }

    /**
     * 单个item
     */
    public MultiTypePayData addAccountDetailRecord(AccountRecordDetailp accountRecordDetailp) {
        MultiTypePayData multiTypePayData = new MultiTypePayData();
        multiTypePayData.setData(accountRecordDetailp);
        // 1 tags a single record row, as opposed to the 11 of a header.
        multiTypePayData.setPosterType(1);
        return multiTypePayData;
    }


    /**
     * 刷新数据
     */
    public void refreshData() {
        // Sets no flags itself: callers must configure the builder's refresh, loading and filter
        // values before calling.
        findExchangeRecord();
    }

    //打开时间的弹框
    public void initBuyTime() {
        // The current month choice is passed in so the dialog can preselect it. The callback
        // clears the view before reloading, so the empty check starts from no rows. The
        // time-filter flag then makes a failed reload go straight to the error page.
        mPopupWindowService.BuyTimeView(mRootView.getHActivity(), AccountDataHelper.getInstance().getTimeData(), transactionTime, (time, text) -> {
            transactionTime = time;
            mRootView.clearData();
            mRootView.setTime(text);
            mAccountRequestBuilder.setMonth(transactionTime)
                    .setTimeFilter(true)
                    .setShowLoading(true)
                    .setRefresh(true);
            refreshData();
        });
    }

    //打开筛选的弹框
    public void initFilterDialog() {
        List<TransactionTypep> list = AccountDataHelper.getInstance().getTransactionType(mRootView.getHActivity(), transactionTypePosition);
        // Only the income type changes here; a month chosen earlier stays in the builder.
        mPopupWindowService.transcationTypeView(mRootView.getHActivity(), "", list, (data, pos) -> {
            transactionTypePosition = pos;
            mRootView.clearData();
            //设置选中文案
            mRootView.setFilterText(data.getName());
            //初始化参数,只重置这个
            mAccountRequestBuilder.setIncomeType(data.getIncomeType())
                    .setShowLoading(true)
                    .setRefresh(true);
            refreshData();
        });
    }

    //打开筛选的弹框
    public void initFilterPrivateTime() {
        mPopupWindowService.walletPrivateView(mRootView.getHActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets both selections and the builder's conditions, restores the default
                // labels, then reloads.
                transactionTypePosition = 0;
                transactionTime = 0;
                mAccountRequestBuilder.clearData();
                mRootView.clearData();
                mRootView.setTime(mRootView.getHActivity().getString(R.string.common_time));
                mRootView.setFilterText(mRootView.getHActivity().getString(R.string.search_filter));
                refreshData();
            }
        });

    }

    /**
     * Returns the live builder, so changes made through it apply to the next request.
     */
    public AccountRequestBuilder getAccountRequestBuilder() {
        return mAccountRequestBuilder;
    }


    /**
     * 分享佣金初始化
     */
    public void initPromotionIncome() {
        List<TransactionTypep> list = AccountDataHelper.getInstance().getTransactionType(mRootView.getHActivity(), transactionTypePosition);
        // Uses the last entry of the transaction-type list, so the list must not be empty or
        // get(size - 1) throws.
        TransactionTypep transactionTypep = list.get(list.size() - 1);
        mRootView.setFilterText(transactionTypep.getName());
        //初始化参数,只重置这个
        mAccountRequestBuilder.setIncomeType(transactionTypep.getIncomeType())
                .setShowLoading(true)
                .setRefresh(true);
        refreshData();
    }


    /**
     * Runs on the refresh_wallet_balance event. The passed wallet object is not read: both figures
     * are re-read from MoneyDataHelper, and the info text keeps the value set in init.
     */
    @Subscriber(tag = "refresh_wallet_balance")
    public void refreshBalance(FindMyWalletp findMyWalletp) {
        mRootView.setBalance(MoneyDataHelper.getTwoDecimalBalance());
        mRootView.setUnUseIncome(MoneyDataHelper.getTwoDecimalUnUseMoney());
    }

}
