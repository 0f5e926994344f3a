package com.pelvitec.movie.pay.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvitec.movie.commonres.utils.data.MoneyDataHelper;
import com.pelvitec.movie.pay.R;
import com.pelvitec.movie.pay.mvp.model.entity.rep.WalletPayNewp;
import com.pelvitec.movie.pay.mvp.ui.adapter.WalletPayAdapter;

import java.util.List;

/**
 * The wallet recharge amounts of the purchase page: the wallet's balance, the lowest amount, and
 * a grid of amounts of which the first is chosen when they arrive; each choice goes to the listener.
 */
public class WalletModelView extends LinearLayout {
    private final WalletPayAdapter adapter;
    private final TextView tvBalance;
    private final TextView tvMinMoney;
    private OnWalletListener onWalletListener;

    public WalletModelView(Context context) {
        this(context, null);
    }

    public WalletModelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tvBalance = new TextView(context);
        tvMinMoney = new TextView(context);
        RecyclerView rvList = new RecyclerView(context);
        rvList.setLayoutManager(new GridLayoutManager(context, 3));
        adapter = new WalletPayAdapter(context);
        rvList.setAdapter(adapter);
        addView(tvBalance);
        addView(rvList);
        addView(tvMinMoney);
        adapter.setOnItemClickListener((a, view, position) -> select(position));
        setWalletBalance();
    }

    public void setOnWalletListener(OnWalletListener onWalletListener) {
        this.onWalletListener = onWalletListener;
    }

    public void setData(List<WalletPayNewp> list) {
        adapter.setNewData(list);
        if (list != null && !list.isEmpty()) {
            select(0);
        }
    }

    /** The lowest amount that may be recharged (whole units). */
    public void setMoney(int miniMoney) {
        tvMinMoney.setText(getContext().getString(R.string.pay_wallet_min_money, String.valueOf(miniMoney)));
    }

    /** Shows the wallet's balance as last stored by the wallet query. */
    public void setWalletBalance() {
        tvBalance.setText(getContext().getString(R.string.pay_wallet_balance, MoneyDataHelper.INSTANCE.getTwoDecimalBalance()));
    }

    private void select(int position) {
        List<WalletPayNewp> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setSelect(i == position);
        }
        adapter.notifyDataSetChanged();
        if (onWalletListener != null) {
            onWalletListener.onWalletSelectData(data.get(position));
        }
    }

    public interface OnWalletListener {
        void onWalletSelectData(WalletPayNewp walletPayInfop);
    }
}
