/*
 * Displays the image search result list, with the ImgSearchResultPresenter injected by Dagger.
 * Both clickable spans, in the tips line and in the no-data message, call the presenter's
 * openActorWebView. The presenter's status calls decide what is visible. After loading, the title
 * and tail are shown. On error, both are hidden. On an empty result, only the title is hidden.
 * Retry runs the whole domain request again.
 */
package com.pelvitec.movie.imgsearch.mvp.ui.fragment

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.jess.arms.di.component.AppComponent
import com.pelvitec.movie.common.base.HLWBasePageFragment
import com.pelvitec.movie.common.utils.SpannableStringUtils
import com.pelvitec.movie.commonres.loading.LoadEntity
import com.pelvitec.movie.imgsearch.R
import com.pelvitec.movie.imgsearch.di.component.DaggerImgSearchResultComponent
import com.pelvitec.movie.imgsearch.di.module.ImgSearchResultModule
import com.pelvitec.movie.imgsearch.mvp.contract.ImgSearchResultContract
import com.pelvitec.movie.imgsearch.mvp.presenter.ImgSearchResultPresenter

@Route(path = "/img/search/ImgSearchResultFragment")
class ImgSearchResultFragment : HLWBasePageFragment<ImgSearchResultPresenter>(), ImgSearchResultContract.View {


    /**
     * Bound in initFindViewById from initWidget; a visibility override that runs before initWidget
     * would hit an uninitialised property.
     */
    private lateinit var ll_img_search_tail: RelativeLayout
    private lateinit var tv_img_search_des: TextView
    private lateinit var tv_img_search_title: TextView

    /**
     * inject fills mPresenter with the presenter built from ImgSearchResultModule, which receives
     * this fragment as its view.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerImgSearchResultComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .imgSearchResultModule(ImgSearchResultModule(this))
                .build()
                .inject(this)
    }

    /**
     * Only the title is hidden; the tail keeps whatever visibility it had, so the tips link can
     * stay on screen.
     */
    override fun showEmptyView() {
        super.showEmptyView()
        tv_img_search_title.visibility = View.GONE
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_img_search_result, container, false)
    }

    /**
     * Builds the no-data message: the no-data text, a blank line, the tips, a space and then the
     * link text. This happens only if the loading holder exists.
     */
    override fun initLoadingStatusViewIfNeed() {
        super.initLoadingStatusViewIfNeed()
        if (mGloadingHolder != null) {
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    mPresenter?.openActorWebView()
                }
            }
            val create = SpannableStringUtils.getBuilder(getString(R.string.nodata_img_search_video) + "\n\n" + getString(R.string.img_tips))
                    .append(" ")
                    .append(getString(R.string.img_javdb))
                    .setClickSpan(clickableSpan)
                    .setUnderline()
                    .create()
            mGloadingHolder?.withData(LoadEntity(create))
        }
    }

    override fun initWidget() {
        super.initWidget()
        initFindViewById()
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                mPresenter?.openActorWebView()
            }
        }
        // A ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
        tv_img_search_des.movementMethod = LinkMovementMethod.getInstance()
        val create = SpannableStringUtils.getBuilder(getString(R.string.img_tips))
                .append(" ")
                .append(getString(R.string.img_javdb))
                .setClickSpan(clickableSpan)
                .setUnderline()
                .create()
        tv_img_search_des.text = create
    }

    /**
     * When loading ends, both the title and the tail are shown.
     */
    override fun hiddenLoading() {
        super.hiddenLoading()
        tv_img_search_title.visibility = View.VISIBLE
        ll_img_search_tail.visibility = View.VISIBLE
    }

    /**
     * Hides the title and the tail, leaving only the error status on screen.
     */
    override fun showErrorView() {
        super.showErrorView()
        tv_img_search_title.visibility = View.GONE
        ll_img_search_tail.visibility = View.GONE
    }

    override fun setData(data: Any?) {

    }


    /**
     * Retry starts from loadImgDomain rather than from the page request, because no search can run
     * without the domain.
     */
    override fun onLoadRetry() {
        mPresenter?.loadImgDomain()
    }

    /**
     * The casts throw if these ids refer to views of other types in the layout.
     */
    private fun initFindViewById() {
        ll_img_search_tail = findViewById(R.id.ll_img_search_tail) as RelativeLayout
        tv_img_search_des = findViewById(R.id.tv_img_search_des) as TextView
        tv_img_search_title = findViewById(R.id.tv_img_search_title) as TextView
    }

    companion object {

    }
}
