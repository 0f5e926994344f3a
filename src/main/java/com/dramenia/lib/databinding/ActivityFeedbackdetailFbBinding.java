/*
 * Binds activity_feedbackdetail_fb, the question form with its text input, attachment view and
 * submit button, to typed fields. inflate only creates the tree and defers to bind. bind checks
 * the four ids in order and throws a NullPointerException naming the first one that is missing.
 * The root view is cast to LinearLayout.
 */
package com.dramenia.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dramenia.lib.R;
import com.dramenia.lib.widget.button.RoundLinearLayout;
import com.dramenia.lib.widget.feedback.FeedBackInputView;
import com.dramenia.lib.widget.feedback.FeedBackUploadView;

/**
 * Holds the views of activity_feedbackdetail_fb. The question form, text, attachments and submit button.
 */
public final class ActivityFeedbackdetailFbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final FeedBackInputView inputView;

  @NonNull
  public final FeedBackUploadView mediaView;

  @NonNull
  public final RoundLinearLayout btnSubmit;

  private ActivityFeedbackdetailFbBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flLayout, @NonNull FeedBackInputView inputView, @NonNull FeedBackUploadView mediaView, @NonNull RoundLinearLayout btnSubmit) {
    this.rootView = rootView;
    this.flLayout = flLayout;
    this.inputView = inputView;
    this.mediaView = mediaView;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackdetailFbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackdetailFbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here and attaching happens by hand below when asked, so a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_feedbackdetail_fb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackdetailFbBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gathers the views. Breaking out of it leaves id set to the missing view,
    // and returning from it skips the throw.
    missingId: {
      FrameLayout flLayout = rootView.findViewById(R.id.fl_layout);
      if (flLayout == null) {
        id = R.id.fl_layout;
        break missingId;
      }

      FeedBackInputView inputView = rootView.findViewById(R.id.input_view);
      if (inputView == null) {
        id = R.id.input_view;
        break missingId;
      }

      FeedBackUploadView mediaView = rootView.findViewById(R.id.media_view);
      if (mediaView == null) {
        id = R.id.media_view;
        break missingId;
      }

      // Looked up last, so its absence is reported only when the other three views exist.
      RoundLinearLayout btnSubmit = rootView.findViewById(R.id.btn_submit);
      if (btnSubmit == null) {
        id = R.id.btn_submit;
        break missingId;
      }

      return new ActivityFeedbackdetailFbBinding((LinearLayout) rootView, flLayout, inputView, mediaView, btnSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names the first missing view; for example, it names media_view when fl_layout
    // and input_view exist but media_view does not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
