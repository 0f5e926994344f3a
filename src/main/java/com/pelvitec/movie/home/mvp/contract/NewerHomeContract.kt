package com.pelvitec.movie.home.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

import io.reactivex.Observable

interface NewerHomeContract {

        interface View : IView {

                fun getCurrentItem(): Int

                /**
                 * The page list and the position to select arrive together in one call.
                 */
                fun setPageData(pageData: List<Any>, selectPosition: Int)

                fun setUserInfo(userName: String)

                fun setBannerData(data: List<Any>, titles: List<Any>)

                fun setMarqueeData(data: List<Any>)

                fun setSubTitle(subTitle: String)

                fun setPageSelect(gameSelectPosition: Int)

                fun setBannerShow(show: Boolean)
        }

        interface Model : IModel {
                /**
                 * Typed as Observable<*> here; NewerHomeModel narrows it to a list of tab
                 * responses.
                 */
                fun homepageTabList(): Observable<*>
        }

    }
