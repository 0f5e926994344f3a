/*
 * Implements ViewBinding for a LinearLayout root, returning the rootView field from getRoot and
 * exposing no child views.
 */
package com.dramenia.lib.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WidgetFeedBackRechargeViewFbBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
