/*
 * Implements ViewBinding for a LinearLayout root; getRoot hands back the rootView field directly,
 * with no lookup.
 */
package com.dramenia.lib.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CommonTitleFbBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}
