/*
 * Dagger component in activity scope that injects ForgetPasswordActivity, with no modules or
 * dependencies declared.
 */
package com.pelvitec.movie.user.di.component;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.user.mvp.ui.activity.ForgetPasswordActivity;

import dagger.Component;

@ActivityScope
@Component
public interface ForgetPasswordComponent {
        void inject(ForgetPasswordActivity activity);

}
