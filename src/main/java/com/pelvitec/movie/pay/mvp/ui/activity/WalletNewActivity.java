/*
 * Withdrawal wallet screen that shows the withdrawable balance and one tab per withdrawal channel
 * offered by the server config. The presenter calls setBalanceConfig, which stores the config and
 * packs it, together with the bound bank and Alipay info, into one Bundle. initTabView then adds a
 * fragment and a title for each channel present, in a fixed order, and initViewPagerTabView either
 * attaches them to the pager or shows the empty state. setBalance and refreshBalance update the
 * balance text. The title's right button opens the cash record, and a loading-error retry reloads
 * the money info.
 */
package com.pelvitec.movie.pay.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.use.delayclick.HOnClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.common.base.HLWBaseActivity;
import com.pelvitec.movie.common.data.ChannelInfoMgr;
import com.pelvitec.movie.commonres.adapter.HistoryFragmentAdapter;
import com.pelvitec.movie.commonres.loading.Gloading;
import com.pelvitec.movie.commonres.utils.MoneyUnitUtils;
import com.pelvitec.movie.commonres.widget.tablayout.SmartTabLayout;
import com.pelvitec.movie.commonsdk.RunEnv;
import com.pelvitec.movie.commonsdk.utils.Utils;
import com.pelvitec.movie.commonservice.pay.bean.rep.BindBankAlipayInfop;
import com.pelvitec.movie.commonservice.utils.MoneyUtils;
import com.pelvitec.movie.pay.R;
import com.pelvitec.movie.pay.di.component.DaggerWalletNewComponent;
import com.pelvitec.movie.pay.mvp.contract.WalletNewContract;
import com.pelvitec.movie.pay.mvp.model.entity.rep.LiveConfigIncomep;
import com.pelvitec.movie.pay.mvp.presenter.CashInOderPresenter;
import com.pelvitec.movie.pay.mvp.presenter.WalletNewPresenter;
import com.pelvitec.movie.pay.mvp.ui.fragment.BindAlipayNewFragment;
import com.pelvitec.movie.pay.mvp.ui.fragment.BindBankNewFragment;
import com.pelvitec.movie.pay.mvp.ui.fragment.BindBobiFragment;
import com.pelvitec.movie.pay.mvp.ui.fragment.BindEEPayFragment;
import com.pelvitec.movie.pay.mvp.ui.fragment.BindFlashUsdtFragment;
import com.pelvitec.movie.pay.mvp.ui.fragment.BindUsdtFragment;
import com.pelvitec.movie.pay.mvp.ui.fragment.BindVNBankFragment;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/pay/WalletNewActivity", extras = 1)
public class WalletNewActivity extends HLWBaseActivity<WalletNewPresenter> implements WalletNewContract.View {

    TextView tvBalanceMoney;
    Toolbar toolbarTitle;
    SmartTabLayout viewpagertab;
    AppBarLayout mBarLayout;
    ViewPager vpWallet;
    CoordinatorLayout clWallet;
    NestedScrollView mNestedScrollView;
    TextView tvEmpty;
    TextView tvBtnEmpty;
    TextView tvCheckQuota;
    TextView tvBalanceVMoney;

