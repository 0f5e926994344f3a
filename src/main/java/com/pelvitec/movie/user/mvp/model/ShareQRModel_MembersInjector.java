/*
 * Satisfies Dagger's MembersInjector for ShareQRModel with an injectMembers that does nothing.
 */
package com.pelvitec.movie.user.mvp.model;

import dagger.MembersInjector;

public final class ShareQRModel_MembersInjector implements MembersInjector<ShareQRModel> {
  @Override
  public void injectMembers(ShareQRModel instance) {}
}
