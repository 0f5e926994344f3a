/*
 * Binds the widget_feed_back_order_fb layout. inflate builds the tree and hands its root to bind,
 * which resolves the ll_more, rv_feedback_list and tv_person_title views in that order and wraps
 * the root with llMore and rvFeedbackList. The lookups stop at the first absent id, so only one
 * missing view is reported per failure.
 */
package com.dramenia.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dramenia.lib.R;

public final class WidgetFeedBackOrderFbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final RecyclerView rvFeedbackList;

  private WidgetFeedBackOrderFbBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMore, @NonNull RecyclerView rvFeedbackList,
      @NonNull TextView tvPersonTitle) {
    this.rootView = rootView;
    this.llMore = llMore;
    this.rvFeedbackList = rvFeedbackList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFeedBackOrderFbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, not parent. parent must be
    // non-null whenever attachToParent is true, since addView is called on it directly.
    View root = inflater.inflate(R.layout.widget_feed_back_order_fb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFeedBackOrderFbBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      LinearLayout llMore = rootView.findViewById(R.id.ll_more);
      if (llMore == null) {
        id = R.id.ll_more;
        break missingId;
      }

      RecyclerView rvFeedbackList = rootView.findViewById(R.id.rv_feedback_list);
      if (rvFeedbackList == null) {
        id = R.id.rv_feedback_list;
        break missingId;
      }

      // tv_person_title must exist in the tree for bind to succeed. A layout without it throws
      // here even if the other two views are present.
      TextView tvPersonTitle = rootView.findViewById(R.id.tv_person_title);
      if (tvPersonTitle == null) {
        id = R.id.tv_person_title;
        break missingId;
      }

      return new WidgetFeedBackOrderFbBinding((LinearLayout) rootView, llMore, rvFeedbackList,
          tvPersonTitle);
    }
    // getResourceName gives a package:type/entry string, e.g. <package>:id/rv_feedback_list, which
    // ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
