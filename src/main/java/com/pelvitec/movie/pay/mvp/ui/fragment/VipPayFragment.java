/*
 * Runs a recharge screen: VipModelView lists goods of one kind chosen by the presenter (codes,
 * VIP, coins, wallet or another offer), and a selection callback records the goods id, price and
 * name. The callback also updates the price and first-charge bonus labels, then asks the presenter
 * for payment methods that fit that price. The confirm button sends the chosen method and the
 * recorded goods to the presenter. otherPay opens the pay URL and sets isPay, so the next onResume
 * asks for the order result once. paySuccess and payFailure close the result dialog made by
 * showResultDialog, and success also finishes the host activity.
 */
package com.pelvitec.movie.pay.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.common.use.util.StringUtils;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBaseFragment;
import com.pelvitec.movie.common.data.ChannelInfoMgr;
import com.pelvitec.movie.common.utils.StartActivityUtils;
import com.pelvitec.movie.commonres.widget.dialog.BuyDialog;
import com.pelvitec.movie.commonsdk.utils.ToastUtils;
import com.pelvitec.movie.commonservice.pay.bean.rep.LouFengInfop;
import com.pelvitec.movie.commonservice.pay.bean.rep.PayResultp;
import com.pelvitec.movie.commonservice.pay.bean.rep.Payp;
import com.pelvitec.movie.commonservice.pay.bean.rep.VIPInfop;
import com.pelvitec.movie.pay.R;
import com.pelvitec.movie.pay.di.component.DaggerVipPayComponent;
import com.pelvitec.movie.pay.mvp.contract.VipPayContract;
import com.pelvitec.movie.pay.mvp.model.entity.rep.ExchangeCodep;
import com.pelvitec.movie.pay.mvp.model.entity.rep.LiveConfigResponse;
import com.pelvitec.movie.pay.mvp.model.entity.rep.WalletPayNewp;
import com.pelvitec.movie.pay.mvp.presenter.VipPayPresenter;
import com.pelvitec.movie.pay.mvp.ui.widget.SelectPayView;
import com.pelvitec.movie.pay.mvp.ui.widget.VipModelView;

import java.util.List;

import org.simple.eventbus.EventBus;

