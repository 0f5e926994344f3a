/*
 * A deprecated compound view that hosts one payment picker in four modes (VIP plans, exchange
 * codes, coin amounts and wallet top-ups), plus a separate order panel. The constructor inflates
 * the layout and caches its child views. The caller then picks a mode with one of the
 * init...Status methods, which build the adapter and layout manager for the shared RecyclerView
 * and choose which header, tips and links are visible. The matching set...Data method fills that
 * adapter, marks the first item selected and reports it through OnVipListener; each later tap
 * moves the single selection and reports again. A mode's setup must come before its data call, and
 * the listener must be set before any non-empty data arrives.
 */
package com.pelvitec.movie.pay.mvp.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.utils.DeviceUtils;
import com.pelvitec.movie.common.utils.StartActivityUtils;
import com.pelvitec.movie.commonres.utils.TextStyleUtils;
import com.pelvitec.movie.commonres.utils.data.MoneyDataHelper;
import com.pelvitec.movie.commonservice.pay.bean.rep.LouFengInfop;
import com.pelvitec.movie.commonservice.pay.bean.rep.VIPInfop;
import com.pelvitec.movie.pay.R;
import com.pelvitec.movie.pay.mvp.model.entity.rep.ExchangeCodep;
import com.pelvitec.movie.pay.mvp.model.entity.rep.LiveConfigResponse;
import com.pelvitec.movie.pay.mvp.model.entity.rep.WalletPayNewp;
import com.pelvitec.movie.pay.mvp.ui.adapter.SesameCoinAdapter;
import com.pelvitec.movie.pay.mvp.ui.adapter.VipBuyAdapter;
import com.pelvitec.movie.pay.mvp.ui.adapter.VipCodeBuyAdapter;
import com.pelvitec.movie.pay.mvp.ui.adapter.WalletPayAdapter;

import java.util.List;

/**
 * Every mode reuses the same RecyclerView and header views, so whichever init...Status call ran
 * last decides the layout manager, adapter and visibility state.
 */
@Deprecated
public class VipModelView extends LinearLayout {
    /**
     * Points at the same view as llAccount, because both are looked up with R.id.ll_account.
     */
    private LinearLayout mLayout;
    private TextView tvTitle, tvUserName;
    private ImageView ivMoney;
    private LinearLayout llAccount;
    private RecyclerView mRvList;
    private LinearLayout llTips, llLine;
    private RelativeLayout rlMyCode, rlHelp;
    private ImageView ivMyCode, ivhelp;
    private TextView tvMyCode, tvhelp;
    private LinearLayout llData;
    private RelativeLayout rlNoData, rlNoHelp;
    private View vHelp;
    private TextView tvTips;
    private TextView tvRechargeMoney;


    /**
     * Order panel shown by initLouFengView in place of the list area.
     */
    private LoufengPayView lfView;
    /**
     * Receives the selected item for the current mode, both on taps and on the default first-item
     * selection made by the set...Data methods.
     */
    private OnVipListener onVipListener;

    //我的权益
    private VipBuyAdapter mVipBuyAdapter;
    //兑换码列表
    private VipCodeBuyAdapter mVipCodeBuyAdapter;
    //芝麻金币列表
    private SesameCoinAdapter mSesameCoinAdapter;
    //钱包充值列表
    private WalletPayAdapter mWalletPayAdapter;

    /**
     * The first manager is shared by the VIP and code modes, the second by the coin and wallet
     * modes; each init call replaces it with a fresh instance.
     */
    private RecyclerView.LayoutManager mVipLayoutManager, mSeseamCoinManager;


    /**
     * Exactly one of these callbacks fires per selection, chosen by which adapter the tap or data
     * load came from.
     */
    public interface OnVipListener {
        void onVipSelectData(VIPInfop bean);

        void onCodeSelectData(ExchangeCodep bean);

        void onSesameCoinSelectData(LiveConfigResponse.AmountListBean bean);

        void onWalletPayData(WalletPayNewp payNew);
    }

    /**
     * The constructors chain into the three-argument one, so initView runs for every creation path
     * and all cached views exist before any mode is set up.
     */
    public VipModelView(Context context) {
        this(context, null);
    }

