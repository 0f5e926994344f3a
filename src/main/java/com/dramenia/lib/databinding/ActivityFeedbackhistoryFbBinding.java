/*
 * Binds activity_feedbackhistory_fb, whose only required view is the pull-to-refresh list of
 * feedback orders. inflate creates the tree and attaches it to parent by hand when asked. bind
 * looks up ptr_recycler_view and throws a NullPointerException with its resource name when it is
 * absent. The root is cast to LinearLayout.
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
import com.dramenia.lib.widget.recyclerview.PullRefreshRecyclerView;

/**
 * Holds the views of activity_feedbackhistory_fb. The list of feedback orders.
 */
public final class ActivityFeedbackhistoryFbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullRefreshRecyclerView ptrRecyclerView;

  private ActivityFeedbackhistoryFbBinding(@NonNull LinearLayout rootView, @NonNull PullRefreshRecyclerView ptrRecyclerView) {
    this.rootView = rootView;
    this.ptrRecyclerView = ptrRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackhistoryFbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackhistoryFbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feedbackhistory_fb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackhistoryFbBinding bind(@NonNull View rootView) {
    int id;
    // Even with a single lookup, the labelled block keeps the throw reachable only by breaking out
    // of it.
    missingId: {
      PullRefreshRecyclerView ptrRecyclerView = rootView.findViewById(R.id.ptr_recycler_view);
      if (ptrRecyclerView == null) {
        id = R.id.ptr_recycler_view;
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityFeedbackhistoryFbBinding((LinearLayout) rootView, ptrRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
