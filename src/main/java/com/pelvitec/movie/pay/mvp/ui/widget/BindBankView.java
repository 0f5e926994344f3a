/*
 * Shows one bound account, the current rule's range and an amount field, and checks a withdrawal
 * before handing it on. setBindBankData or setAlipayData picks the card or Alipay rule and fills
 * the name and account, which both getter pairs share; setIncomeInfo supplies the balance and the
 * rules. A tap on the withdraw text parses the whole-unit amount, converts it to cents and runs
 * check. A failure opens a dialog; a pass hands the typed text to the pay listener.
 */
package com.pelvitec.movie.pay.mvp.ui.widget;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.common.use.delayclick.HOnClickListener;
import com.pelvitec.movie.commonres.widget.dialog.JumpDialog;
import com.pelvitec.movie.commonservice.pay.bean.rep.BindBankAlipayInfop;
import com.pelvitec.movie.pay.R;
import com.pelvitec.movie.pay.mvp.model.entity.rep.LiveConfigIncomep;
import com.pelvitec.movie.pay.mvp.model.entity.rep.PayConfig;

/**
 * The bound payout account of the bank-card or Alipay withdrawal tab, with the amount to withdraw.
 * The amount (whole units) is checked against the balance and the channel's rule as BindVNBankView
 * checks it; the first failed check is shown, a good amount goes to the pay listener.
 */
public class BindBankView extends LinearLayout {
    private final TextView tvAccount;
    private final TextView tvRule;
    private final EditText edtMoney;
    /**
     * Holds the balance and both rules; null until setIncomeInfo, and until then every check fails
     * with error_withdraw.
     */
    private LiveConfigIncomep incomeInfo;
    /**
     * Chooses the Alipay rule over the card rule; set by setAlipayData and cleared by
     * setBindBankData.
     */
    private boolean alipay;
    private String name;
    private String account;
    private PayOnClickListener payOnClickListener;

    public BindBankView(Context context) {
        this(context, null);
    }

    public BindBankView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tvAccount = new TextView(context);
        tvRule = new TextView(context);
        edtMoney = new EditText(context);
        edtMoney.setInputType(InputType.TYPE_CLASS_NUMBER);
        edtMoney.setHint(R.string.pay_eepay_money_hint);
        TextView tvPay = new TextView(context);
        tvPay.setText(R.string.pay_eepay_withdraw);
        addView(tvAccount);
        addView(tvRule);
        addView(edtMoney);
        addView(tvPay);
        tvPay.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(android.view.View v) {
                String text = edtMoney.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                long amount;
                try {
                    amount = Long.parseLong(text);
                } catch (NumberFormatException e) {
                    // Digits too many for a long land here and are treated as the largest amount,
                    // like any huge input.
                    amount = Long.MAX_VALUE;
                }
                // Whole units become cents, and anything above Integer.MAX_VALUE / 100 (21474836)
                // is clamped to Integer.MAX_VALUE so the multiply cannot overflow: "50" gives 5000
                // cents.
                String error = check(amount > Integer.MAX_VALUE / 100 ? Integer.MAX_VALUE : (int) amount * 100);
                if (error != null) {
                    JumpDialog dialog = new JumpDialog(getContext());
                    dialog.setTtitle(getContext().getString(R.string.common_tips));
                    dialog.setContent(error);
                    dialog.show();
                    dialog.setStatus(1);
                } else if (payOnClickListener != null) {
                    // The listener gets the text as typed, in whole units, not the cents just
                    // checked.
                    payOnClickListener.payOnClick(text);
                }
            }
        });
    }

    private PayConfig rule() {
        if (incomeInfo == null) {
            return null;
        }
        // Read at each call, so binding the account after setIncomeInfo changes which rule check
        // uses, though tvRule keeps the text it was given then.
        return alipay ? incomeInfo.getAlipay() : incomeInfo.getBanks();
    }

    /** The message of the first failed check of an amount in cents, or null when it may be withdrawn. */
    private String check(int cents) {
        PayConfig rule = rule();
        if (rule == null) {
            return getContext().getString(R.string.error_withdraw);
        }
        // A missing balance counts as 0, and the balance is compared directly with the amount in
        // cents.
        long balance = incomeInfo.getWithdrawAmount() == null ? 0 : incomeInfo.getWithdrawAmount();
        if (balance == 0) {
            return getContext().getString(R.string.error_withdraw_balance);
        }
        if (balance < cents) {
            return getContext().getString(R.string.error_withdraw_balance_enough);
        }
        // Order matters: an amount that breaks several rules reports only the first, so one below
        // the minimum and off-step reports the minimum.
        if (cents < rule.getPerMinAmount()) {
            return String.format(getContext().getString(R.string.pay_withdraw_lowest), rule.getPerMinAmountDollar());
        }
        // A step of 0 skips this check, which also avoids a division by zero. With step 5000,
        // "120" gives 12000 cents and 12000 % 5000 = 2000, so it fails here, while "150" passes.
        if (rule.getPerCardinalNumber() != 0 && cents % rule.getPerCardinalNumber() != 0) {
            return String.format(getContext().getString(R.string.pay_withdraw_lowest_multiple), rule.getPerCardinalNumberDollar());
        }
        if (cents > rule.getPerMaxAmount()) {
            return String.format(getContext().getString(R.string.pay_withdraw_between_tips),
                    rule.getPerMinAmountDollar(), rule.getPerMaxAmountDollar());
        }
        return null;
    }

    public void setPayOnClickListener(PayOnClickListener payOnClickListener) {
        this.payOnClickListener = payOnClickListener;
    }

    public void setIncomeInfo(LiveConfigIncomep incomeInfo) {
        this.incomeInfo = incomeInfo;
        PayConfig rule = rule();
        // With no rule the range line is blanked; its bounds come from the dollar getters, while
        // check compares cents.
        tvRule.setText(rule == null ? "" : getContext().getString(R.string.pay_withdraw_between_tips,
                String.valueOf(rule.getPerMinAmountDollar()), String.valueOf(rule.getPerMaxAmountDollar())));
    }

    public void setBindBankData(BindBankAlipayInfop bank) {
        alipay = false;
        // name and account are shared with the Alipay getters, so all four getters return
        // whichever account was set last.
        name = bank.getBankUserName();
        account = bank.getBankAccount();
        tvAccount.setText(bank.getBankName() + " " + name + " " + account);
    }

    public void setAlipayData(BindBankAlipayInfop bank) {
        alipay = true;
        name = bank.getAlipayName();
        account = bank.getAlipayAccount();
        tvAccount.setText(name + " " + account);
    }

    /** The card holder's name (as BindVNBankView answers it). */
    public String getBankName() {
        return name;
    }

    public String getBinkAccount() {
        return account;
    }

    public String getAlipayName() {
        return name;
    }

    public String getAlipayAccount() {
        return account;
    }

    public interface PayOnClickListener {
        void payOnClick(String amount);
    }
}
