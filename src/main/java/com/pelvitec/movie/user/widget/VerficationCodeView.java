/*
 * Builds a sign-up/verification form with fields for a verification code, a login password, a pay
 * password and an invitation code, and shows the country name and code above them. Three
 * TextWatchers each keep a validity flag and a clear icon in step with their field, and each calls
 * setBtnBg, which enables the register button only while all three flags hold. Taps on the
 * get-code text and on the register button are forwarded to listeners the host supplies, and the
 * host reads the entries back through the getters. setData configures the invitation section from
 * a PhoneCheckp and can run any time after construction.
 */
package com.pelvitec.movie.user.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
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

import com.common.use.util.StringUtils;
import com.pelvitec.movie.common.data.ChannelInfoMgr;
import com.pelvitec.movie.commonres.utils.ContryUtils;
import com.pelvitec.movie.commonservice.cache.session.SessionManager;
import com.pelvitec.movie.user.R;
import com.pelvitec.movie.user.mvp.model.entity.rep.PhoneCheckp;

public class VerficationCodeView extends FrameLayout {

    private TextView tvUserCountry;
    private TextView tvUserCode;
    private EditText editVerCode;
    private TextView tvUserCodeText;
    private EditText editUserPassword;
    private ImageView ivVercodeClose;
    private ImageView ivPasswordClose;
    private TextView tvUserRegister;
    private ImageView imgUserEye;
    private ImageView imgPayEye;
    /**
     * Filled from ContryUtils in initView and replaced by setCountry; getContry returns it.
     */
    private String country = "";
    /**
     * Set in initView and by setCountryCodeValue only; setCountryCode changes the label but not
     * this field.
     */
    private String countryCode = "";
    private OnClickListener onRegisterListener;
    private OnClickListener onCodeListener;
    /**
     * The three flags start false and are written only by the TextWatchers; the button state is
     * not recomputed until the first text change in one of the three fields.
     */
    private boolean isVerCode = false;
    private boolean isPassword = false;
    private boolean isPayPassword = false;
    private TextView tvInvitationCodeTitle;
    private EditText editInvitationCode;
    private ImageView ivInvitationCodeClose;
    private TextView tvInvitationCodeTips;
    private LinearLayout llInvitationCode;
    private RelativeLayout rlEyes;
    private RelativeLayout rlPayEyes;
    private EditText editPayPassword;
    private ImageView ivPayPasswordClose;
    /**
     * Overwritten by setData; starts as true.
     */
    private boolean isRegister = true;
    private View vLine;

    public VerficationCodeView(@NonNull Context context) {
        this(context, null);
    }

