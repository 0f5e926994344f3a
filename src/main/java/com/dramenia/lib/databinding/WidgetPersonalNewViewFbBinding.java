/*
 * Implements ViewBinding for a RoundLinearLayout root, so getRoot returns that custom layout type
 * directly. No child views are exposed.
 */
package com.dramenia.lib.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dramenia.lib.widget.button.RoundLinearLayout;

public final class WidgetPersonalNewViewFbBinding implements ViewBinding {
  @NonNull
  private RoundLinearLayout rootView;

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }
}
