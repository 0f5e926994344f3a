/*
 * Alipay withdrawal page hosted in WalletNewActivity. It switches between the unbound form
 * (UnBindAlipayView) and the bound view (BindBankView): showBindAlipay shows the bound view and
 * fills it, showUnBindBank shows the form. Submitting the form asks the presenter to bind the name
 * and account; bindSuccess then requests the bind info again so the bound view appears. A
 * withdrawal passes the amount with the stored name and account, and success is broadcast on the
 * "my_balance" event tag.
 */
package com.pelvitec.movie.pay.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import com.common.use.delayclick.HOnClickListener;
import com.common.use.util.KeyboardUtils;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBaseFragment;
import com.pelvitec.movie.commonservice.pay.bean.rep.BindBankAlipayInfop;
import com.pelvitec.movie.pay.R;
import com.pelvitec.movie.pay.di.component.DaggerBindAlipayNewComponent;
import com.pelvitec.movie.pay.mvp.contract.BindAlipayNewContract;
import com.pelvitec.movie.pay.mvp.model.entity.rep.LiveConfigIncomep;
import com.pelvitec.movie.pay.mvp.presenter.BindAlipayNewPresenter;
import com.pelvitec.movie.pay.mvp.ui.activity.WalletNewActivity;
import com.pelvitec.movie.pay.mvp.ui.widget.BindBankView;
import com.pelvitec.movie.pay.mvp.ui.widget.UnBindAlipayView;

import org.simple.eventbus.EventBus;

public class BindAlipayNewFragment extends HLWBaseFragment<BindAlipayNewPresenter> implements BindAlipayNewContract.View, KeyboardUtils.OnSoftInputChangedListener {

    UnBindAlipayView ubkBank;
    BindBankView bbkBank;
    NestedScrollView nsvBank;

    /**
     * Host activity, cast in initWidget, so this fragment must live inside WalletNewActivity. It
     * is used to scroll the page up when the keyboard opens.
     */
    private WalletNewActivity activity;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerBindAlipayNewComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bind_alipay_new, container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Runs after super.onCreateView, which is where contentLayout is available to recolour.
        contentLayout.setBackgroundColor(getResources().getColor(com.pelvitec.movie.common.R.color.public_white));
        return view;
    }

    @Override
    public void initWidget() {
        // Views must be looked up before initData, because initData attaches listeners to them.
        super.initWidget();
        initFindViewById();
        KeyboardUtils.registerSoftInputChangedListener(getActivity(), this);
        activity = (WalletNewActivity) getActivity();
        initData();
    }

    public void initData(){

        ubkBank.setPayListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Sends the name and account typed into the unbound form for binding.
                mPresenter.setBindAlipayInfo(ubkBank.getName(),ubkBank.getAccountName());
            }
        });

        bbkBank.setPayOnClickListener((amount)->{
            // The bound view supplies the amount; the Alipay name and account come from its
            // current data.
            mPresenter.pay(amount,bbkBank.getAlipayName(),bbkBank.getAlipayAccount());
        });
    }

    @Override
    public void setData(Object data) {

    }



    @Override
    public void showBindAlipay(BindBankAlipayInfop bankNewp) {
        showBindBankView(true);
        bbkBank.setAlipayData(bankNewp);
    }

    @Override
    public void showUnBindBank() {
        showBindBankView(false);
    }

    @Override
    public void setBindInfo(LiveConfigIncomep incomep){
        bbkBank.setIncomeInfo(incomep);
    }

    @Override
    public void bindSuccess() {
        showMessage(getString(R.string.pay_alipay_bind_success));
        // Requests the bind info again, so the presenter can switch the page to the bound view.
        mPresenter.getBindBankInfo();
    }

    @Override
    public void setCaseInSuccess() {
        // Posts true under the "my_balance" tag so that subscribers to it can react to the
        // completed withdrawal.
        EventBus.getDefault().post(true,"my_balance");
    }

    /**
     * Exactly one of the two views is visible at a time.
     */
    public void showBindBankView(boolean show) {
        bbkBank.setVisibility(show ? View.VISIBLE : View.GONE);
        ubkBank.setVisibility(!show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSoftInputChanged(int height) {
        // A positive height means the soft keyboard is showing; a height of 0 (keyboard closed)
        // does nothing.
        if (height > 0){
            activity.scrollToTop();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the keyboard listener registered in initWidget so no callbacks reach this
        // fragment after it is destroyed.
        KeyboardUtils.unregisterSoftInputChangedListener(getActivity());
    }

    private void initFindViewById(){
        ubkBank = findViewById(R.id.ubk_bank);
        bbkBank = findViewById(R.id.bbk_bank);
        nsvBank = findViewById(R.id.nsv_bank);
    }
}