@Deprecated
public class VipPayFragment extends HLWBaseFragment<VipPayPresenter> implements VipPayContract.View,
        VipModelView.OnVipListener, SelectPayView.OnSelectListener {

    /**
     * Set by otherPay before leaving for the payment page; onResume clears it after requesting the
     * order result.
     */
    private boolean isPay = false;
    /**
     * Null until showResultDialog runs, which is why the result callbacks check it.
     */
    private BuyDialog mBuyDialog;
    VipModelView vmvVip;
    SelectPayView spvPay;
    RelativeLayout rlQuestion;
    TextView tvMoney;
    NestedScrollView mScrollView;
    TextView tvFirstChargeMoney;
    RelativeLayout rlMoney;
    RelativeLayout rlMarquee;
    TextView tvMarquee;
    RelativeLayout rlDedicatedService;

    private String payType = "alipay";

    /**
     * buyName, payId and money hold the current selection sent on confirm; each select callback
     * overwrites them.
     */
    String buyName;
    int payId;

    /**
     * Price of the current selection in the same units the presenter's getPayment receives.
     */
    int money;

    private int level;

    private Payp payp;
    /**
     * Pay type from the last otherPay result; paySuccess compares it with "1".
     */
    private String type;
    /**
     * The bonus label needs price >= miniMoney; it stays 0 here, so any non-negative price passes.
     */
    private int miniMoney = 0;


    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerVipPayComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vip_pay, container, false);
    }

    //初始化view的各种配置
    @Override
    public void initWidget() {
        super.initWidget();
        initFindViewById();
        mScrollView.setNestedScrollingEnabled(false);
        // Registers this fragment for the goods-selection and payment-selection callbacks used
        // below.
        vmvVip.setListener(this);
        spvPay.setListener(this);
        showDedicatedService();
    }

    public void showDedicatedService() {
        // The channel flag shows exactly one of the dedicated-service and question layouts.
        if (ChannelInfoMgr.getChannelInfo().isShowDedicatedService()) {
            rlDedicatedService.setVisibility(View.VISIBLE);
            rlQuestion.setVisibility(View.GONE);
        } else {
            rlDedicatedService.setVisibility(View.GONE);
            rlQuestion.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setGoodsInit() {
        // Each set*Init puts VipModelView into one goods mode and asks the presenter to load it;
        // the list comes back through the matching set*List method.
        vmvVip.initCodeStatus();
        mPresenter.queryAgentGoodsList();
    }

    @Override
    public void setVIPInit() {
        vmvVip.initVipStatus();
        mPresenter.getVIPInfo();
    }

    @Override
    public void setLiveInit() {
        vmvVip.initSeseamStatus();
        mPresenter.queryLivePayList();
    }

    @Override
    public void setWalletPayInit() {
        vmvVip.initWalletPayStatus();
        mPresenter.queryWalletGoodsList();
    }

    @Override
    public void setLoufengPayInit(LouFengInfop info) {
        vmvVip.initLouFengView(info);
    }

    @Override
    public void setGoodsList(List list) {
        vmvVip.setCodeData(list);
    }

    @Override
    public void setVIPList(List list) {
        vmvVip.setVipData(list);
    }

    @Override
    public void setLiveList(List list) {
        vmvVip.setSesameData(list);
    }

    @Override
    public void setWalletPayList(List list) {
        vmvVip.setWalletData(list);
    }

    @Override
    public void setMoney(String rechargeAmount) {
        vmvVip.setAccountBalance(rechargeAmount);
    }

    @Override
    public void setPayMentData(List list) {
        // Enables the confirm button based on whether the presenter finds a selected method in the
        // list, then shows the list.
        setEnableBtn(mPresenter.isSelectPayment(list));
        spvPay.setData(list);
    }

    @Override
    public void setDefualtPrice(int price, int defaultRechargeQuantity, boolean isExistFirstPayment, boolean isCoin) {
        tvMoney.setText("确认充值：¥" + price);
        // The bonus shows only if the user has no first payment yet, the bonus is above 0 and the
        // price is at least miniMoney. Coin bonuses show as a count; balance bonuses use integer
        // division by 100, so 500 shows 5 and 150 shows 1.
        tvFirstChargeMoney.setVisibility(!isExistFirstPayment && defaultRechargeQuantity > 0 && price >= miniMoney ? View.VISIBLE : View.GONE);
        if (!isExistFirstPayment && defaultRechargeQuantity > 0 && price >= miniMoney) {
            tvFirstChargeMoney.setText(isCoin ? ("首次充值加赠芝麻币" + defaultRechargeQuantity + "个") :
                    ("首次充值加赠余额" + defaultRechargeQuantity / 100 + "元"));
        }
    }

    @Override
    public void otherPay(PayResultp payResult) {
        type = payResult.getPayType();
        // Set before leaving the app or the screen, so returning triggers onResume's result query.
        isPay = true;
        // HTML results load the URL in the in-app web view without a title; all others open in an
        // external browser.
        if (payResult.isHtml()) {
            Bundle bundle = new Bundle();
            bundle.putString("web_url", payResult.getPayUrl());
            bundle.putString("title", "支付");
            bundle.putBoolean("html_text", true);
            bundle.putBoolean("show_title", false);
            StartActivityUtils.normalWebviewActivity(bundle);
        } else {
            StartActivityUtils.openOutWeb(getActivity(), payResult.getPayUrl());
        }
    }

    @Override
    public void setDefualtId(int id, int level) {
        // Only the id and level are preset here; money and buyName wait for a selection callback.
        payId = id;
        this.level = level;
    }

    @Override
    public void onVipSelectData(VIPInfop p) {
        payId = p.getId();
        money = p.getBuyPrice();
        level = p.getLevel();
        buyName = p.getName();
        setDefualtPrice(p.getBuyPrice(), p.getGiveAwayQuantity(), p.isHasFirstPay(), p.isMoney());
        // The VIP bonus days go to the presenter before payment methods are fetched for the buy
        // price.
        mPresenter.setVipGiveAwayDays(p.getVipGiveAwayDays());
        setPayMentData(mPresenter.getPayment(p.getBuyPrice()));
    }

    @Override
    public void onCodeSelectData(ExchangeCodep data) {
        payId = data.getId();
        // The total is unit price times count, for example 30 × 3 = 90, and the name becomes
        // "兑换码x3".
        money = data.getDiscountPrice() * data.getAgentNumber();
        buyName = "兑换码x" + data.getAgentNumber();
        setDefualtPrice(data.getDiscountPrice() * data.getAgentNumber(), data.getGiveAwayQuantity(), data.isHasFirstPay(), data.isMoney());
        setPayMentData(mPresenter.getPayment(data.getDiscountPrice() * data.getAgentNumber()));
    }

    @Override
    public void onSesameCoinSelectData(LiveConfigResponse.AmountListBean data) {
        payId = data.getId();
        money = data.getRealAmount();
        buyName = data.getCoin() + "芝麻币";
        setDefualtPrice(data.getRealAmount(), data.getGiveAwayQuantity(), data.isHasFirstPay(), data.isMoney());
        setPayMentData(mPresenter.getPayment(data.getRealAmount()));
    }

    @Override
    public void onWalletPayData(WalletPayNewp data) {
        payId = data.getGoodsId();
        money = data.getPrices();
        buyName = StringUtils.emptyString(data.getGoodsName());
        // The wallet price goes to the presenter before the payment list for that price is built.
        mPresenter.setWalletPrice(money);
        setDefualtPrice(data.getPrices(), data.getGiftCounts(), data.isHasFirstPay(), data.isMoney());
        setPayMentData(mPresenter.getPayment(data.getPrices()));
    }

    @Override
    public void onPayment(Payp data) {
        payType = data.getType();
        // Keeps the picked method's type and object; confirm reads the choice from spvPay instead.
        payp = data;
    }

    @Override
    public void onRecordListOnClick() {
        StartActivityUtils.JCOrder();
    }


    @Override
    protected boolean providerTabPage() {
        return true;
    }

    public void setEnableBtn(boolean isEnabled) {
        // Picks the enabled or disabled style for the button and both labels; setEnabled(false)
        // also stops confirm clicks.
        rlMoney.setBackgroundResource(isEnabled ? R.drawable.recharge_comfirm_bg : R.drawable.btn_vip_bottom_normal_bg);
        tvMoney.setTextColor(isEnabled ? ContextCompat.getColor(getContext(), R.color.public_color_644601) : ContextCompat.getColor(getContext(), R.color.public_white));
        tvFirstChargeMoney.setTextColor(isEnabled ? ContextCompat.getColor(getContext(), R.color.public_color_644601) : ContextCompat.getColor(getContext(), R.color.public_white));
        rlMoney.setEnabled(isEnabled);
    }

    @Override
    public void paySuccess() {
        if (mBuyDialog != null) {
            mBuyDialog.setFinish(BuyDialog.RESULT_SUCCESS);
        }
        showMessage("充值成功");
        // For pay type "1", success skips the code redirect and the refresh events; any other type
        // posts refresh_userInfo with 5 and refresh_lf_data.
        if (!type.equals("1")) {
            if (mPresenter.isInvatationCode()) {
                StartActivityUtils.redemptionCodeToMyCode();
            }
            EventBus.getDefault().post(5, "refresh_userInfo");
            EventBus.getDefault().post(true, "refresh_lf_data");
        }
        // Every successful payment closes the host activity.
        killMyself();
    }

    @Override
    public void payFailure() {
        if (mBuyDialog != null) {
            mBuyDialog.setFinish(BuyDialog.RESULT_FAIL);
        }
        // Failure keeps the screen open and shows a long toast.
        showLongMessage("订单处理中，稍后请在我的充值中查看");
    }

    @Override
    public void showResultDialog() {
        // Each call makes a new dialog and replaces the reference the result callbacks use.
        mBuyDialog = new BuyDialog(getActivity());
        mBuyDialog.showDialog();
        mBuyDialog.startTimer();
    }

    @Override
    public void showRed(boolean show) {
        spvPay.showRed(show);
    }

    @Override
    public void setLoufengInfo(LouFengInfop info) {
        buyName = StringUtils.emptyString(info.getOrderName());
        // Integer division by 100, so a price of 1999 gives 19.
        money = info.getPrice() / 100;
    }

    public void showLongMessage(String message) {
        ToastUtils.showLong(message);
    }

    @Override
    public void setVipMarquee() {
        rlMarquee.setVisibility(View.VISIBLE);
    }

    // back from the payment page: query the order result once
    @Override
    public void onResume() {
        super.onResume();
        if (isPay) {
            // Cleared before the query so later resumes do not repeat it.
            isPay = false;
            mPresenter.buyResult();
        }
    }

    @Override
    public void killMyself() {
        getActivity().finish();
    }

    @Override
    protected int providerPageId() {
        // The VIP check comes first, so a page that is both VIP and wallet returns 2.
        if (mPresenter.isVip()) {
            return 2;
        } else if (mPresenter.isWalletPay()) {
            return 3;
        } else {
            return super.providerPageId();
        }
    }

    private void initFindViewById() {
        vmvVip = (VipModelView) findViewById(R.id.vmv_vip);
        spvPay = (SelectPayView) findViewById(R.id.spv_pay);
        rlQuestion = (RelativeLayout) findViewById(R.id.rl_question);
        tvMoney = (TextView) findViewById(R.id.tv_money);
        mScrollView = (NestedScrollView) findViewById(R.id.nsv_scrollview);
        tvFirstChargeMoney = (TextView) findViewById(R.id.tv_first_charge_money);
        rlMoney = (RelativeLayout) findViewById(R.id.rl_money);
        rlMarquee = (RelativeLayout) findViewById(R.id.rl_marquee);
        tvMarquee = (TextView) findViewById(R.id.tv_marquee);
        rlDedicatedService = (RelativeLayout) findViewById(R.id.rl_dedicated_service);
        // This is the same view as rlMoney. The click reads spvPay's current choice and the latest
        // money, payId and buyName at click time.
        findViewById(R.id.rl_money).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.getPayResultInfo(spvPay.getSelectPay(), money, payId, buyName);
            }
        });
    }
}
