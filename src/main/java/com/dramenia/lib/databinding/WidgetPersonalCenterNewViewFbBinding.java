/*
 * Implements ViewBinding for a FrameLayout root, returning the rootView field from getRoot and
 * exposing no child views.
 */
package com.dramenia.lib.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WidgetPersonalCenterNewViewFbBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
