/*
 * Same shape for the short-video picks: an injected, fragment-scoped HBaseModel that declares no
 * calls and only takes on the contract's Model type.
 */
package com.pelvitec.movie.search.mvp.model

import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.pelvitec.movie.common.model.HBaseModel
import com.pelvitec.movie.search.mvp.contract.SearchApplySMoiveContract

import javax.inject.Inject

@FragmentScope
class SearchApplySMoiveModel @Inject constructor(repositoryManager: IRepositoryManager) :
    HBaseModel(repositoryManager), SearchApplySMoiveContract.Model
