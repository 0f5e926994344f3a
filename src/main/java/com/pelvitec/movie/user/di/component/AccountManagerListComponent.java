/*
 * Dagger component in activity scope that injects AccountManagerListActivity; it declares no
 * modules and no dependent components.
 */
package com.pelvitec.movie.user.di.component;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvitec.movie.user.mvp.ui.activity.AccountManagerListActivity;

import dagger.Component;

@ActivityScope
@Component
public interface AccountManagerListComponent {
        void inject(AccountManagerListActivity activity);

}