    /**
     * Null until setBalanceConfig runs. Every add*Tab method dereferences it, so tabs can only be
     * built after the config arrives.
     */
    private LiveConfigIncomep balance;
    /**
     * Parallel to titleList: the title at index i labels the fragment at index i, because each
     * add*Tab method appends to both together.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    private HistoryFragmentAdapter adapter;
    private BindAlipayNewFragment mBindAlipayNewFragment;
    private BindUsdtFragment mBindUsdtFragment;
    private BindFlashUsdtFragment mBindFlashUsdtFragment;
    private BindBobiFragment mBindBobiFragment;
    private BindEEPayFragment mBindEEPayFragment;
    private BindBankNewFragment bindBankNewFragment;
    private BindVNBankFragment bindVNBankFragment;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerWalletNewComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_new;
    }

    @Override
    protected void initTitleBarView() {
        mTitleBarView.hasBackAndTitleAndRTxt(getString(R.string.user_withdraw), getString(R.string.pay_cash_record));
        mTitleBarView.chooseWhiteTheme();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onRightTitleClick() {
        // Passes the total withdrawn amount to the cash record screen, or 0.0 when no config has
        // arrived yet.
        CashInOderPresenter.startActivity(this, balance != null ? balance.getTotalWithdraw() : 0.0);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initFindViewById();
        // Configures the empty state: the action button is hidden and the text reads "no
        // withdrawal data".
        tvBtnEmpty.setVisibility(View.GONE);
        tvEmpty.setText(getString(R.string.nodata_withdraw));
        tvCheckQuota.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                Utils.navigation(AppManager.getAppManager().getTopActivity(), "/pay/WithdrawCheckActivity");
            }
        });
    }

    /**
     * vpWallet is null-checked but mBarLayout is not, so this must run after initFindViewById.
     */
    public void showContent(boolean isShow) {
        mBarLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        if (vpWallet != null) {
            vpWallet.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }


    @Override
    public void setBalanceConfig(LiveConfigIncomep balance, BindBankAlipayInfop bindBankAlipayInfop) {
        this.balance = balance;
        // All tab fragments receive this same Bundle object as their arguments, under the keys
        // "balance" and "wallet_bank_info".
        Bundle bundle = new Bundle();
        bundle.putParcelable("balance", balance);
        bundle.putParcelable("wallet_bank_info", bindBankAlipayInfop);
        initTabView(bundle);
    }

    @Override
    public void setBalance(LiveConfigIncomep balance) {
        // Formats withdrawAmount with MoneyUtils.getRealMoneyCent and lets MoneyUnitUtils lay out
        // the main figure and its unit at two text sizes.
        MoneyUnitUtils.INSTANCE.setMoneyUnit(tvBalanceMoney, 40, 12, MoneyUtils.getRealMoneyCent(balance.getWithdrawAmount().longValue()));
        // When the language has been changed, a second line shows withdrawAmount converted with
        // the current rate. For example, if the converted string is 12.50, the line reads "≈12.50"
        // followed by a space and the channel's coin type. Otherwise that line is hidden.
        if (RunEnv.getInstance().hasChangeLanguage()) {
            tvBalanceVMoney.setVisibility(View.VISIBLE);
            String s = MoneyUtils.getReceivedMoney2(balance.getWithdrawAmount().longValue(), balance.getCurrentRate());
            tvBalanceVMoney.setText("≈" + s + " " + ChannelInfoMgr.getInstance().getCoinType());
        } else {
            tvBalanceVMoney.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshBalance(String withdrawAmount) {
        // Shows the given string as is, without the unit formatting that setBalance applies.
        tvBalanceMoney.setText(withdrawAmount);
    }


    /**
     * Tab order is fixed: bank card, flash USDT, EEPay, Bobi, USDT, then Alipay. The bank tab is
     * the Vietnamese variant when the language has been changed and the CNY variant otherwise.
     * Only channels present in the config produce a tab, so positions shift. For example, with no
     * bank and no flash USDT, EEPay becomes tab 0.
     */
    public void initTabView(Bundle bundle) {
        if (RunEnv.getInstance().hasChangeLanguage()) {
            addVNBankCardTab(bundle);
        } else {
            addBankCardTab(bundle);
        }
        addUsdtFlash(bundle);
        addEEPayTab(bundle);
        addBobiPayTab(bundle);
        addUsdtTab(bundle);
        addAlipayTab(bundle);
        initViewPagerTabView();
    }

    private void addBankCardTab(Bundle bundle) {
        // The CNY bank tab needs both a non-null banks entry and isCNYBank to be true.
        if (balance.getBanks() != null && balance.isCNYBank()) {
            bindBankNewFragment = new BindBankNewFragment();
            bindBankNewFragment.setArguments(bundle);
            mFragmentList.add(bindBankNewFragment);
            titleList.add(getString(R.string.pay_bank_withdraw));
        }
    }

    private void addVNBankCardTab(Bundle bundle) {
        if (balance.getBankcard() != null) {
            bindVNBankFragment = new BindVNBankFragment();
            bindVNBankFragment.setArguments(bundle);
            mFragmentList.add(bindVNBankFragment);
            titleList.add(getString(R.string.pay_bank_withdraw));
        }
    }

    private void addAlipayTab(Bundle bundle) {
        if (balance.getAlipay() != null) {
            mBindAlipayNewFragment = new BindAlipayNewFragment();
            mBindAlipayNewFragment.setArguments(bundle);
            mFragmentList.add(mBindAlipayNewFragment);
            titleList.add(getString(R.string.pay_alipay_withdraw));
        }
    }

    private void addUsdtTab(Bundle bundle) {
        if (balance.getUsdt() != null) {
            mBindUsdtFragment = new BindUsdtFragment();
            mBindUsdtFragment.setArguments(bundle);
            mFragmentList.add(mBindUsdtFragment);
            titleList.add(getString(R.string.pay_usdt_withdraw));
        }
    }

    private void addUsdtFlash(Bundle bundle) {
        if (null != balance.getUsdtFlash()) {
            mBindFlashUsdtFragment = new BindFlashUsdtFragment();
            mBindFlashUsdtFragment.setArguments(bundle);
            mFragmentList.add(mBindFlashUsdtFragment);
            titleList.add(getString(R.string.pay_usdt_flash_withdraw));
        }
    }

    private void addEEPayTab(Bundle bundle) {
        if (balance.getEepay() != null) {
            mBindEEPayFragment = new BindEEPayFragment();
            mBindEEPayFragment.setArguments(bundle);
            mFragmentList.add(mBindEEPayFragment);
            titleList.add(getString(R.string.pay_usdt_eepay));
        }
    }

    private void addBobiPayTab(Bundle bundle) {
        if (balance.getBobipay() != null) {
            mBindBobiFragment = new BindBobiFragment();
            mBindBobiFragment.setArguments(bundle);
            mFragmentList.add(mBindBobiFragment);
            titleList.add(getString(R.string.pay_bobipay));
        }
    }

    public void initViewPagerTabView() {
        // With no channels, the nested scroll view (empty state) is shown and the tab strip is
        // hidden, and no adapter is set.
        if (mFragmentList.size() == 0) {
            mNestedScrollView.setVisibility(View.VISIBLE);
            viewpagertab.setVisibility(View.GONE);
        } else {
            mNestedScrollView.setVisibility(View.GONE);
            viewpagertab.setVisibility(View.VISIBLE);
            adapter = new HistoryFragmentAdapter(getSupportFragmentManager(), mFragmentList, getTitles(titleList));
            vpWallet.setAdapter(adapter);
            // The limit equals the tab count, so every page stays alive once created. For example,
            // with 3 tabs and a limit of 3, swiping between them never destroys a fragment.
            vpWallet.setOffscreenPageLimit(titleList.size());
            viewpagertab.setViewPager(vpWallet);
        }
        // The bar is shown in both branches. The starting tab comes from the presenter as a
        // position in the list built above.
        mBarLayout.setVisibility(View.VISIBLE);
        vpWallet.setCurrentItem(mPresenter.getShowTypeItem());
    }


    @Override
    protected void initLoadingStatusViewIfNeed() {
        // The loading wrapper is created only once. Its retry reloads the money info through
        // getMoneyInfo(false).
        if (mGloadingHolder == null) {
            mGloadingHolder = Gloading.getDefault().wrap(this).withRetry(new Runnable() {
                @Override
                public void run() {
                    mPresenter.getMoneyInfo(false);
                }
            });
        }
    }

    public void scrollToTop() {
        // Collapses the app bar with animation, which brings the tab content to the top.
        mBarLayout.setExpanded(false, true);
    }

    /**
     * Copies the titles in order into an array of the same size. For example, ["A","B"] becomes
     * {"A","B"}, and an empty list gives an empty array.
     */
    public String[] getTitles(List<String> list) {
        String[] titles = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            titles[i] = list.get(i);
        }
        return titles;
    }

    private void initFindViewById() {
        tvBalanceMoney = findViewById(R.id.tv_balance_money);
        toolbarTitle = findViewById(R.id.toolbar_title);
        viewpagertab = findViewById(R.id.viewpagertab);
        mBarLayout = findViewById(R.id.abl_walltet);
        vpWallet = findViewById(R.id.vp_wallet);
        clWallet = findViewById(R.id.cl_wallet);
        mNestedScrollView = findViewById(R.id.nsv_scrollview);
        tvEmpty = findViewById(R.id.tv_empty);
        tvBtnEmpty = findViewById(R.id.tv_btn_empty);
        tvCheckQuota = findViewById(R.id.tv_check_quota);
        tvBalanceVMoney = findViewById(R.id.tv_balance_v_money);
    }

    @Override
    protected int providerPageId() {
        return 4;
    }
}
