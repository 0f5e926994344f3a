/*
 * Produces the QuestionDetailContract.View by asking the held QuestionDetailModule for its view
 * each time get() is called.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.QuestionDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuestionDetailModule_ProvideQuestionDetailViewFactory implements Factory<QuestionDetailContract.View> {
    private final QuestionDetailModule module;

    /**
     * Stored unchecked, so a null module only fails, with NullPointerException, once get() runs.
     */
    public QuestionDetailModule_ProvideQuestionDetailViewFactory(QuestionDetailModule module) {

        this.module = module;
    }

    @Override
    public QuestionDetailContract.View get() {
        return provideInstance(module);
    }

    public static QuestionDetailContract.View provideInstance(QuestionDetailModule module) {
        return proxyProvideQuestionDetailView(module);
    }

    public static QuestionDetailModule_ProvideQuestionDetailViewFactory create(QuestionDetailModule module) {
        return new QuestionDetailModule_ProvideQuestionDetailViewFactory(module);
    }

    public static QuestionDetailContract.View proxyProvideQuestionDetailView(QuestionDetailModule instance) {
        // Turns a null view from the module into a NullPointerException with the message below
        // rather than passing null on.
        return Preconditions.checkNotNull(instance.provideQuestionDetailView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
