/*
 * Supplies the account manager list screen's View and Model for injection. The View is the
 * instance passed to the constructor, and the injected AccountManagerListModel is returned
 * unchanged as its contract type.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.AccountManagerListContract;
import com.pelvitec.movie.user.mvp.model.AccountManagerListModel;

import dagger.Module;
import dagger.Provides;

@Module
public class AccountManagerListModule {
    /**
     * Set only by the constructor and returned on every View request. A null here is not caught
     * until the View factory's null check runs.
     */
    private AccountManagerListContract.View view;

    /**
     * 构建AccountManagerListModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public AccountManagerListModule(AccountManagerListContract.View view) {
        this.view = view;
    }

    @Provides
    AccountManagerListContract.View provideAccountManagerListView() {
        return this.view;
    }


    @Provides
    AccountManagerListContract.Model provideAccountManagerListModel(AccountManagerListModel model) {
        return model;
    }
}
