/*
 * Checks that a tap on a speed button reports once to the callback and stores the speed in static
 * state. A new panel then reads that state to mark its button. It also checks that the
 * type-to-speed lookup gives 1 for an unknown type. Because the speed is static, the first test
 * sets the type back at its end.
 */
package com.pelvitec.movie.player.mvp.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelvitec.movie.player.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The speed panel of the player: a tap picks a speed, tells the player once and is remembered for
 * the next panel; reopening only marks the remembered speed.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoSpeedPlayViewTest {

    @Test
    public void aTapChangesTheSpeedOnceAndTheNextPanelRemembersIt() {
        List<String> told = new ArrayList<>();
        VideoSpeedPlayView panel = new VideoSpeedPlayView(RuntimeEnvironment.getApplication());
        // The cast fixes which callback interface the lambda implements.
        panel.setPlayerDialogCallback((VideoSpeedPlayView.VideoSpeedPlayCallback)
                (videoSpeed, danmuSpeed, sign, tip) -> told.add(videoSpeed + " " + sign + " " + tip));

        panel.getContentView().findViewById(R.id.tv_video_speed_bit_three).performClick();
        assertEquals(1, told.size());
        // startsWith is used because the tip text after the sign is not checked.
        assertTrue(told.get(0), told.get(0).startsWith("1.5 1.5x "));
        assertEquals(1.5f, VideoSpeedPlayView.getVideoSpeed(), 0f);

        VideoSpeedPlayView again = new VideoSpeedPlayView(RuntimeEnvironment.getApplication());
        again.setPlayerDialogCallback((VideoSpeedPlayView.VideoSpeedPlayCallback)
                (videoSpeed, danmuSpeed, sign, tip) -> told.add("again"));
        TextView marked = again.getContentView().findViewById(R.id.tv_video_speed_bit_three);
        assertEquals(ContextCompat.getColor(RuntimeEnvironment.getApplication(), R.color.theme), marked.getCurrentTextColor());
        // Still one entry: building the second panel marked the speed without calling back.
        assertEquals(1, told.size());
        VideoSpeedPlayView.videoPlaySpeedType = 2;
    }

    @Test
    public void anUnknownTypePlaysAtNormalSpeed() {
        assertEquals(1f, VideoSpeedPlayView.getVideoSpeedForType(7), 0f);
        assertEquals(0.5f, VideoSpeedPlayView.getVideoSpeedForType(1), 0f);
    }
}
