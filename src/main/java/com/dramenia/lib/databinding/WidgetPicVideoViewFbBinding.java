/*
 * Binds the widget_pic_video_view_fb layout, giving callers its LinearLayout root and the
 * RecyclerView rv_list. inflate creates the tree, and bind looks up rv_list and wraps both in an
 * immutable object. A tree without rv_list makes bind throw.
 */
package com.dramenia.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dramenia.lib.R;

public final class WidgetPicVideoViewFbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  private WidgetPicVideoViewFbBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPicVideoViewFbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout root requires attachToRoot false. Attaching is then done manually, so a
    // null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.widget_pic_video_view_fb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPicVideoViewFbBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // findViewById searches rootView and its whole subtree, so rv_list may be nested at any
      // depth.
      RecyclerView rvList = rootView.findViewById(R.id.rv_list);
      if (rvList == null) {
        id = R.id.rv_list;
        break missingId;
      }

      return new WidgetPicVideoViewFbBinding((LinearLayout) rootView, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a tree lacking rv_list ends here with "Missing required view with ID:
    // <package>:id/rv_list".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
