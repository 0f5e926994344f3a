/*
 * Loads activity-area entries when the presenter's parameters are set up, and turns a tap on one
 * into a boot-ad event. The tab titles come from a string array resource, minus the last title
 * when ChannelInfoMgr reports video requests closed, and go to the view together with the query
 * result. A failed query shows the view's error screen.
 */
package com.pelvitec.movie.community.mvp.presenter

import android.os.Bundle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.common.base.HLWBasePresenter
import com.pelvitec.movie.common.data.ChannelInfoMgr
import com.pelvitec.movie.common.net.ResultHandleSubscriber
import com.pelvitec.movie.commonsdk.safeRemoveLast
import com.pelvitec.movie.community.R
import com.pelvitec.movie.community.mvp.contract.CommunityContract
import com.pelvitec.movie.community.mvp.model.entity.rep.CmtActivityArea
import org.simple.eventbus.EventBus

@FragmentScope
class CommunityPresenter(model: CommunityContract.Model, rootView: CommunityContract.View) :
	HLWBasePresenter<CommunityContract.Model, CommunityContract.View>(model, rootView) {

	companion object {}

	override fun initParameter(dataBundle: Bundle?) {
		initQueryActivityArea()
	}

	fun initQueryActivityArea() {
		val stringArrayResource = mRootView.hActivity.resources.getStringArray(R.array.common_title)
		val fragmentPages: MutableList<String> = stringArrayResource.toMutableList()
		if (ChannelInfoMgr.getInstance().closeRequestVideo()) {
			// Removes the last title when video requests are closed, so there is one tab fewer.
			fragmentPages.safeRemoveLast()
		}
		// The request runs with the loading indicator from composeHasLoading, and the titles
		// captured above are delivered with the data.
		mModel?.queryActivityArea()
			?.compose(composeHasLoading(mRootView))
			?.subscribe(object : ResultHandleSubscriber<List<CmtActivityArea?>?>() {
				override fun onSuccessHandler(data: List<CmtActivityArea?>?) {
					// The nullable list is passed on as a mutable list of entries.
					mRootView?.setActivityAreaData(data as MutableList<CmtActivityArea>?, fragmentPages)
				}

				override fun onErrorHandlerCode(code: String?) {
					super.onErrorHandlerCode(code)
					mRootView?.showErrorView()
				}
			})
	}

	/**
	 * 区域广告点击
	 */
	fun onItemClickListener(adapter: BaseQuickAdapter<*, *>, position: Int) {
		(adapter.getItem(position) as CmtActivityArea?)?.let {
			// The tapped entry is sent as a boot ad under the "click_boot_ads" tag, and a null
			// item at that position posts nothing.
			EventBus.getDefault().post(it.toPBootADs(), "click_boot_ads")
		}
	}
}
