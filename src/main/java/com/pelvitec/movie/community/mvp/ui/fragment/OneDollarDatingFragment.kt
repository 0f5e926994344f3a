/*
 * Shows a page with an optional custom title bar, a history-record button and a marquee of recent
 * entries. Dagger injects the presenter in setupFragmentComponent. initWidget then binds the views
 * before initTitle reads the "is_activity" and "from" arguments and configures the title bar from
 * them. Clicks on the title bar's right text and on the history button go to the presenter, which
 * pushes marquee items back through setMarqueeData. providerPageId reads the same flags, so it
 * only reflects the arguments once initTitle has run.
 */
package com.pelvitec.movie.community.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.flyco.roundview.RoundTextView
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.common.base.HLWBasePageFragment
import com.pelvitec.movie.common.data.ChannelInfoMgr
import com.pelvitec.movie.commonres.utils.TextStyleUtils
import com.pelvitec.movie.commonres.widget.StatusBar
import com.pelvitec.movie.commonres.widget.marquee.MarqueeLayout
import com.pelvitec.movie.commonservice.community.bean.ActivityMarqueep
import com.pelvitec.movie.community.R
import com.pelvitec.movie.community.di.component.DaggerOneDollarDatingComponent
import com.pelvitec.movie.community.di.module.OneDollarDatingModule
import com.pelvitec.movie.community.mvp.contract.OneDollarDatingContract
import com.pelvitec.movie.community.mvp.presenter.OneDollarDatingPresenter

/**
 * 1元约啪
 */
@Route(path = "/community/OneDollarDatingFragment")
class OneDollarDatingFragment : HLWBasePageFragment<OneDollarDatingPresenter>(), OneDollarDatingContract.View {
    /**
     * Assigned only in initWidget; the safe calls make setMarqueeData do nothing if it arrives
     * before then.
     */
    private var marquee: MarqueeLayout<ActivityMarqueep>? = null
    private var isActivity = false//是不是约卡活动
    private var fromType = 1//入口类型，取自参数 from
    /**
     * lateinit: touching this or tv_history_record before initWidget binds them throws.
     */
    private lateinit var sb_title: StatusBar
    private lateinit var tv_history_record: RoundTextView

    /**
     * Builds the component with a module wrapping this view and injects the presenter used as
     * mPresenter.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerOneDollarDatingComponent
                .builder()
                .appComponent(appComponent)
                .oneDollarDatingModule(OneDollarDatingModule(this))
                .build()
                .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_onedollardating, container, false)
    }

    /**
     * Hides the base title bar, since sb_title acts as the page's own title bar.
     */
    override fun initTitleBarView() {
        mTitleBarView.hasNoTitle()
    }

    private fun initTitle() {
        // Without an arguments bundle this is false and fromType stays 1. With a bundle that lacks
        // "from", getInt returns 0, so is_activity=true alone falls into the last branch and hides
        // both views.
        isActivity = arguments?.getBoolean("is_activity") ?: false
        fromType = arguments?.getInt("from") ?: 1
        if (isActivity && fromType == 1) {
            sb_title.visibility = View.VISIBLE
            // An empty theme title falls back to the string resource.
            var title = ChannelInfoMgr.getInstance().getsActThemeInfo().title
            if (title.isEmpty()) {
                title =    hActivity.getString(R.string.community_one_dallor)
            }
            sb_title.title = title
            sb_title.showLine(true)
            // A blank right text with the more icon as its left drawable makes the right slot show
            // only the icon.
            sb_title.rightText = " "
            sb_title.tvRight.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(requireActivity(),
                    R.mipmap.chat_more), null, null, null)
            sb_title.chooseWhiteTheme(activity)
            tv_history_record.visibility = View.VISIBLE
        } else if (isActivity && fromType == 2) {
            sb_title.visibility = View.VISIBLE
            sb_title.title = getString(R.string.dialog_one_dollar_two)
            sb_title.chooseWhiteTheme(activity)
            tv_history_record.visibility = View.GONE
        } else {
            sb_title.visibility = View.GONE
            tv_history_record.visibility = View.GONE
        }
        // Immersive mode and both click listeners are set in every branch, even when the bar is
        // hidden.
        sb_title.setImmersive(activity)
        sb_title.setLeftOnClickListener {
            activity?.onBackPressed()
        }
        sb_title.setRightOnClickListener {
            mPresenter?.showActivityMore(sb_title.tvRight)
        }
    }

    override fun initWidget() {
        super.initWidget()
        // Views must be bound here before initTitle, which writes to them.
        sb_title = requireView().findViewById(R.id.sb_title)
        tv_history_record = requireView().findViewById(R.id.tv_history_record)

        initLoadingView()
        initTitle()
        marquee = findViewById<MarqueeLayout<ActivityMarqueep>>(R.id.marquee)
        tv_history_record.setOnClickListener {
            mPresenter?.startHisRecord()

        }
    }

    override fun setData(data: Any?) {

    }

    /**
     * The marquee is hidden for a null or empty list and shown otherwise. The provider formats
     * each item as it is displayed.
     */
    override fun setMarqueeData(lists: List<ActivityMarqueep>?) {
        marquee?.setData(lists)
        marquee?.setRightViewShow(false)
        marquee?.visibility = if (lists.isNullOrEmpty()) View.GONE else View.VISIBLE
        marquee?.setMarqueeProvider { data, itemLayout, position ->
            val mtv = itemLayout as TextView
            mtv.setTextColor(ContextCompat.getColor(mContext, R.color.text_title))
            // Null nickName or actName becomes "", and bettingAmount is divided by 100 before
            // display (500 becomes 5). The same three pieces are passed with the message to
            // TextStyleUtils, using the text_title colour.
            val message = String.format(mContext.getString(R.string.community_put_money_tips), data.nickName
                    ?: "", data.actName ?: "", (data.bettingAmount / 100).toString())
            mtv.text = TextStyleUtils.getSelectStyleText(mContext, message, data.nickName
                    ?: "", data.actName
                    ?: "", (data.bettingAmount / 100).toString(), R.color.text_title)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the marquee after the base teardown; the safe call covers a marquee that was
        // never bound.
        marquee?.release()
    }

    override fun showNewLoading() {
        loadingDialog.showDialog()
    }

    override fun hiddenNewLoading() {
        loadingDialog.hiddenDialog()
    }

    /**
     * Returns 25 only in the first title case (is_activity true, from 1) and otherwise defers to
     * the base class.
     */
    override fun providerPageId(): Int {
        if (isActivity && fromType == 1)
            return 25
        return super.providerPageId()
    }

}
