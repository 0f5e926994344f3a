/*
 * Hosts the login and registration forms in two panels that slide sideways when the top tabs are
 * tapped, and a password/verification-code sub-tab inside the login panel. Account entry is
 * handled by two AccountInputHelper instances. Their values, together with the password, code and
 * invitation fields, are passed to LoginNewPresenter, which answers through the LoginNewView
 * overrides (code countdown, invite area, Turnstile waits, forgot-password navigation). The flags
 * isRegisterMode and isPwSubtab decide which button is validated and which presenter call a tap
 * makes. initWidget must bind views before any setup step. Underline and indicator offsets are
 * computed only after layout, so every movement first checks its ready flag.
 */
package com.pelvitec.movie.user.mvp.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.common.use.util.KeyboardUtils
import com.gyf.immersionbar.ImmersionBar
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.AppManager
import com.jess.arms.utils.PermissionUtil
import com.pelvitec.movie.common.base.HLWBaseActivity
import com.pelvitec.movie.common.data.ChannelInfoMgr
import com.pelvitec.movie.common.data.TurnstileDynamicEngine
import com.pelvitec.movie.common.model.HModel
import com.pelvitec.movie.commonres.theme.HThemeCompat
import com.pelvitec.movie.commonres.utils.ComUtils
import com.pelvitec.movie.commonres.widget.StatusBar
import com.pelvitec.movie.commonsdk.RunEnv
import com.pelvitec.movie.commonsdk.utils.Utils
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.user.R
import com.pelvitec.movie.user.mvp.contract.LoginNewView
import com.pelvitec.movie.user.mvp.presenter.ForgetPasswordPresenter
import com.pelvitec.movie.user.mvp.presenter.LoginNewPresenter
import com.pelvitec.movie.user.widget.AccType
import com.pelvitec.movie.user.widget.AccountInputHelper
import com.pelvitec.movie.user.widget.CountryCodeBottomSheet

/**
 * The int extra "type" read in applyInitialState chooses the panel shown when this route opens.
 */
@Route(path = "/user/LoginRegisterActivity")
class LoginNewActivity : HLWBaseActivity<LoginNewPresenter>(), LoginNewView {

    private lateinit var sbUserTitle: StatusBar
    private lateinit var svContent: ScrollView

    // tab
    private lateinit var llTabLogin: View
    private lateinit var llTabRegister: View
    private lateinit var tvTabLoginBold: TextView
    private lateinit var tvTabLoginRegular: TextView
    private lateinit var tvTabRegisterBold: TextView
    private lateinit var tvTabRegisterRegular: TextView
    private lateinit var tabUnderline: View
    /**
     * These are translationX targets that centre tabUnderline under each tab. They stay 0 until
     * computeUnderlinePositions has run after layout, and underlinePosReady records that it has.
     */
    private var loginUnderlineX = 0f
    private var registerUnderlineX = 0f
    private var underlinePosReady = false

    // 双 panel 滑动切换
    private lateinit var llPanelLogin: View
    private lateinit var llPanelRegister: View

    // 登录子 tab
    private lateinit var llSubtab: View
    private lateinit var subtabIndicator: View
    private lateinit var tvSubtabPw: TextView
    private lateinit var tvSubtabCaptcha: TextView
    /**
     * The sub-tab indicator moves between 0 (password) and its own width (code), so this offset is
     * simply the indicator's measured width.
     */
    private var subtabRightX = 0f
    private var subtabPosReady = false
    /**
     * Also decides which field btnLogin checks and whether a tap calls login or fastLogin.
     */
    private var isPwSubtab = true // true=密码登录, false=验证码登录

    // 登录输入
    private lateinit var llAccountLogin: LinearLayout
    private lateinit var tvCountryCodeLogin: TextView
    private lateinit var etAccountLogin: EditText
    private lateinit var llLoginPw: View
    private lateinit var etPassword: EditText
    private lateinit var llLoginCaptcha: View
    private lateinit var etLoginCaptcha: EditText
    private lateinit var tvLoginGetCode: TextView

    // 注册输入
    private lateinit var llRegisterFields: View
    private lateinit var llAccountReg: LinearLayout
    private lateinit var tvCountryCodeReg: TextView
    private lateinit var etAccountReg: EditText
    private lateinit var etRegCaptcha: EditText
    private lateinit var tvRegGetCode: TextView
    private lateinit var etRegPassword: EditText
    private lateinit var etRegPayPassword: EditText // 注册时隐藏

