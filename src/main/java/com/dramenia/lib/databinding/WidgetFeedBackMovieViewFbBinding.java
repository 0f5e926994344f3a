/*
 * Binds the widget_feed_back_movie_view_fb layout to typed fields. inflate builds the view tree
 * and passes its root to bind, which finds the QuestionTypeView and QuestionView children and
 * stores them with the root in one immutable object. Both entry points end in the same lookups, so
 * a tree lacking either id throws instead of giving null fields.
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
import com.dramenia.lib.widget.feedback.QuestionTypeView;
import com.dramenia.lib.widget.feedback.QuestionView;

public final class WidgetFeedBackMovieViewFbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QuestionTypeView qtvView;

  @NonNull
  public final QuestionView qvView;

  private WidgetFeedBackMovieViewFbBinding(@NonNull LinearLayout rootView,
      @NonNull QuestionTypeView qtvView, @NonNull QuestionView qvView) {
    this.rootView = rootView;
    this.qtvView = qtvView;
    this.qvView = qvView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFeedBackMovieViewFbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than parent, which bind
    // needs. Attaching is done by hand, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_feed_back_movie_view_fb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFeedBackMovieViewFbBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      QuestionTypeView qtvView = rootView.findViewById(R.id.qtv_view);
      if (qtvView == null) {
        id = R.id.qtv_view;
        break missingId;
      }

      QuestionView qvView = rootView.findViewById(R.id.qv_view);
      if (qvView == null) {
        id = R.id.qv_view;
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when both
      // children were found.
      return new WidgetFeedBackMovieViewFbBinding((LinearLayout) rootView, qtvView, qvView);
    }
    // Reached only by a break. The id becomes a readable name, e.g. a missing qv_view gives
    // "Missing required view with ID: <package>:id/qv_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
