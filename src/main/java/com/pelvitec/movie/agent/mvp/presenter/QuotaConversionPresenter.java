/*
 * Runs a wallet quota-conversion list. The page request is queryGameWallet, and convertPageData
 * copies the first wallet's auto-transfer flag onto every entry and into SetCacheDataManager.
 * handleData then wraps the entries so that row 0 is the balance row and later rows are game
 * wallets. Row buttons either sync one wallet or open a transfer-in/out popup, and adapter
 * callbacks trigger one-click recycling or toggle auto-transfer. Recycle results and the EventBus
 * tags quota_conversion_into and quota_conversion_out all flow into refreshMoney, which matches
 * rows by platformId to set balances and refresh-error flags.
 */
package com.pelvitec.movie.agent.mvp.presenter;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.internal.LinkedTreeMap;
import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.agent.R;
import com.pelvitec.movie.agent.mvp.adapter.QuotaConversionAdapter;
import com.pelvitec.movie.agent.mvp.contract.QuotaConversionContract;
import com.pelvitec.movie.agent.mvp.model.req.MultiTypeData;
import com.pelvitec.movie.common.base.HLWBasePagePresenter;
import com.pelvitec.movie.common.net.ResultHandleSubscriber;
import com.pelvitec.movie.commonres.utils.SetCacheDataManager;
import com.pelvitec.movie.commonservice.common.NetModelCallback;
import com.pelvitec.movie.commonservice.dialog.service.PopupWindowService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.commonservice.wallet.bean.QuotaConversionWalletp;
import com.pelvitec.movie.commonservice.wallet.bean.Recyclingq;
import com.pelvitec.movie.commonservice.wallet.service.WalletModelService;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

@ActivityScope
public class QuotaConversionPresenter extends HLWBasePagePresenter<QuotaConversionContract.Model, QuotaConversionContract.View, List<QuotaConversionWalletp>> {

    QuotaConversionAdapter mQuotaConversionAdapter;
    private int platformId;
    private int type;//1,转入 2，转出

    /**
     * Row index of the last transfer-in or transfer-out click, set in the item child click
     * listener.
     */
    private int position = 0;

    /**
     * Both services are looked up by route path in field initializers, so they are resolved when
     * the presenter is constructed, before any injected fields are set.
     */
    WalletModelService mWalletModelService = (WalletModelService) ARouterUtils.convertServiceForUri("/agent/service/AgentModelSevice");
    PopupWindowService mPopupWindowService = (PopupWindowService) ARouterUtils.convertServiceForUri("/dialog/service/PopupWindowService");

    public QuotaConversionPresenter(QuotaConversionContract.Model model, QuotaConversionContract.View rootView) {
        super(model, rootView);
    }

    @Override
    protected void initParameter(Intent data) {
        super.initParameter(data);
        // Defaults to 0 when the "DATA" extra is absent; providerAdapter passes platformId to the
        // adapter constructor, so the value the adapter gets depends on initParameter having run
        // first.
        platformId = data.getIntExtra("DATA", 0);
        // The wallet service is initialized only when a repository manager has been injected;
        // transfer relies on mWalletModelService.
        if(mRepositoryManager != null){
            mWalletModelService.initModelService(mRepositoryManager);
        }
    }

