/*
 * A centered popup that shows a scrollable description. setDesc stores the text and returns the
 * view for chaining, and init puts that text into tv_desc, so setDesc must be called before init
 * runs for the text to appear.
 */
package com.pelvitec.movie.dialog.view;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.pelvitec.movie.dialog.R;

public class WithdrawCheckVIew extends CenterPopupView {
    private String desc;
    private TextView tvDesc;

    public WithdrawCheckVIew(@NonNull Context context) {
        super(context);
    }

    public WithdrawCheckVIew setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.m_withdraw_check;
    }

    @Override
    protected void init() {
        super.init();
        tvDesc = findViewById(R.id.tv_desc);
        tvDesc.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvDesc.setText(desc);
    }
}
