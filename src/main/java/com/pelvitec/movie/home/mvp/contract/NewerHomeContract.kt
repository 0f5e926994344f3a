/*
 * Contract for the newer home screen: the model fetches the tab list as an Rx stream, and the view
 * takes the resulting tabs plus banner, marquee, user name and subtitle data.
 */
package com.pelvitec.movie.home.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.ms.banner.holder.BannerData
import com.pelvitec.movie.commonservice.ad.bean.PBootADs
import com.pelvitec.movie.commonservice.cache.entity.SessionNotice
import com.pelvitec.movie.home.mvp.model.entity.rep.HomePageTabRep

import io.reactivex.Observable

interface NewerHomeContract {

        interface View : IView {

                fun getCurrentItem(): Int

                /**
                 * selectPosition is meant as an index into pageData.
                 */
                fun setPageData(pageData: MutableList<HomePageTabRep>, selectPosition: Int)

                fun setUserInfo(userName: String?)

                fun setBannerData(data: List<BannerData<PBootADs>>?, titles: List<String>)

                fun setMarqueeData(data: List<SessionNotice>?)

                fun setSubTitle(subTitle: String?)

                fun setPageSelect(gameSelectPosition: Int)

                fun setBannerShow(show: Boolean)
        }

        interface Model : IModel {
                /**
                 * Declared as Observable<*>; NewerHomeModel narrows it to a BaseRep of a
                 * HomePageTabRep list.
                 */
                fun homepageTabList(): Observable<*>
        }

    }
