/*
 * Builds a vertical column in code: a limits line, a digits-only amount field, a withdraw button
 * and a website link, in that order. Taps on the button or link reach the single EEPayViewCallback
 * set through setEePayViewCallback. With no callback set, taps do nothing. bindConfigData fills
 * the limits line from the eepay part of the income config, or clears it when that part is absent.
 */
package com.pelvitec.movie.pay.mvp.ui.widget;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.use.delayclick.HOnClickListener;
import com.pelvitec.movie.pay.R;
import com.pelvitec.movie.pay.mvp.model.entity.rep.LiveConfigIncomep;
import com.pelvitec.movie.pay.mvp.model.entity.rep.PayConfig;

/**
 * The EEPay withdrawal tab: the channel's limits, a whole amount to withdraw, and a link to the
 * EEPay website. The amount (whole money units) goes to the callback as it is entered; the presenter
 * checks it.
 */
public class BindEEPayView extends LinearLayout {
    private final TextView tvRule;
    private final EditText edtMoney;
    private EEPayViewCallback eePayViewCallback;

    public BindEEPayView(Context context) {
        this(context, null);
    }

    public BindEEPayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tvRule = new TextView(context);
        edtMoney = new EditText(context);
        // Number input keeps the field to digits, but a long entry can still overflow int; that is
        // why the parse below is guarded.
        edtMoney.setInputType(InputType.TYPE_CLASS_NUMBER);
        edtMoney.setHint(R.string.pay_eepay_money_hint);
        TextView tvWebsite = new TextView(context);
        tvWebsite.setText(R.string.pay_eepay_website);
        TextView tvWithdraw = new TextView(context);
        tvWithdraw.setText(R.string.pay_eepay_withdraw);
        // The order of addView is the order on screen. The website link is created first but added
        // last, so it sits below the withdraw button.
        addView(tvRule);
        addView(edtMoney);
        addView(tvWithdraw);
        addView(tvWebsite);
        tvWebsite.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(android.view.View v) {
                if (eePayViewCallback != null) {
                    eePayViewCallback.goEEPayWebsite();
                }
            }
        });
        tvWithdraw.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(android.view.View v) {
                // Trimming turns " 50 " into "50"; an empty or blank field sends nothing.
                String text = edtMoney.getText().toString().trim();
                if (eePayViewCallback != null && !TextUtils.isEmpty(text)) {
                    int money;
                    try {
                        money = Integer.parseInt(text);
                    } catch (NumberFormatException e) {
                        // An entry past Integer.MAX_VALUE, such as "3000000000", is dropped here
                        // with no message to the user.
                        return;
                    }
                    // No range is checked here: "0" is sent as 0, and "007" as 7.
                    eePayViewCallback.onWithdraw(money);
                }
            }
        });
    }

    /**
     * The click listeners read this field at tap time, so setting it after construction works, and
     * null turns taps off.
     */
    public void setEePayViewCallback(EEPayViewCallback eePayViewCallback) {
        this.eePayViewCallback = eePayViewCallback;
    }

    /** Shows the channel's limits (cents in the config, whole units on screen). */
    public void bindConfigData(LiveConfigIncomep config) {
        // Both a null config and a config without an eepay entry clear the line, so limits from an
        // earlier call are not left showing.
        PayConfig eepay = config == null ? null : config.getEepay();
        if (eepay == null) {
            tvRule.setText("");
            return;
        }
        // The minimum fills the format's first placeholder and the maximum its second, both as
        // plain strings.
        tvRule.setText(getContext().getString(R.string.pay_withdraw_between_tips,
                String.valueOf(eepay.getPerMinAmountDollar()), String.valueOf(eepay.getPerMaxAmountDollar())));
    }

    public interface EEPayViewCallback {
        void goEEPayWebsite();

        void onWithdraw(int money);
    }
}