    // 邀请码（运行时由配置显隐）
    private lateinit var etInvitation: EditText
    private lateinit var tvInvitationTips: TextView

    // 操作区
    private lateinit var btnLogin: TextView
    private lateinit var btnRegister: TextView
    private lateinit var tvForgot: TextView
    private lateinit var btnIdentity: TextView

    // 版式：登录 footer，注册协议块
    private lateinit var llLoginFooter: View
    private lateinit var llRegisterAgreement: View
    private lateinit var tvRegisterProtocol: TextView

    // Turnstile
    private lateinit var llTurnstile: LinearLayout
    /**
     * Stays null until setupTurnstile runs, so the Turnstile view callbacks below use safe calls
     * and do nothing before then.
     */
    private var turnstile: TurnstileDynamicEngine? = null

    // 输入辅助
    private lateinit var ivPasswordClear: ImageView
    private lateinit var ivPasswordEye: ImageView
    private lateinit var ivRegPwClear: ImageView
    private lateinit var ivRegPwEye: ImageView
    private lateinit var ivAccountLoginClear: ImageView
    private lateinit var ivAccountRegClear: ImageView
    private lateinit var ivLoginCaptchaClear: ImageView
    private lateinit var ivRegCaptchaClear: ImageView

    private lateinit var loginAccountHelper: AccountInputHelper
    private lateinit var regAccountHelper: AccountInputHelper

    /**
     * Set only in switchTo. It picks which panel's button updateButtonEnabled validates and which
     * button is scrolled into view when the keyboard opens.
     */
    private var isRegisterMode = false

    override fun setupActivityComponent(appComponent: AppComponent) {
        // The presenter is built directly with a new HModel and this activity as its view, not
        // taken from the AppComponent.
        mPresenter = LoginNewPresenter(HModel(), this)
    }

    override fun getLayoutId(): Int = R.layout.activity_login_new

    override fun initTitleBarView() {
        mTitleBarView.hasNoTitle()
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(false, 0.2f).init()
    }

    override fun initWidget() {
        // bindViews has to run first because every later step reads the lateinit views.
        // applyInitialState runs last because switchTo touches panels, tabs, sub-tabs and both
        // account helpers.
        super.initWidget()
        bindViews()
        setupTitle()
        setupAccountHelper()
        setupTabs()
        setupButtonWatchers()
        setupPasswordToggles()
        setupInputClearIcons()
        setupKeyboardScroll()
        setupTurnstile()
        applyInitialState()
    }

    // ==================== 封装方法 ====================

