/*
 * Produces the QuestionContract.Model by pulling a QuestionModel from the injected provider,
 * passing it through QuestionModule.provideQuestionModel, then null-checking the result. Every
 * get() asks the provider again.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.QuestionContract;
import com.pelvitec.movie.user.mvp.model.QuestionModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuestionModule_ProvideQuestionModelFactory implements Factory<QuestionContract.Model> {
    private final QuestionModule module;

    /**
     * Raw provider whose result is cast to QuestionModel, so a provider of another type throws
     * ClassCastException.
     */
    private final Provider modelProvider;

    public QuestionModule_ProvideQuestionModelFactory(QuestionModule module, Provider modelProvider) {

        this.module = module;

        this.modelProvider = modelProvider;
    }

    @Override
    public QuestionContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static QuestionContract.Model provideInstance(QuestionModule module, Provider modelProvider) {
        // The provider is queried before the module method runs, so a failure in the provider
        // surfaces first.
        return proxyProvideQuestionModel(module, (QuestionModel) modelProvider.get());
    }

    public static QuestionModule_ProvideQuestionModelFactory create(QuestionModule module, Provider modelProvider) {
        return new QuestionModule_ProvideQuestionModelFactory(module, modelProvider);
    }

    public static QuestionContract.Model proxyProvideQuestionModel(QuestionModule instance, QuestionModel model) {
        // A null return from the module method throws NullPointerException carrying this message.
        return Preconditions.checkNotNull(instance.provideQuestionModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
