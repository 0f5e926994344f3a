/*
 * Shows a bank-card form with account number, holder name and branch fields, a bank picked from a
 * list and a region picked from an address popup. The submit button is enabled only when all five
 * are filled. initView inflates and binds the views, shows the optional fee-time tip from the
 * session user and calls setOnTextChange to wire every input. The constructor then looks up the
 * popup service both pickers use. Each input or picker sets its own slot of isTrue and calls
 * enableBindBtn. The host must pass the bank list through setList before the bank picker can open,
 * and builds its request through getBankInfo.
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

import com.common.use.util.StringUtils;
import com.jess.arms.integration.AppManager;
import com.pelvitec.movie.commonres.utils.TextStyleUtils;
import com.pelvitec.movie.commonres.utils.TimesUtils;
import com.pelvitec.movie.commonres.widget.BuyView;
import com.pelvitec.movie.commonsdk.utils.ToastUtils;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.commonservice.dialog.service.AddressListener;
import com.pelvitec.movie.commonservice.dialog.service.BankInfoListener;
import com.pelvitec.movie.commonservice.dialog.service.PopupWindowService;
import com.pelvitec.movie.commonservice.pay.bean.BankInfop;
import com.pelvitec.movie.commonservice.user.service.FeedBackServiceBizService;
import com.pelvitec.movie.commonservice.utils.ARouterUtils;
import com.pelvitec.movie.pay.R;
import com.pelvitec.movie.pay.mvp.model.entity.req.BindBankInfoq;

import java.util.List;

public class UnbindBankView extends LinearLayout {
    /**
     * Readiness flags: 0 account, 1 holder name, 2 branch, 3 bank chosen, 4 region chosen. Slots 3
     * and 4 are only ever set to true, by the picker callbacks, so once set they stay set.
     */
    private boolean[] isTrue = new boolean[5];
    TextView text_apply, tv_pay, tv_tips_three;
    BuyView bv_bank_account, bv_bank_name, bv_bank_user_name, bv_bank_area, bv_bank_open;
    PopupWindowService mPopupWindowService;
    private FeedBackServiceBizService feedBackServiceBizService;
    /**
     * Bank list passed to the picker popup. Until setList supplies a non-empty list, tapping the
     * bank field only shows a toast.
     */
    private List listps;
    private View.OnClickListener mOnClickListener;
    private OnScrollToTopListener onScrollTopListener;
    /**
     * Province and city are kept from the address popup for getBankInfo; the area part is only
     * displayed.
     */
    private String mProvince;
    private String mCity;
    /**
     * Set when a bank is picked. getBankInfo reads both its code and its name from here.
     */
    private BankInfop selectedBankInfo;

    public UnbindBankView(@androidx.annotation.NonNull Context context) {
        this(context, null);
    }

    public UnbindBankView(@androidx.annotation.NonNull Context context, @androidx.annotation.Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnbindBankView(@androidx.annotation.NonNull Context context, @androidx.annotation.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        // Assigned after initView, but the picker handlers registered there read it only when
        // tapped, so the order is sufficient.
        mPopupWindowService = (PopupWindowService) ARouterUtils.convertServiceForUri("/dialog/service/PopupWindowService");
    }

    public void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.widget_unbind_bank, null, false);
        view.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(view);
        feedBackServiceBizService = (FeedBackServiceBizService) ARouterUtils.convertServiceForUri("/user/FeedBackvServiceModelServiceImpl");
        bv_bank_account = (BuyView) findViewById(R.id.bv_bank_account);
        bv_bank_name = (BuyView) findViewById(R.id.bv_bank_name);
        bv_bank_user_name = (BuyView) findViewById(R.id.bv_bank_user_name);
        bv_bank_area = (BuyView) findViewById(R.id.bv_bank_area);
        bv_bank_open = (BuyView) findViewById(R.id.bv_bank_open);
        text_apply = (TextView) findViewById(R.id.text_apply);
        tv_pay = (TextView) findViewById(R.id.tv_pay);
        tv_tips_three = (TextView) findViewById(R.id.tv_tips_three);
        // 时间
        Integer[] intTimes = SessionManager.getDefault().getSessionUser().getUnionpay();
        // As with the Alipay form, the tip needs two session values and is otherwise hidden. Here
        // it is numbered "3." among the tips.
        if (intTimes.length >= 2) {
            List<String> timsArrays = TimesUtils.getCurrentTimes(intTimes[0], intTimes[1]);
            tv_tips_three.setVisibility(VISIBLE);
            tv_tips_three.setText("3." + String.format(getContext().getString(R.string.pay_fee_time), timsArrays.get(0), timsArrays.get(1), TimesUtils.getGmt()));

        } else {
            tv_tips_three.setVisibility(GONE);
        }

        setOnTextChange();
    }

    public void setOnTextChange() {

        TextStyleUtils.setSelectStyleText(getContext(), "2." + getContext().getString(R.string.pay_unbind_usdt_tips),
                getContext().getString(R.string.pay_customer_service), R.color.theme, text_apply, new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the highlighted customer-service phrase in tip 2 passes the withdraw
                // string to the feedback service's validateWorkOrder.
                feedBackServiceBizService.validateWorkOrder(5, getContext().getString(R.string.common_withdraw));
            }
        });

        //银行账号
        bv_bank_account.setTextChangeListener(boo -> {
            // The account field reports readiness as a boolean through BuyView's own listener
            // rather than a TextWatcher, so its fill rule is BuyView's. The holder-name and branch
            // fields below use BankTextWatcher slots 1 and 2.
            isTrue[0] = boo;
            enableBindBtn();
        });

        //银行用户名
        bv_bank_user_name.getEditTextView().addTextChangedListener(new BankTextWatcher(1));

        //银行支行
        bv_bank_open.getEditTextView().addTextChangedListener(new BankTextWatcher(2));
        //选择银行
        bv_bank_name.setOnClickListener(view -> {
            // A null or empty list shows the no-data toast instead of opening the picker.
            if (null != listps && listps.size() > 0) {
                if (null != onScrollTopListener) {
                    // The host is asked to scroll to the top before each popup opens, and again
                    // after a pay click.
                    onScrollTopListener.scrollTop();
                }
                // The popup is attached to the app's top activity rather than to this view's
                // context.
                mPopupWindowService.bankView(AppManager.getAppManager().getTopActivity(), listps, new BankInfoListener() {
                    @Override
                    public void onSelect(BankInfop bankInfo) {
                        // Keeps the whole object so getBankInfo can send the bank code as well as
                        // the displayed name.
                        UnbindBankView.this.selectedBankInfo = bankInfo;
                        bv_bank_name.setTextView(bankInfo.getBankName());
                        isTrue[3] = true;
                        enableBindBtn();
                    }
                });
            } else {
                ToastUtils.showShort(getContext().getString(R.string.nodata_bank));
            }
        });

        // 选择地区
        bv_bank_area.setOnClickListener(view -> {
            if (null != onScrollTopListener) {
                onScrollTopListener.scrollTop();
            }
            mPopupWindowService.addressShowView(AppManager.getAppManager().getTopActivity(), new AddressListener() {
                @Override
                public void getAddress(String province, String city, String area) {
                    // When province and city match, the province is dropped so it isn't shown
                    // twice. Province "A", city "A", area "B" displays "AB"; province "A", city
                    // "C", area "B" displays "ACB".
                    if (province.equals(city)) {
                        bv_bank_area.setTextView(city + area);
                    } else {
                        bv_bank_area.setTextView(province + city + area);
                    }
                    mProvince = province;
                    mCity = city;
                    isTrue[4] = true;
                    enableBindBtn();
                }
            });
        });

        tv_pay.setOnClickListener(view -> {
            // The host's listener runs first, then the scroll-to-top request.
            if (null != mOnClickListener) {
                mOnClickListener.onClick(view);
            }
            if (null != onScrollTopListener) {
                onScrollTopListener.scrollTop();
            }

        });
    }

    public void setList(List<BankInfop> listps) {
        this.listps = listps;
    }

    /**
     * 是否可提交
     */
    public boolean getEnableBtn() {
        // All five flags must be true. For example, with account, name, branch and bank set but no
        // region, index 4 is false and the method returns false.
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
        tv_pay.setEnabled(getEnableBtn());
        // Evaluated twice with unchanged flags, so enabled state and background always agree. The
        // text colour is the same either way.
        tv_pay.setBackgroundResource(getEnableBtn() ? R.drawable.btn_white_nomal : R.drawable.btn_white_enable_nomal);
        tv_pay.setTextColor(ContextCompat.getColor(getContext(), R.color.color_text_white));
    }

    public void setOnScrollTopListener(OnScrollToTopListener onScrollTopListener) {
        this.onScrollTopListener = onScrollTopListener;
    }

    public void setPayClickListener(View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    /**
     * Shared by the holder-name field (slot 1) and the branch field (slot 2); position picks the
     * slot it writes.
     */
    public class BankTextWatcher implements TextWatcher {
        private int position;

        public BankTextWatcher(int position) {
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
            // Input is trimmed, so spaces alone leave the slot false, unlike the Alipay watcher,
            // which counts any character.
            if (s.toString().trim().length() > 0) {
                isTrue[position] = true;
            } else {
                isTrue[position] = false;
            }
            enableBindBtn();
        }
    }

    public BindBankInfoq getBankInfo() {
        // Call only after a bank has been picked, because selectedBankInfo is read directly. Slot
        // 3 of isTrue is set only by that pick, so an enabled pay button implies it. Province and
        // city come from the last address pick.
        BindBankInfoq bindBankInfoq = new BindBankInfoq();
        bindBankInfoq.setBankAccount(bv_bank_account.getEditText());
        bindBankInfoq.setBankCity(StringUtils.emptyString(mCity));
        bindBankInfoq.setBankCode(StringUtils.emptyString(selectedBankInfo.getBankCode()));
        bindBankInfoq.setBankName(StringUtils.emptyString(selectedBankInfo.getBankName()));
        bindBankInfoq.setBankOpen(bv_bank_open.getEditText());
        bindBankInfoq.setBankProvince(StringUtils.emptyString(mProvince));
        bindBankInfoq.setBankUserName(bv_bank_user_name.getEditText());
        return bindBankInfoq;
    }

    public interface OnScrollToTopListener {
        void scrollTop();
    }
}
