/*
 * Produces the QuestionDetailContract.Model by fetching a QuestionDetailModel from the provider
 * and routing it through QuestionDetailModule.provideQuestionDetailModel. get() delegates to the
 * static provideInstance, which in turn calls the static proxy method, so every entry point ends
 * at the same null-checked call, and nothing is cached.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.QuestionDetailContract;
import com.pelvitec.movie.user.mvp.model.QuestionDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuestionDetailModule_ProvideQuestionDetailModelFactory implements Factory<QuestionDetailContract.Model> {
    private final QuestionDetailModule module;

    /**
     * Raw provider whose value is cast to QuestionDetailModel, so another type throws
     * ClassCastException in get().
     */
    private final Provider modelProvider;

    public QuestionDetailModule_ProvideQuestionDetailModelFactory(QuestionDetailModule module, Provider modelProvider) {

        this.module = module;

        this.modelProvider = modelProvider;
    }

    @Override
    public QuestionDetailContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static QuestionDetailContract.Model provideInstance(QuestionDetailModule module, Provider modelProvider) {
        return proxyProvideQuestionDetailModel(module, (QuestionDetailModel) modelProvider.get());
    }

    public static QuestionDetailModule_ProvideQuestionDetailModelFactory create(QuestionDetailModule module, Provider modelProvider) {
        return new QuestionDetailModule_ProvideQuestionDetailModelFactory(module, modelProvider);
    }

    public static QuestionDetailContract.Model proxyProvideQuestionDetailModel(QuestionDetailModule instance, QuestionDetailModel model) {
        // A null from the module method becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideQuestionDetailModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}
