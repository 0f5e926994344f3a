/*
 * Dagger component in activity scope that injects PromotionShareActivity, with no modules or
 * dependencies declared.
 */
package com.pelvitec.movie.user.di.component;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.user.mvp.ui.activity.PromotionShareActivity;

import dagger.Component;

@ActivityScope
@Component
public interface PromotionShareComponent {
        void inject(PromotionShareActivity activity);

}
