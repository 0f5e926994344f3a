/*
 * A sign-up form view where the user enters either a phone number or an email address plus a code,
 * and which forwards taps on its country-code label, next button and protocol text to listeners
 * the host sets. initView inflates the layout, wires text watchers, and reads the channel's
 * account type to pick the starting mode and whether the mode-switch link shows. registerView then
 * swaps input filters, input type, the country label and the email-domain hint to match
 * isMobileRegister. The account watcher drives accountInputOk and the next button's enabled state,
 * while the code watcher only tracks verCodeInputOk and its clear icon.
 */
package com.pelvitec.movie.user.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.common.use.delayclick.HOnClickListener;
import com.common.use.util.ArrayUtils;
import com.common.use.util.StringUtils;
import com.pelvitec.movie.common.data.ChannelInfoMgr;
import com.pelvitec.movie.commonres.utils.ContryUtils;
import com.pelvitec.movie.commonres.utils.TextStyleUtils;
import com.pelvitec.movie.commonres.widget.dialog.JumpDialog;
import com.pelvitec.movie.commonsdk.RunEnv;
import com.pelvitec.movie.user.R;

import java.util.List;
import java.util.regex.Pattern;

//手机号/邮箱注册
public class RegisterView extends FrameLayout {

    private EditText editUserCode;
    private EditText editUserMobile;
    private ImageView imgUserAgreement, ivMobileclose, ivCodeClose;
    private TextView tvContry, tvUserProtocol;
    private TextView tvUserCode, tvUserNext, tvUserAgree, tvUserProtocolOne, tvUserProtocolTwo, tvRegister, tvViewRegisterEmail;
    private FrameLayout flAgreement;
    /**
     * Starts true and is only ever set to true again, in clearData; the account watcher needs it
     * together with non-blank input before it enables the next button.
     */
    private boolean isAgree = true;
    /**
     * accountInputOk is set by the account watcher when the trimmed text is non-blank, and
     * verCodeInputOk by the code watcher when the trimmed code has at least four characters.
     */
    private boolean accountInputOk = false, verCodeInputOk = false, isPassword = false;
    /**
     * Built by initFilter, which has to run before the first setFilters call in initView,
     * otherwise the arrays would hold null filters.
     */
    private InputFilter inputEmailFilter, inputNumFilter;
    /**
     * Kept next to their labels so the getters can return them; the getters pass them through
     * StringUtils.emptyString.
     */
    private String country = "", countryCode = "";
    private View.OnClickListener onClickListener, onNextClickListener, onProtocolListener;
    /**
     * Set in initView from the channel account type and flipped by the tvRegister link;
     * registerView and showMobileNum read it to choose filters, hint and labels.
     */
    private boolean isMobileRegister = true; //true为手机号注册，false为邮箱
    private View vLine;

    public RegisterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public RegisterView(Context context) {
        this(context, null);
    }