    private fun bindViews() {
        sbUserTitle = findViewById(R.id.sb_user_title)
        svContent = findViewById(R.id.sv_content)

        llTabLogin = findViewById(R.id.ll_tab_login)
        llTabRegister = findViewById(R.id.ll_tab_register)
        tvTabLoginBold = findViewById(R.id.tv_tab_login_bold)
        tvTabLoginRegular = findViewById(R.id.tv_tab_login_regular)
        tvTabRegisterBold = findViewById(R.id.tv_tab_register_bold)
        tvTabRegisterRegular = findViewById(R.id.tv_tab_register_regular)
        tabUnderline = findViewById(R.id.tab_underline)

        llPanelLogin = findViewById(R.id.ll_panel_login)
        llPanelRegister = findViewById(R.id.ll_panel_register)

        llSubtab = findViewById(R.id.ll_subtab)
        subtabIndicator = findViewById(R.id.subtab_indicator)
        tvSubtabPw = findViewById(R.id.tv_subtab_pw)
        tvSubtabCaptcha = findViewById(R.id.tv_subtab_captcha)

        llAccountLogin = findViewById(R.id.ll_account_login)
        tvCountryCodeLogin = findViewById(R.id.tv_country_code_login)
        etAccountLogin = findViewById(R.id.et_account_login)
        llAccountReg = findViewById(R.id.ll_account_reg)
        tvCountryCodeReg = findViewById(R.id.tv_country_code_reg)
        etAccountReg = findViewById(R.id.et_account_reg)
        llLoginPw = findViewById(R.id.ll_login_pw)
        etPassword = findViewById(R.id.et_password)
        llLoginCaptcha = findViewById(R.id.ll_login_captcha)
        etLoginCaptcha = findViewById(R.id.et_login_captcha)
        tvLoginGetCode = findViewById(R.id.tv_login_get_code)

        llRegisterFields = findViewById(R.id.ll_register_fields)
        etRegCaptcha = findViewById(R.id.et_reg_captcha)
        tvRegGetCode = findViewById(R.id.tv_reg_get_code)
        etRegPassword = findViewById(R.id.et_reg_password)
        etRegPayPassword = findViewById(R.id.et_reg_pay_password)

        ivPasswordEye = findViewById(R.id.iv_password_eye)
        ivPasswordClear = findViewById(R.id.iv_password_clear)
        ivRegPwEye = findViewById(R.id.iv_reg_password_eye)
        ivRegPwClear = findViewById(R.id.iv_reg_password_clear)
        ivAccountLoginClear = findViewById(R.id.iv_account_login_clear)
        ivAccountRegClear = findViewById(R.id.iv_account_reg_clear)
        ivLoginCaptchaClear = findViewById(R.id.iv_login_captcha_clear)
        ivRegCaptchaClear = findViewById(R.id.iv_reg_captcha_clear)

        etInvitation = findViewById(R.id.et_invitation)
        tvInvitationTips = findViewById(R.id.tv_invitation_tips)

        btnLogin = findViewById(R.id.btn_login)
        btnRegister = findViewById(R.id.btn_register)
        tvForgot = findViewById(R.id.tv_forgot)
        btnIdentity = findViewById(R.id.btn_identity)

        llLoginFooter = findViewById(R.id.ll_login_footer)
        llRegisterAgreement = findViewById(R.id.ll_register_agreement)
        tvRegisterProtocol = findViewById(R.id.tv_register_protocol)
        // 注册协议链接加下划线
        tvRegisterProtocol.paintFlags = tvRegisterProtocol.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        llTurnstile = findViewById(R.id.ll_turnstile)

        // 邀请码：长度 6 + 字符过滤；占位附 "（非必填）"
        etInvitation.hint =
            getString(R.string.user_input_code) + getString(R.string.user_not_must)
        // Filters run in array order, so characters are stripped before the length limit applies.
        etInvitation.filters = arrayOf(invitationCodeFilter, InputFilter.LengthFilter(6))

        // 身份验证：配置全局启用时显示
        val sessionUser = SessionManager.getDefault().sessionUser
        btnIdentity.visibility =
            if (sessionUser == null || !sessionUser.isGlobalCanIdentifyCard) View.INVISIBLE else View.VISIBLE
        // 注册页隐藏支付密码
        etRegPayPassword.visibility = View.GONE
    }

    private fun setupTitle() {
        sbUserTitle.setImmersive(this)
        sbUserTitle.setLeftOnClickListener { killMyself() }
    }

    private fun setupAccountHelper() {
        loginAccountHelper = buildAccountHelper(llAccountLogin, tvCountryCodeLogin, etAccountLogin, false)
        regAccountHelper = buildAccountHelper(llAccountReg, tvCountryCodeReg, etAccountReg, true)
    }

    /**
     * Builds one account helper per panel. The second lambda opens the country-code sheet, and
     * showDomainTitle is true only for the registration helper.
     */
    private fun buildAccountHelper(
        ll: LinearLayout,
        pill: TextView,
        et: EditText,
        showDomainTitle: Boolean
    ): AccountInputHelper {
        // helper is declared before it is assigned so that the country-picker lambda can refer to
        // the helper it is passed into. The lambda only runs on a later tap, by which time the
        // assignment has happened.
        lateinit var helper: AccountInputHelper
        helper = AccountInputHelper(
            ll,
            pill,
            et,
            ChannelInfoMgr.getInstance().accountType(),
            ChannelInfoMgr.getInstance().fetchChannelInfo()?.supportEmailType ?: emptyList(),
            { updateButtonEnabled() },
            {
                ComUtils.hideSoftKeyboard(this, et) // 先收键盘
                et.clearFocus()
                // The sheet opens FADE_DUR (200 ms) later so the keyboard can close first. If the
                // activity is finishing or destroyed by then, nothing is shown.
                et.postDelayed({
                    if (isFinishing || isDestroyed) return@postDelayed
                    val dialog: Dialog = CountryCodeBottomSheet(
                        this,
                        ll
                    ) { dialCode, country -> helper.fillCountryCode(dialCode, country) }
                    dialog.setOnDismissListener { helper.onDialogDismissed() }
                    dialog.show()
                }, FADE_DUR)
            },
            showDomainTitle = showDomainTitle
        )
        return helper
    }

