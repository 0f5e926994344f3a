/*
 * Drives PopupWindowServiceImpl from a bare Robolectric activity and checks each pop-up by
 * searching that activity's decor view for the pop-up's view class, so a pop-up counts as shown
 * only while it is attached under that window. After each click the UI thread's queued and delayed
 * tasks are run before asserting, so that answering and closing work posted by the pop-up has
 * finished. A one-element array or list collects what the callbacks hand back, and the test
 * compares it with what the views showed.
 */
package com.pelvitec.movie.dialog.app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvitec.movie.dialog.R;
import com.pelvitec.movie.dialog.view.AddressView;
import com.pelvitec.movie.dialog.view.CenterPopupDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Pop-ups through the service: a confirmation shows its text, answers its button and closes, and a
 * second one asked for while it shows is dropped; the address sheet of the bank form hands back the
 * address on the wheels on OK, nothing on cancel, and either closes the sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class PopupWindowServiceImplTest {

    /**
     * Depth-first search that tests the root itself before its children and returns the first
     * match in that order, so with two matching views the one earlier in the tree wins. A leaf
     * that is not a ViewGroup and does not match ends that branch. Null means no such view is
     * attached, which the tests use to prove a pop-up has closed.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void confirmShowsItsTextAnswersItsButtonAndDropsASecondWhileShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View decor = activity.getWindow().getDecorView();
        List<String> confirmed = new ArrayList<>();
        PopupWindowServiceImpl service = new PopupWindowServiceImpl();

        // The second request comes while the first is still showing; the singleton list asserted
        // below proves its action never ran.
        service.centerPopupConfirm(activity, "Delete the film?", () -> confirmed.add("first"));
        service.centerPopupConfirm(activity, "Leave the page?", () -> confirmed.add("second"));
        // The text check on the next line is what shows that the displayed dialog is the first one
        // and not the second.
        CenterPopupDialog shown = find(decor, CenterPopupDialog.class);
        assertEquals("Delete the film?", ((TextView) shown.findViewById(R.id.text_content)).getText().toString());
        shown.findViewById(R.id.tv_confirm).performClick();
        // Runs posted and delayed UI tasks so the confirm action and the dismissal have both taken
        // place before the asserts.
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        assertEquals(Collections.singletonList("first"), confirmed);
        assertNull(find(decor, CenterPopupDialog.class));

        // once closed, the next one shows
        service.centerPopupConfirm(activity, "Leave the page?", () -> confirmed.add("second"));
        assertEquals("Leave the page?", ((TextView) find(decor, CenterPopupDialog.class).findViewById(R.id.text_content)).getText().toString());
    }

    @Test
    public void addressIsHandedBackOnConfirmOnly() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Holder array because the lambda may only capture an effectively final variable; got[0]
        // stays null until the callback runs.
        String[][] got = new String[1][];
        PopupWindowServiceImpl service = new PopupWindowServiceImpl();

        service.addressShowView(activity, (province, city, area) -> got[0] = new String[]{province, city, area});
        View decor = activity.getWindow().getDecorView();
        AddressView sheet = find(decor, AddressView.class);
        // The title is read before OK is pressed, so the check below ties the callback's three
        // parts to what the wheels showed.
        String shown = ((TextView) sheet.findViewById(R.id.tv_title)).getText().toString();
        sheet.findViewById(R.id.tv_address_ok).performClick();
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();

        // The first province of province.json with its first city and area, as the title showed.
        assertEquals(3, got[0].length);
        // Joining with one space must give back the title exactly, so province, city and area each
        // match their part of the title.
        assertEquals(shown, String.join(" ", got[0]));
        assertNull(find(decor, AddressView.class));

        // Cleared so that a cancel which still called back would leave a value and fail the null
        // check below.
        got[0] = null;
        service.addressShowView(activity, (province, city, area) -> got[0] = new String[]{province, city, area});
        find(decor, AddressView.class).findViewById(R.id.tv_address_cancel).performClick();
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        assertNull(got[0]);
        assertNull(find(decor, AddressView.class));
    }
}