    public RegisterView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void initView() {
        // Inflated without a parent and then added, so this FrameLayout supplies the child's
        // layout params when it is added.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_register, null, false);
        addView(view);
        tvContry = view.findViewById(R.id.tv_user_country);
        tvUserCode = view.findViewById(R.id.tv_user_code);
        editUserMobile = view.findViewById(R.id.edit_user_mobile);
        ivMobileclose = view.findViewById(R.id.iv_mobile_close);
        editUserCode = view.findViewById(R.id.edit_user_code);
        ivCodeClose = view.findViewById(R.id.iv_code_close);
        imgUserAgreement = view.findViewById(R.id.img_user_agreement);
        tvUserProtocol = view.findViewById(R.id.tv_user_protocol);
        tvUserNext = view.findViewById(R.id.tv_user_next);
        flAgreement = view.findViewById(R.id.fl_agreement);
        tvUserAgree = view.findViewById(R.id.tv_user_agree);
        tvUserProtocolOne = view.findViewById(R.id.tv_user_protocol_one);
        tvUserProtocolTwo = view.findViewById(R.id.tv_user_protocol_two);
        tvRegister = view.findViewById(R.id.tv_register);
        vLine = view.findViewById(R.id.v_line);
        TextStyleUtils.setUnderLineText(tvRegister);

        ivMobileclose.setOnClickListener(view1 -> editUserMobile.setText(""));

        ivCodeClose.setOnClickListener(view1 -> editUserCode.setText(""));

        // Only the code is read here; country is still empty at this point, so the label stays
        // blank until registerView at the end of initView fills it in.
        countryCode = ContryUtils.getCountryCode();
        tvContry.setText(country);
        // A char plus a String concatenates, so a code of "44" is shown as "+44".
        tvUserCode.setText('+' + countryCode);

        initFilter();

        // Digits only, capped at 11 characters; registerView later re-applies this pair or the
        // email pair, depending on the mode.
        editUserMobile.setFilters(new InputFilter[]{inputNumFilter, new InputFilter.LengthFilter(11)});

        //监听手机号
        editUserMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                boolean isVerCodePs = false;
                // True when the text has any non-whitespace character; whitespace-only input
                // counts as empty.
                if (editable.toString() != null && editable.toString().trim().length() > 0) {
                    isVerCodePs = true;
                } else {
                    isVerCodePs = false;
                }

                // If the text has leading or trailing whitespace, the field is rewritten with the
                // trimmed text and the cursor moved to the end. That setText fires this watcher
                // again, and the second pass, now free of outer whitespace, updates the state. For
                // example, " 138" becomes "138" and then enables next.
                if (editable.toString().length() != editable.toString().trim().length()) {
                    editUserMobile.setText(editable.toString().trim());
                    editUserMobile.setSelection(editable.toString().trim().length());
                } else {
                    if (isVerCodePs) {
                        accountInputOk = true;
                        ivMobileclose.setVisibility(VISIBLE);
                    } else {
                        accountInputOk = false;
                        ivMobileclose.setVisibility(GONE);
                    }

                    // The next button depends only on this field and isAgree; the code watcher
                    // below never changes the button.
                    if (isVerCodePs && isAgree) {
                        setEnableButton();
                    } else {
                        setNormalButton();
                    }
                }

            }
        });

        //监听验证码
        editUserCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Four or more characters after trimming count as complete; " 123 " trims to three
                // characters, so verCodeInputOk stays false.
                if (editable.toString().trim().length() >= 4) {
                    verCodeInputOk = true;
                } else {
                    verCodeInputOk = false;
                }
                // Uses the untrimmed length, so a lone space already shows the clear icon.
                ivCodeClose.setVisibility(editable.length() > 0 ? VISIBLE : GONE);
            }
        });

        //点击国家
        tvUserCode.setOnClickListener(view1 -> {
            // The listener is set through setUserCodeListener; until then the tap does nothing.
            if (onClickListener != null) {
                onClickListener.onClick(view1);
            }
        });

        tvUserNext.setOnClickListener(view1 -> {
            if (onNextClickListener != null) {
                onNextClickListener.onClick(view1);
            }
        });

        // An empty listener still makes this view clickable, so it consumes taps instead of
        // letting them pass to views behind it.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        tvUserProtocol.setOnClickListener(view1 -> {
            if (onProtocolListener != null) {
                onProtocolListener.onClick(view1);
            }
        });

        // Types 0 and 4 start in phone mode, and 1 and 5 start in email mode. Only 4 and 5 show
        // the switch link. Any other value keeps the default phone mode and leaves the link's
        // visibility as the layout sets it.
        if (ChannelInfoMgr.getInstance().accountType() == 0) {
            tvRegister.setVisibility(GONE);
            isMobileRegister = true;
        } else if (ChannelInfoMgr.getInstance().accountType() == 1) {
            tvRegister.setVisibility(GONE);
            isMobileRegister = false;
        } else if (ChannelInfoMgr.getInstance().accountType() == 4) {
            tvRegister.setVisibility(VISIBLE);
            isMobileRegister = true;
        } else if (ChannelInfoMgr.getInstance().accountType() == 5) {
            tvRegister.setVisibility(VISIBLE);
            isMobileRegister = false;
        }

        tvRegister.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Flips the mode, then registerView swaps filters and labels before showMobileNum
                // clears the field for the new kind of input.
                isMobileRegister = !isMobileRegister;
                registerView();
                showMobileNum(isMobileRegister);
            }
        });

        // When hasChangeLanguage reports true, the agreement and protocol texts are all hidden.
        if (RunEnv.getInstance().hasChangeLanguage()) {
            tvUserAgree.setVisibility(GONE);
            tvUserProtocol.setVisibility(GONE);
            tvUserProtocolOne.setVisibility(GONE);
            tvUserProtocolTwo.setVisibility(GONE);
        } else {
            tvUserAgree.setVisibility(VISIBLE);
            tvUserProtocol.setVisibility(VISIBLE);
            tvUserProtocolOne.setVisibility(VISIBLE);
            tvUserProtocolTwo.setVisibility(VISIBLE);
        }

        // Clearing the field here fires the account watcher, which hides the clear icon and
        // disables next, so the form starts disabled.
        if (isMobileRegister) {
            showMobileNum(true);
        } else {
            showMobileNum(false);
        }

        registerView();
    }

    /**
     * The switch link names the other mode: in phone mode it shows the email-register string.
     * Phone mode resets both country name and code from ContryUtils. Email mode only replaces the
     * country label with the email name string and leaves countryCode as it was.
     */
    private void registerView() {
        tvRegister.setText(!isMobileRegister ? R.string.user_mobile_register : R.string.user_email_register);

        if (isMobileRegister) {
            editUserMobile.setFilters(new InputFilter[]{inputNumFilter, new InputFilter.LengthFilter(11)});
            editUserMobile.setInputType(InputType.TYPE_CLASS_NUMBER);
            showPhoneNumRegister();
        } else {
            editUserMobile.setFilters(new InputFilter[]{inputEmailFilter, new InputFilter.LengthFilter(80)});
            editUserMobile.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            showEmailRegister();
        }
        showEmailDomain();
    }

    //展示能注册的邮箱域名
    private void showEmailDomain() {
        // Looked up and given a fresh click listener each time the mode changes; the new listener
        // replaces the earlier one.
        tvViewRegisterEmail = findViewById(R.id.tv_register_view_email);
        List<String> supportEmailType = ChannelInfoMgr.getInstance().fetchChannelInfo().getSupportEmailType();

        // Shown only in email mode, and only when the channel lists at least one supported domain.
        if (!isMobileRegister && ArrayUtils.isNotEmpty(supportEmailType)) {
            tvViewRegisterEmail.setVisibility(VISIBLE);
        } else {
            tvViewRegisterEmail.setVisibility(GONE);
        }

        tvViewRegisterEmail.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Joins the domains one per line, each followed by a newline, so ["a.com",
                // "b.com"] gives "a.com\nb.com\n"; the list is the one fetched when registerView
                // last ran.
                StringBuffer sb =new StringBuffer();
                for(String tmp: supportEmailType){
                    sb.append(tmp).append("\n");
                }
                JumpDialog emailTipView = new JumpDialog(getContext(), false, true);
                emailTipView.setStatus(1);
                emailTipView.setTtitle(getContext().getString(R.string.user_register_able_email_domain));
                emailTipView.setContent(sb.toString());
                emailTipView.setRightText(getContext().getString(R.string.user_register_i_know));
                emailTipView.onConfirmClickListener(new HOnClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        emailTipView.hide();
                    }
                });
                emailTipView.show();
            }
        });
    }

    /**
     * Both branches empty the input, which fires the account watcher; the country-code label and
     * its divider are shown only for phone entry.
     */
    public void showMobileNum(boolean isMobile) {
        if (isMobile) {
            vLine.setVisibility(VISIBLE);
            tvUserCode.setVisibility(VISIBLE);
            editUserMobile.setText("");
            editUserMobile.setHint(R.string.user_input_num);
        } else {
            vLine.setVisibility(GONE);
            tvUserCode.setVisibility(GONE);
            editUserMobile.setText("");
            editUserMobile.setHint(R.string.user_input_email_num);
        }
    }

    //跳转服务条款
    public void setProtocolListener(View.OnClickListener onProtocolListener) {
        this.onProtocolListener = onProtocolListener;
    }

    //点击下一步
    public void setNextOnclickListener(View.OnClickListener onNextClickListener) {
        this.onNextClickListener = onNextClickListener;
    }

    //点击选择国家
    public void setUserCodeListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    //下一步 按钮可点击
    public void setEnableButton() {
        tvUserNext.setBackgroundResource(R.drawable.btn_white_nomal);
        tvUserNext.setEnabled(true);
    }

    //下一步 按钮不可点击
    public void setNormalButton() {
        tvUserNext.setBackgroundResource(R.drawable.btn_white_enable);
        tvUserNext.setEnabled(false);
    }

    //设置国家名
    public void setCountry(String country) {
        // Stores the raw value but displays its emptyString form; getCountry applies the same
        // conversion on the way out.
        this.country = country;
        tvContry.setText(StringUtils.emptyString(country));
    }

    //手机号
    public String getMobileText() {
        return editUserMobile.getText().toString().trim();
    }


    //验证码
    public String getInvitationCode() {
        // Trimmed here because, unlike the account field, the code field has no watcher that
        // strips whitespace.
        return editUserCode.getText().toString().trim();
    }

    //设置国家编码
    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
        tvUserCode.setText('+' + StringUtils.emptyString(countryCode));
    }

    //获取国家名
    public String getCountry() {
        return StringUtils.emptyString(country);
    }

    //获取国码
    public String getCountryCode() {
        return StringUtils.emptyString(countryCode);
    }

    /**
     * Autoboxed from the primitive field, so the result is never null.
     */
    public Boolean isRegisterMobile() {
        return isMobileRegister;
    }

    /**
     * Restores the agreed state and empties both fields, which fires both watchers and disables
     * next. It keeps the current mode. Unlike showEmailRegister, it also resets countryCode in
     * email mode.
     */
    public void clearData() {
        isAgree = true;
        imgUserAgreement.setImageResource(R.mipmap.common_rb_pre_main);
        editUserMobile.setText("");
        editUserCode.setText("");

        if (isMobileRegister) {
            country = ContryUtils.getCountryName();
        } else {
            country = getContext().getString(R.string.user_email_name);
        }
        countryCode = ContryUtils.getCountryCode();

        setCountry(country);
        setCountryCode(countryCode);
    }

    private void showPhoneNumRegister() {
        country = ContryUtils.getCountryName();
        countryCode = ContryUtils.getCountryCode();
        setCountry(country);
        setCountryCode(countryCode);
    }

    private void showEmailRegister() {
        country = getContext().getString(R.string.user_email_name);
        setCountry(country);
    }

    public void initFilter() {
        inputEmailFilter = new InputFilter() {
            // Local part of letters or digits with single '-' or '.' separators, then '@', then
            // domain labels that may contain one inner hyphen and each end in '.', then a
            // top-level part of two or more letters.
            Pattern pattern = Pattern.compile("[a-z0-9A-Z]([-\\.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}");

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (pattern.matcher(source.toString().trim()).find()) {
                    return source.toString().trim();
                }
                return null;
            }
        };

        inputNumFilter = new InputFilter() {
            Pattern pattern = Pattern.compile("[^0-9]");

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Any non-digit drops the whole insertion; pasting "12a" inserts nothing rather
                // than "12", while null keeps all-digit input as typed.
                if (pattern.matcher(source).find()) {
                    return "";
                }
                return null;
            }
        };
    }
}