    private fun setupTabs() {
        // Each guard ignores a tap on the tab that is already active, so the slide animation never
        // replays into the panel already showing.
        llTabLogin.setOnClickListener { if (isRegisterMode) showLogin() }
        llTabRegister.setOnClickListener { if (!isRegisterMode) showRegister() }

        tvSubtabPw.setOnClickListener { if (!isPwSubtab) showPwSubtab() }
        tvSubtabCaptcha.setOnClickListener { if (isPwSubtab) showCaptchaSubtab() }

        btnLogin.setOnClickListener {
            ComUtils.hideSoftKeyboard(this, btnLogin)
            // Any account type other than EMAIL counts as mobile, and the helper's dial code is
            // passed with it.
            val isMobile = loginAccountHelper.getAccType() != AccType.EMAIL
            // The password sub-tab sends the password field; the code sub-tab sends the code field
            // through fastLogin instead.
            if (isPwSubtab) {
                mPresenter?.login(
                    loginAccountHelper.getAccount(), etPassword.text.toString(),
                    isMobile, loginAccountHelper.getDialCode()
                )
            } else {
                mPresenter?.fastLogin(
                    loginAccountHelper.getAccount(), etLoginCaptcha.text.toString(),
                    isMobile, loginAccountHelper.getDialCode()
                )
            }
        }

        // Both get-code buttons send only the account, its mobile/email kind and the dial code.
        // The presenter reports the countdown back through updateGetCodeCountdown.
        tvLoginGetCode.setOnClickListener {
            mPresenter?.sendLoginCode(
                loginAccountHelper.getAccount(),
                loginAccountHelper.getAccType() != AccType.EMAIL,
                loginAccountHelper.getDialCode()
            )
        }

        tvRegGetCode.setOnClickListener {
            mPresenter?.sendRegisterCode(
                regAccountHelper.getAccount(),
                regAccountHelper.getAccType() != AccType.EMAIL,
                regAccountHelper.getDialCode()
            )
        }

        btnRegister.setOnClickListener {
            ComUtils.hideSoftKeyboard(this, btnRegister)
            // The pay-password field is GONE from bindViews onward, so its text is normally empty
            // when it is sent here. The invitation text has already been filtered to at most 6
            // letters or digits.
            mPresenter?.register(
                regAccountHelper.getAccount(),
                etRegCaptcha.text.toString(),
                etRegPassword.text.toString(),
                etRegPayPassword.text.toString(),
                regAccountHelper.getAccType() != AccType.EMAIL,
                regAccountHelper.getDialCode(),
                etInvitation.text.toString()
            )
        }

        tvForgot.setOnClickListener {
            mPresenter?.forgotPassword(
                loginAccountHelper.getAccount(),
                loginAccountHelper.getAccType() != AccType.EMAIL,
                loginAccountHelper.getDialCode()
            )
        }

        btnIdentity.setOnClickListener {
            val bundle = Bundle()
            // The scan screen opens with the camera permission set and a flag marking it as
            // identity-card login, starting from whatever activity AppManager reports on top.
            bundle.putBoolean("is_identify_card_login", true)
            Utils.navigation(
                AppManager.getAppManager().topActivity, "/user/ScanIdentifyCardActivity",
                bundle, *PermissionUtil.CAMERA
            )
        }

        tvRegisterProtocol.setOnClickListener {
            // The agreement page is a bundled asset, and the light or dark copy is chosen by the
            // current theme.
            val url = if (HThemeCompat.isThemeDay()) {
                "file:///android_asset/user_know_light.html"
            } else {
                "file:///android_asset/user_know_dark.html"
            }
            val bundle = Bundle()
            bundle.putString("web_url", url)
            bundle.putString("title", getString(R.string.user_agreement))
            bundle.putBoolean("WideViewPort", false)
            Utils.navigation(this, "/share/NormalWebViewActivity", bundle)
        }
    }