    public VipModelView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipModelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    public void initView() {
        // The layout is inflated with no parent, so it gets no layout params from its root; they
        // are set to MATCH_PARENT by hand before it is added.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.widget_vip_new_view, null, false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        inflate.setLayoutParams(params);
        addView(inflate);

        mLayout = inflate.findViewById(R.id.ll_account);
        tvTitle = inflate.findViewById(R.id.tv_title);
        tvUserName = inflate.findViewById(R.id.tv_user_name);
        ivMoney = inflate.findViewById(R.id.iv_money);
        llAccount = (LinearLayout) inflate.findViewById(R.id.ll_account);
        mRvList = inflate.findViewById(R.id.rv_list);
        llLine = inflate.findViewById(R.id.ll_line);
        llTips = inflate.findViewById(R.id.ll_tips);
        rlMyCode = inflate.findViewById(R.id.rl_my_code);
        ivMyCode = inflate.findViewById(R.id.iv_my_code);
        tvMyCode = inflate.findViewById(R.id.tv_my_code);
        rlHelp = inflate.findViewById(R.id.rl_help);
        ivhelp = inflate.findViewById(R.id.iv_help);
        tvhelp = inflate.findViewById(R.id.tv_help);
        llData = inflate.findViewById(R.id.ll_data);
        rlNoData = inflate.findViewById(R.id.rl_nodata);
        rlNoHelp = inflate.findViewById(R.id.rl_noda_help);
        vHelp = inflate.findViewById(R.id.v_help);
        tvTips = inflate.findViewById(R.id.tv_tips);
        tvRechargeMoney = inflate.findViewById(R.id.tv_recharge_money);


        lfView = inflate.findViewById(R.id.lf_view);

    }


    /**
     * VIP mode: a horizontal list with the tips row visible, where the first link opens the
     * privilege intro and both help links open recharge help.
     */
    public void initVipStatus() {
        initVipRecyclerView();
        llData.setVisibility(View.VISIBLE);
        lfView.setVisibility(View.GONE);
        llAccount.setVisibility(View.GONE);
        llTips.setVisibility(View.VISIBLE);
        tvRechargeMoney.setVisibility(View.GONE);
        tvMyCode.setText("特权介绍");
        tvhelp.setText("充值帮助");
        // Click listeners are replaced on every call, so switching modes rewires these rows
        // instead of stacking handlers.
        rlMyCode.setOnClickListener(view -> {
            StartActivityUtils.privilegeIntro();
        });
        rlHelp.setOnClickListener(view -> {
            StartActivityUtils.rechargeHelp();
        });
        rlNoHelp.setOnClickListener(view -> {
            StartActivityUtils.rechargeHelp();
        });
    }

    /**
     * Exchange-code mode: the same horizontal list as VIP mode, but the first link opens the
     * user's own codes. The visibility of the tips row is left as it was.
     */
    public void initCodeStatus() {
        initCodeRecyclerView();
        llData.setVisibility(View.VISIBLE);
        lfView.setVisibility(View.GONE);
        llAccount.setVisibility(View.GONE);
        ivMoney.setVisibility(View.GONE);
        tvMyCode.setText("我的兑换码");
        tvhelp.setText("充值帮助");

        tvRechargeMoney.setVisibility(View.GONE);

        rlMyCode.setOnClickListener(view -> {
            StartActivityUtils.redemptionCodeToMyCode();
        });
        rlHelp.setOnClickListener(view -> {
            StartActivityUtils.rechargeHelp();
        });
        rlNoHelp.setOnClickListener(view -> {
            StartActivityUtils.rechargeHelp();
        });
    }

    /**
     * Coin mode: a three-column grid under a visible balance header with the money icon, the tips
     * and divider rows hidden, and a larger title and balance text. The balance itself is filled
     * in later through setAccountBalance.
     */
    public void initSeseamStatus() {
        initSesameCoinRecyclerView();
        llData.setVisibility(View.VISIBLE);
        lfView.setVisibility(View.GONE);
        llAccount.setVisibility(View.VISIBLE);
        llTips.setVisibility(View.GONE);
        llLine.setVisibility(View.GONE);
        tvRechargeMoney.setVisibility(View.GONE);
        tvTitle.setText("账户余额:");
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvUserName.setTextColor(ContextCompat.getColor(getContext(), R.color.public_color_e3ad4c));
        tvUserName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        ivMoney.setVisibility(View.VISIBLE);
    }

