/*
 * Dagger members injector for UploadTipsPcActivity whose injectMembers leaves the instance
 * untouched.
 */
package com.pelvitec.movie.uploadfilm.mvp.ui.activity;

import dagger.MembersInjector;

    public final class UploadTipsPcActivity_MembersInjector implements MembersInjector<UploadTipsPcActivity> {
      @Override
      public void injectMembers(UploadTipsPcActivity instance) {
      }
    }
