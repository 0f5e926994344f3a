/*
 * Payment selection screen (支付选择) where the user picks a payment method from a list and sees the
 * result. A tap on an item asks the presenter to update the selection inside the adapter's data,
 * and the list is then redrawn. The SelectPayContract callbacks handle the outcomes. A balance
 * purchase shows a success dialog. An external payment opens its URL in a web view and sets a
 * flag, so that onResume queries the presenter for the result once the user comes back. paySuccess
 * and payFailure then close any open result dialog and report the outcome.
 */
package com.pelvitec.movie.pay.mvp.ui.activity;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.use.util.StringUtils;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBaseActivity;
import com.pelvitec.movie.common.utils.StartActivityUtils;
import com.pelvitec.movie.commonres.utils.WebViewUtils;
import com.pelvitec.movie.commonres.widget.dialog.BuyDialog;
import com.pelvitec.movie.commonres.widget.dialog.BuySuccessDialog;
import com.pelvitec.movie.commonsdk.utils.ToastUtils;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.pay.bean.rep.PayResultp;
import com.pelvitec.movie.commonservice.pay.bean.rep.VIPInfop;
import com.pelvitec.movie.pay.R;
import com.pelvitec.movie.pay.di.component.DaggerSelectPayComponent;
import com.pelvitec.movie.pay.mvp.contract.SelectPayContract;
import com.pelvitec.movie.pay.mvp.presenter.SelectPayPresenter;
import com.pelvitec.movie.pay.mvp.ui.adapter.PayListAdapter;

import org.simple.eventbus.EventBus;

/**
 * <p>
 * 支付选择界面
 */
@Deprecated

public class SelectPayActivity extends HLWBaseActivity<SelectPayPresenter> implements SelectPayContract.View {
    private PayListAdapter mPayListAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private BuySuccessDialog mBuySuccessDialog;
    /**
     * Stays null until showResultDialog runs, which is why both result callbacks check it before
     * use.
     */
    private BuyDialog mBuyDialog;
    /**
     * Set only by otherPay. onResume consumes it, so buyResult is queried once per external
     * payment.
     */
    private boolean isPay = false;
    /**
     * Pay type of the last external payment. paySuccess closes the screen only when it differs
     * from CHARGE_LIVE.
     */
    private String type = "";
    LinearLayout mLlContent;
    RelativeLayout mRlError;
    TextView tvMoney;
    TextView textName;
    RecyclerView rvList;
    LinearLayout llEmpty;
    TextView tvPay;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSelectPayComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_pay;
    }

    @Override
    protected void initTitleBarView() {
        mTitleBarView.hasBackAndTitleRTxt2Icon("", "客服", com.pelvitec.movie.commonres.R.mipmap.rchg_nav_service);
        mTitleBarView.chooseWhiteTheme();
    }

    @Override
    protected void onRightTitleClick() {
        super.onRightTitleClick();
        // Opens customer-service chat with the pay chat URL taken from the session's brand
        // settings.
        mPresenter.setServiceChat(SelectPayActivity.this, SessionManager.getDefault().getSessionBrand().getPayChatUrl());
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Views must be looked up first, because initRecyclerView uses rvList.
        initFindViewById();
        initRecyclerView();
        initLoading();
    }

    public void initRecyclerView() {
        mPayListAdapter = new PayListAdapter(R.layout.item_pay);
        mLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(mLayoutManager);
        rvList.setAdapter(mPayListAdapter);

        // The presenter receives the whole data list and the tapped position, and changes the
        // selection inside that list. notifyDataSetChanged then redraws every row, so the previous
        // selection is cleared on screen as well.
        mPayListAdapter.setOnItemClickListener((adapter, view, position) -> {
            mPresenter.setPaymentInfo(mPayListAdapter.getData(), position);
            mPayListAdapter.notifyDataSetChanged();

        });
    }

    @Override
    public void balancePay(VIPInfop msg) {
        // A new dialog is built on each call, with the icon and description taken from the
        // presenter and the title and feature text taken from msg.
        mBuySuccessDialog = new BuySuccessDialog(this);
        mBuySuccessDialog.setIvIcon(mPresenter.getResId());
        mBuySuccessDialog.setTitle(msg.getName());
        mBuySuccessDialog.setContent(mPresenter.getDesInfo());
        mBuySuccessDialog.setInfo(msg.getFunctionDTOListStr());
        mBuySuccessDialog.show();
    }

    @Override
    public void otherPay(PayResultp payResult) {
        // Records the type and arms isPay before leaving for the web page. The next onResume then
        // knows that a result is pending.
        type = payResult.getPayType();
        isPay = true;
        WebViewUtils.startWebViewActivity(this, payResult.getPayUrl(), "");
    }

    @Override
    public void setName(String name) {
        if (StringUtils.isNotEmpty(name)) {
            textName.setText(name);
        }
    }

    @Override
    public void paySuccess() {
        if (mBuyDialog != null) {
            mBuyDialog.setFinish(BuyDialog.RESULT_SUCCESS);
        }
        showMessage("充值成功");

        // Only non-live charges finish the screen. For buy type 2 the promotion invitation
        // purchase is started first. Then the user-info refresh and close-buy events are posted
        // and the activity finishes. A CHARGE_LIVE payment leaves the screen open.
        if (!type.equals(SelectPayPresenter.CHARGE_LIVE)) {
            if (mPresenter.getBuyType() == 2) {
                StartActivityUtils.promotionInvatationBuy();
            }
            EventBus.getDefault().post(5, "refresh_userInfo");
            EventBus.getDefault().post(true, "close_buy");
            killMyself();
        }

    }

    @Override
    public void payFailure() {
        if (mBuyDialog != null) {
            mBuyDialog.setFinish(BuyDialog.RESULT_FAIL);
        }
        // Failure is worded as pending: the order may still be processing and can be checked later
        // in the recharge records.
        showLongMessage("订单处理中，稍后请在我的充值中查看");

    }

    @Override
    public void showResultDialog() {
        // A fresh dialog is created each time and its timer is started. paySuccess and payFailure
        // later finish it with a result code.
        mBuyDialog = new BuyDialog(SelectPayActivity.this);
        mBuyDialog.showDialog();
        mBuyDialog.startTimer();
    }

    @Override
    public void killMyself() {
        finish();
    }

    public void showLongMessage(String message) {
        ToastUtils.showLong(message);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before the query, so later resumes without a new payment do not
        // query again.
        if (isPay) {
            isPay = false;
            mPresenter.buyResult();
        }
    }

    private void initFindViewById() {
        tvMoney = findViewById(R.id.tv_money);
        textName = findViewById(R.id.text_name);
        rvList = findViewById(R.id.rv_list);
        llEmpty = findViewById(R.id.ll_empty);
        tvPay = findViewById(R.id.tv_pay);
        mLlContent = findViewById(R.id.ll_content);
        mRlError = findViewById(R.id.rl_error);
    }

}
