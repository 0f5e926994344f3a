/*
 * Activity-scoped model for the EditingSkill contract that fetches the editing-skill list as
 * EditingSkillp items through the Api service from the repository manager.
 */
package com.pelvitec.movie.user.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.pelvitec.movie.commonservice.api.BaseRep
import com.pelvitec.movie.commonservice.api.BaseReq
import com.pelvitec.movie.user.mvp.contract.EditingSkillContract
import com.pelvitec.movie.user.mvp.model.api.Api
import com.pelvitec.movie.user.mvp.model.entity.rep.EditingSkillp
import io.reactivex.Observable
import javax.inject.Inject

@ActivityScope
class EditingSkillModel
@Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), EditingSkillContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }

	// Takes no input: each call builds a fresh, empty BaseReq, so the request carries only
	// BaseReq's defaults; the returned Observable is left unscheduled for the caller.
	override fun queryEditCreateList(): Observable<BaseRep<List<EditingSkillp>>> {
		return mRepositoryManager.obtainRetrofitService(Api::class.java)
				.queryEditCreateList(BaseReq<Any>())
	}
}