    private fun setupButtonWatchers() {
        // One watcher is shared by seven fields, so any edit in either panel re-checks the active
        // button.
        val w = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(e: Editable) = updateButtonEnabled()
        }
        etAccountLogin.addTextChangedListener(w)
        etAccountReg.addTextChangedListener(w)
        etPassword.addTextChangedListener(w)
        etLoginCaptcha.addTextChangedListener(w)
        etRegCaptcha.addTextChangedListener(w)
        etRegPassword.addTextChangedListener(w)
        etRegPayPassword.addTextChangedListener(w)
    }

    private fun setupPasswordToggles() {
        bindPasswordEye(etPassword, ivPasswordEye)
        bindClearIcon(etPassword, ivPasswordClear)
        bindPasswordEye(etRegPassword, ivRegPwEye)
        bindClearIcon(etRegPassword, ivRegPwClear)
    }

    private fun setupInputClearIcons() {
        bindClearIcon(etAccountLogin, ivAccountLoginClear)
        bindClearIcon(etAccountReg, ivAccountRegClear)
        bindClearIcon(etLoginCaptcha, ivLoginCaptchaClear)
        bindClearIcon(etRegCaptcha, ivRegCaptchaClear)
    }

    // 按住眼睛图标时明文显示，松开恢复密文
    @SuppressLint("ClickableViewAccessibility")
    private fun bindPasswordEye(et: EditText, eye: ImageView) {
        // Returning true consumes every touch on the eye icon, which makes it hold-to-reveal. Down
        // shows plain text, and up or cancel hides it again, so the text does not stay visible if
        // the gesture is taken away.
        eye.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    eye.setImageResource(R.mipmap.reg_password_ic_display)
                    et.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    // Typeface is set again after each inputType change so both states use a font
                    // chosen here. The selection then moves the cursor back to the end of the
                    // text.
                    et.typeface = Typeface.SANS_SERIF
                    et.setSelection(et.text?.length ?: 0)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    eye.setImageResource(R.mipmap.reg_password_ic_hide)
                    et.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    et.typeface = Typeface.DEFAULT
                    et.setSelection(et.text?.length ?: 0)
                }
            }
            true
        }
    }

    private fun bindClearIcon(et: EditText, clear: ImageView) {
        // Visibility is set once from the current text, and the watcher keeps it in step
        // afterwards. Clearing through the icon also fires the shared button watcher, which
        // disables the button again.
        clear.visibility = if (et.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                clear.visibility = if (s.isEmpty()) View.GONE else View.VISIBLE
            }
            override fun afterTextChanged(s: Editable) {}
        })
        clear.setOnClickListener { et.setText("") }
    }

    private fun setupKeyboardScroll() {
        // The callback passes a bottom margin for the scroll view. Layout params are reapplied
        // only when the value changes, and a positive value means the keyboard is open.
        KeyboardUtils.registerSoftInputChangedListener(this) { bottomMargin ->
            if (isFinishing || isDestroyed) return@registerSoftInputChangedListener
            val lp = svContent.layoutParams as ViewGroup.MarginLayoutParams
            if (lp.bottomMargin != bottomMargin) {
                lp.bottomMargin = bottomMargin
                svContent.layoutParams = lp
            }
            if (bottomMargin > 0) {
                // Whichever of the two buttons belongs to the active panel is scrolled into view.
                ensureButtonVisible(if (isRegisterMode) btnRegister else btnLogin)
            }
        }
    }

    private fun ensureButtonVisible(btn: View) {
        // The 250 ms delay lets the new margin be laid out before scrolling. The rectangle extends
        // 16 dp below the button; at density 3 that is 48 px of space under it.
        svContent.postDelayed({
            if (isFinishing || isDestroyed) return@postDelayed
            val extra = (16 * resources.displayMetrics.density).toInt()
            val rect = Rect(0, 0, btn.width, btn.height + extra)
            btn.requestRectangleOnScreen(rect, false)
        }, 250)
    }

    private fun setupTurnstile() {
        // The engine is given the Turnstile container and starts loading a token right away,
        // before any button is tapped.
        val engine = TurnstileDynamicEngine(llTurnstile)
        engine.loadTurnstileToken()
        turnstile = engine
    }

    private fun applyInitialState() {
        // type 2 opens registration; type 3 opens registration and hides the login tab, so the
        // user cannot switch back. Any other value, including a missing extra (default 1), opens
        // login on the password sub-tab.
        when (intent.getIntExtra("type", 1)) {
            2 -> switchTo(isReg = true, animate = false)
            3 -> {
                switchTo(isReg = true, animate = false)
                llTabLogin.visibility = View.GONE
            }
            else -> {
                isPwSubtab = true
                switchTo(isReg = false, animate = false)
            }
        }
        // Both calculations are posted because widths are 0 until the first layout pass.
        tabUnderline.post { computeUnderlinePositions() }
        llSubtab.post { computeSubtabIndicator() }
    }

    private fun showLogin() = switchTo(isReg = false, animate = true)
    private fun showRegister() = switchTo(isReg = true, animate = true)

    private fun switchTo(isReg: Boolean, animate: Boolean) {
        // Switching panels always closes the keyboard first.
        KeyboardUtils.hideSoftInput(llTabLogin)
        isRegisterMode = isReg
        applyTabEmphasis(isReg, animate)
        if (isReg) {
            // The agreement block is hidden when RunEnv reports a language change.
            llRegisterAgreement.visibility =
                if (RunEnv.getInstance().hasChangeLanguage()) View.GONE else View.VISIBLE
        } else {
            // The current sub-tab is applied again without animation, which also clears the hidden
            // field of the other sub-tab.
            if (isPwSubtab) showPwSubtab(false) else showCaptchaSubtab(false)
        }
        updateButtonEnabled()
        if (animate) animateSwitch(isReg) else setPanelsImmediate(isReg)
    }

    // 左右滑动切换：当前 panel 滑出、新 panel 滑入，下划线滑到对应 tab 下方
    private fun animateSwitch(toRegister: Boolean) {
        // Computes the positions now if the first tab tap comes before the posted calculation has
        // run.
        if (!underlinePosReady) computeUnderlinePositions()
        val out = if (toRegister) llPanelLogin else llPanelRegister
        val inn = if (toRegister) llPanelRegister else llPanelLogin

        inn.visibility = View.VISIBLE
        // The incoming panel starts one screen width off to the side: registration comes in from
        // the right (+width), login from the left (−width). The outgoing panel leaves the opposite
        // way.
        inn.translationX = if (toRegister) slideDistance else -slideDistance
        inn.animate().translationX(0f).setDuration(SWITCH_DUR).setInterpolator(switchInterp).start()

        out.animate()
            .translationX(if (toRegister) -slideDistance else slideDistance)
            .setDuration(SWITCH_DUR)
            .setInterpolator(switchInterp)
            .withEndAction {
                // Resetting translation after the slide lets a later immediate switch show the
                // panel at 0 without extra work.
                out.visibility = View.GONE
                out.translationX = 0f
            }
            .start()

        tabUnderline.animate()
            .translationX(if (toRegister) registerUnderlineX else loginUnderlineX)
            .setDuration(SWITCH_DUR)
            .setInterpolator(switchInterp)
            .start()
    }

    private fun setPanelsImmediate(isReg: Boolean) {
        llPanelLogin.visibility = if (isReg) View.GONE else View.VISIBLE
        llPanelRegister.visibility = if (isReg) View.VISIBLE else View.GONE
        llPanelLogin.translationX = 0f
        llPanelRegister.translationX = 0f
        // If the positions are not known yet, computeUnderlinePositions will place the underline
        // later using isRegisterMode.
        if (underlinePosReady) tabUnderline.translationX = if (isReg) registerUnderlineX else loginUnderlineX
    }

    private fun computeUnderlinePositions() {
        // The offset centres the underline under each tab. Example: a tab at left 0 with width 200
        // and an underline 40 wide gives 0 + 100 − 20 = 80.
        val w = tabUnderline.width / 2f
        loginUnderlineX = llTabLogin.left + llTabLogin.width / 2f - w
        registerUnderlineX = llTabRegister.left + llTabRegister.width / 2f - w
        underlinePosReady = true
        tabUnderline.translationX = if (isRegisterMode) registerUnderlineX else loginUnderlineX
    }

    // tab 加粗 + 显隐交叉淡入淡出
    private fun applyTabEmphasis(isReg: Boolean, animate: Boolean) {
        crossfadeEmphasis(tvTabLoginBold, tvTabLoginRegular, !isReg, animate)
        crossfadeEmphasis(tvTabRegisterBold, tvTabRegisterRegular, isReg, animate)
    }

    /**
     * Bold and regular copies of each tab label are crossfaded by alpha. The immediate path first
     * cancels any running fade so it cannot overwrite the values set here.
     */
    private fun crossfadeEmphasis(bold: View, regular: View, selected: Boolean, animate: Boolean) {
        val showBold = if (selected) 1f else 0f
        val showRegular = if (selected) 0f else 1f
        if (animate) {
            bold.animate().alpha(showBold).setDuration(SWITCH_DUR).setInterpolator(switchInterp).start()
            regular.animate().alpha(showRegular).setDuration(SWITCH_DUR).setInterpolator(switchInterp).start()
        } else {
            bold.animate().cancel()
            regular.animate().cancel()
            bold.alpha = showBold
            regular.alpha = showRegular
        }
    }

    private fun showPwSubtab(animate: Boolean = true) = applySubtab(true, animate)
    private fun showCaptchaSubtab(animate: Boolean = true) = applySubtab(false, animate)

    private fun applySubtab(pw: Boolean, animate: Boolean) {
        isPwSubtab = pw
        tvSubtabPw.setTextAppearance(if (pw) R.style.text_theme2_14_bold else R.style.text_cc_14_regular)
        tvSubtabCaptcha.setTextAppearance(if (pw) R.style.text_cc_14_regular else R.style.text_theme2_14_bold)
        (if (pw) etLoginCaptcha else etPassword).setText("") // 切子 tab 清掉旧值

        val incoming = if (pw) llLoginPw else llLoginCaptcha
        val outgoing = if (pw) llLoginCaptcha else llLoginPw
        if (animate) {
            slideSubtabIndicator() // 指示器滑到对应 tab 下
            fadeThrough(incoming, outgoing) // 内容轻度淡入淡出
        } else {
            incoming.visibility = View.VISIBLE
            incoming.alpha = 1f
            // INVISIBLE rather than GONE keeps the outgoing field's space in the layout.
            outgoing.visibility = View.INVISIBLE
            // Before the indicator has been measured this step is skipped, and
            // computeSubtabIndicator places it later from isPwSubtab.
            if (subtabPosReady) subtabIndicator.translationX = if (pw) 0f else subtabRightX
        }
        updateButtonEnabled()
    }

    private fun slideSubtabIndicator() {
        if (!subtabPosReady) computeSubtabIndicator()
        subtabIndicator.animate()
            .translationX(if (isPwSubtab) 0f else subtabRightX)
            .setDuration(SUBTAB_DUR)
            .setInterpolator(switchInterp)
            .start()
    }

    private fun fadeThrough(incoming: View, outgoing: View) {
        incoming.visibility = View.VISIBLE
        // The incoming view fades in from 98% scale. The outgoing view is reset to full alpha and
        // scale once hidden, so it is ready to come back in on the next switch.
        incoming.alpha = 0f
        incoming.scaleX = 0.98f
        incoming.scaleY = 0.98f
        incoming.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(FADE_DUR).setInterpolator(switchInterp).start()
        outgoing.animate().alpha(0f).scaleX(0.98f).scaleY(0.98f).setDuration(FADE_DUR).setInterpolator(switchInterp)
            .withEndAction {
                outgoing.visibility = View.INVISIBLE
                outgoing.alpha = 1f
                outgoing.scaleX = 1f
                outgoing.scaleY = 1f
            }.start()
    }

    private fun computeSubtabIndicator() {
        val w = subtabIndicator.width
        // A width of 0 means the indicator has not been laid out. The method returns without
        // setting the ready flag, so a later call tries again.
        if (w == 0) return
        subtabRightX = w.toFloat()
        subtabPosReady = true
        subtabIndicator.translationX = if (isPwSubtab) 0f else subtabRightX
    }

    private fun updateButtonEnabled() {
        // The helpers' change callback and the text watchers can fire before both helpers are
        // assigned, so the check is skipped until then.
        if (!::loginAccountHelper.isInitialized || !::regAccountHelper.isInitialized) return
        if (isRegisterMode) {
            // Registration needs a non-empty account, a code of at least 4 characters and a
            // password of at least 6. For example, a 5-character password such as "abc12" keeps
            // the button disabled.
            btnRegister.isEnabled =
                regAccountHelper.getAccount().isNotEmpty() &&
                (etRegCaptcha.text?.length ?: 0) >= 4 &&
                (etRegPassword.text?.length ?: 0) >= 6
        } else {
            val account = loginAccountHelper.getAccount()
            if (isPwSubtab) {
                // Login needs a non-empty account plus a password of at least 6 characters, or a
                // code of at least 4 on the code sub-tab.
                btnLogin.isEnabled = account.isNotEmpty() && (etPassword.text?.length ?: 0) >= 6
            } else {
                btnLogin.isEnabled =
                    account.isNotEmpty() && (etLoginCaptcha.text?.length ?: 0) >= 4
            }
        }
    }

    // ==================== LoginNewView ====================

    override fun waitTurnstilePageLoaded(action: Runnable) {
        // Passes the action to the engine to run once its page has loaded; if there is no engine
        // yet, the action is dropped.
        turnstile?.waitPageLoaded(action)
    }

    override fun reloadTurnstile() {
        turnstile?.reload()
    }

    override fun updateGetCodeCountdown(text: String, enabled: Boolean, isRegister: Boolean) {
        // The presenter drives the countdown text and enabled state, and isRegister picks which
        // panel's get-code button is updated.
        val tv = if (isRegister) tvRegGetCode else tvLoginGetCode
        tv.text = text
        tv.isEnabled = enabled
    }

    override fun switchToRegister() {
        if (!isRegisterMode) showRegister()
    }

    override fun showInviteArea(show: Boolean, prefill: String?, readOnly: Boolean, tips: String?) {
        // The earlier visibility is recorded so that prefill is written only when the field first
        // appears or is read-only. Later calls while it is already visible and editable keep what
        // the user typed.
        val prevVisible = etInvitation.visibility == View.VISIBLE
        etInvitation.visibility = if (show) View.VISIBLE else View.GONE
        // The tips text is handled before the show check, so tips can appear even when the
        // invitation field is hidden.
        if (!tips.isNullOrEmpty()) {
            tvInvitationTips.text = tips
            tvInvitationTips.visibility = View.VISIBLE
        } else {
            tvInvitationTips.visibility = View.GONE
        }
        if (!show) return
        if (readOnly || !prevVisible) etInvitation.setText(prefill ?: "")
        etInvitation.isEnabled = !readOnly
    }

    override fun gotoForgetPassword(account: String, isMobile: Boolean, dialCode: String) {
        val bundle = Bundle()
        // The account goes under the mobile or the email key, and the other key is set to empty.
        // forget_status_type repeats isMobile, and type is fixed at 2.
        if (isMobile) {
            bundle.putString("mobile_num", account)
            bundle.putString("email_text", "")
        } else {
            bundle.putString("mobile_num", "")
            bundle.putString("email_text", account)
        }
        bundle.putString("contry_code", dialCode)
        bundle.putInt("type", 2)
        bundle.putBoolean("forget_status_type", isMobile)
        ForgetPasswordPresenter.startActivityForResult(this, bundle, ACTIVITY_RESULT_FORGET_PWD)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the forgot-password screen reloads Turnstile; other
        // results are ignored.
        if (requestCode == ACTIVITY_RESULT_FORGET_PWD && resultCode == Activity.RESULT_OK) {
            reloadTurnstile() // 忘记密码重置成功 -> Turnstile 重新校验
        }
    }

    override fun killMyself() {
        finish()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Every touch is offered to both helpers before normal dispatch. The initialization checks
        // matter because touches can arrive before initWidget has built them.
        if (::loginAccountHelper.isInitialized) loginAccountHelper.onActivityTouch(ev)
        if (::regAccountHelper.isInitialized) regAccountHelper.onActivityTouch(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onDestroy() {
        // The keyboard listener is removed and the engine and both helpers are released before the
        // base class is destroyed.
        KeyboardUtils.unregisterSoftInputChangedListener(this)
        turnstile?.onDestroy()
        if (::loginAccountHelper.isInitialized) loginAccountHelper.onDestroy()
        if (::regAccountHelper.isInitialized) regAccountHelper.onDestroy()
        super.onDestroy()
    }

    companion object {
        /**
         * The same request code starts the forgot-password screen and is matched in
         * onActivityResult.
         */
        private const val ACTIVITY_RESULT_FORGET_PWD = 110
        private const val SWITCH_DUR = 300L
        private const val SUBTAB_DUR = 260L
        private const val FADE_DUR = 200L
        private const val PAY_PWD_ENABLED = false
    }

    /**
     * One cubic-bezier easing curve is shared by the panel, underline, crossfade, indicator and
     * fade-through animations.
     */
    private val switchInterp = PathInterpolator(0.4f, 0f, 0.2f, 1f)
    /**
     * Lazy, so resources are read on the first animated switch; the slide distance is the full
     * screen width in pixels.
     */
    private val slideDistance: Float by lazy {
        resources.displayMetrics.widthPixels.toFloat()
    }

    // 只允许英文/数字
    private val invitationCodeFilter =
        InputFilter { source, start, end, _, _, _ ->
            val sb = StringBuilder()
            for (i in start until end) {
                val c = source[i]
                if (c in 'a'..'z' || c in 'A'..'Z' || c in '0'..'9') sb.append(c)
            }
            if (sb.length == end - start) null else sb
        }

}
