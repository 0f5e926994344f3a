/*
 * Bank-card withdrawal page hosted in WalletNewActivity. It works like the Alipay page, with two
 * differences: the unbound form needs a bank list, and it can ask the host to scroll to the top.
 * showUnBindBank shows the form and requests the bank list, which arrives through setData(List).
 * The form's submit sends the bank info for binding, and bindSuccess refetches the bind info to
 * switch to the bound view. A withdrawal from the bound view passes the amount, bank name and
 * account, and success posts on "my_balance".
 */
package com.pelvitec.movie.pay.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import com.common.use.util.KeyboardUtils;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBaseFragment;
import com.pelvitec.movie.commonservice.pay.bean.rep.BindBankAlipayInfop;
import com.pelvitec.movie.pay.R;
import com.pelvitec.movie.pay.di.component.DaggerBindBankNewComponent;
import com.pelvitec.movie.pay.mvp.contract.BindBankNewContract;
import com.pelvitec.movie.pay.mvp.model.entity.rep.LiveConfigIncomep;
import com.pelvitec.movie.pay.mvp.presenter.BindBankNewPresenter;
import com.pelvitec.movie.pay.mvp.ui.activity.WalletNewActivity;
import com.pelvitec.movie.pay.mvp.ui.widget.BindBankView;
import com.pelvitec.movie.pay.mvp.ui.widget.UnbindBankView;

import java.util.List;

import org.simple.eventbus.EventBus;

public class BindBankNewFragment extends HLWBaseFragment<BindBankNewPresenter> implements BindBankNewContract.View, UnbindBankView.OnScrollToTopListener,KeyboardUtils.OnSoftInputChangedListener{

    UnbindBankView ubkBank;
    NestedScrollView nsvBank;
    BindBankView bbkBank;
    /**
     * Host activity, cast in initWidget. Both scroll callbacks use it.
     */
    private WalletNewActivity activity;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerBindBankNewComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bind_bank_new, container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        contentLayout.setBackgroundColor(getResources().getColor(com.pelvitec.movie.common.R.color.public_white));
        return view;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Views are found first because initBankView sets listeners on them.
        initFindViewById();
        KeyboardUtils.registerSoftInputChangedListener(getActivity(), this);
        activity = (WalletNewActivity) getActivity();
        initBankView();
    }

    public void initBankView(){
        // The unbound form calls scrollTop on this fragment, which forwards the request to the
        // activity.
        ubkBank.setOnScrollTopListener(this);
        ubkBank.setPayClickListener((view)->{
            mPresenter.setBindBankInfo(ubkBank.getBankInfo());
        });
        bbkBank.setPayOnClickListener(new BindBankView.PayOnClickListener() {
            @Override
            public void payOnClick(String amount) {
                // The amount comes from the bound view, together with the bank name and account it
                // currently holds.
                mPresenter.pay(amount,bbkBank.getBankName(),bbkBank.getBinkAccount());
            }
        });
    }

    @Override
    public void setData(List data) {
        ubkBank.setList(data);
    }

    @Override
    public void bindSuccess() {
        showMessage(getString(R.string.pay_bank_bind_success));
        mPresenter.getBindBankInfo();
    }

    @Override
    public void showBindBank(BindBankAlipayInfop bankNewp) {
        showBindBankView(true);
        bbkBank.setBindBankData(bankNewp);
    }

    @Override
    public void showUnBindBank() {
        showBindBankView(false);
        // Shows the form first, then loads the banks it lets the user choose from.
        mPresenter.getBankListInfo();

    }

    @Override
    public void setBindInfo(LiveConfigIncomep incomep){
        bbkBank.setIncomeInfo(incomep);
    }

    @Override
    public void setCaseInSuccess() {
        // Posts true under the "my_balance" tag for subscribers once a withdrawal succeeds.
        EventBus.getDefault().post(true,"my_balance");
    }

    public void showBindBankView(boolean show) {
        bbkBank.setVisibility(show ? View.VISIBLE : View.GONE);
        ubkBank.setVisibility(!show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void scrollTop() {
        activity.scrollToTop();
    }

    @Override
    public void onSoftInputChanged(int height) {
        // Only a positive keyboard height scrolls; closing the keyboard does nothing.
        if (height > 0){
            activity.scrollToTop();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initWidget.
        KeyboardUtils.unregisterSoftInputChangedListener(getActivity());
    }

    private void initFindViewById(){
        ubkBank = findViewById(R.id.ubk_bank);
        nsvBank = findViewById(R.id.nsv_bank);
        bbkBank = findViewById(R.id.bbk_bank);
    }

    @Override
    public void setData(Object data) {

    }
}
