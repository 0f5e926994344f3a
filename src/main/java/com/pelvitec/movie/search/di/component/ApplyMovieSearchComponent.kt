/*
 * Dagger component built on AppComponent and ApplyMovieSearchModule. The module takes a view, so
 * both must be given to the builder; inject then fills an ApplyMovieSearchActivity's injected
 * members.
 */
package com.pelvitec.movie.search.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import com.pelvitec.movie.search.di.module.ApplyMovieSearchModule
import com.pelvitec.movie.search.mvp.ui.activity.ApplyMovieSearchActivity

import dagger.Component

@FragmentScope
@Component(/*依赖当前应用程序的AppComponent，(必须)*/dependencies = [AppComponent::class], /*ApplyMovieSearchModule class所修饰的地方,即把ApplyMovieSearchModule 里提供的对象注入到该Component 中*/modules = [ApplyMovieSearchModule::class])
interface ApplyMovieSearchComponent {

    fun inject(fragment: ApplyMovieSearchActivity)
}
