/*
 * Dagger component in activity scope that injects ClearCacheActivity, with no modules or
 * dependencies declared.
 */
package com.pelvitec.movie.user.di.component;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.user.mvp.ui.activity.ClearCacheActivity;

import dagger.Component;

@ActivityScope
@Component
public interface ClearCacheComponent {
        void inject(ClearCacheActivity activity);

}
