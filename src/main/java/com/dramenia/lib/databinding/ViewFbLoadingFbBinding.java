/*
 * ViewBinding whose root is typed only as a plain View; getRoot returns the held rootView field.
 */
package com.dramenia.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewFbLoadingFbBinding implements ViewBinding {
  @NonNull
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
