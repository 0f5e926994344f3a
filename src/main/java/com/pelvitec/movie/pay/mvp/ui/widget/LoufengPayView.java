/*
 * Stacks three text lines in code, money on top, then name, then remark; each setter only replaces
 * the text of its own line.
 */
package com.pelvitec.movie.pay.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * The order of a Loufeng payment shown in VipModelView: its price, name and remark.
 */
public class LoufengPayView extends LinearLayout {

    private final TextView tvMoney;
    private final TextView tvName;
    private final TextView tvRemark;

    public LoufengPayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tvMoney = add(context);
        tvName = add(context);
        tvRemark = add(context);
    }

    /**
     * This both creates and attaches the line, so the constructor's call order fixes the order on
     * screen.
     */
    private TextView add(Context context) {
        TextView tv = new TextView(context);
        addView(tv);
        return tv;
    }

    /**
     * The amount is shown as a bare integer, with no currency sign or decimals.
     */
    public void setTvMoney(int money) {
        tvMoney.setText(String.valueOf(money));
    }

    public void setTvName(String name) {
        tvName.setText(name);
    }

    public void setTvRemark(String remark) {
        tvRemark.setText(remark);
    }
}
