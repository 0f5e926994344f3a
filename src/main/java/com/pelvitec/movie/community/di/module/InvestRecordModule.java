package com.pelvitec.movie.community.di.module;

import com.pelvitec.movie.community.mvp.contract.InvestRecordContract;
import com.pelvitec.movie.community.mvp.model.InvestRecordModel;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the screen's View and Model contracts for InvestRecord; each instance carries one View.
 */
@Module
public class InvestRecordModule {
    private InvestRecordContract.View view;

    public InvestRecordModule(InvestRecordContract.View view) {
        this.view = view;
    }

    @Provides
    InvestRecordContract.View provideInvestRecordView() {
        return this.view;
    }

    @Provides
    InvestRecordContract.Model provideInvestRecordModel(InvestRecordModel model) {
        return model;
    }
}
