/*
 * Inflates the wallet card into this LinearLayout and routes each of the four button clicks to a
 * single OnRechargeListener. The balance text depends on two fields, the amount and a show flag.
 * setBalance and showAmountView each store their value and redraw through showBalance, so they can
 * be called in any order.
 */
package com.pelvitec.movie.user.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvitec.movie.commonservice.cache.entity.SessionUser;
import com.pelvitec.movie.user.R;

import java.util.Locale;

/**
 * The wallet card of the "me" tab: the balance (hidden behind "****" until the eye is opened), the
 * user's invitation code, and the wallet, withdraw, VIP and quota buttons.
 */
public class WalletNewView extends LinearLayout {

    /**
     * One callback per button. None of them fires until a listener has been set.
     */
    public interface OnRechargeListener {
        void onWallet();

        void onWithdraw();

        void onVip();

        void onQuota();
    }

    private TextView tvBalance;
    private TextView tvInvitationCode;
    private OnRechargeListener mListener;
    private double mBalance;
    private boolean mShowAmount;

    public WalletNewView(@NonNull Context context) {
        this(context, null);
    }

    public WalletNewView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The card is inflated with no parent, so the layout params of its XML root are dropped.
        // The next line sets full width and wrapped height before the card is added as the only
        // child.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.view_wallet_new, null, false);
        inflate.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(inflate);
        tvBalance = inflate.findViewById(R.id.tv_wallet_balance);
        tvInvitationCode = inflate.findViewById(R.id.tv_wallet_invitation_code);
        // Each click reads mListener when it happens. A click before setOnRechargeListener, or
        // after the listener is set to null, does nothing.
        inflate.findViewById(R.id.tv_wallet).setOnClickListener(v -> {
            if (mListener != null) mListener.onWallet();
        });
        inflate.findViewById(R.id.tv_withdraw).setOnClickListener(v -> {
            if (mListener != null) mListener.onWithdraw();
        });
        inflate.findViewById(R.id.tv_vip).setOnClickListener(v -> {
            if (mListener != null) mListener.onVip();
        });
        inflate.findViewById(R.id.tv_quota).setOnClickListener(v -> {
            if (mListener != null) mListener.onQuota();
        });
        // mShowAmount starts false, so the card first shows "****" whatever the balance is.
        showBalance();
    }

    public void setOnRechargeListener(OnRechargeListener listener) {
        this.mListener = listener;
    }

    /** The user's own invitation code, which others register with. */
    public void initSharePromotion(SessionUser user) {
        // A null user or a null code clears the text, so an earlier code is not left on screen.
        tvInvitationCode.setText(user == null || user.getInvitationCode() == null ? "" : user.getInvitationCode());
    }

    public void setBalance(double balance) {
        this.mBalance = balance;
        showBalance();
    }

    public void showAmountView(boolean show) {
        this.mShowAmount = show;
        showBalance();
    }

    private void showBalance() {
        // Locale.ROOT keeps a dot as the decimal mark in every locale. With two decimals, a
        // balance of 12.5 shows "12.50" and 3.456 shows "3.46".
        tvBalance.setText(mShowAmount ? String.format(Locale.ROOT, "%.2f", mBalance) : "****");
    }
}
