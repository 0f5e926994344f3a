/*
 * Drives a paged list of actresses for the search screen. init reads the type, the all-av flag and
 * the module id from the Intent and fills one of two query objects. exePageRequest then picks one
 * of three page requests from those values, and searchText sets the name on the matching query and
 * reloads from the first page. convertPageData tells the view to show its data, and each page is
 * turned into avatar items for movieAvatarNew1Adapter.
 */
package com.pelvitec.movie.actress.mvp.presenter

import android.content.Intent

import com.chad.library.adapter.base.BaseQuickAdapter
import com.common.use.util.StringUtils
import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.actress.mvp.contract.SearchActressContract
import com.pelvitec.movie.actress.mvp.ui.adapter.MovieAvatarNew1Adapter
import com.pelvitec.movie.actress.mvp.ui.adapter.MultiTypeItemHelper
import com.pelvitec.movie.common.base.HLWBasePagePresenter
import com.pelvitec.movie.commonservice.actress.bean.PActress
import com.pelvitec.movie.commonservice.api.BasePageReq
import com.pelvitec.movie.commonservice.content.bean.McnInfoq
import com.pelvitec.movie.commonservice.content.service.ContentModelService
import com.pelvitec.movie.commonservice.utils.ARouterUtils
import com.pelvitec.movie.player.mvp.model.VideoModel
import com.pelvitec.movie.player.mvp.model.entity.req.AvQueryBean

import io.reactivex.Observable

@FragmentScope
class SearchActressPresenter(model: VideoModel, rootView: SearchActressContract.View)
    : HLWBasePagePresenter<VideoModel, SearchActressContract.View, List<PActress>>(model, rootView) {


    /**
     * Resolved lazily through ARouterUtils on first use, which in this class only happens in the
     * branch for types other than 2.
     */
    private val mContentModelService: ContentModelService by lazy {
        ARouterUtils.convertServiceForUri("/content/ContentModelService") as ContentModelService
    }

    val movieAvatarNew1Adapter: MovieAvatarNew1Adapter by lazy {
        MovieAvatarNew1Adapter()
    }

    val mQuery: AvQueryBean by lazy { AvQueryBean() }
    val mcnInfoq: McnInfoq by lazy { McnInfoq() }


    /**
     * Selects the data source: 2 queries actresses through the VideoModel, and any other value
     * goes through ContentModelService; searchText only reacts to 2, 8 and 9.
     */
    private var type: Int = 0
    private var moduleId: Int = 0
    private var isAllAv = false


    override fun providerAdapter(): BaseQuickAdapter<*, *> {
        return movieAvatarNew1Adapter
    }

    override fun init(dataBundle: Intent) {
        super.init(dataBundle)
        type = dataBundle.getIntExtra("type", 0)
        isAllAv = dataBundle.getBooleanExtra(
            "is_all_av", false)
        moduleId = dataBundle.getIntExtra("module_id", 0)
        // Only the query that exePageRequest will use for this type gets the module id and
        // queryType 1.
        if (type == 2) {
            mQuery.moduleId = moduleId
            mQuery.queryType = 1
        } else {
            mcnInfoq.moduleId = moduleId
            mcnInfoq.queryType = 1
        }
    }

    override fun exePageRequest(): Observable<*> {
        movieAvatarNew1Adapter.setType(type)
        // For example, type 2 with isAllAv false uses the module query; type 2 with isAllAv true
        // sets the current page and uses the general query; type 8 uses mcnInfoq.
        return if (!isAllAv && type == 2) {
            mPageEngine.setParam(mQuery)
            mModel.queryFemaleByModuleParams(mPageEngine.getmPage())!!
        } else if (type == 2) {
            mPageEngine.setParam(mQuery)
            mPageEngine.setCurrentPage(mCurrentPage)

            mModel.queryFemaleByParams(mPageEngine.getmPage() as BasePageReq<AvQueryBean>)!!

        } else {
            mPageEngine.setParam(mcnInfoq)
            mContentModelService.queryModulePage(mPageEngine.getmPage() as BasePageReq<McnInfoq>)!!
        }
    }

    override fun convertPageData(data: List<PActress>?): List<PActress> {
        mRootView.showData(true)
        return super.convertPageData(data) as List<PActress>
    }

    /** The adapter shows MultiTypeItems: one avatar row an actress. */
    override fun convertPageHiddenData(data: List<PActress>?): List<*> =
        MultiTypeItemHelper().apply { addListAvatarItem(data ?: listOf()) }.getItems()

    fun searchText(text: String?) {

        when(type){
            // Types other than 2, 8 and 9 ignore the search text.
            2->{
                mQuery.name = StringUtils.emptyString(text)
                loadFirstData()
            }
            8, 9->{
                mcnInfoq.name = StringUtils.emptyString(text)
                loadFirstData()
            }
        }

    }

    override fun loadPageBefore(): Boolean {
        return true
    }
}
