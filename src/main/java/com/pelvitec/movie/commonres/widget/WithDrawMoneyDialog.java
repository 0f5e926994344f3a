package com.pelvitec.movie.commonres.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvitec.movie.commonres.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Confirms a withdrawal: the amount, the fee and what arrives (amounts in hundredths, shown in
 * whole units), optionally the exchange rate or the USDT that arrives. The confirm button runs
 * the listener; the amount confirmed is withMoney.
 */
public class WithDrawMoneyDialog extends Dialog {

    private final TextView tvMoney;
    private final TextView tvTax;
    private final TextView tvReal;
    private final TextView tvExtra;
    private final TextView tvIntro;
    private final TextView tvConfirm;
    private int withMoney;

    public WithDrawMoneyDialog(Context context) {
        super(context, R.style.Dialog_base);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(context.getResources().getColor(R.color.public_white));
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        tvMoney = line(root);
        tvTax = line(root);
        tvReal = line(root);
        tvExtra = line(root);
        tvExtra.setVisibility(View.GONE);
        tvIntro = line(root);
        tvIntro.setText(R.string.common_bobi_intro);
        tvIntro.setTextColor(context.getResources().getColor(R.color.color_main));
        tvIntro.setVisibility(View.GONE);
        tvConfirm = line(root);
        tvConfirm.setText(R.string.common_confirm);
        tvConfirm.setGravity(Gravity.CENTER);
        tvConfirm.setTextColor(context.getResources().getColor(R.color.color_main));
        setContentView(root);
    }

    private TextView line(LinearLayout root) {
        TextView tv = new TextView(getContext());
        tv.setPadding(0, 8, 0, 8);
        root.addView(tv);
        return tv;
    }

    /** 12345 hundredths give "123.45". */
    private static String units(float hundredths) {
        return new BigDecimal((long) hundredths).divide(new BigDecimal(100), 2, RoundingMode.DOWN).toPlainString();
    }

    /** Amount, fee and net, all in hundredths. */
    public void setText(int money, float tax, float real) {
        withMoney = money;
        tvMoney.setText(getContext().getString(R.string.common_withdraw_money, units(money)));
        tvTax.setText(getContext().getString(R.string.common_withdraw_tax, units(tax)));
        tvReal.setText(getContext().getString(R.string.common_withdraw_real, units(real)));
        tvExtra.setVisibility(View.GONE);
    }

    /** As setText, with the exchange rate of the bank's currency. */
    public void setText(int money, float tax, float real, Object rate) {
        setText(money, tax, real);
        tvExtra.setText(getContext().getString(R.string.common_withdraw_rate, String.valueOf(rate)));
        tvExtra.setVisibility(View.VISIBLE);
    }

    /** A USDT withdrawal: the amount in hundredths, the fee and the USDT that arrives in whole units. */
    public void setUsdtText(int money, float tax, float usdt) {
        setText(money, tax * 100, money - tax * 100);
        tvExtra.setText(getContext().getString(R.string.common_withdraw_usdt, String.valueOf(usdt)));
        tvExtra.setVisibility(View.VISIBLE);
    }

    /** Shows a link to the Bobi wallet's introduction, which runs the action. */
    public void showBobiIntro(Runnable onIntro) {
        tvIntro.setVisibility(View.VISIBLE);
        tvIntro.setOnClickListener(v -> onIntro.run());
    }

    public int getWithMoney() {
        return withMoney;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        tvConfirm.setOnClickListener(listener);
    }
}
