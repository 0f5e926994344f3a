package com.pelvitec.movie.pay.mvp.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvitec.movie.commonservice.pay.bean.rep.Payp;
import com.pelvitec.movie.pay.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The ways to pay of the VIP pay page, one row each: the first usable one is chosen when the
 * list arrives, a tap on a usable row chooses it; a line below opens the recharge records and
 * carries a red mark while a record waits to be seen.
 */
public class SelectPayView extends LinearLayout {
    private final LinearLayout llPays;
    private final TextView tvRecord;
    private final List<Payp> pays = new ArrayList<>();
    private OnSelectListener listener;

    public SelectPayView(Context context) {
        this(context, null);
    }

    public SelectPayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        llPays = new LinearLayout(context);
        llPays.setOrientation(VERTICAL);
        tvRecord = new TextView(context);
        tvRecord.setText(R.string.pay_order_list);
        addView(llPays);
        addView(tvRecord);
        tvRecord.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRecordListOnClick();
            }
        });
    }

    public void setListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public void setData(List<Payp> list) {
        pays.clear();
        if (list != null) {
            pays.addAll(list);
        }
        int first = -1;
        for (int i = 0; i < pays.size(); i++) {
            if (pays.get(i).isEnable() && first < 0) {
                first = i;
            }
        }
        select(first);
    }

    /** The chosen way to pay, or null when none can be used. */
    public Payp getSelectPay() {
        for (Payp payp : pays) {
            if (payp.isSelect()) {
                return payp;
            }
        }
        return null;
    }

    public void showRed(boolean show) {
        tvRecord.setTextColor(show ? Color.RED : Color.DKGRAY);
    }

    private void select(int position) {
        llPays.removeAllViews();
        for (int i = 0; i < pays.size(); i++) {
            Payp payp = pays.get(i);
            payp.setSelect(i == position);
            TextView row = new TextView(getContext());
            row.setText(payp.getName());
            row.setEnabled(payp.isEnable());
            row.setTextColor(payp.isSelect() ? Color.rgb(255, 106, 0) : payp.isEnable() ? Color.DKGRAY : Color.LTGRAY);
            final int index = i;
            row.setOnClickListener(v -> {
                if (pays.get(index).isEnable()) {
                    select(index);
                }
            });
            llPays.addView(row);
        }
        if (position >= 0 && listener != null) {
            listener.onPayment(pays.get(position));
        }
    }

    public interface OnSelectListener {
        void onPayment(Payp data);

        void onRecordListOnClick();
    }
}
