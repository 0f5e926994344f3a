/*
 * An empty abstract Dagger module that declares no bindings, so including it adds nothing to a
 * component.
 */
package com.pelvitec.movie.user.di.module;

@dagger.Module
public abstract class PromotionVipModule {
}
