/*
 * Shows the withdrawal audit as a grid built from a FindAuditRecordp, each item becoming a label
 * cell followed by a value cell. Dagger injects the presenter for this view. The title bar starts
 * with an empty title and the rules text on the right, and the presenter fills in the title
 * through showTitle and the grid through setGridValue. A tap on the right text is handed to the
 * presenter's rightOnClick.
 */
package com.pelvitec.movie.pay.mvp.ui.activity;

import android.widget.GridView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.pelvitec.movie.common.base.HLWBaseActivity;
import com.pelvitec.movie.pay.R;
import com.pelvitec.movie.pay.di.component.DaggerWithdrawCheckComponent;
import com.pelvitec.movie.pay.mvp.contract.WithdrawCheckContract;
import com.pelvitec.movie.pay.mvp.model.entity.rep.FindAuditRecordp;
import com.pelvitec.movie.pay.mvp.presenter.WithdrawCheckPresenter;
import com.pelvitec.movie.pay.mvp.ui.adapter.WithdrawCheckAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The withdrawal audit: a grid of each required item and its state; the title's right text shows
 * the audit rules.
 */
@Route(path = "/pay/WithdrawCheckActivity")
public class WithdrawCheckActivity extends HLWBaseActivity<WithdrawCheckPresenter> implements WithdrawCheckContract.View {

    /**
     * Set in initWidget; setGridValue dereferences it, so it must not run before that.
     */
    GridView gvValue;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerWithdrawCheckComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_check;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        gvValue = findViewById(R.id.gv_value);
    }

    @Override
    protected void initTitleBarView() {
        // The title is left empty here; showTitle sets it later.
        mTitleBarView.hasBackAndTitleAndRTxt("", getString(R.string.pay_withdraw_rules));
        mTitleBarView.chooseWhiteTheme();
    }

    @Override
    public void showTitle() {
        mTitleBarView.updateTitle(getString(R.string.pay_withdraw_check));
    }

    @Override
    protected void onRightTitleClick() {
        mPresenter.rightOnClick();
    }

    /** Each item as a label cell and a value cell; no record gives an empty grid. */
    @Override
    public void setGridValue(FindAuditRecordp bean) {
        List<String> cells = new ArrayList<>();
        if (bean != null && bean.getLabels() != null && bean.getValues() != null) {
            // Pairs stop at the shorter list: 3 labels with 2 values give 4 cells and drop the
            // third label.
            for (int i = 0; i < bean.getLabels().size() && i < bean.getValues().size(); i++) {
                cells.add(bean.getLabels().get(i));
                cells.add(bean.getValues().get(i));
            }
        }
        // A new adapter on each call, so every record replaces the whole grid.
        gvValue.setAdapter(new WithdrawCheckAdapter(this, R.layout.item_withdraw_check, cells));
    }
}
