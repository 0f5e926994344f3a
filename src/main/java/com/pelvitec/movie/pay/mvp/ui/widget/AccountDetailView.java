/*
 * Builds the header in code as a vertical column of six TextViews, each given a fixed id, with the
 * time, filter and reset texts preset. Callers attach click listeners to the time, filter and
 * reset views, and set the money, income, note, time and filter texts. Nothing is kept besides the
 * views.
 */
package com.pelvitec.movie.pay.mvp.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvitec.movie.pay.R;

/**
 * The header of the account detail page: balance, unused income and its note, and the time,
 * type and reset filters.
 */
public class AccountDetailView extends LinearLayout {

    private final TextView tvMoney;
    private final TextView tvUnUseIncome;
    private final TextView tvMsg;
    private final TextView tvTime;
    private final TextView tvFilter;
    private final TextView tvPrivate;

    public AccountDetailView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        tvMoney = add(context, R.id.tv_money);
        tvUnUseIncome = add(context, R.id.tv_unuse_income);
        tvMsg = add(context, R.id.tv_msg);
        tvTime = add(context, R.id.tv_time);
        // Preset labels only; setTime and setFilterText overwrite them, and nothing restores them.
        tvTime.setText(R.string.common_time);
        tvFilter = add(context, R.id.tv_filter);
        tvFilter.setText(R.string.search_filter);
        tvPrivate = add(context, R.id.tv_private);
        tvPrivate.setText(R.string.pay_type_all);
    }

    /**
     * Views stack in call order, so the constructor's order of add calls is the on-screen order
     * from top to bottom.
     */
    private TextView add(Context context, int id) {
        TextView tv = new TextView(context);
        tv.setId(id);
        addView(tv);
        return tv;
    }

    public void setOnFilterClickListener(View.OnClickListener listener) {
        tvFilter.setOnClickListener(listener);
    }

    public void setTimeListener(View.OnClickListener listener) {
        tvTime.setOnClickListener(listener);
    }

    /** The reset of all filters. */
    public void setOnFilterPrivateTimer(View.OnClickListener listener) {
        // The reset view keeps its preset text; no setter changes it.
        tvPrivate.setOnClickListener(listener);
    }

    public void setMoney(String money) {
        tvMoney.setText(money);
    }

    public void setUnUserIncome(String income) {
        tvUnUseIncome.setText(income);
    }

    public void setMsgInfo(String msg) {
        tvMsg.setText(msg);
    }

    public void setTime(String time) {
        tvTime.setText(time);
    }

    public void setFilterText(String text) {
        tvFilter.setText(text);
    }
}
