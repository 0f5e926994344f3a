/*
 * Binds the widget_feed_back_upload_view_fb layout, whose only required child is a
 * SelectPicOrVideoView. inflate builds the tree and passes its root to bind, which finds sv_select
 * and wraps it with the root. If sv_select is absent, bind throws instead of returning a binding.
 */
package com.dramenia.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dramenia.lib.R;
import com.dramenia.lib.widget.feedback.SelectPicOrVideoView;

public final class WidgetFeedBackUploadViewFbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SelectPicOrVideoView svSelect;

  private WidgetFeedBackUploadViewFbBinding(@NonNull LinearLayout rootView,
      @NonNull SelectPicOrVideoView svSelect) {
    this.rootView = rootView;
    this.svSelect = svSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFeedBackUploadViewFbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the returned view the layout root. parent then must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.widget_feed_back_upload_view_fb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFeedBackUploadViewFbBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      SelectPicOrVideoView svSelect = rootView.findViewById(R.id.sv_select);
      if (svSelect == null) {
        id = R.id.sv_select;
        break missingId;
      }

      // Casting the root throws ClassCastException if the bound tree's root is not a LinearLayout.
      return new WidgetFeedBackUploadViewFbBinding((LinearLayout) rootView, svSelect);
    }
    // For example, a missing sv_select yields a message ending in <package>:id/sv_select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
