/*
 * Produces the QuestionContract.View by asking the held QuestionModule for its view each time
 * get() is called, with no caching.
 */
package com.pelvitec.movie.user.di.module;

import com.pelvitec.movie.user.mvp.contract.QuestionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuestionModule_ProvideQuestionViewFactory implements Factory<QuestionContract.View> {
    private final QuestionModule module;

    /**
     * No null check, so a null module fails only on the first get().
     */
    public QuestionModule_ProvideQuestionViewFactory(QuestionModule module) {

        this.module = module;
    }

    @Override
    public QuestionContract.View get() {
        return provideInstance(module);
    }

    public static QuestionContract.View provideInstance(QuestionModule module) {
        return proxyProvideQuestionView(module);
    }

    public static QuestionModule_ProvideQuestionViewFactory create(QuestionModule module) {
        return new QuestionModule_ProvideQuestionViewFactory(module);
    }

    public static QuestionContract.View proxyProvideQuestionView(QuestionModule instance) {
        // A null view from the module throws NullPointerException with this message instead of
        // being returned.
        return Preconditions.checkNotNull(instance.provideQuestionView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
