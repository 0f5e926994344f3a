/*
 * Renders a WorkOrderHeadView, built in a bare Robolectric activity, from IMOrderInfo objects that
 * Gson parses out of inline JSON. After setData and after a tap on the expand row, it reads back
 * the visibility and text of the head's child views. The first test covers a game order and a
 * folded description; the second covers an expired order whose video card must stay hidden once
 * unfolded.
 */
package com.pelvitec.movie.im.mvp.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelvitec.movie.content.ContentTestSupport;
import com.pelvitec.movie.im.R;
import com.pelvitec.movie.im.mvp.model.entity.rep.IMOrderInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The work order above its chat: a game order shows its platform and amount (cents as units)
 * instead of the order id; a long description shows folded and unfolds with its pictures.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkOrderHeadViewTest {

    @Test
    public void aGameOrderShowsItsAmountAndALongDescriptionFolds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WorkOrderHeadView head = new WorkOrderHeadView(activity, null);
        String desc = "The recharge went through but the coins never arrived in the game wallet at all";
        // The content field holds a second JSON document as a string, so its quotes are escaped
        // twice. Its tradeAmount of 2500 is expected to show as 25, that is 2500 / 100.
        IMOrderInfo order = new Gson().fromJson("{\"qaName\":\"Game\",\"objId\":\"42\",\"content\":"
                + "\"{\\\"platformName\\\":\\\"Poker\\\",\\\"tradeAmount\\\":2500,\\\"createTime\\\":\\\"2026-12-01\\\"}\","
                + "\"questionDesc\":\"" + desc + "\",\"questionDescData\":\"The recharge went through...\","
                + "\"imgs\":[\"img/1.png\"]}", IMOrderInfo.class);
        head.setData(order);
        assertEquals(View.VISIBLE, head.findViewById(R.id.ll_game).getVisibility());
        assertEquals(View.GONE, head.findViewById(R.id.tv_order).getVisibility());
        // Only the part after the full-width colon is checked, so the label in front of the amount
        // may change without breaking the test.
        assertTrue(((TextView) head.findViewById(R.id.tv_game_money)).getText().toString().endsWith("：25"));

        TextView text = head.findViewById(R.id.tv_desc);
        // While folded, the view shows the short questionDescData, not the full questionDesc.
        assertTrue(text.getText().toString().endsWith("The recharge went through..."));
        assertEquals(View.GONE, head.findViewById(R.id.rv_list).getVisibility());
        head.findViewById(R.id.ll_expand).performClick();
        assertTrue(text.getText().toString().endsWith(desc));
        assertEquals(View.VISIBLE, head.findViewById(R.id.rv_list).getVisibility());
    }

    @Test
    public void anExpiredOrderUnfoldsWithoutItsVideo() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WorkOrderHeadView head = new WorkOrderHeadView(activity, null);
        // The head is made the activity's content so that it sits in a window, laid out, before
        // the tap is delivered.
        activity.setContentView(head);
        IMOrderInfo order = new Gson().fromJson("{\"qaName\":\"Playback\",\"expiredOrder\":true,"
                + "\"coverPath\":\"img/cover.png\",\"vodPath\":\"vod/7\",\"questionDescData\":\"The film stops...\","
                + "\"questionDesc\":\"The film stops after a minute and then the sound goes on without any picture\"}", IMOrderInfo.class);
        head.setData(order);
        ContentTestSupport.tap(head.findViewById(R.id.ll_expand));
        assertEquals(View.GONE, head.findViewById(R.id.cv_video).getVisibility());
    }
}
