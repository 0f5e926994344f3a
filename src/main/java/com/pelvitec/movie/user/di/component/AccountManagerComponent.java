/*
 * Dagger component in activity scope that fills AccountManagerActivity's injected fields, with no
 * modules or dependencies.
 */
package com.pelvitec.movie.user.di.component;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.user.mvp.ui.activity.AccountManagerActivity;

import dagger.Component;

@ActivityScope
@Component
public interface AccountManagerComponent {
        void inject(AccountManagerActivity activity);

}
