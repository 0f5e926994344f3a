/*
 * Dagger members injector for SignatureActivity with no fields to fill: create returns a new
 * instance and injectMembers leaves the activity unchanged.
 */
package com.pelvitec.movie.user.mvp.ui.activity;

import dagger.MembersInjector;

@SuppressWarnings("all")
public final class SignatureActivity_MembersInjector implements MembersInjector<SignatureActivity> {



  public SignatureActivity_MembersInjector() {
  }

  public static MembersInjector<SignatureActivity> create(
    ) {
    return new SignatureActivity_MembersInjector();
  }
  @Override
  public void injectMembers(SignatureActivity instance) {
   }

}
