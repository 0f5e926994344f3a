/*
 * Shows the recharge record page: three filter buttons choose a business type, and a tabbed
 * ViewPager holds one OnlineRechargeFragment for each title in the withdraw_order array.
 * initWidget binds the views, wires the buttons and loads the titles. setIndex, called through the
 * view contract, selects a button and then builds the tabs, so the business type is set before the
 * fragments copy it. Each button or tab change posts the current business type and page on the
 * EventBus tag "charge_record_refresh" instead of calling the fragments directly.
 */
package com.pelvitec.movie.pay.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.use.delayclick.HOnClickListener;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBaseActivity;
import com.pelvitec.movie.common.data.ChannelInfoMgr;
import com.pelvitec.movie.commonres.adapter.NormalFragmentAdapter;
import com.pelvitec.movie.commonres.widget.tablayout.SmartTabLayout;
import com.pelvitec.movie.commonservice.systemsetting.bean.ChannelInfop;
import com.pelvitec.movie.pay.R;
import com.pelvitec.movie.pay.di.component.DaggerChargeRecordComponent;
import com.pelvitec.movie.pay.mvp.contract.ChargeRecordContract;
import com.pelvitec.movie.pay.mvp.model.entity.req.OrderRecordq;
import com.pelvitec.movie.pay.mvp.presenter.ChargeRecordPresenter;
import com.pelvitec.movie.pay.mvp.ui.fragment.OnlineRechargeFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 充值记录页面
 */
@Route(path = "/pay/ChargeRecordActivity")
public class ChargeRecordActivity extends HLWBaseActivity<ChargeRecordPresenter> implements ChargeRecordContract.View {
    /**
     * Static, so shared by every instance; setScreenSelect maps button index 0 to 0, 1 to 2 and 2
     * to 4.
     */
    private static int screenSelect; //全部订单0 ； vip订单2；钱包余额4
    /**
     * Button index from 0 to 2, kept in step by setScreenSelect.
     */
    private int index = 0;
    private ChannelInfop channelInfop;
    String link;
    TextView tvOrderAll;
    TextView tvOrderVip;
    SmartTabLayout stOrderTable;
    TextView tvOrderWallet;
    ViewPager vpOrderList;
    /**
     * Replaced in initWidget by the fixed-size list from Arrays.asList; initTable only reads it.
     */
    List<String> titles = new ArrayList<>();
    /**
     * One fragment per title, added by initTable in tab order.
     */
    List<Fragment> mFragments = new ArrayList<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerChargeRecordComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_charge_record;
    }

    @Override
    protected void initTitleBarView() {

        mTitleBarView.hasBackAndTitle(getString(R.string.dialog_recharge_record));
        mTitleBarView.chooseWhiteTheme();
    }

    @Override
    protected void onRightTitleClick() {
        super.onRightTitleClick();
    }

    @Override
    public void setIndex(int index, String link) {
        this.index = index;
        this.link = link;
        // Must come before initTable, because each fragment's arguments copy screenSelect when
        // they are built.
        setScreenSelect(index);
        initTable();
    }

    @Override
    public void setCurrent(int index) {
        vpOrderList.setCurrentItem(index);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        initFindViewById();
        onClick();
        // Titles must be loaded before setIndex calls initTable; with an empty list, no tabs are
        // built.
        titles = Arrays.asList(getResources().getStringArray(R.array.withdraw_order));
        // When the channel closes VIP, the row with all three buttons is hidden, but the tabs
        // stay.
        boolean isClose = ChannelInfoMgr.getInstance().closeVip();
        if (isClose) {
            findViewById(R.id.ll_order_filter).setVisibility(View.GONE);
        } else {
            findViewById(R.id.ll_order_filter).setVisibility(View.VISIBLE);
        }
    }

    public void initTable() {
        // Maps tab position to order state: tab 0 gives 1, tab 1 gives 3, tab 2 gives 2, tab 3
        // gives 6, and any later tab gives 1.
        int filter = 0;
        for (int i = 0; i < titles.size(); i++) {
            if (i == 1) {
                filter = 3;
            } else if (i == 2) {
                filter = 2;
            } else if (i == 3) {
                filter = 6;
            } else {
                filter = 1;
            }
            Bundle bundle = new Bundle();
            OrderRecordq orderRecordq = new OrderRecordq();
            orderRecordq.setPayWay(0);
            orderRecordq.setState(filter);
            // Each fragment gets payWay 0, its state and the business type current at build time;
            // for example, tab 1 after the VIP button gets state 3 and business type 2.
            orderRecordq.setBussinessType(screenSelect);
            bundle.putParcelable("payment_type", orderRecordq);
            // The fragment's tab position, the same value that refreshData sends as visible_index.
            bundle.putInt("visible_index", i);
            Fragment fragment = new OnlineRechargeFragment();
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }
        NormalFragmentAdapter normalFragmentAdapter = new NormalFragmentAdapter(getSupportFragmentManager(), mFragments, titles);
        vpOrderList.setAdapter(normalFragmentAdapter);
        // Keeps three pages on each side of the current one alive, so nearby tab fragments are not
        // destroyed while swiping.
        vpOrderList.setOffscreenPageLimit(3);
        stOrderTable.setViewPager(vpOrderList);
        stOrderTable.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                refreshData();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    public void setScreenSelect(int index) {
        // Clears all three buttons first so only one stays selected; an index outside 0 to 2
        // leaves none selected and keeps the old screenSelect, though index is still updated.
        tvOrderAll.setSelected(false);
        tvOrderVip.setSelected(false);
        tvOrderWallet.setSelected(false);

        if (index == 0) {
            screenSelect = 0;
            tvOrderAll.setSelected(true);
        } else if (index == 1) {
            screenSelect = 2;
            tvOrderVip.setSelected(true);
        } else if (index == 2) {
            screenSelect = 4;
            tvOrderWallet.setSelected(true);
        }
        this.index = index;
    }

    private void onClick() {
        tvOrderAll.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                setScreenSelect(0);
                refreshData();
            }
        });
        tvOrderVip.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                setScreenSelect(1);
                refreshData();
            }
        });
        tvOrderWallet.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View v) {
                setScreenSelect(2);
                refreshData();
            }
        });
    }

    public void refreshData() {
        Bundle bundle = new Bundle();
        // For example, the wallet button on the second tab posts business_type 4 and visible_index
        // 1.
        bundle.putInt("business_type", screenSelect);
        bundle.putInt("visible_index", vpOrderList.getCurrentItem());
        EventBus.getDefault().post(bundle, "charge_record_refresh");
    }

    /**
     * 根据布局 id 查找控件
     */
    private void initFindViewById() {
        // Must run before onClick and setIndex, which both use these views.
        tvOrderAll = (TextView) findViewById(R.id.tv_order_all);
        tvOrderVip = (TextView) findViewById(R.id.tv_order_vip);
        stOrderTable = (SmartTabLayout) findViewById(R.id.st_order_table);
        tvOrderWallet = (TextView) findViewById(R.id.tv_order_wallet);
        vpOrderList = (ViewPager) findViewById(R.id.vp_order_list);
    }
}