    public VerficationCodeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerficationCodeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both shorter constructors chain here, so every construction path inflates the layout and
        // wires the listeners.
        initView();
    }


    public void initView() {
        // Inflating with a null root drops the XML root's layout params; addView then gives it
        // this FrameLayout's default params.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.view_verfication_code, null, false);
        addView(inflate);
        tvUserCountry = inflate.findViewById(R.id.tv_user_country);
        tvUserCode = inflate.findViewById(R.id.tv_user_code);
        editVerCode = inflate.findViewById(R.id.edit_ver_code);
        ivVercodeClose = inflate.findViewById(R.id.iv_vercode_close);
        tvUserCodeText = inflate.findViewById(R.id.tv_user_code_text);
        editUserPassword = inflate.findViewById(R.id.edit_user_password);
        ivPasswordClose = inflate.findViewById(R.id.iv_password_close);
        imgUserEye = inflate.findViewById(R.id.img_user_eye);
        tvUserRegister = inflate.findViewById(R.id.tv_user_register);
        rlEyes = inflate.findViewById(R.id.rl_eyes);
        tvInvitationCodeTitle = inflate.findViewById(R.id.tv_invitation_code_title);
        editInvitationCode = inflate.findViewById(R.id.edit_invitation_code);
        ivInvitationCodeClose = inflate.findViewById(R.id.iv_invitationCode_close);
        tvInvitationCodeTips = inflate.findViewById(R.id.tv_invitation_code_tips);
        llInvitationCode = inflate.findViewById(R.id.ll_invitation_code);
        editPayPassword = inflate.findViewById(R.id.edit_pay_password);
        ivPayPasswordClose = inflate.findViewById(R.id.iv_pay_password_close);
        imgPayEye = inflate.findViewById(R.id.img_user_pay_eye);
        rlPayEyes = inflate.findViewById(R.id.rl_pay_eyes);
        vLine = inflate.findViewById(R.id.v_line);

        // Both values are assigned to the fields before being shown, so getContry and
        // getContryCode return them even if the setters are never called.
        country = ContryUtils.getCountryName();
        countryCode = ContryUtils.getCountryCode();
        setCountry(country);
        setCountryCode(countryCode);

        editVerCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The length is measured after trimming, so " 12 " counts as 2 and leaves the flag
                // false, while "1234" sets it true.
                if (s.toString().trim().length() >= 4) {
                    isVerCode = true;
                } else {
                    isVerCode = false;
                }

                // This uses the untrimmed length, so a field holding only spaces shows the clear
                // icon even though isVerCode is false.
                if (s.length() > 0){
                    setMobileCloseVisible(true);
                } else {
                    setMobileCloseVisible(false);
                }
                // Runs on every edit, so deleting one character from a valid code disables the
                // register button at once.
                setBtnBg();
            }
        });
        editUserPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Six trimmed characters are needed, so "abc12" leaves isPassword false and
                // "abc123" sets it true.
                if (s != null && s.toString().trim().length() >= 6) {
                    isPassword = true;
                } else {
                    isPassword = false;
                }

                if (s.length() > 0){
                    setPasswordCloseVisible(true);
                } else {
                    setPasswordCloseVisible(false);
                }
                setBtnBg();
            }
        });

        editPayPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses the same six-character trimmed rule as the login password, but sets
                // isPayPassword.
                if (s != null && s.toString().trim().length() >= 6) {
                    isPayPassword = true;
                } else {
                    isPayPassword = false;
                }

                if (s.length() > 0){
                    setPayPasswordCloseVisible(true);
                } else {
                    setPayPasswordCloseVisible(false);
                }
                setBtnBg();
            }
        });

        // setText("") fires the watcher, which clears isVerCode, hides this icon and disables the
        // register button.
        ivVercodeClose.setOnClickListener(view -> {
            editVerCode.setText("");
        });

        ivPasswordClose.setOnClickListener(view -> {
            editUserPassword.setText("");
        });

        ivPayPasswordClose.setOnClickListener(view -> {
            editPayPassword.setText("");
        });

        // A tap is ignored while no listener has been set through setOnCodeListener.
        tvUserCodeText.setOnClickListener(view -> {
            if (onCodeListener != null) {
                onCodeListener.onClick(view);
            }
        });

        // A tap is ignored while no listener has been set; the button is only enabled once
        // setBtnBg sees all three flags true.
        tvUserRegister.setOnClickListener(view -> {
            if (onRegisterListener != null) {
                onRegisterListener.onClick(view);
            }
        });

        //眼睛
        rlEyes.setOnTouchListener((v, event) -> {

            // The password is shown while the finger is down and masked again on ACTION_UP or
            // ACTION_CANCEL.
            // Changing the transformation method moves the cursor, so the selection is put back at
            // the end.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    imgUserEye.setImageResource(R.mipmap.reg_password_ic_display);
                    editUserPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    editUserPassword.setSelection(editUserPassword.length());
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    imgUserEye.setImageResource(R.mipmap.reg_password_ic_hide);
                    editUserPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    editUserPassword.setSelection(editUserPassword.length());
                    break;
            }
            // Returning true on every event keeps the gesture on rlEyes, so the later ACTION_UP or
            // ACTION_CANCEL arrives and the password is masked again.
            return true;
        });

        // Uses the same press-to-reveal handling as the login-password eye, applied to
        // editPayPassword and imgPayEye.
        rlPayEyes.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    imgPayEye.setImageResource(R.mipmap.reg_password_ic_display);
                    editPayPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    editPayPassword.setSelection(editPayPassword.length());
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    imgPayEye.setImageResource(R.mipmap.reg_password_ic_hide);
                    editPayPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    editPayPassword.setSelection(editPayPassword.length());
                    break;
            }
            return true;
        });

        // Setting any listener makes the root clickable, so taps on empty parts of the form are
        // consumed here rather than reaching views behind it.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    public void setTextColor(boolean isColor) {
        if (isColor){
            tvUserCodeText.setTextColor(getResources().getColor(R.color.theme));
        } else {
            tvUserCodeText.setTextColor(getResources().getColor(R.color.text_99));
        }
    }

    public void setUserCodeText(String text) {
        tvUserCodeText.setText(StringUtils.emptyString(text));
    }

    /**
     * Keeps the colour and the enabled state of the get-code text together: the theme colour when
     * enabled, text_99 when not.
     */
    public  void setUserCodeEnable(boolean isEnable) {
        setTextColor(isEnable);
        tvUserCodeText.setEnabled(isEnable);
    }

    public void setOnRegisterListener(OnClickListener onRegisterListener) {
        this.onRegisterListener = onRegisterListener;
    }

    public void setOnCodeListener(OnClickListener onCodeListener) {
        this.onCodeListener = onCodeListener;
    }

    /**
     * Called by each watcher after its flag changes; the button is enabled only when the code, the
     * password and the pay password all pass their length checks.
     */
    public void setBtnBg() {
        if (isVerCode && isPassword && isPayPassword) {
            setEnableButton();
        } else {
            setNormalButton();
        }
    }

    public void setCountry(String country) {
        this.country = country;
        tvUserCountry.setText(StringUtils.emptyString(country));
    }

    /**
     * Stores the value returned by getContryCode without touching the label; to change both, a
     * caller also calls setCountryCode.
     */
    public void setCountryCodeValue(String countryCode){
        this.countryCode = countryCode;
    }

    /**
     * Updates only the visible label; countryCode keeps its old value.
     */
    public void setCountryCode(String countryCode) {
        tvUserCode.setText(StringUtils.emptyString(countryCode));
    }

    public void setEnableButton() {
        tvUserRegister.setBackgroundResource(R.drawable.btn_white_nomal);
        tvUserRegister.setEnabled(true);
    }

    public void setNormalButton() {
        tvUserRegister.setBackgroundResource(R.drawable.btn_white_enable);
        tvUserRegister.setEnabled(false);
    }

    public void setPasswordCloseVisible(boolean isClose) {
        if (isClose){
            ivPasswordClose.setVisibility(View.VISIBLE);
        } else {
            ivPasswordClose.setVisibility(View.GONE);
        }
    }

    public void setPayPasswordCloseVisible(boolean isClose) {
        if (isClose){
            ivPayPasswordClose.setVisibility(View.VISIBLE);
        } else {
            ivPayPasswordClose.setVisibility(View.GONE);
        }
    }

    public void setMobileCloseVisible(boolean isClose) {
        if (isClose){
            ivVercodeClose.setVisibility(View.VISIBLE);
        } else {
            ivVercodeClose.setVisibility(View.GONE);
        }
    }

    public String getContry() {
        return StringUtils.emptyString(country);
    }

    public String getContryCode() {
        return StringUtils.emptyString(countryCode);
    }

    /**
     * The value is trimmed, so "  abc123 " is returned as "abc123"; getInvitationCode, by
     * contrast, returns the raw text.
     */
    public String getPassword() {
        return editUserPassword.getText().toString().trim();
    }

    public String getPayPassword() {
        return editPayPassword.getText().toString().trim();
    }

    public String getCode() {
        return editVerCode.getText().toString().trim();
    }

    /**
     * Prefills the invitation code only when the switch is on, PhoneCheckp has a code and that
     * code differs from the session user's own code. For example, with the switch on, "AB12" from
     * PhoneCheckp and "XY99" for the user, code becomes "AB12", isMust is false, the field is
     * filled and locked, and the tips use tips_one.
     */
    public void setData(PhoneCheckp phoneCheckp,boolean isRegister) {
        this.isRegister = isRegister;
        boolean invitationSwitch = phoneCheckp.isInvitationSwitch();
        showInvitationView(invitationSwitch);
        String code = "";
        // The empty branch leaves code as "", so an invitation code that matches the user's own is
        // never prefilled.
        if (!invitationSwitch || TextUtils.isEmpty(phoneCheckp.getExInvitationCode()) ||
                StringUtils.emptyString(SessionManager.getDefault().getSessionUser().getInvitationCode()).equals(phoneCheckp.getExInvitationCode())) {
        } else {
            code = phoneCheckp.getExInvitationCode();
        }
        showRegister(isRegister);

        // isMust is true only when nothing was prefilled; in that case the hint gets the
        // user_not_must suffix and the field stays editable.
        boolean isMust = TextUtils.isEmpty(code);
        tvInvitationCodeTitle.setText(getContext().getString(R.string.dialog_identify_code));
        editInvitationCode.setHint(getContext().getString(R.string.user_input_code) + (isMust ? getContext().getString(R.string.user_not_must) : ""));
        editInvitationCode.setText(StringUtils.emptyString(code));
        // Runs after showInvitationView, so it overrides the tips visibility set there: the tips
        // are hidden when days is 0, the switch is off or the channel is not a phone-number
        // account.
        if (phoneCheckp.getDays() == 0 || !phoneCheckp.isInvitationSwitch() || !ChannelInfoMgr.getInstance().isPhoneNumAccount()) {
            tvInvitationCodeTips.setVisibility(View.GONE);
        } else {
            tvInvitationCodeTips.setVisibility(View.VISIBLE);

            if (isRegister) {
                // days is formatted into the chosen string; the register and non-register cases
                // differ only when isMust is true (tips_two vs tips_three).
                tvInvitationCodeTips.setText(String.format(getContext().getResources().getString(isMust?R.string.user_register_invitation_tips_two:R.string.user_register_invitation_tips_one), phoneCheckp.getDays()));
            } else {
                tvInvitationCodeTips.setText(String.format(getContext().getResources().getString(isMust?R.string.user_register_invitation_tips_three:R.string.user_register_invitation_tips_one), phoneCheckp.getDays()));
            }
        }
        // An editable field is left only when no code was prefilled, so a prefilled code cannot be
        // changed by the user.
        setEditTextEnable(isMust);

    }

    /**
     * On a non-register flow the country label and its divider are hidden; the country code label
     * stays visible.
     */
    public void showRegister(boolean isShow){
        if (isShow){
            tvUserCountry.setVisibility(View.VISIBLE);
            vLine.setVisibility(View.VISIBLE);
        } else {
            tvUserCountry.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
        }
    }

    /**
     * The tips line is shown here together with the title, but setData may hide it again straight
     * afterwards.
     */
    public void showInvitationView(boolean isShow) {
        tvInvitationCodeTitle.setVisibility(isShow ? View.VISIBLE : View.GONE);
        llInvitationCode.setVisibility(isShow ? View.VISIBLE : View.GONE);
        tvInvitationCodeTips.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Clearing the code and password fires their watchers, so both flags drop to false and the
     * register button is disabled again.
     */
    public void clearData() {
        editVerCode.setText("");
        editUserPassword.setText("");
        tvUserCodeText.setText(getContext().getString(R.string.dialog_get_code));
        setUserCodeEnable(true);
        editInvitationCode.setText("");
    }

    public String getInvitationCode() {
        return editInvitationCode.getText().toString();
    }

    /**
     * When disabled, the field cannot take focus and TYPE_NULL stops the soft keyboard from
     * showing, but setText still changes its content.
     */
    public void setEditTextEnable(boolean isEnable) {
        editInvitationCode.setFocusable(isEnable);
        editInvitationCode.setFocusableInTouchMode(isEnable);
        editInvitationCode.setLongClickable(isEnable);
        editInvitationCode.setInputType(isEnable ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_NULL);
    }
}
