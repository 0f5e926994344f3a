/*
 * Implements ViewBinding for a FrameLayout root; getRoot hands back the rootView field directly,
 * with no lookup.
 */
package com.dramenia.lib.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class VideoViewerPopFbBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

}
