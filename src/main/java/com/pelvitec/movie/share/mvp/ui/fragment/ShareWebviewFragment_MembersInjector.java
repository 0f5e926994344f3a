/*
 * Dagger members injector for ShareWebviewFragment whose injectMembers sets no fields.
 */
package com.pelvitec.movie.share.mvp.ui.fragment;

import dagger.MembersInjector;

public  final class ShareWebviewFragment_MembersInjector implements MembersInjector<ShareWebviewFragment> {
  public ShareWebviewFragment_MembersInjector() {  }

  @Override
  public void injectMembers(ShareWebviewFragment instance) {
  }

}
