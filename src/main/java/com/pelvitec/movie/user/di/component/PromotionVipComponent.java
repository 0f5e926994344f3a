/*
 * Declares a Dagger component in activity scope with an empty builder and no inject methods.
 */
package com.pelvitec.movie.user.di.component;

import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component
public interface PromotionVipComponent {

        @Component.Builder
        interface Builder {
        }
}
