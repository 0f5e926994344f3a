package com.dramenia.lib.mvp.presenter

import com.dramenia.lib.base.mvp.FBasePresenter
import com.dramenia.lib.mvp.contract.IFeedBackNewView

/** Presenter of the activity hosting the feedback page; the page has its own. */
class FeedBackNewPresenter(rootView: IFeedBackNewView?) : FBasePresenter<IFeedBackNewView>(rootView)
