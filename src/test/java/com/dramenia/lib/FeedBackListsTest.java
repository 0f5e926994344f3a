/*
 * Covers two list screens: the feedback history, which loads the registered user's orders from the
 * server, and the order list, which asks the host's OrderDataLoader for orders of one class.
 * Tapping a history row opens that order's chat with its work code, while tapping an order-list
 * row finishes the screen with the picked order as the result. Both rely on the registration done
 * before each test.
 */
package com.dramenia.lib;

import static com.dramenia.lib.FbTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dramenia.FBSdk;
import com.dramenia.lib.core.NetCallback;
import com.dramenia.lib.core.OrderDataLoader;
import com.dramenia.lib.feedback.bean.FeedBackOrderInfo;
import com.dramenia.lib.mvp.ui.activity.ChatOrderActivity;
import com.dramenia.lib.mvp.ui.activity.FeedBackHistoryActivity;
import com.dramenia.lib.mvp.ui.activity.FeedBackOrderListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The feedback history (from the server) and the host's order list (from its loader). */
@RunWith(RobolectricTestRunner.class)
public class FeedBackListsTest {

    /**
     * Registration also closes any open orders left by earlier tests.
     */
    @Before
    public void register() throws Exception {
        FbTestSupport.startAndRegister();
    }

    /**
     * A RecyclerView creates its view holders only after measure and layout, so the list is laid
     * out at 1080 px wide before the row at the position is clicked.
     */
    private static void tap(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void historyListsTheUsersOrdersNewestFirstAndOpensATappedOrdersChat() throws Exception {
        String older = FbTestSupport.newOrder(1, 101, "First problem");
        String newer = FbTestSupport.newOrder(2, 201, "Second problem");
        FeedBackHistoryActivity activity = Robolectric.buildActivity(FeedBackHistoryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.fb_recycler_view);
        // At least two, since orders from earlier tests may also be listed.
        waitUntil(() -> list.getAdapter().getItemCount() >= 2);

        // The newest order is at position 0, so the first tap opens the second order created and
        // the next tap opens the first.
        tap(list, 0);
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatOrderActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(newer, chat.getStringExtra("args_order_chat_session_work_code"));
        tap(list, 1);
        assertEquals(older, shadowOf(activity).getNextStartedActivity().getStringExtra("args_order_chat_session_work_code"));
    }

    @Test
    public void orderListShowsTheHostsOrdersOfTheClassAndAnswersTheTappedOne() throws Exception {
        String[] asked = {null};
        // A host loader that records the class key it is asked for and answers two fixed orders.
        FBSdk.INSTANCE.setOrderDataRefreshLoader(new OrderDataLoader() {
            @Override
            public void refreshData(String typeCfKey, NetCallback<List<FeedBackOrderInfo>> callback) {
                asked[0] = typeCfKey;
                callback.onSuccess(Arrays.asList(new FeedBackOrderInfo("VIP month", "9.90", "P100", 1L, 1),
                        new FeedBackOrderInfo("Coins", "1.00", "P101", 2L, 0)));
            }

            @Override
            public void loadMoreData(String typeCfKey, NetCallback<List<FeedBackOrderInfo>> callback) {
                // Loading more returns an empty list, so only the two refreshed orders show.
                callback.onSuccess(Arrays.asList());
            }
        });
        // The class key passed here must reach the loader unchanged.
        Intent intent = new Intent().putExtra("type_cfkey", "40002");
        FeedBackOrderListActivity activity = Robolectric.buildActivity(FeedBackOrderListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.fb_recycler_view);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("40002", asked[0]);

        // Tapping the second row returns it to the caller: the result carries its product code
        // under type_cfkey and its title under feedback_info.
        tap(list, 1);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("P101", shadowOf(activity).getResultIntent().getStringExtra("type_cfkey"));
        assertEquals("Coins", shadowOf(activity).getResultIntent().getStringExtra("feedback_info"));
    }
}