    @Override
    protected BaseQuickAdapter providerAdapter() {
        mQuotaConversionAdapter = new QuotaConversionAdapter(new QuotaConversionAdapter.OnRecyClingClickListener() {
            @Override
            public void onRecyclingData(int platformId,int operateType) {//一键回收
                // One-click recycling sends operate type 2 with amount 0 for the platformId
                // supplied by the adapter; the listener's operateType argument is not forwarded.
                transfer(2,platformId,0);
            }

            @Override
            public void onSwitchData(boolean isCheck) {//记住自动回收
                if(!isCheck && isAutoTransfer()){//当前自动回收打开，但是存在游戏上有钱，不能直接切换到关闭状态
                    mRootView.showMessage(mRootView.getHActivity().getString(R.string.agent_balance_recycle));
                    return;
                }
                // Sends the inverse of the switch's current state; rows and cache change only
                // after the server succeeds, in setAutoTransfer's success handler.
                setAutoTransfer(!isCheck);
            }
        },platformId);
        mQuotaConversionAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            QuotaConversionWalletp mQuotaConversionWalletp = (QuotaConversionWalletp) mQuotaConversionAdapter.getData().get(position).getData();
            // Row 0 is always the balance row built by handleData, so its balance is what the
            // transfer popup receives as the available amount.
            QuotaConversionWalletp mQuotaConversionWalletpBalance = (QuotaConversionWalletp) mQuotaConversionAdapter.getData().get(0).getData();

            int id = view.getId();
            if (id == R.id.iv_refresh) {//刷新
                syncGameWallet(mQuotaConversionWalletp.getPlatformId(),position);
            } else if (id == R.id.tv_transfer_into) {//转入
                QuotaConversionPresenter.this.position = position;
                type = 1;
                startActivity(mQuotaConversionWalletp,1,mQuotaConversionWalletpBalance.getBalance());
            } else if (id == R.id.tv_transfer_out) {//转出
                QuotaConversionPresenter.this.position = position;
                type = 2;
                startActivity(mQuotaConversionWalletp,2,mQuotaConversionWalletpBalance.getBalance());
            }
        });
        return mQuotaConversionAdapter;
    }

    @Override
    protected Observable exePageRequest() {
        // This request is the page data source; its emitted list goes through convertPageData
        // before reaching the adapter.
        return mModel.queryGameWallet();
    }



    @Override
    protected List convertPageData(List data) {

        if(data != null && data.size() > 0){
            //把自动回收状态存入缓存
            boolean autoTransferK= ((QuotaConversionWalletp)data.get(0)).isAutoTransfer();
            SetCacheDataManager.INSTANCE.saveRefreshAutoTransferData(false);
            SetCacheDataManager.INSTANCE.saveAutoTransferData(autoTransferK);
            for (int i = 0; i < data.size(); i ++){

                ((QuotaConversionWalletp)data.get(i)).setAutoTransfer(autoTransferK ?  1 : 0);
            }
        }

        return handleData(data);
    }

    @Override
    public void init(Intent intent) {
        super.init(intent);
    }

    //设置是否自动转移
    public void setAutoTransfer(boolean transfer) {

        // The loading indicator is dismissed on both success and error, so each call shows it
        // exactly once.
        mRootView.showLoading();

        mModel.setAutoTransfer(transfer ? 1 : 0).compose(compose(mApplication, mRootView)).subscribe(new ResultHandleSubscriber(mApplication) {
            @Override
            public void onSuccessHandler(Object data) {
                mRootView.dismissLoading();

                setQuotaConversionData(transfer);

                //同步缓存中的自动回收
                SetCacheDataManager.INSTANCE.saveRefreshAutoTransferData(false);
                SetCacheDataManager.INSTANCE.saveAutoTransferData(transfer);
            }

            @Override
            public void onErrorHandlerCode(String msg) {
                mRootView.dismissLoading();
            }
        });
    }

    //同步游戏钱包
    public void syncGameWallet(int platformId, int position){

        mRootView.showLoading();

        // On success, only the row at the given position has its balance replaced and its error
        // flag cleared, and only that item is redrawn; a null result just dismisses loading.
        mModel.syncGameWallet(platformId).compose(compose(mApplication, mRootView)).subscribe(new ResultHandleSubscriber<QuotaConversionWalletp>(mApplication) {
            @Override
            public void onSuccessHandler(QuotaConversionWalletp data) {
                if(data != null){
                    ((QuotaConversionWalletp) mQuotaConversionAdapter.getData().get(position).getData()).setBalance(data.getBalance());
                    ((QuotaConversionWalletp) mQuotaConversionAdapter.getData().get(position).getData()).setRefreshError(false);

                    mQuotaConversionAdapter.notifyItemChanged(position);
                }
                mRootView.dismissLoading();
            }

            @Override
            public void onErrorHandlerCode(String msg) {
                mRootView.dismissLoading();
            }
        });
    }

    //转账
    public void transfer(int type,int platformId,int money) {

        Recyclingq recyclingq = new Recyclingq();
        recyclingq.setOperateType(type);
        recyclingq.setPlatformId(platformId);
        recyclingq.setTradeAmount(money);

        mRootView.showLoading();

        // Loading is shown and dismissed by hand here, so the no-loading composer is used to avoid
        // a second indicator.
        mWalletModelService.transfer(composeNoLoading(), new NetModelCallback<LinkedTreeMap<String,Double>>() {
            @Override
            public void onSuccess(LinkedTreeMap<String,Double> data) {

                // Tells other subscribers of the "my_balance" tag to refresh; the rows here are
                // updated with type 3, the one-click recycle case.
                EventBus.getDefault().post(true, "my_balance");//通知刷新余额

                refreshMoney(data,3,false);

                mRootView.dismissLoading();
            }

            @Override
            public void onFail(String message) {
                mRootView.dismissLoading();
                mRootView.showMessage(message);
                // A failure message containing "0002" leaves every row as it is; any other failure
                // marks all rows as refresh errors.
                if(message.contains("0002")){//0002 时不刷新

                }else{//刷新失败，不确定是否已经成功的，则处理为失败状态
                    // refreshMoney returns early on an empty map, so a non-empty map is needed to
                    // reach its isError branch, which ignores the map's contents.
                    LinkedTreeMap<String,Double> lt = new LinkedTreeMap();
                    lt.put("ttt",(double)45);
                    refreshMoney(lt,3,true);
                }
            }
        },recyclingq);
    }

    //设置一键回收的金额，并把刷新失败的标记为失败，可以再次刷新
    public void refreshMoney(LinkedTreeMap<String,Double> data, int type,boolean isError){
        // Null or empty results change nothing and skip the adapter redraw.
        if(data == null || data.size() == 0){
            return;
        }

        List datum = mQuotaConversionAdapter.getData();
        if(datum != null && datum.size() != 0){
            // Keys are platformId values as strings; for example, a row with platformId 12 is
            // looked up under "12".
            for (int i = 0; i < datum.size(); i ++){//因为接口返回指定id，需要遍历，挨个匹配

                // With isError set, every row, including the balance row, is flagged and no key
                // matching happens.
                if(isError){//总的接口出错了，所有的状态变为失败，可再次刷新
                    ((QuotaConversionWalletp) ((MultiTypeData) datum.get(i)).getData()).setRefreshError(true);
                    continue;
                }

                QuotaConversionWalletp quotaConversionWalletp = (QuotaConversionWalletp) ((MultiTypeData) datum.get(i)).getData();

                String key = quotaConversionWalletp.getPlatformId() + "";
                if(data.containsKey(key)){

                    // The Double is unboxed and compared numerically with -2. A -2 marks an error
                    // for type 2 and clears the error for type 1. Any other value, or any value
                    // for type 3 including -2, becomes the balance via longValue, so 12.9 is
                    // stored as 12.
                    if(type == 2 && data.get(key) == -2){//转出返回 -2，标记为刷新失败

                        ((QuotaConversionWalletp) ((MultiTypeData) datum.get(i)).getData()).setRefreshError(true);
                    }else if(type == 1 && data.get(key) == -2){//转入返回 -2，恢复为初始状态

                        ((QuotaConversionWalletp) ((MultiTypeData) datum.get(i)).getData()).setRefreshError(false);

                    }else{
                        ((QuotaConversionWalletp) ((MultiTypeData) datum.get(i)).getData()).setRefreshError(false);
                        ((QuotaConversionWalletp) ((MultiTypeData) datum.get(i)).getData()).setBalance(data.get(key).longValue());

                    }
                }else if(type == 3 && quotaConversionWalletp.getBalance() != 0){//一键回收未返回该游戏且仍有金额，标记为刷新失败

                    ((QuotaConversionWalletp) ((MultiTypeData) datum.get(i)).getData()).setRefreshError(true);

                }else if(type == 3 && quotaConversionWalletp.getBalance() == 0){//一键回收未返回该游戏且无金额，恢复为初始状态

                    ((QuotaConversionWalletp) ((MultiTypeData) datum.get(i)).getData()).setRefreshError(false);

                }
            }
            // A single full redraw after the loop covers every row the loop changed; it is skipped
            // when the adapter holds no rows.
            mQuotaConversionAdapter.notifyDataSetChanged();
        }
    }

    //转换为列表数据，首项为余额
    public List handleData(List data) {

        List<MultiTypeData> mMultiTypeData = new ArrayList<>();
        // Index 0 becomes poster type 3 and each later entry poster type 4; for input [a, b, c]
        // the result is [3:a, 4:b, 4:c].
        for (int i = 0; i < data.size(); i ++){

            QuotaConversionWalletp mQuotaConversionWalletp = ((QuotaConversionWalletp)data.get(i));
            mMultiTypeData.add(i == 0 ? addBalanceData(mQuotaConversionWalletp) : addOtherData(mQuotaConversionWalletp));
        }
        return mMultiTypeData;
    }

    //数据转换
    public MultiTypeData addBalanceData(QuotaConversionWalletp mQuotaConversionWalletp) {
        MultiTypeData mMultiTypeData = new MultiTypeData();
        mMultiTypeData.setData(mQuotaConversionWalletp);
        mMultiTypeData.setPosterType(3);
        return mMultiTypeData;
    }

    //数据转换
    public MultiTypeData addOtherData(QuotaConversionWalletp mQuotaConversionWalletp) {
        MultiTypeData mMultiTypeData = new MultiTypeData();
        mMultiTypeData.setData(mQuotaConversionWalletp);
        mMultiTypeData.setPosterType(4);
        return mMultiTypeData;
    }

    //更新所有项的自动回收状态
    public void setQuotaConversionData(boolean ss) {

        // Updates every row, including the balance row, so their flags stay consistent with the
        // value just confirmed by the server.
        if(mQuotaConversionAdapter != null){
            for (int i = 0; i < mQuotaConversionAdapter.getData().size(); i ++){
                ((QuotaConversionWalletp) mQuotaConversionAdapter.getData().get(i).getData()).setAutoTransfer(ss ? 1 : 0);
            }
            mQuotaConversionAdapter.notifyDataSetChanged();
        }
    }

    //游戏钱包中是否还有余额
    public boolean isAutoTransfer(){

        int sss = mQuotaConversionAdapter.getData().size();

        // Starts at 1 to skip the balance row; with zero or one row the loop does not run and the
        // result is false.
        for(int i = 1; i < sss; i ++){//首项之后的游戏钱包有金额则返回 true

            if(((QuotaConversionWalletp) mQuotaConversionAdapter.getData().get(i).getData()).getBalance() != 0){
                return true;
            }
        }

        return false;
    }

    /**
     * Receives maps posted under this tag and applies them with type 1, where a -2 value clears
     * that row's error flag.
     */
    @Subscriber(tag = "quota_conversion_into")
    public void refreshDataInfo(LinkedTreeMap<String,Double> data) {
        refreshMoney(data,1,false);

    }

    /**
     * Receives maps posted under this tag and applies them with type 2, where a -2 value marks
     * that row as a refresh error.
     */
    @Subscriber(tag = "quota_conversion_out")
    public void refreshDataOut(LinkedTreeMap<String,Double> data) {
        refreshMoney(data,2,false);

    }

    //弹出转入/转出窗口
    public void startActivity(QuotaConversionWalletp mQuotaConversionWalletp,int type, long mQuotaConversionWalletpBalance){
        // Despite the method name, this opens a popup through PopupWindowService, passing the
        // direction (1 in, 2 out), the balance-row amount and the chosen wallet.
        mPopupWindowService.recyclingView(mRootView.getHActivity(),type,mQuotaConversionWalletpBalance,mQuotaConversionWalletp);
    }

    @Override
    protected void loadPageEnd() {
        super.loadPageEnd();
        // After the base end-of-page handling, the status view is told there is no next page, with
        // argument 4.
        mStatusViewUse.showNoNextPage(4);
    }
}
