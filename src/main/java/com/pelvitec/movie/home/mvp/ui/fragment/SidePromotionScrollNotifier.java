/*
 * Reports scroll start and stop of a RecyclerView as a boolean posted on the EventBus tag
 * "home_side_promotion_scroll". Each attach call registers its own listener with a private sent
 * flag: a vertical move while the gate is open posts true once, and reaching idle posts false. The
 * flag is shared only between the two callbacks of that one listener.
 */
package com.pelvitec.movie.home.mvp.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;

import org.simple.eventbus.EventBus;

public final class SidePromotionScrollNotifier {

    public interface VisibilityGate {
        boolean isVisibleToUser();
    }

    public static void attach(RecyclerView recyclerList, VisibilityGate visibilityGate) {
        // A null list or gate makes attach a no-op, so no listener is registered and nothing is
        // ever posted.
        if (recyclerList == null || visibilityGate == null) {
            return;
        }
        recyclerList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private boolean sent = false;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The sent flag limits true to once per gesture. While hidden no true posts, and
                // an idle reached while hidden still pairs a sent true with false.
                if (dy != 0 && !sent && visibilityGate.isVisibleToUser()) {
                    sent = true;
                    EventBus.getDefault().post(true, "home_side_promotion_scroll");
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // False posts on idle when a true is outstanding or the gate is open, so an idle
                // reached while visible posts false even if no true was sent for that gesture.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (sent || visibilityGate.isVisibleToUser())) {
                    sent = false;
                    EventBus.getDefault().post(false, "home_side_promotion_scroll");
                }
            }
        });
    }
}
