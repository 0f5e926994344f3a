/*
 * Dagger component for SearchCommitQActivity. It needs AppComponent plus a SearchCommitQModule
 * built with the view, and inject writes the resulting objects into the activity's injected
 * fields.
 */
package com.pelvitec.movie.search.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.search.di.module.SearchCommitQModule
import com.pelvitec.movie.search.mvp.ui.activity.SearchCommitQActivity

import dagger.Component

@FragmentScope
@Component(/*依赖当前应用程序的AppComponent，(必须)*/dependencies = [AppComponent::class], /*SearchCommitQModule class所修饰的地方,即把SearchCommitQModule 里提供的对象注入到该Component 中*/modules = [SearchCommitQModule::class])
interface SearchCommitQComponent {

    fun inject(fragment: SearchCommitQActivity)
}
