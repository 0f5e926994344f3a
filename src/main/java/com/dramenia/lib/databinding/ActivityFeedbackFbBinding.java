/*
 * Binds activity_feedback_fb, the page of open orders, question types and common questions, to
 * typed fields. inflate creates the tree and passes it to bind, which finds the four required
 * views by id in order. The first missing view ends the search with a NullPointerException that
 * names it. The root is cast to ScrollView, so a layout with another root type fails with a
 * ClassCastException instead.
 */
package com.dramenia.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dramenia.lib.R;
import com.dramenia.lib.widget.feedback.FeedbackOrderView;
import com.dramenia.lib.widget.personview.PersonalNewView;

/**
 * Holds the views of activity_feedback_fb. Open orders, question types, common questions.
 */
public final class ActivityFeedbackFbBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FeedbackOrderView feedbackOrderView;

  @NonNull
  public final LinearLayout personalNewContainer;

  @NonNull
  public final PersonalNewView personalNewView;

  @NonNull
  public final RecyclerView questionRecyclerView;

  private ActivityFeedbackFbBinding(@NonNull ScrollView rootView, @NonNull FeedbackOrderView feedbackOrderView, @NonNull LinearLayout personalNewContainer, @NonNull PersonalNewView personalNewView, @NonNull RecyclerView questionRecyclerView) {
    this.rootView = rootView;
    this.feedbackOrderView = feedbackOrderView;
    this.personalNewContainer = personalNewContainer;
    this.personalNewView = personalNewView;
    this.questionRecyclerView = questionRecyclerView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackFbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackFbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the root is added to parent by hand, and
    // parent then has to be non-null.
    View root = inflater.inflate(R.layout.activity_feedback_fb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackFbBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup records its id and breaks out, so only a full set of views reaches the
    // constructor call.
    missingId: {
      FeedbackOrderView feedbackOrderView = rootView.findViewById(R.id.feedback_order_view);
      if (feedbackOrderView == null) {
        id = R.id.feedback_order_view;
        break missingId;
      }

      LinearLayout personalNewContainer = rootView.findViewById(R.id.personal_new_container);
      if (personalNewContainer == null) {
        id = R.id.personal_new_container;
        break missingId;
      }

      PersonalNewView personalNewView = rootView.findViewById(R.id.personal_new_view);
      if (personalNewView == null) {
        id = R.id.personal_new_view;
        break missingId;
      }

      RecyclerView questionRecyclerView = rootView.findViewById(R.id.question_recycler_view);
      if (questionRecyclerView == null) {
        id = R.id.question_recycler_view;
        break missingId;
      }

      // For example, if personal_new_view is absent, feedback_order_view and
      // personal_new_container are found first and the error names personal_new_view.
      return new ActivityFeedbackFbBinding((ScrollView) rootView, feedbackOrderView, personalNewContainer, personalNewView, questionRecyclerView);
    }
    // Turns the numeric id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
