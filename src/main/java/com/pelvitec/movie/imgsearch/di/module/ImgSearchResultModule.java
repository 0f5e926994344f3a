/*
 * Dagger module that hands the view given at construction to the presenter and passes the model on
 * as the contract's Model type.
 */
package com.pelvitec.movie.imgsearch.di.module;

import com.pelvitec.movie.imgsearch.mvp.contract.ImgSearchResultContract;
import com.pelvitec.movie.imgsearch.mvp.model.ImgSearchResultModel;

import dagger.Module;

/**
 * Hands out the screen's view and its model.
 */
@Module
public class ImgSearchResultModule {
    private final ImgSearchResultContract.View view;

    public ImgSearchResultModule(ImgSearchResultContract.View view) {
        this.view = view;
    }

    ImgSearchResultContract.View provideImgSearchResultView() {
        return view;
    }

    /**
     * Returns the same model it is given, typed as the interface.
     */
    ImgSearchResultContract.Model provideImgSearchResultModel(ImgSearchResultModel model) {
        return model;
    }
}
