package com.pelvitec.movie.actress.di.component;

import com.pelvitec.movie.actress.mvp.ui.fragment.ActressCollectFragment;

/**
 * ActressCollectComponent has no modules: injecting the fragment sets nothing.
 */
public final class DaggerActressCollectComponent implements ActressCollectComponent {
  private DaggerActressCollectComponent() {}

  public static ActressCollectComponent create() {
    return new DaggerActressCollectComponent();
  }

  @Override
  public void inject(ActressCollectFragment activity) {}
}
