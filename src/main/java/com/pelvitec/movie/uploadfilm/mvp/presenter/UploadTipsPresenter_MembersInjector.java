/*
 * Dagger members injector for UploadTipsPresenter whose injectMembers sets no fields on the
 * instance.
 */
package com.pelvitec.movie.uploadfilm.mvp.presenter;

import dagger.MembersInjector;

    public final class UploadTipsPresenter_MembersInjector implements MembersInjector<UploadTipsPresenter> {
      @Override
      public void injectMembers(UploadTipsPresenter instance) {
      }
    }
