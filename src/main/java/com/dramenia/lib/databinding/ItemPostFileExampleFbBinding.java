/*
 * Implements ViewBinding for a RelativeLayout root; getRoot hands back the rootView field
 * directly, with no lookup.
 */
package com.dramenia.lib.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemPostFileExampleFbBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

}
