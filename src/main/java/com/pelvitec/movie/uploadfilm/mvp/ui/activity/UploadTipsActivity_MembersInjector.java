/*
 * Dagger members injector for UploadTipsActivity whose injectMembers leaves the instance
 * untouched.
 */
package com.pelvitec.movie.uploadfilm.mvp.ui.activity;

import dagger.MembersInjector;

    public final class UploadTipsActivity_MembersInjector implements MembersInjector<UploadTipsActivity> {
      @Override
      public void injectMembers(UploadTipsActivity instance) {
      }
    }
