/*
 * Dagger members injector for ModifyPasswordActivity with nothing to inject: injectMembers leaves
 * the instance untouched, and create returns a fresh injector on each call.
 */
package com.pelvitec.movie.pay.mvp.ui.activity;

import dagger.MembersInjector;

public final class ModifyPasswordActivity_MembersInjector implements MembersInjector<ModifyPasswordActivity> {

public ModifyPasswordActivity_MembersInjector(
) {
}

@Override
public void injectMembers(ModifyPasswordActivity instance) {
    
    }

  public static MembersInjector<ModifyPasswordActivity> create() {
    return new ModifyPasswordActivity_MembersInjector(
      );
  }
}