    /**
     * Wallet mode: a three-column grid under a balance header whose text is read from
     * MoneyDataHelper and styled when this method runs. Only the help link stays, pushed right
     * with end padding, because the code link and its divider are hidden.
     */
    public void initWalletPayStatus() {
        initWalletPayRecyclerView();
        llData.setVisibility(View.VISIBLE);
        lfView.setVisibility(View.GONE);
        String balance = MoneyDataHelper.getTwoDecimalBalance();

        tvUserName.setText(TextStyleUtils.setTwoDifferentBoldTextStyle(getContext(), balance));
        llAccount.setVisibility(View.VISIBLE);
        llTips.setVisibility(View.VISIBLE);
        ivMoney.setVisibility(View.GONE);
        llLine.setVisibility(View.GONE);
        tvRechargeMoney.setVisibility(View.GONE);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setText("钱包余额：");
        tvhelp.setText("充值帮助");
        rlHelp.setGravity(Gravity.RIGHT);
        rlHelp.setPadding(0, 0, (int) DeviceUtils.dpToPixel(getContext(), 16), 0);
        llAccount.setPadding(0, (int) DeviceUtils.dpToPixel(getContext(), 16), 0, (int) DeviceUtils.dpToPixel(getContext(), 6));
        vHelp.setVisibility(View.GONE);
        rlMyCode.setVisibility(View.GONE);
        rlHelp.setOnClickListener(view -> {
            StartActivityUtils.rechargeHelp();
        });


    }


    /**
     * Replaces the list area with the order panel and fills it with the order's price, name and
     * info; infop must not be null. The empty-state view is hidden as well, so an earlier
     * showData(false) does not show through.
     */
    public void initLouFengView(LouFengInfop infop) {
        llData.setVisibility(View.GONE);
        lfView.setVisibility(View.VISIBLE);

        rlNoData.setVisibility(View.GONE);
        lfView.setTvMoney(infop.getPrice());
        lfView.setTvName(infop.getOrderName());
        lfView.setTvRemark(infop.getOrderInfo());


    }


    /**
     * Overwrites the balance text as given, including any styling applied by initWalletPayStatus.
     */
    public void setAccountBalance(String money) {
        tvUserName.setText(money);
    }


