/*
 * Supplies the account manager screen's View and Model for injection. The View is the instance
 * passed in at construction, and the injected AccountManagerModel is returned as its contract
 * type.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.AccountManagerContract;
import com.pelvitec.movie.user.mvp.model.AccountManagerModel;

import dagger.Module;
import dagger.Provides;

@Module
public class AccountManagerModule {
    /**
     * Set only by the constructor and returned on every View request.
     */
    private AccountManagerContract.View view;

    /**
     * 构建AccountManagerModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public AccountManagerModule(AccountManagerContract.View view) {
        this.view = view;
    }

    @Provides
    AccountManagerContract.View provideAccountManagerView() {
        return this.view;
    }


    @Provides
    AccountManagerContract.Model provideAccountManagerModel(AccountManagerModel model) {
        return model;
    }
}
