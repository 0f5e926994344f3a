/*
 * Activity-scoped model for the MakeMoney contract that sends a paged request through the Api
 * service's queryHowMakeMoney and returns an Observable of MakeMoneyp lists.
 */
package com.pelvitec.movie.user.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.pelvitec.movie.common.model.HBaseModel
import com.pelvitec.movie.commonservice.api.BasePageReq
import com.pelvitec.movie.commonservice.api.BaseRep
import com.pelvitec.movie.user.mvp.contract.MakeMoneyContract
import com.pelvitec.movie.user.mvp.model.api.Api
import com.pelvitec.movie.user.mvp.model.entity.rep.MakeMoneyp
import io.reactivex.Observable
import javax.inject.Inject

@ActivityScope
class MakeMoneyModel
@Inject constructor(repositoryManager: IRepositoryManager) : HBaseModel(repositoryManager), MakeMoneyContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }

	// Obtains the Api service from the repository manager on each call and forwards the page
	// request unchanged; no schedulers or error handling are added here.
	override fun queryHowMakeMoney(baseRep: BasePageReq<*>): Observable<BaseRep<List<MakeMoneyp>>> {
		return mRepositoryManager.obtainRetrofitService(Api::class.java).queryHowMakeMoney(baseRep)
	}
}