    private void initVipRecyclerView() {
        // Only vertical scrolling is disabled, so the row of plans can still scroll sideways.
        mVipLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) {

            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        };
        mVipBuyAdapter = new VipBuyAdapter();
        mRvList.setLayoutManager(mVipLayoutManager);
        mRvList.setAdapter(mVipBuyAdapter);
        //监听
        mVipBuyAdapter.setOnItemClickListener((adapter, view, position) -> {
            setSelectVipBuyData(position);
            mVipBuyAdapter.notifyDataSetChanged();
            if (onVipListener != null) {
                //返回实体类
                onVipListener.onVipSelectData(mVipBuyAdapter.getData().get(position));
            }
        });


    }


    /**
     * 设置会员充值列表的选中项
     *
     * @param posiion
     */
    public void setSelectVipBuyData(int posiion) {
        for (int i = 0; i < mVipBuyAdapter.getData().size(); i++) {
            if (posiion == i) {
                mVipBuyAdapter.getData().get(i).setSelect(true);
            } else {
                mVipBuyAdapter.getData().get(i).setSelect(false);
            }
        }
    }

    private void initCodeRecyclerView() {
        // Builds a new horizontal manager of the same kind as VIP mode, because a RecyclerView
        // cannot share one LayoutManager instance across switches.
        mVipLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) {

            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        };
        mVipCodeBuyAdapter = new VipCodeBuyAdapter();
        mRvList.setLayoutManager(mVipLayoutManager);
        mRvList.setAdapter(mVipCodeBuyAdapter);
        //监听
        mVipCodeBuyAdapter.setOnItemClickListener((adapter, view, position) -> {
            setSelectCodeBuyData(position);
            mVipCodeBuyAdapter.notifyDataSetChanged();
            if (onVipListener != null) {
                onVipListener.onCodeSelectData(mVipCodeBuyAdapter.getData().get(position));
            }
        });


    }

    /**
     * 设置兑换码列表的选中项
     *
     * @param posiion
     */

    public void setSelectCodeBuyData(int posiion) {
        for (int i = 0; i < mVipCodeBuyAdapter.getData().size(); i++) {
            if (posiion == i) {
                mVipCodeBuyAdapter.getData().get(i).setSelect(true);
            } else {
                mVipCodeBuyAdapter.getData().get(i).setSelect(false);
            }
        }
    }

    private void initSesameCoinRecyclerView() {
        //设置内边距
        int pading = (int) DeviceUtils.dpToPixel(getContext(), 6);
        // Gives the grid side and bottom insets but no top inset, so its first row sits flush
        // under the header.
        mRvList.setPadding(pading, 0, pading, pading);
        // With scrolling disabled on both axes, the grid does not scroll by itself.
        mSeseamCoinManager = new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        };
        mSesameCoinAdapter = new SesameCoinAdapter();
        mRvList.setLayoutManager(mSeseamCoinManager);
        mRvList.setAdapter(mSesameCoinAdapter);
        // Binds the adapter to the list as well as setting it, which the adapter's own view
        // lookups may rely on.
        mSesameCoinAdapter.bindToRecyclerView(mRvList);

        //监听
        mSesameCoinAdapter.setOnItemClickListener((adapter, view, position) -> {
            setSelectSesameCoinData(position);
            mSesameCoinAdapter.notifyDataSetChanged();
            if (onVipListener != null) {
                onVipListener.onSesameCoinSelectData(mSesameCoinAdapter.getData().get(position));
            }
        });


    }


    private void initWalletPayRecyclerView() {
        //设置内边距
        int pading = (int) DeviceUtils.dpToPixel(getContext(), 6);
        mRvList.setPadding(pading, 0, pading, pading);
        // Uses the same grid settings as coin mode and stores the manager in the same field, since
        // only one of the two modes is active at a time.
        mSeseamCoinManager = new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        };
        mWalletPayAdapter = new WalletPayAdapter(getContext());
        mRvList.setLayoutManager(mSeseamCoinManager);
        mRvList.setAdapter(mWalletPayAdapter);
        mWalletPayAdapter.bindToRecyclerView(mRvList);

        //监听
        mWalletPayAdapter.setOnItemClickListener((adapter, view, position) -> {
            setWalletPayData(position);
            mWalletPayAdapter.notifyDataSetChanged();
            if (onVipListener != null) {
                onVipListener.onWalletPayData(mWalletPayAdapter.getData().get(position));
            }
        });


    }


    /**
     * 设置芝麻金币列表的选中项
     *
     * @param posiion
     */
    public void setSelectSesameCoinData(int posiion) {
        for (int i = 0; i < mSesameCoinAdapter.getData().size(); i++) {
            if (posiion == i) {
                mSesameCoinAdapter.getData().get(i).setSelect(true);
            } else {
                mSesameCoinAdapter.getData().get(i).setSelect(false);
            }
        }
    }

    /**
     * 设置钱包支付数据
     *
     * @param posiion
     */
    public void setWalletPayData(int posiion) {
        for (int i = 0; i < mWalletPayAdapter.getData().size(); i++) {
            if (posiion == i) {
                mWalletPayAdapter.getData().get(i).setSelect(true);
            } else {
                mWalletPayAdapter.getData().get(i).setSelect(false);
            }
        }
    }

    /**
     * 是否显示数据和没数据页面
     *
     * @param isTrue
     */
    public void showData(boolean isTrue) {
        llData.setVisibility(isTrue ? View.VISIBLE : View.GONE);
        rlNoData.setVisibility(isTrue ? View.GONE : View.VISIBLE);
    }


    /**
     * Requires initVipStatus to have run first, because it creates mVipBuyAdapter. The first
     * item's flag is set before the list goes into the adapter so it draws selected. The listener
     * is then called without a null check, so setListener must come first.
     */
    public void setVipData(List<VIPInfop> list) {
        if (list == null || list.size() == 0) {
            showData(false);
            return;
        }
        showData(true);

        //设置一个默认选中
        list.get(0).setSelect(true);
        mVipBuyAdapter.setNewData(list);
        onVipListener.onVipSelectData(mVipBuyAdapter.getData().get(0));


    }

    /**
     * Requires initCodeStatus first and a listener set, for the same reasons as setVipData.
     */
    public void setCodeData(List<ExchangeCodep> list) {

        if (list == null || list.size() == 0) {
            showData(false);
            return;
        }
        showData(true);

        //设置一个默认选中
        list.get(0).setSelect(true);
        mVipCodeBuyAdapter.setNewData(list);
        onVipListener.onCodeSelectData(mVipCodeBuyAdapter.getData().get(0));


    }

    /**
     * An empty or null list also hides the help link inside the empty-state view, which the other
     * modes leave visible.
     */
    public void setSesameData(List<LiveConfigResponse.AmountListBean> list) {
        if (list == null || list.size() == 0) {
            showData(false);
            rlNoHelp.setVisibility(View.GONE);
            return;
        }
        showData(true);

        //设置一个默认选中
        list.get(0).setSelect(true);
        mSesameCoinAdapter.setNewData(list);
        onVipListener.onSesameCoinSelectData(mSesameCoinAdapter.getData().get(0));


    }

    /**
     * Shows the recharge prompt with the minimum first top-up in its suffix. For example,
     * minUserMoney 50 gives the suffix "（首充活动最低充值为50元）".
     */
    public void setTvMinMoney(int minUserMoney) {
        tvRechargeMoney.setVisibility(View.VISIBLE);
        tvRechargeMoney.setText(TextStyleUtils.setStyleRechargeMoneyText(getContext(), "请选择充值金额", "（首充活动最低充值为" + minUserMoney + "元）"));
    }


    /**
     * An empty or null list also changes the tips text to say wallet top-up is not currently
     * available. The text is not restored when a later call brings data.
     */
    public void setWalletData(List<WalletPayNewp> list) {
        if (list == null || list.size() == 0) {
            showData(false);
            tvTips.setText("目前暂时无法进行钱包充值");
            return;
        }
        showData(true);

        //设置一个默认选中
        list.get(0).setSelect(true);
        mWalletPayAdapter.setNewData(list);
        onVipListener.onWalletPayData(mWalletPayAdapter.getData().get(0));
    }


    /**
     * Returns the first item flagged as selected. If no adapter has been made yet or nothing is
     * flagged, it returns a new empty VIPInfop rather than null, so callers must check its fields
     * and not a null result.
     */
    public VIPInfop getSelectVipData() {
        if (mVipBuyAdapter != null) {
            for (int i = 0; i < mVipBuyAdapter.getData().size(); i++) {
                if (mVipBuyAdapter.getData().get(i).isSelect()) {
                    return  mVipBuyAdapter.getData().get(i);
                }
            }
        }
        return new VIPInfop();
    }

    /**
     * Same lookup and empty-object fallback for the exchange-code list.
     */
    public ExchangeCodep getSelectCodeData() {
        if (mVipCodeBuyAdapter != null) {
            for (int i = 0; i < mVipCodeBuyAdapter.getData().size(); i++) {
                if (mVipCodeBuyAdapter.getData().get(i).isSelect()) {
                    return  mVipCodeBuyAdapter.getData().get(i);
                }
            }
        }
        return new ExchangeCodep();
    }

    /**
     * Same lookup and empty-object fallback for the coin list.
     */
    public LiveConfigResponse.AmountListBean getSelectSesameData() {
        if (mSesameCoinAdapter != null) {
            for (int i = 0; i < mSesameCoinAdapter.getData().size(); i++) {
                if (mSesameCoinAdapter.getData().get(i).isSelect()) {
                    return  mSesameCoinAdapter.getData().get(i);
                }
            }
        }
        return new LiveConfigResponse.AmountListBean();
    }



    /**
     * Must be called before any set...Data call that receives a non-empty list, because those
     * calls report the default selection straight away.
     */
    public void setListener(OnVipListener listener) {
        onVipListener = listener;
    }


}
