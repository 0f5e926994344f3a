/*
 * An abstract Dagger module that declares no bindings or providers.
 */
package com.pelvitec.movie.pay.di.module;

import dagger.Module;

@Module
public abstract class WithdrawCheckModule {

}
