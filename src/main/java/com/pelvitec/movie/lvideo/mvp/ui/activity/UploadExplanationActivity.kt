/*
 * Shows the upload explanation screen for short or long videos and closes it once the user taps
 * agree. The first tip's text depends on the upload configuration's fee switch and amount list,
 * and both tips include the session brand name. Tapping agree posts `true` on the EventBus under
 * the tag "upload_explanation" and then finishes the activity. The view fields are lateinit, so
 * `initWidget` binds them through `initFindViewById` before it sets the listener or any text.
 */
package com.pelvitec.movie.lvideo.mvp.ui.activity

import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.common.base.HLWBaseActivity
import com.pelvitec.movie.commonres.utils.data.UploadInfoUtils
import com.pelvitec.movie.commonservice.cache.session.SessionManager
import com.pelvitec.movie.lvideo.R
import com.pelvitec.movie.lvideo.di.component.DaggerUploadExplanationComponent
import com.pelvitec.movie.lvideo.di.module.UploadExplanationModule
import com.pelvitec.movie.lvideo.mvp.contract.UploadExplanationContract
import com.pelvitec.movie.lvideo.mvp.presenter.UploadExplanationPresenter
import org.simple.eventbus.EventBus

@Route(path = "/little_video/UploadExplanationActivity")
class UploadExplanationActivity : HLWBaseActivity<UploadExplanationPresenter>(), UploadExplanationContract.View {

    /**
     * Assigned only in `initFindViewById`; reading any of these three fields before that call
     * throws.
     */
    private lateinit var tvTipsOne: TextView
    private lateinit var tvTipsTwo: TextView
    private lateinit var tvAgree: TextView

    /**
     * Injection builds the component from the app component plus a module holding this view.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerUploadExplanationComponent.builder().appComponent(appComponent)
                .uploadExplanationModule(UploadExplanationModule(this)).build().inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_upload_explanation
    }

    override fun initTitleBarView() {
        mTitleBarView.hasBackAndTitle(getString(R.string.svideo_upload_tips))
        mTitleBarView.isLine(true)
        mTitleBarView.chooseWhiteTheme()
    }

    override fun initWidget() {
        super.initWidget()

        initFindViewById()

        // Subscribers registered for the "upload_explanation" tag receive `true` before the screen
        // closes.
        tvAgree.setOnClickListener {
            EventBus.getDefault().post(true, "upload_explanation")
            killMyself()
        }

        // type 2 is short video, anything else long video
        val type = intent.getIntExtra("type", 2)

        // A missing extra defaults to 2, so the short-video label is used.
        val sType = getString(if (type == 2) R.string.svideo_short_text else R.string.svideo_long_text)

        val config = UploadInfoUtils.getUploadConfig()
        // The same type check picks which amount list the fee text reads.
        val amount = if (type == 2) config.paidVodUpload else config.longPaidVodUpload
        if (config.isUploadFeeSwitch) {
            // Only indexes 0 to 3 are read. A list of four entries still falls to the disabled
            // template, because at least six are required.
            if (amount!!.size >= 6) {
                tvTipsOne.text = String.format(getString(R.string.svideo_upload_tips_one), sType, amount[0], amount[1], amount[0], sType,
                        amount[1], sType, sType, amount[2], amount[3], amount[2], sType, amount[3], sType, SessionManager.getDefault().sessionBrand?.name)
            } else {
                tvTipsOne.text = String.format(getString(R.string.svideo_upload_tips_disable_one), SessionManager.getDefault().sessionBrand?.name)
            }
        } else {
            // With the fee switch off, no amounts appear, only the brand name.
            tvTipsOne.text = String.format(getString(R.string.svideo_upload_tips_one_more), SessionManager.getDefault().sessionBrand?.name)
        }
        tvTipsTwo.text =  String.format(getString(R.string.svideo_upload_tips_two), SessionManager.getDefault().sessionBrand?.name)
    }

    override fun killMyself() {
        finish()
    }

    private fun initFindViewById() {
        tvTipsOne = findViewById(R.id.tvTipsOne)
        tvTipsTwo = findViewById(R.id.tvTipsTwo)
        tvAgree = findViewById(R.id.tvAgree)
    }

}
