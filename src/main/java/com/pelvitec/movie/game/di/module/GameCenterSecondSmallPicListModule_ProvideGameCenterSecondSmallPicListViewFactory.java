/*
 * Supplies the View contract for the second small-picture list by asking
 * GameCenterSecondSmallPicListModule.provideGameCenterSecondSmallPicListView for it. get() passes
 * through provideInstance to the static proxy method. Code that holds only the module can
 * therefore reach the same result without creating a factory. The module reference is kept for the
 * factory's whole lifetime, and every get() call asks the module again, because nothing is cached
 * here.
 */
package com.pelvitec.movie.game.di.module;

import com.pelvitec.movie.game.mvp.contract.GameCenterSecondSmallPicListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GameCenterSecondSmallPicListModule_ProvideGameCenterSecondSmallPicListViewFactory implements Factory<GameCenterSecondSmallPicListContract.View> {
  // The module whose provide method runs on each request; it is set once in the constructor and
  // never replaced.
  private final GameCenterSecondSmallPicListModule module;

  public GameCenterSecondSmallPicListModule_ProvideGameCenterSecondSmallPicListViewFactory(
      GameCenterSecondSmallPicListModule module) {
    this.module = module;
  }

  @Override
  public GameCenterSecondSmallPicListContract.View get() {
    return provideInstance(module);
  }

  public static GameCenterSecondSmallPicListContract.View provideInstance(
      GameCenterSecondSmallPicListModule module) {
    return proxyProvideGameCenterSecondSmallPicListView(module);
  }

  public static GameCenterSecondSmallPicListModule_ProvideGameCenterSecondSmallPicListViewFactory create(
      GameCenterSecondSmallPicListModule module) {
    return new GameCenterSecondSmallPicListModule_ProvideGameCenterSecondSmallPicListViewFactory(module);
  }

  // If the module method returns null, Preconditions.checkNotNull throws a NullPointerException
  // with the given message, so a null view never reaches an injection site.
  public static GameCenterSecondSmallPicListContract.View proxyProvideGameCenterSecondSmallPicListView(
      GameCenterSecondSmallPicListModule instance) {
    return Preconditions.checkNotNull(instance.provideGameCenterSecondSmallPicListView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
