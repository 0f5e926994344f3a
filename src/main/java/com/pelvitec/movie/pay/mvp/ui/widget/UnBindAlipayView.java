/*
 * Shows a form for an Alipay account and holder name, and enables its submit button only when both
 * fields hold text. Each constructor chains to the three-argument one, which calls initView to
 * inflate the layout and bind the child views. initView then calls initData, which shows the
 * optional fee-time tip from the session user, attaches one text watcher per field and links the
 * tip's customer-service phrase. Each watcher writes its own slot of isTrue and calls
 * enableBindBtn, which reads getEnableBtn. After the click listener set with setPayListener fires,
 * the host reads the entered values through getAccountName and getName.
 */
package com.pelvitec.movie.pay.mvp.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelvitec.movie.commonres.utils.TextStyleUtils;
import com.pelvitec.movie.commonres.utils.TimesUtils;
import com.pelvitec.movie.commonres.widget.BuyView;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.user.service.FeedBackServiceBizService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.pay.R;

import java.util.List;

public class UnBindAlipayView extends LinearLayout {
    /**
     * One readiness flag per field, indexed by watcher position: 0 is the account, 1 is the name.
     * Until the first edit triggers enableBindBtn, the button keeps whatever enabled state the
     * layout gives it.
     */
    private boolean[] isTrue = new boolean[2];
    BuyView bv_alipay_account;
    BuyView bv_alipay_name;
    /**
     * Set through setPayListener. The tv_pay click handler forwards to it and does nothing while
     * it is null.
     */
    private View.OnClickListener onClickListener;
    TextView tv_pay;
    TextView tv_tips_time;
    TextView text_apply;
    private FeedBackServiceBizService feedBackServiceBizService;
    private OnScrollToTopListener onScrollTopListener;

    public UnBindAlipayView(@androidx.annotation.NonNull Context context) {
        this(context, null);
    }

    public UnBindAlipayView(@androidx.annotation.NonNull Context context, @androidx.annotation.Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnBindAlipayView(@androidx.annotation.NonNull Context context, @androidx.annotation.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        // Inflated without a parent and then added with MATCH_PARENT params, so the inflated root
        // fills this LinearLayout.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.widget_unbind_alipay_view, null, false);
        view.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(view);
        feedBackServiceBizService = (FeedBackServiceBizService) ARouterUtils.convertServiceForUri("/user/FeedBackvServiceModelServiceImpl");
        bv_alipay_account = (BuyView) findViewById(R.id.bv_alipay_account);
        bv_alipay_name = (BuyView) findViewById(R.id.bv_alipay_name);
        text_apply = (TextView) findViewById(R.id.text_apply);
        tv_pay = (TextView) findViewById(R.id.tv_pay);
        tv_tips_time = (TextView) findViewById(R.id.tv_tips_time);

        // Must run after the findViewById calls above, because initData uses tv_tips_time, both
        // BuyViews, tv_pay and text_apply.
        initData();
    }

    public void initData() {
        Integer[] intTimes = SessionManager.getDefault().getSessionUser().getAlipay();
        // The tip needs two session values; with fewer it is hidden. The "4." prefix numbers it
        // among the form's tips.
        if (intTimes.length >= 2) {
            tv_tips_time.setVisibility(VISIBLE);
            List<String> timsArrays = TimesUtils.getCurrentTimes(intTimes[0], intTimes[1]);
            tv_tips_time.setText("4." + String.format(getContext().getString(R.string.pay_fee_time), timsArrays.get(0), timsArrays.get(1), TimesUtils.getGmt()));
        } else {
            tv_tips_time.setVisibility(GONE);
        }

        bv_alipay_account.getEditTextView().addTextChangedListener(new AliPayTextWatcher(0));
        bv_alipay_name.getEditTextView().addTextChangedListener(new AliPayTextWatcher(1));

        // The listener field is read at click time, so a listener set after construction still
        // takes effect.
        tv_pay.setOnClickListener(view -> {
            if (null != onClickListener) {
                onClickListener.onClick(view);
            }
        });

        TextStyleUtils.setSelectStyleText(getContext(), "3." + getContext().getString(R.string.pay_unbind_usdt_tips),
                getContext().getString(R.string.pay_customer_service), R.color.theme, text_apply, new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the highlighted customer-service phrase in tip 3 passes the withdraw
                // string to the feedback service looked up in initView.
                feedBackServiceBizService.validateWorkOrder(5, getContext().getString(R.string.common_withdraw));
            }
        });
    }

    public void setPayListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * 是否可提交
     */
    public boolean getEnableBtn() {
        // Returns false at the first unset flag; for example {true, false} stops at index 1. It
        // returns true only when every slot is set.
        for (int i = 0; i < isTrue.length; i++) {
            if (!isTrue[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * 绑定按钮
     */
    public void enableBindBtn() {
        // Both this line and the next call getEnableBtn and see the same flags. The text colour is
        // the same in both states, so only enabled state and background change.
        tv_pay.setEnabled(getEnableBtn());
        tv_pay.setBackgroundResource(getEnableBtn() ? R.drawable.btn_white_nomal : R.drawable.btn_white_enable_nomal);
        tv_pay.setTextColor(ContextCompat.getColor(getContext(), R.color.color_text_white));
    }

    public String getAccountName() {
        return bv_alipay_account.getEditText();
    }

    public String getName() {
        return bv_alipay_name.getEditText();

    }

    /**
     * One watcher per field; position selects the isTrue slot it owns, so here it must be 0 or 1.
     */
    public class AliPayTextWatcher implements TextWatcher {
        private int position;

        public AliPayTextWatcher(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any character, even a space, counts as filled. Clearing the field unsets the slot
            // and disables the button again.
            if (s.toString().length() > 0) {
                isTrue[position] = true;
            } else {
                isTrue[position] = false;
            }
            enableBindBtn();
        }
    }

    public void setOnScrollTopListener(OnScrollToTopListener onScrollTopListener){
        this.onScrollTopListener = onScrollTopListener;
    }

    public interface OnScrollToTopListener{

    }
}
