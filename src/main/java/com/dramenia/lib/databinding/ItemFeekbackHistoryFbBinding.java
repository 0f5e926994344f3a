/*
 * ViewBinding whose root is typed as a CardView; getRoot returns the held rootView field without
 * any child lookup.
 */
package com.dramenia.lib.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ItemFeekbackHistoryFbBinding implements ViewBinding {
  @NonNull
  private CardView rootView;

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

}
