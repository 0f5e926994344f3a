/*
 * Binds the widget_question_view_fb layout, pairing its LinearLayout root with the RecyclerView
 * found under rv_question_2. inflate produces the tree and defers to bind, which throws if that
 * RecyclerView is absent and otherwise returns an immutable binding.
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

public final class WidgetQuestionViewFbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvQuestion2;

  private WidgetQuestionViewFbBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvQuestion2) {
    this.rootView = rootView;
    this.rvQuestion2 = rvQuestion2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetQuestionViewFbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root itself. When attachToParent is true the root is
    // added to parent by hand, so parent must not be null then.
    View root = inflater.inflate(R.layout.widget_question_view_fb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetQuestionViewFbBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      RecyclerView rvQuestion2 = rootView.findViewById(R.id.rv_question_2);
      if (rvQuestion2 == null) {
        id = R.id.rv_question_2;
        break missingId;
      }

      // The root cast throws ClassCastException if the tree's root is not a LinearLayout.
      return new WidgetQuestionViewFbBinding((LinearLayout) rootView, rvQuestion2);
    }
    // For example, a tree lacking rv_question_2 ends here with "Missing required view with ID:
    // <package>:id/rv_question_2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
