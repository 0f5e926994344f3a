/*
 * Dagger component, bound to FragmentScope, that injects dependencies into SearchActressActivity.
 */
package com.pelvitec.movie.actress.di.component

import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.actress.mvp.ui.activity.SearchActressActivity

import dagger.Component

@FragmentScope
@Component
interface SearchActressComponent {

    fun inject(fragment: SearchActressActivity)
}
