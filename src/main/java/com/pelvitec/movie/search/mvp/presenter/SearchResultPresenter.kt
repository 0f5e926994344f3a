package com.pelvitec.movie.search.mvp.presenter

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.pelvitec.movie.common.base.HLWBasePresenter

/**
 * 搜索结果界面Presenter
 */
class SearchResultPresenter(model: IModel?, rootView: IView) : HLWBasePresenter<IModel, IView>(model, rootView)
