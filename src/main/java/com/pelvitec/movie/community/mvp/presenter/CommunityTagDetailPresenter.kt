/*
 * Activity-scoped presenter that reads a TagDto from the launching intent and builds two pages for
 * that tag, titled recommend and newest. It hands these pages to the view, then fetches the tag's
 * details through the model and shows any non-null result. The tag is kept in tagData, and
 * getTagList reads it later.
 */
package com.pelvitec.movie.community.mvp.presenter

import android.content.Intent

import com.jess.arms.di.scope.ActivityScope
import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.common.net.ResultHandleSubscriber
import com.pelvitec.movie.commonservice.community.bean.rep.TagDto
import com.pelvitec.movie.community.R
import com.pelvitec.movie.community.mvp.contract.CommunityTagDetailContract
import com.pelvitec.movie.community.mvp.model.entity.CommunityTagPageEntity
import com.pelvitec.movie.community.mvp.model.entity.rep.TagDetailRep

import javax.inject.Inject

/**
 * 标签详情界面的presenter
 */
@ActivityScope
class CommunityTagDetailPresenter @Inject constructor(
    model: CommunityTagDetailContract.Model,
    rootView: CommunityTagDetailContract.View,
) : HLWBasePresenter<CommunityTagDetailContract.Model, CommunityTagDetailContract.View>(
    model,
    rootView
) {
    private var tagData: TagDto? = null

    /**
     * If the intent has no community_tag_detail_data extra, nothing else happens: no pages are set
     * and no request is made.
     */
    override fun initParameter(dataBundle: Intent) {
        tagData = dataBundle.getParcelableExtra("community_tag_detail_data")
        // Each entity carries the tag id, a page type (1 or 2) and the title shown for that page.
        val pageList = ArrayList<CommunityTagPageEntity>()
        if (tagData != null) {
            pageList.add(
                CommunityTagPageEntity(
                    tagData!!.tagId,
                    1,
                    mRootView.getHActivity().getString(R.string.svideo_recommend)
                )
            )
            pageList.add(
                CommunityTagPageEntity(
                    tagData!!.tagId,
                    2,
                    mRootView.getHActivity().getString(R.string.common_newest)
                )
            )
            mRootView?.setPageData(pageList, tagData!!)
            // The detail request runs only after the pages are set, so the view already has its
            // tabs when the details arrive.
            mModel.queryTagById(tagData!!.tagId)
                .compose(composeHasLoading(mRootView))
                .subscribe(object : ResultHandleSubscriber<TagDetailRep?>() {
                    // This parameter shadows the tagData field, so inside the callback tagData is
                    // the TagDetailRep response, not the TagDto.
                    override fun onSuccessHandler(tagData: TagDetailRep?) {
                        if (tagData != null) {
                            mRootView?.setTagData(tagData)
                        }
                    }
                })
        }

    }

    /**
     * Returns a one-element array holding the tag id, for example [7] for tag 7, or null if no tag
     * was read from the intent.
     */
    fun getTagList(): IntArray? {
        return tagData?.run { intArrayOf(tagId) }
    }
}
