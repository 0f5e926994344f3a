/*
 * Builds the page-state view for the loading library. getView reuses a StatusView passed in as
 * convertView, or makes one with the overridable background and text colours, then StatusView.show
 * fits it to the status. show first resets the spinner, second line and button, so a reused view
 * never keeps the previous state's parts. The switch then sets the text and, where the holder
 * gives a retry task, a button that runs it. A subclass changes the look by overriding the two
 * colour methods.
 */
package com.pelvitec.movie.commonres.loading;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelvitec.movie.commonres.R;

/**
 * The app's state views: a spinner while loading; a text for an empty page (the holder's
 * {@link LoadEntity} when it has one); and for a failure, no network or the download offer a text
 * with a button that runs the holder's retry.
 */
public class GlobalViewAdapter implements Gloading.Adapter {

    @Override
    public View getView(Gloading.Holder holder, View convertView, int status) {
        // Any other view, including null, gets a fresh StatusView; a reused view keeps the colours
        // it was built with.
        StatusView view = convertView instanceof StatusView ? (StatusView) convertView : new StatusView(holder.getContext(), backgroundColor(), textColor());
        view.show(holder, status);
        return view;
    }

    /**
     * Opaque white; subclasses override this and textColor, as the dark variant does.
     */
    protected int backgroundColor() {
        return 0xFFFFFFFF;
    }

    protected int textColor() {
        return 0xFF999999;
    }

    /** The view of all states; each state shows the parts it needs. */
    public static class StatusView extends LinearLayout {
        private final ProgressBar progressBar;
        private final TextView tvText;
        private final TextView tvSubText;
        private final TextView tvButton;

        public StatusView(Context context, int background, int textColor) {
            super(context);
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            setBackgroundColor(background);
            // Clickable, so taps on the blank area are consumed here instead of reaching views
            // behind the state view.
            setClickable(true);
            progressBar = new ProgressBar(context);
            addView(progressBar);
            tvText = new TextView(context);
            tvText.setGravity(Gravity.CENTER);
            tvText.setTextColor(textColor);
            addView(tvText);
            tvSubText = new TextView(context);
            tvSubText.setGravity(Gravity.CENTER);
            tvSubText.setTextColor(textColor);
            addView(tvSubText);
            tvButton = new TextView(context);
            tvButton.setGravity(Gravity.CENTER);
            // 12 dp in pixels: at density 2 this is 24, giving the button 48 px side padding and
            // 24 px top and bottom padding.
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            tvButton.setPadding(pad * 2, pad, pad * 2, pad);
            tvButton.setTextColor(0xFFFFFFFF);
            tvButton.setBackgroundColor(context.getResources().getColor(R.color.color_main));
            addView(tvButton);
        }

        public TextView getTextView() {
            return tvText;
        }

        public TextView getButton() {
            return tvButton;
        }

        void show(Gloading.Holder holder, int status) {
            progressBar.setVisibility(status == Gloading.STATUS_LOADING ? VISIBLE : GONE);
            tvSubText.setVisibility(GONE);
            tvButton.setVisibility(GONE);
            // The old listener is dropped so that a state without a button can't fire the previous
            // retry.
            tvButton.setOnClickListener(null);
            Runnable retry = holder.getRetryTask();
            switch (status) {
                case Gloading.STATUS_LOADING:
                    tvText.setText(R.string.common_loading);
                    break;
                case Gloading.STATUS_EMPTY_DATA:
                    Object data = holder.getData();
                    // A LoadEntity without text falls to the plain empty message, even if it has a
                    // subtext or a status.
                    if (data instanceof LoadEntity && ((LoadEntity) data).getText() != null) {
                        LoadEntity entity = (LoadEntity) data;
                        tvText.setText(entity.getText());
                        if (entity.getSubText() != null) {
                            tvSubText.setText(entity.getSubText());
                            tvSubText.setVisibility(VISIBLE);
                        }
                        // Only the buy-invitation status offers a button on an empty page, and
                        // only when a retry task exists.
                        if (entity.getStatus() == LoadEntity.STATUS_BUY_INVITATION && retry != null) {
                            showButton(R.string.common_go_buy, retry);
                        }
                    } else {
                        tvText.setText(R.string.common_empty);
                    }
                    break;
                case Gloading.STATUS_NO_NETWORK:
                    tvText.setText(R.string.common_no_network);
                    showButton(R.string.common_retry, retry);
                    break;
                case Gloading.STATUS_GO_DOWNLOAD:
                    tvText.setText(R.string.common_load_failed_download);
                    showButton(R.string.common_retry, retry);
                    break;
                default:
                    tvText.setText(R.string.common_load_failed);
                    showButton(R.string.common_retry, retry);
                    break;
            }
        }

        /**
         * With a null action the button stays hidden, as show left it, so a failure state without
         * a retry task shows just the text.
         */
        private void showButton(int textId, Runnable action) {
            if (action == null) {
                return;
            }
            tvButton.setText(textId);
            tvButton.setVisibility(VISIBLE);
            tvButton.setOnClickListener(v -> action.run());
        }
    }
}
