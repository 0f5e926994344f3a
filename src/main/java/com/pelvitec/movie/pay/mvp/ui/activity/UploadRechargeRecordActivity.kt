/*
 * Lets the user pick a local image as a recharge receipt, preview it and submit it through the
 * presenter. initWidget must look up the views before initListener uses them, because the lateinit
 * view fields throw if read earlier. The presenter reports a chosen file through showPic, which
 * stores path, switches the views to the picture state and loads the image. isShowPic then decides
 * whether a tap on the frame opens a full-size preview or starts another selection, and the
 * presenter drives the loading dialog through showNewDialog and hiddenNewDialog.
 */
package com.pelvitec.movie.pay.mvp.ui.activity

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.use.delayclick.HOnClickListener
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.common.base.HLWBaseActivity
import com.pelvitec.movie.common.utils.StartActivityUtils
import com.pelvitec.movie.commonres.image.HImageConfig
import com.pelvitec.movie.pay.R
import com.pelvitec.movie.pay.di.component.DaggerUploadRechargeRecordComponent
import com.pelvitec.movie.pay.di.module.UploadRechargeRecordModule
import com.pelvitec.movie.pay.mvp.contract.UploadRechargeRecordContract
import com.pelvitec.movie.pay.mvp.presenter.UploadRechargeRecordPresenter

@Deprecated("没用了")
@Route(path = "/pay/UploadRechargeRecordActivity")
class UploadRechargeRecordActivity : HLWBaseActivity<UploadRechargeRecordPresenter>(),
    UploadRechargeRecordContract.View {
    /**
     * True while a picture is displayed; only showImage changes it.
     */
    private var isShowPic: Boolean = false
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerUploadRechargeRecordComponent.builder()
            .appComponent(appComponent)
            .uploadRechargeRecordModule(UploadRechargeRecordModule(this))
            .build()
            .inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_uploadrechargerecord
    }

    override fun initTitleBarView() {
        mTitleBarView.hasBackAndTitle("上传凭证")
        mTitleBarView.chooseWhiteTheme()
    }

    override fun initWidget() {
        super.initWidget()
        initFindViewById()
        initLoading()
        initListener()
    }

    /**
     * Records the path for submit and preview, then swaps the frame to its selected background.
     */
    override fun showPic(path: String) {
        this.path = path
        showImage(true)
        val imgConfig = HImageConfig(this)
        imgConfig.loadLocalImg(iv_icon, path, R.drawable.iv_my_grey_bg)
        fl_add.setBackgroundResource(R.drawable.tv_upload_recharge_upload_select_bg)
    }

    override fun showNewDialog() {
        mLoadingDialog.showDialog()
    }

    override fun hiddenNewDialog() {
        mLoadingDialog.hiddenDialog()
    }

    override fun killMyself() {
        finish()
    }

    private fun initListener() {
        fl_add.setOnClickListener(object : HOnClickListener() {
            override fun onMultiClick(v: View?) {
                // A running upload blocks both preview and selection; the !! applies to the
                // Boolean result, since mPresenter was checked just before.
                if (mPresenter != null && mPresenter?.isUploadTask()!!) {
                    showMessage("当前已有视频上传中，请稍后尝试")
                    return
                }
                if (isShowPic) {
                    StartActivityUtils.startShowBigPic(iv_icon, path)
                } else
                    mPresenter?.selectRechargeRecord()
            }
        })


        // Delete only changes the views and isShowPic; path keeps its last value, so submit still
        // sends the previously chosen file.
        iv_delete.setOnClickListener {
            showImage(false)
            fl_add.setBackgroundResource(R.drawable.tv_upload_recharge_upload_bg)
        }
        tv_submit.setOnClickListener {
            // orEmpty turns a never-set path into an empty string before it reaches the presenter.
            mPresenter?.uploadPic(path.orEmpty())
        }
    }

    /**
     * Image and delete icon show together and the add icon shows alone, e.g. false hides iv_icon
     * and iv_delete and shows iv_add.
     */
    private fun showImage(showPic: Boolean) {
        iv_icon.visibility = if (showPic) View.VISIBLE else View.GONE
        iv_delete.visibility = if (showPic) View.VISIBLE else View.GONE
        iv_add.visibility = if (showPic) View.GONE else View.VISIBLE
        isShowPic = showPic
    }

    /**
     * Local file path of the chosen picture, set only by showPic.
     */
    private var path: String? = null
    lateinit private var fl_add: FrameLayout
    lateinit private var iv_icon: ImageView
    lateinit private var iv_delete: ImageView
    lateinit private var iv_add: ImageView
    lateinit private var tv_submit: TextView
    private fun initFindViewById() {
        fl_add = findViewById<FrameLayout>(R.id.fl_add)
        iv_icon = findViewById<ImageView>(R.id.iv_icon)
        iv_delete = findViewById<ImageView>(R.id.iv_delete)
        iv_add = findViewById<ImageView>(R.id.iv_add)
        tv_submit = findViewById<TextView>(R.id.tv_submit)
    }
}
