/*
 * Binds the chat layout activity_chat_order_fb to typed fields. inflate creates the view tree and
 * hands it to bind, which looks up each required view by id in a fixed order. The first missing id
 * stops the lookup with a NullPointerException naming that id, so a binding is only built when all
 * five views are present. The root must be a LinearLayout, because bind casts it.
 */
package com.dramenia.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dramenia.lib.R;
import com.dramenia.lib.widget.recyclerview.PullRefreshRecyclerView;

/**
 * Holds the views of activity_chat_order_fb. The list of messages above the input bar.
 */
public final class ActivityChatOrderFbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullRefreshRecyclerView ptrRecyclerView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSendOrder;

  private ActivityChatOrderFbBinding(@NonNull LinearLayout rootView, @NonNull PullRefreshRecyclerView ptrRecyclerView, @NonNull LinearLayout llBottom, @NonNull EditText etInput, @NonNull TextView tvSend, @NonNull TextView tvSendOrder) {
    this.rootView = rootView;
    this.ptrRecyclerView = ptrRecyclerView;
    this.llBottom = llBottom;
    this.etInput = etInput;
    this.tvSend = tvSend;
    this.tvSendOrder = tvSendOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatOrderFbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatOrderFbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; it is added to parent by hand below, so
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_chat_order_fb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatOrderFbBinding bind(@NonNull View rootView) {
    int id;
    // break missingId leaves this block with id set to the first absent view. A complete lookup
    // returns from inside the block, so the lines after it run only on failure.
    missingId: {
      PullRefreshRecyclerView ptrRecyclerView = rootView.findViewById(R.id.ptr_recycler_view);
      if (ptrRecyclerView == null) {
        id = R.id.ptr_recycler_view;
        break missingId;
      }

      LinearLayout llBottom = rootView.findViewById(R.id.ll_bottom);
      if (llBottom == null) {
        id = R.id.ll_bottom;
        break missingId;
      }

      EditText etInput = rootView.findViewById(R.id.et_input);
      if (etInput == null) {
        id = R.id.et_input;
        break missingId;
      }

      TextView tvSend = rootView.findViewById(R.id.tv_send);
      if (tvSend == null) {
        id = R.id.tv_send;
        break missingId;
      }

      TextView tvSendOrder = rootView.findViewById(R.id.tv_send_order);
      if (tvSendOrder == null) {
        id = R.id.tv_send_order;
        break missingId;
      }

      return new ActivityChatOrderFbBinding((LinearLayout) rootView, ptrRecyclerView, llBottom, etInput, tvSend, tvSendOrder);
    }
    // getResourceName gives the full resource name, with package, type and entry, for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
