/*
 * Dagger component with no modules or dependencies, scoped to FragmentScope, injecting
 * MyCacheActivity.
 */
package com.pelvitec.movie.cachemovie.di.component;

import com.jess.arms.di.scope.FragmentScope;
import com.pelvitec.movie.cachemovie.mvp.ui.activity.MyCacheActivity;

import dagger.Component;

@FragmentScope
@Component
public interface MyCacheComponent {
    void inject(MyCacheActivity activity);
}
