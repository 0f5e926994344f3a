/*
 * Dagger members injector for UploadTipsPcPresenter whose injectMembers sets no fields on the
 * instance.
 */
package com.pelvitec.movie.uploadfilm.mvp.presenter;

import dagger.MembersInjector;

    public final class UploadTipsPcPresenter_MembersInjector implements MembersInjector<UploadTipsPcPresenter> {
      @Override
      public void injectMembers(UploadTipsPcPresenter instance) {
      }
    }
