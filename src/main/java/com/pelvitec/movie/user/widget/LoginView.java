/*
 * Login form widget that collects an account, either a phone number or an email address, plus
 * either a password or a verification code, and passes the actual login, code-sending,
 * forgot-password and country-code actions to listeners the host sets. Text watchers on the three
 * inputs update the flags hasInputAccount, isPassword and isCode, and each then calls setStatus,
 * which enables the login button only when the active mode has enough input. showMobile switches
 * the account field between phone and email entry, while setOnClickLogin toggles type between
 * password and code login. If the host sets no listener, the matching buttons do nothing.
 */
package com.pelvitec.movie.user.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.use.delayclick.HOnClickListener;
import com.common.use.util.StringUtils;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.PermissionUtil;
import com.pelvitec.movie.common.data.ChannelInfoMgr;
import com.pelvitec.movie.common.utils.Charsets;
import com.pelvitec.movie.commonres.utils.ContryUtils;
import com.pelvitec.movie.commonsdk.utils.ToastUtils;
import com.pelvitec.movie.commonsdk.utils.Utils;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.user.R;

import java.util.regex.Pattern;

public class LoginView extends FrameLayout {

    private EditText editUserMobile;
    private ImageView ivMobileclose;
    private EditText editPassword;
    private ImageView ivPasswordClose;
    private RelativeLayout rlEyes;
    private ImageView imgUserEye;
    private EditText editUserVercode;
    private ImageView ivVercodeClose;
    private TextView tvUserCodeText;
    private TextView tvUserLogin;
    private TextView tvUserFastLogin;
    private TextView tvUserForgetPassword;
    private TextView tvUserCode;
    private TextView tvContry;
    private LinearLayout llUserVercode;
    private LinearLayout llUserPassword;
    private TextView tvUserPassword;
    private TextView tvUserIdentifyCard;
    private LinearLayout llMobile;
    private LinearLayout llEmail;
    private TextView tvMobile;
    private TextView tvEmail;
    private View vMobile;
    private View vEmail;
    private View vLine;
    private View vView;

    private int type = 1;
    private boolean hasInputAccount = false;

    private boolean isPassword = false;
    private boolean isCode = false;
    private String country = "";
    private String countryCode = "";

    private boolean isLoginMobile = true;//是否登陆是手机登陆

    private View.OnClickListener passwordListener;
    private View.OnClickListener codeListener;
    private View.OnClickListener fastLoginListener;

    private View.OnClickListener passwordLoginListener;
    private View.OnClickListener onCountryCodeListener;

    private LinearLayout llEmailTitle;
    private int currentSelectTab = -1; //当前选择的标签，1是第一个  2是第二个
    private int firstTabType = 1;
    private int secondTabType = 1;
    private OnFastLoginListener onFastLoginListener;

    private InputFilter inputEmailFilter;
    private InputFilter inputNumFilter;

    private InputFilter[] mobileFilters;
    private InputFilter[] emailFilters;

    /**
     * Callback told which login mode is now active after the mode toggle; it receives that mode's
     * display label.
     */
    public interface OnFastLoginListener {
        void setOnValues(String message);
    }

    public LoginView(@NonNull Context context) {
        this(context, null);
    }

