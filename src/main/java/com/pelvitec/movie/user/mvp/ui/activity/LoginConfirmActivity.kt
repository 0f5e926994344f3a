/*
 * Asks the user to confirm or cancel, then hands the choice back to the activity that started this
 * one for a result. Both buttons go through checkBrand, which always sets RESULT_OK, so a caller
 * can tell confirm from cancel only by the "action" extra. Leaving with the back button sets no
 * result, which Android reports as RESULT_CANCELED with no extra.
 */
package com.pelvitec.movie.user.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.widget.Button
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.common.base.HLWBaseActivity
import com.pelvitec.movie.user.R
import com.pelvitec.movie.user.di.component.DaggerLoginConfirmComponent
import com.pelvitec.movie.user.di.module.LoginConfirmModule
import com.pelvitec.movie.user.mvp.contract.LoginConfirmContract
import com.pelvitec.movie.user.mvp.presenter.LoginConfirmPresenter

@Route(path = "/user/LoginConfirmActivity")
class LoginConfirmActivity : HLWBaseActivity<LoginConfirmPresenter>(), LoginConfirmContract.View {
    private lateinit var btn_login :Button
    private lateinit var btn_login_cancel:TextView

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerLoginConfirmComponent.builder()
                .appComponent(appComponent)
                .loginConfirmModule(LoginConfirmModule(this))
                .build()
                .inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login_confirm
    }

    override fun initTitleBarView() {
        mTitleBarView?.hasBackAndTitle(getString(R.string.user_scan_title))
        mTitleBarView?.chooseWhiteTheme()
        mTitleBarView?.isLine(true)
    }

    override fun initWidget() {
        super.initWidget()
        initFindViewById()
        btn_login.setOnClickListener { checkBrand(1) }
        btn_login_cancel.setOnClickListener{ checkBrand(0) }
    }

    // Returns the chosen action (1 = confirm, 0 = cancel) to the caller
    private fun checkBrand(action: Int) {
        val intent = Intent()
        intent.putExtra("action",action)
        // RESULT_OK is sent for cancel too. The extra, not the result code, carries the choice.
        setResult(Activity.RESULT_OK ,intent)
        finish()
    }

    /**
     * Must run before initWidget attaches the click listeners, because both buttons are lateinit.
     */
    private fun initFindViewById() {
        btn_login = findViewById(R.id.btn_login)
        btn_login_cancel = findViewById(R.id.btn_login_cancel)
    }

}
