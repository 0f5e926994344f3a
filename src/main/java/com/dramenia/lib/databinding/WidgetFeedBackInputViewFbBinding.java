/*
 * Binds the widget_feed_back_input_view_fb layout, rooted in a LinearLayout, to typed fields for
 * its EditText et_user_feed_back and TextView tv_user_size. inflate builds the view tree and
 * passes it to bind. bind finds each child by id in turn and builds the binding through the
 * private constructor. A missing child makes bind throw a NullPointerException naming its
 * resource.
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

public final class WidgetFeedBackInputViewFbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etUserFeedBack;

  @NonNull
  public final TextView tvUserSize;

  private WidgetFeedBackInputViewFbBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etUserFeedBack, @NonNull TextView tvUserSize) {
    this.rootView = rootView;
    this.etUserFeedBack = etUserFeedBack;
    this.tvUserSize = tvUserSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFeedBackInputViewFbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only lends layout params. Attaching is done below and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_feed_back_input_view_fb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFeedBackInputViewFbBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any failed lookup breaks to the single error path below, so reaching the return means both
    // children exist.
    missingId: {
      id = R.id.et_user_feed_back;
      EditText etUserFeedBack = rootView.findViewById(id);
      if (etUserFeedBack == null) {
        break missingId;
      }

      id = R.id.tv_user_size;
      TextView tvUserSize = rootView.findViewById(id);
      if (tvUserSize == null) {
        break missingId;
      }

      return new WidgetFeedBackInputViewFbBinding((LinearLayout) rootView, etUserFeedBack,
          tvUserSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
