/*
 * ViewBinding whose root is typed as the library's RoundLinearLayout; getRoot returns the held
 * rootView field without any child lookup.
 */
package com.dramenia.lib.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dramenia.lib.widget.button.RoundLinearLayout;

public final class MUploadViewFbBinding implements ViewBinding {
  @NonNull
  private RoundLinearLayout rootView;

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

}
