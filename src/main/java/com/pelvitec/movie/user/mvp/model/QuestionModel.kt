/*
 * Fragment-scoped model for the Question contract that loads a page of QuestionQAp items by
 * forwarding a paged request to the Api service's queryQa.
 */
package com.pelvitec.movie.user.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.pelvitec.movie.common.model.HBaseModel
import com.pelvitec.movie.commonservice.api.BasePageReq
import com.pelvitec.movie.commonservice.api.BaseRep
import com.pelvitec.movie.commonservice.user.bean.QuestionQAp
import com.pelvitec.movie.user.mvp.contract.QuestionContract
import com.pelvitec.movie.user.mvp.model.api.Api
import io.reactivex.Observable
import javax.inject.Inject

@FragmentScope
class QuestionModel
@Inject constructor(repositoryManager: IRepositoryManager) : HBaseModel(repositoryManager), QuestionContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }

	// Fetches the Api service from the repository manager per call and passes the request
	// unchanged; the caller subscribes, picks threads and handles errors.
	override fun queryQa(baseRep: BasePageReq<*>): Observable<BaseRep<List<QuestionQAp>>> {
		return mRepositoryManager.obtainRetrofitService(Api::class.java).queryQa(baseRep)
	}
}
