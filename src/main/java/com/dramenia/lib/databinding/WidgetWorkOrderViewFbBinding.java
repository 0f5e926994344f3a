/*
 * Binds the widget_work_order_view_fb layout, whose root is a RoundLinearLayout, to eleven child
 * fields: a video card and image, expand controls, a RecyclerView and several TextViews. inflate
 * builds the tree and calls bind, which resolves ten ids in field order and throws on the first
 * one absent. The root does double duty, since it is both what getRoot returns and the llTitle
 * field.
 */
package com.dramenia.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dramenia.lib.R;
import com.dramenia.lib.widget.button.RoundLinearLayout;

public final class WidgetWorkOrderViewFbBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * Found under R.id.cv_video, so error messages name cv_video rather than the field name.
   */
  @NonNull
  public final CardView cardVideo;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llExpand;

  /**
   * Same object as rootView, so changes made through llTitle apply to the whole layout root.
   */
  @NonNull
  public final RoundLinearLayout llTitle;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvType;

  private WidgetWorkOrderViewFbBinding(@NonNull RoundLinearLayout rootView,
      @NonNull CardView cardVideo, @NonNull ImageView ivExpand, @NonNull ImageView ivVideo,
      @NonNull LinearLayout llExpand, @NonNull RoundLinearLayout llTitle,
      @NonNull RecyclerView rvList, @NonNull TextView tvDesc, @NonNull TextView tvExpand,
      @NonNull TextView tvOrder, @NonNull TextView tvStatus, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.cardVideo = cardVideo;
    this.ivExpand = ivExpand;
    this.ivVideo = ivVideo;
    this.llExpand = llExpand;
    this.llTitle = llTitle;
    this.rvList = rvList;
    this.tvDesc = tvDesc;
    this.tvExpand = tvExpand;
    this.tvOrder = tvOrder;
    this.tvStatus = tvStatus;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetWorkOrderViewFbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the RoundLinearLayout root instead of parent. With
    // attachToParent true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.widget_work_order_view_fb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetWorkOrderViewFbBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups stop at the first null. For example, with iv_video and tv_type both absent, only
      // iv_video is reported, since tv_type is never searched.
      CardView cardVideo = rootView.findViewById(R.id.cv_video);
      if (cardVideo == null) {
        id = R.id.cv_video;
        break missingId;
      }

      ImageView ivExpand = rootView.findViewById(R.id.iv_expand);
      if (ivExpand == null) {
        id = R.id.iv_expand;
        break missingId;
      }

      ImageView ivVideo = rootView.findViewById(R.id.iv_video);
      if (ivVideo == null) {
        id = R.id.iv_video;
        break missingId;
      }

      LinearLayout llExpand = rootView.findViewById(R.id.ll_expand);
      if (llExpand == null) {
        id = R.id.ll_expand;
        break missingId;
      }

      // No lookup happens here because the root itself serves as llTitle, so it cannot be missing.
      // The cast throws ClassCastException if the root is not a RoundLinearLayout, before rv_list
      // and the text views are checked.
      RoundLinearLayout llTitle = (RoundLinearLayout) rootView;

      RecyclerView rvList = rootView.findViewById(R.id.rv_list);
      if (rvList == null) {
        id = R.id.rv_list;
        break missingId;
      }

      TextView tvDesc = rootView.findViewById(R.id.tv_desc);
      if (tvDesc == null) {
        id = R.id.tv_desc;
        break missingId;
      }

      TextView tvExpand = rootView.findViewById(R.id.tv_expand);
      if (tvExpand == null) {
        id = R.id.tv_expand;
        break missingId;
      }

      TextView tvOrder = rootView.findViewById(R.id.tv_order);
      if (tvOrder == null) {
        id = R.id.tv_order;
        break missingId;
      }

      TextView tvStatus = rootView.findViewById(R.id.tv_status);
      if (tvStatus == null) {
        id = R.id.tv_status;
        break missingId;
      }

      TextView tvType = rootView.findViewById(R.id.tv_type);
      if (tvType == null) {
        id = R.id.tv_type;
        break missingId;
      }

      // Reached only when all ten ids resolved. The root cast repeats the one made for llTitle and
      // yields the same object.
      return new WidgetWorkOrderViewFbBinding((RoundLinearLayout) rootView, cardVideo, ivExpand,
          ivVideo, llExpand, llTitle, rvList, tvDesc, tvExpand, tvOrder, tvStatus, tvType);
    }
    // id names whichever lookup broke out of the block, and getResourceName turns it into
    // package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