    public LoginView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All three constructors end here, so the layout is inflated and wired once, whichever way the
     * view is created.
     */
    public LoginView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The order of calls below matters: initFilter must run before initLogin, because initLogin
     * calls showMobile, which installs mobileFilters or emailFilters on the account field.
     */
    public void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_login, null, false);
        addView(view);
        tvContry = view.findViewById(R.id.tv_user_country);
        tvUserCode = view.findViewById(R.id.tv_user_code);
        editUserMobile = view.findViewById(R.id.edit_user_mobile);
        ivMobileclose = view.findViewById(R.id.iv_mobile_close);
        editPassword = view.findViewById(R.id.edit_user_password);
        ivPasswordClose = view.findViewById(R.id.iv_password_close);
        rlEyes = view.findViewById(R.id.rl_eyes);
        imgUserEye = view.findViewById(R.id.img_user_eye);
        editUserVercode = view.findViewById(R.id.edit_user_vercode);
        ivVercodeClose = view.findViewById(R.id.iv_vercode_close);
        tvUserCodeText = view.findViewById(R.id.tv_user_code_text);
        tvUserLogin = view.findViewById(R.id.tv_user_login);
        tvUserFastLogin = view.findViewById(R.id.tv_user_fast_login);
        tvUserForgetPassword = view.findViewById(R.id.tv_user_forget_password);
        llUserVercode = view.findViewById(R.id.ll_user_vercode);
        llUserPassword = view.findViewById(R.id.ll_user_password);
        tvUserPassword = view.findViewById(R.id.tv_user_password);
        tvUserIdentifyCard = view.findViewById(R.id.tv_user_identify_card);
        llMobile = view.findViewById(R.id.ll_mobile);
        llEmail = view.findViewById(R.id.ll_email);
        tvMobile = view.findViewById(R.id.tv_mobile);
        tvEmail = view.findViewById(R.id.tv_email);
        vMobile = view.findViewById(R.id.v_mobile);
        vEmail = view.findViewById(R.id.v_email);
        vLine = view.findViewById(R.id.v_line);
        vView = view.findViewById(R.id.v_view);
        llEmailTitle = view.findViewById(R.id.ll_email_title);

        // The country name and code start from ContryUtils and are pushed to the labels through
        // the setters, so the fields and the text agree before any tab logic runs.
        country = ContryUtils.getCountryName();
        countryCode = ContryUtils.getCountryCode();
        initFilter();
        setCountry(country);
        setCountryCode(countryCode);
        initClickListener();
        initLogin();
        // The identify-card entry is hidden with INVISIBLE rather than GONE, so it still takes up
        // its layout space.
        tvUserIdentifyCard.setVisibility(SessionManager.getDefault().getSessionUser().isGlobalCanIdentifyCard() ? VISIBLE : INVISIBLE);
        editUserMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void afterTextChanged(Editable editable) {

                // If the text has leading or trailing whitespace, it is replaced with the trimmed
                // text and the cursor moves to the end. Because setText fires this watcher again,
                // the flag update is left to that second pass; for example " 138" becomes "138"
                // and only then sets hasInputAccount.
                if (editable.toString().length() != editable.toString().trim().length()) {
                    editUserMobile.setText(editable.toString().trim());
                    editUserMobile.setSelection(editable.toString().trim().length());
                    return;
                }

                if (editable.toString().trim().length() > 0) {
                    hasInputAccount = true;
                } else {
                    hasInputAccount = false;
                }
                ivMobileclose.setVisibility(hasInputAccount ? VISIBLE : GONE);
                setStatus();
            }
        });

        editPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // A password counts as complete at six or more non-blank-edge characters. The
                // clear icon, however, uses the raw length, so "   " shows the icon while
                // isPassword stays false.
                if (editable.toString().trim().length() >= 6) {
                    isPassword = true;
                } else {
                    isPassword = false;
                }
                ivPasswordClose.setVisibility(editable.length() > 0 ? VISIBLE : GONE);

                setStatus();
            }
        });

        editUserVercode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A verification code counts as complete at four or more trimmed characters; as
                // with the password, the clear icon shows for any raw input.
                if (editable.toString().trim().length() >= 4) {
                    isCode = true;
                } else {
                    isCode = false;
                }
                ivVercodeClose.setVisibility(editable.length() > 0 ? VISIBLE : GONE);
                setStatus();
            }
        });

        // The password is shown in plain text only while the eye area is pressed: ACTION_DOWN
        // reveals it and ACTION_UP hides it again. Returning true consumes every touch on the
        // area.
        rlEyes.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    imgUserEye.setImageResource(R.mipmap.reg_password_ic_display);
                    editPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    editPassword.setTypeface(Typeface.SANS_SERIF);
                    break;
                case MotionEvent.ACTION_UP:
                    imgUserEye.setImageResource(R.mipmap.reg_password_ic_hide);
                    editPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    editPassword.setTypeface(Typeface.DEFAULT);
                    break;
            }
            return true;
        });


        llMobile.setOnClickListener(new HOnClickListener(50 ) {
            @Override
            public void onMultiClick(View view) {
                // Tab 1 means phone entry unless initLogin set firstTabType to 2, the email-first
                // layout. The account text is cleared because a value typed under one filter set
                // may not suit the other.
                showMobile(firstTabType != 2, 1);
                editUserMobile.setText("");

            }
        });

        llEmail.setOnClickListener(new HOnClickListener(50) {
            @Override
            public void onMultiClick(View view) {
                showMobile(secondTabType != 2, 2);
                editUserMobile.setText("");
            }
        });
    }

    /**
     * accountType picks the layout: 0 is phone only and 1 is email only, both with no tab bar (tab
     * 0). 4 shows tabs with phone first, and 5 shows tabs with email first, swapping the tab
     * labels and tab types. Any other value skips showMobile entirely, so no filters or input type
     * are set on the account field.
     */
    private void initLogin() {

        if (ChannelInfoMgr.getInstance().accountType() == 0) {
            isLoginMobile = true;
            llEmailTitle.setVisibility(GONE);
            showMobile(true, 0);
        } else if (ChannelInfoMgr.getInstance().accountType() == 1) {
            isLoginMobile = false;
            llEmailTitle.setVisibility(GONE);
            showMobile(false, 0);
        } else if (ChannelInfoMgr.getInstance().accountType() == 4) {
            isLoginMobile = true;
            llEmailTitle.setVisibility(VISIBLE);
            tvMobile.setText(getContext().getText(R.string.user_mobile));
            tvEmail.setText(getContext().getText(R.string.user_email_name));
            firstTabType = 1;
            secondTabType = 2;
            showMobile(true, 1);
        } else if (ChannelInfoMgr.getInstance().accountType() == 5) {
            isLoginMobile = false;
            llEmailTitle.setVisibility(VISIBLE);
            tvMobile.setText(getContext().getText(R.string.user_email_name));
            tvEmail.setText(getContext().getText(R.string.user_mobile));
            firstTabType = 2;
            secondTabType = 1;
            showMobile(false, 1);
        }

    }

    /**
     * The early return skips the work when neither mode nor tab changes. Because currentSelectTab
     * starts at -1, the first call from initLogin always goes through. Tab 0 leaves the tab text
     * styles unchanged and only hides vView.
     */
    public void showMobile(boolean isLoginMobile, int currentSelectTab) {
        if (this.isLoginMobile == isLoginMobile && this.currentSelectTab == currentSelectTab) {
            return;
        }

        this.isLoginMobile = isLoginMobile;
        this.currentSelectTab = currentSelectTab;
        if (currentSelectTab == 1) {
            tvMobile.setTextAppearance(getContext(), R.style.text_white_17_bold);
            vMobile.setVisibility(VISIBLE);

            tvEmail.setTextAppearance(getContext(), R.style.text_white_16_regular_80);
            vEmail.setVisibility(GONE);

        } else if (currentSelectTab == 2) {
            tvMobile.setTextAppearance(getContext(), R.style.text_white_16_regular_80);
            vMobile.setVisibility(GONE);

            tvEmail.setTextAppearance(getContext(), R.style.text_white_17_bold);
            vEmail.setVisibility(VISIBLE);
        }

        if (currentSelectTab == 0) {
            vView.setVisibility(GONE);
        } else {
            vView.setVisibility(VISIBLE);
        }
        // The country name is re-read from ContryUtils on every switch, so a name set earlier
        // through setCountry is replaced here; countryCode is not touched.
        country = ContryUtils.getCountryName();
        tvContry.setText(isLoginMobile ? country : getContext().getString(R.string.user_email_name));
        vLine.setVisibility(isLoginMobile ? VISIBLE : GONE);
        tvUserCode.setVisibility(isLoginMobile ? VISIBLE : GONE);
        editUserMobile.setHint(isLoginMobile ? R.string.user_input_num : R.string.user_input_email_num);
        // Phone mode uses the digits-only filter plus an 11-character cap. Email mode uses only
        // the address-trimming filter, so its length is not capped.
        if (isLoginMobile) {
            editUserMobile.setFilters(mobileFilters);
            editUserMobile.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            editUserMobile.setFilters(emailFilters);
            editUserMobile.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }

    }

    private void initClickListener() {

        // When a listener is set, the mode is toggled first and the label is chosen from the new
        // type. Starting from password mode (type 1), a click sets type 2 and passes
        // user_fast_login. Without a listener, the mode cannot be switched from this button.
        tvUserFastLogin.setOnClickListener(view -> {
            if (onFastLoginListener != null) {
                setOnClickLogin();
                onFastLoginListener.setOnValues(type == 1 ? getContext().getString(R.string.user_password_login) : getContext().getString(R.string.user_fast_login));
            }
        });

        tvUserForgetPassword.setOnClickListener(view -> {
            if (passwordListener != null) {
                // Forgot-password needs a non-empty trimmed account. The toast names the phone or
                // the email depending on the current mode.
                if (StringUtils.isEmpty(editUserMobile.getText().toString().trim())) {
                    if (isLoginMobile) {
                        ToastUtils.showShort(getContext().getString(R.string.error_phone_blank));
                    } else {
                        ToastUtils.showShort(getContext().getString(R.string.error_email_blank));
                    }
                    return;
                }

                passwordListener.onClick(view);
            }
        });


        tvUserCodeText.setOnClickListener(view -> {
            if (codeListener != null) {
                codeListener.onClick(view);
            }
        });

        tvUserLogin.setOnClickListener(view -> {
            if (!isLoginMobile) {
                String email = getMobileNum();
                // In email mode the trimmed account must be a valid address (Charsets) before either login
                // listener is called, whatever the type.
                if (!Charsets.isEmailFormatValid(email)) {
                    ToastUtils.showShort(getContext().getString(R.string.error_email_format));
                    return;
                }
            }

            // type 2 is code login and goes to fastLoginListener; any other value goes to
            // passwordLoginListener. The button is normally disabled by setStatus until the active
            // mode's input is complete.
            if (type == 2) {
                //登录
                if (fastLoginListener != null) {
                    fastLoginListener.onClick(view);
                }

            } else {
                if (passwordLoginListener != null) {
                    passwordLoginListener.onClick(view);
                }
            }
        });

        ivMobileclose.setOnClickListener(view -> editUserMobile.setText(""));
        ivPasswordClose.setOnClickListener(view -> editPassword.setText(""));
        ivVercodeClose.setOnClickListener(view -> editUserVercode.setText(""));

        tvUserCode.setOnClickListener(view -> {
            if (onCountryCodeListener != null) {
                onCountryCodeListener.onClick(view);
            }
        });

        // Opens the route for the identity-card scan screen through Utils.navigation. It passes a
        // bundle with is_identify_card_login set to true and the camera permission, and uses the
        // top activity from AppManager rather than this view's context.
        tvUserIdentifyCard.setOnClickListener(new HOnClickListener() {
            @Override
            public void onMultiClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_identify_card_login", true);
                Utils.navigation(AppManager.getAppManager().getTopActivity()
                        , "/user/ScanIdentifyCardActivity"
                        , bundle
                        , PermissionUtil.CAMERA);
            }
        });

    }

    public void setCountryCodeListener(View.OnClickListener listener) {
        this.onCountryCodeListener = listener;
    }


    public void setFastToPasswordLoginListener(OnFastLoginListener onFastLoginListener) {
        this.onFastLoginListener = onFastLoginListener;
    }

    public void setFastLoginListener(View.OnClickListener l) {
        fastLoginListener = l;
    }

    public void setPasswordListener(View.OnClickListener l) {
        passwordLoginListener = l;
    }


    public void setForgetPasswordListener(View.OnClickListener l) {
        passwordListener = l;
    }

    public void setCodeListener(View.OnClickListener l) {
        codeListener = l;
    }


    /**
     * Flips between password login (type 1) and code login (type 2), swaps the visible input row,
     * and then rechecks the button. The recheck is needed because isPassword and isCode are
     * tracked separately, and the new mode's flag may differ.
     */
    private void setOnClickLogin() {
        if (type == 1) {
            type = 2;
            initCodeStatus();
        } else {
            type = 1;
            initPasswordStatus();
        }
        setStatus();
    }

    /**
     * Code mode hides the password row and the forgot-password link. The toggle text now offers
     * password login, the mode the user would switch to next.
     */
    public void initCodeStatus() {
        llUserPassword.setVisibility(View.GONE);
        llUserVercode.setVisibility(View.VISIBLE);
        tvUserPassword.setText(getContext().getString(R.string.common_vercode));
        tvUserFastLogin.setText(getContext().getString(R.string.user_password_login));
        tvUserForgetPassword.setVisibility(View.GONE);
        tvUserIdentifyCard.setGravity(Gravity.RIGHT);
    }

    public void initPasswordStatus() {
        llUserPassword.setVisibility(View.VISIBLE);
        llUserVercode.setVisibility(View.GONE);
        tvUserPassword.setText(getContext().getString(R.string.common_pw));
        tvUserFastLogin.setText(getContext().getString(R.string.user_fast_login));
        tvUserForgetPassword.setVisibility(View.VISIBLE);
        tvUserIdentifyCard.setGravity(Gravity.CENTER);
    }

    /**
     * Example: in type 1 with the account "13800000000" and the password "12345", isPassword is
     * false, so the button stays disabled until a sixth character is typed.
     */
    public void setStatus() {
        if (type == 1) {
            if (hasInputAccount && isPassword) {
                setEnableButton();
            } else {
                setNormalButton();
            }
        } else {
            if (hasInputAccount && isCode) {
                setEnableButton();
            } else {
                setNormalButton();
            }
        }

    }

    /**
     * Enabled state of the login button; setNormalButton below is the disabled state.
     */
    public void setEnableButton() {
        tvUserLogin.setBackgroundResource(R.drawable.btn_white_nomal);
        tvUserLogin.setEnabled(true);
    }

    public void setNormalButton() {
        tvUserLogin.setBackgroundResource(R.drawable.btn_white_enable);
        tvUserLogin.setEnabled(false);
    }

    public void setCountry(String ctry) {
        country = ctry;
        tvContry.setText(StringUtils.emptyString(ctry));
    }

    /**
     * Only the label gets the "+" prefix; the stored countryCode, and so getCountryCode, keeps the
     * raw value.
     */
    public void setCountryCode(String code) {
        countryCode = code;
        tvUserCode.setText("+" + StringUtils.emptyString(code));
    }

    public String getCountry() {
        return StringUtils.emptyString(country);
    }

    public String getCountryCode() {
        return StringUtils.emptyString(countryCode);
    }

    /**
     * The account, code and password getters all return trimmed text passed through
     * StringUtils.emptyString, matching the trimming the watchers use.
     */
    public String getMobileNum() {
        return StringUtils.emptyString(editUserMobile.getText().toString().trim());
    }

    public String getCode() {
        return StringUtils.emptyString(editUserVercode.getText().toString().trim());
    }

    public String getPassword() {
        return StringUtils.emptyString(editPassword.getText().toString().trim());
    }

    public void setUserCodeText(String codeTxt) {
        tvUserCodeText.setText(StringUtils.emptyString(codeTxt));
    }

    /**
     * The send-code label changes colour and enabled state together, so it looks disabled whenever
     * it cannot be clicked.
     */
    public void setUserCodeEnable(boolean isUserCodeEnable) {
        setTextColor(isUserCodeEnable);
        tvUserCodeText.setEnabled(isUserCodeEnable);
    }

    public boolean isLoginMobile() {
        return isLoginMobile;
    }

    /**
     * 发送验证码文本颜色
     *
     * @param isThemeColor true 使用主题色，否则使用灰色
     */
    public void setTextColor(boolean isThemeColor) {
        if (isThemeColor) {
            tvUserCodeText.setTextColor(getResources().getColor(R.color.theme));
        } else {
            tvUserCodeText.setTextColor(getResources().getColor(R.color.text_99));
        }
    }

    /**
     * type is set to 2 so that setOnClickLogin flips it to 1, which always ends in password mode,
     * whatever the mode was before. Clearing the three fields fires their watchers, which reset
     * the flags and disable the button.
     */
    public void clearData() {
        type = 2;
        setOnClickLogin();
        editPassword.setText("");
        editUserMobile.setText("");
        editUserVercode.setText("");
        country = ContryUtils.getCountryName();
        countryCode = ContryUtils.getCountryCode();
        // In email mode the email caption is passed to setCountry, so the country field then holds
        // that caption, and getCountry returns it until a tab switch re-reads the real name.
        setCountry(isLoginMobile ? country : getContext().getString(R.string.user_email_name));
        setCountryCode(countryCode);
        setUserCodeEnable(true);
        tvUserCodeText.setText(getContext().getResources().getString(R.string.dialog_get_code));

    }

    public void initFilter() {

        inputEmailFilter = new InputFilter() {

            Pattern pattern = Pattern.compile("[a-z0-9A-Z]([-\\.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}");

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (!pattern.matcher(source.toString().trim()).find()) {
                    return null;
                }
                return source.toString().trim();
            }
        };

        // An insertion containing any non-digit is rejected as a whole by returning an empty
        // string, so pasting "138-0" adds nothing. Pure digits return null and are kept.
        inputNumFilter = new InputFilter() {

            Pattern pattern = Pattern.compile("[^0-9]");

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (!pattern.matcher(source).find()) {
                    return null;
                }
                return "";

            }
        };

        // The filters run in array order, so the digit check runs before LengthFilter caps the
        // field at 11 characters.
        mobileFilters = new InputFilter[]{inputNumFilter, new InputFilter.LengthFilter(11)};
        emailFilters = new InputFilter[]{inputEmailFilter};
    }

}
