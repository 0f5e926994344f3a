/*
 * Declares the Dagger component that injects dependencies into the cached-video search result
 * screen.
 */
package com.pelvitec.movie.cachemovie.di.component

import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.cachemovie.mvp.ui.activity.SearchCacheResultActivity

import dagger.Component

@FragmentScope
@Component
interface SearchCacheResultComponent{

   fun inject(searchCacheResultActivity: SearchCacheResultActivity)
}
