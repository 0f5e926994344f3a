/*
 * Binds the widget_question_type_view_fb layout to nine typed child views under a LinearLayout
 * root. inflate builds the tree without attaching, optionally adds it to parent, then calls bind.
 * bind resolves each id in a fixed order and either returns a binding holding every view or throws
 * naming the first id it could not find. The fields are final and set only in the private
 * constructor, so a binding keeps the views of the tree it was built from.
 */
package com.dramenia.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dramenia.lib.R;

public final class WidgetQuestionTypeViewFbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOrderName;

  @NonNull
  public final LinearLayout llOrderName;

  @NonNull
  public final LinearLayout llQuestionTypeOrder;

  @NonNull
  public final RecyclerView rvQuestionType;

  @NonNull
  public final TextView tvOrderName;

  @NonNull
  public final TextView tvQuestionOrderTitle;

  /**
   * bind throws ClassCastException if the view under tv_question_tips is not a FrameLayout, so
   * only container methods are available through this field.
   */
  @NonNull
  public final FrameLayout tvQuestionTips;

  @NonNull
  public final TextView tvQuestionTitle;

  /**
   * Typed as plain View, so any view class placed under view_line satisfies bind.
   */
  @NonNull
  public final View viewLine;

  private WidgetQuestionTypeViewFbBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivOrderName, @NonNull LinearLayout llOrderName,
      @NonNull LinearLayout llQuestionTypeOrder, @NonNull RecyclerView rvQuestionType,
      @NonNull TextView tvOrderName, @NonNull TextView tvQuestionOrderTitle,
      @NonNull FrameLayout tvQuestionTips, @NonNull TextView tvQuestionTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivOrderName = ivOrderName;
    this.llOrderName = llOrderName;
    this.llQuestionTypeOrder = llQuestionTypeOrder;
    this.rvQuestionType = rvQuestionType;
    this.tvOrderName = tvOrderName;
    this.tvQuestionOrderTitle = tvQuestionOrderTitle;
    this.tvQuestionTips = tvQuestionTips;
    this.tvQuestionTitle = tvQuestionTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetQuestionTypeViewFbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflate returning the layout root, which bind expects. parent, if
    // given, still supplies the root's layout params, and it must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.widget_question_type_view_fb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetQuestionTypeViewFbBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order and stop at the first null. For example, if both tv_order_name
    // and view_line are absent, only tv_order_name is reported, because the break happens before
    // view_line is searched.
    missingId: {
      ImageView ivOrderName = rootView.findViewById(R.id.iv_order_name);
      if (ivOrderName == null) {
        id = R.id.iv_order_name;
        break missingId;
      }

      LinearLayout llOrderName = rootView.findViewById(R.id.ll_order_name);
      if (llOrderName == null) {
        id = R.id.ll_order_name;
        break missingId;
      }

      LinearLayout llQuestionTypeOrder = rootView.findViewById(R.id.ll_question_type_order);
      if (llQuestionTypeOrder == null) {
        id = R.id.ll_question_type_order;
        break missingId;
      }

      RecyclerView rvQuestionType = rootView.findViewById(R.id.rv_question_type);
      if (rvQuestionType == null) {
        id = R.id.rv_question_type;
        break missingId;
      }

      TextView tvOrderName = rootView.findViewById(R.id.tv_order_name);
      if (tvOrderName == null) {
        id = R.id.tv_order_name;
        break missingId;
      }

      TextView tvQuestionOrderTitle = rootView.findViewById(R.id.tv_question_order_title);
      if (tvQuestionOrderTitle == null) {
        id = R.id.tv_question_order_title;
        break missingId;
      }

      FrameLayout tvQuestionTips = rootView.findViewById(R.id.tv_question_tips);
      if (tvQuestionTips == null) {
        id = R.id.tv_question_tips;
        break missingId;
      }

      TextView tvQuestionTitle = rootView.findViewById(R.id.tv_question_title);
      if (tvQuestionTitle == null) {
        id = R.id.tv_question_title;
        break missingId;
      }

      View viewLine = rootView.findViewById(R.id.view_line);
      if (viewLine == null) {
        id = R.id.view_line;
        break missingId;
      }

      // All nine views were found. The root cast is checked only now, so a root that is not a
      // LinearLayout fails with ClassCastException rather than the missing-view error.
      return new WidgetQuestionTypeViewFbBinding((LinearLayout) rootView, ivOrderName, llOrderName,
          llQuestionTypeOrder, rvQuestionType, tvOrderName, tvQuestionOrderTitle, tvQuestionTips,
          tvQuestionTitle, viewLine);
    }
    // id holds whichever id triggered the break. getResourceName expands it to package:id/name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
