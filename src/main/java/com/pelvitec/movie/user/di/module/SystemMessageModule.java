/*
 * Keeps the SystemMessageContract.View given to its constructor and returns that same reference
 * from provideSystemMessageView. provideSystemMessageModel returns its SystemMessageModel argument
 * unchanged as the contract's Model.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.SystemMessageContract;
import com.pelvitec.movie.user.mvp.model.SystemMessageModel;

import dagger.Module;

/**
 * 系统消息
 */
@Module
public class SystemMessageModule {

    private SystemMessageContract.View view;

    public SystemMessageModule(SystemMessageContract.View view) {
        this.view = view;
    }

    SystemMessageContract.View provideSystemMessageView() {
        return this.view;
    }

    SystemMessageContract.Model provideSystemMessageModel(SystemMessageModel model) {
        return model;
    }
}
