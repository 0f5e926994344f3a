/*
 * Lets the signed-in user edit their personal signature. initWidget binds the EditText, fills it
 * with the session user's signature and puts the cursor at the end. Tapping the title bar's save
 * text sends non-empty text to the presenter's signature call, or shows a toast when the field is
 * empty. Dagger injects the presenter in setupActivityComponent, and killMyself closes the screen
 * with finish().
 */
package com.pelvitec.movie.user.mvp.ui.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import com.alibaba.android.arouter.facade.annotation.Route
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.common.base.HLWBaseActivity
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.user.R
import com.pelvitec.movie.user.di.component.DaggerSignatureComponent
import com.pelvitec.movie.user.di.module.SignatureModule
import com.pelvitec.movie.user.mvp.contract.SignatureContract
import com.pelvitec.movie.user.mvp.presenter.SignaturePresenter

/**
 * 编辑个性签名
 *
 */
@Route(path = "/user/SignatureActivity")
class SignatureActivity : HLWBaseActivity<SignaturePresenter>(), SignatureContract.View {

    private var isRightBtnEnable = false
    private lateinit var et_signature: EditText

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerSignatureComponent.builder()
            .appComponent(appComponent)
            .signatureModule(SignatureModule(this))
            .build()
            .inject(this)
    }

    override fun getLayoutId(): Int = R.layout.activity_signature

    override fun initTitleBarView() {
        mTitleBarView.hasBackAndTitleAndRTxt(getString(R.string.user_sign_title), getString(R.string.dialog_save))
        mTitleBarView.isLine(true)
        mTitleBarView.chooseWhiteTheme()
    }

    override fun onRightTitleClick() {
        super.onRightTitleClick()
        // The check is on the raw text, so a signature made only of spaces counts as non-empty and
        // is sent.
        if (!TextUtils.isEmpty(et_signature.text.toString()))
            mPresenter?.signature(et_signature.text.toString())
        else
            showMessage(getString(R.string.toast_sign_empty))

    }

    override fun killMyself() {
        finish()
    }

    override fun initWidget() {
        super.initWidget()
        initFindViewById()
        // A null session user gives setText(null), which leaves the field empty, and the cursor
        // then goes to position 0.
        val session = SessionManager.getDefault().getSessionUser()
        et_signature.setText(session?.signature)
        et_signature.setSelection(et_signature.text.toString().length)
        mTitleBarView.updateRightTxtColor(R.color.theme)
    }

    private fun initSignature() {
        // Turns the save text on only when the content is longer than four characters. For
        // example, five characters enable it, while four or fewer, or a null Editable, disable it.
        et_signature.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.length > 4) {
                    setRightEnable(true)
                } else {
                    setRightEnable(false)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {


            }

        })
    }

    /**
     * Stores the flag and switches the save text's colour between text_title when enabled and
     * text_99 when disabled.
     */
    fun setRightEnable(enable: Boolean) {
        isRightBtnEnable = enable
        if (enable) {
            mTitleBarView.updateRightTxtColor(R.color.text_title)
        } else {
            mTitleBarView.updateRightTxtColor(R.color.text_99)

        }
    }

    /**
     * Must run before et_signature is used, because the lateinit field throws until it is
     * assigned; initWidget calls it first.
     */
    private fun initFindViewById() {
        et_signature = findViewById(R.id.et_signature)
    }
}
