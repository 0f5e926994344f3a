/*
 * Dagger component in activity scope that injects MypromotionActivity, with no modules or
 * dependencies declared.
 */
package com.pelvitec.movie.user.di.component;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.user.mvp.ui.activity.MypromotionActivity;

import dagger.Component;

@ActivityScope
@Component
public interface MypromotionComponent {
        void inject(MypromotionActivity activity);

}
