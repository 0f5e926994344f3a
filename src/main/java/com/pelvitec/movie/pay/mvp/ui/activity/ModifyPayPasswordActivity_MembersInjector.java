/*
 * Dagger members injector for ModifyPayPasswordActivity that injects nothing: injectMembers leaves
 * the instance as is, and create builds a new injector on each call.
 */
package com.pelvitec.movie.pay.mvp.ui.activity;

import dagger.MembersInjector;

public final class ModifyPayPasswordActivity_MembersInjector implements MembersInjector<ModifyPayPasswordActivity> {

public ModifyPayPasswordActivity_MembersInjector(
) {
}

@Override
public void injectMembers(ModifyPayPasswordActivity instance) {
    
    }

  public static MembersInjector<ModifyPayPasswordActivity> create() {
    return new ModifyPayPasswordActivity_MembersInjector(
      );
  }
}
