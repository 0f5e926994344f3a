package com.pelvitec.movie.dialog.app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvitec.movie.dialog.R;
import com.pelvitec.movie.dialog.view.AddressView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The address sheet of the bank form: the address on the wheels is handed back on OK; cancel hands
 * back nothing; either closes the sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class PopupWindowServiceImplTest {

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
    public void addressIsHandedBackOnConfirmOnly() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String[][] got = new String[1][];
        PopupWindowServiceImpl service = new PopupWindowServiceImpl();

        service.addressShowView(activity, (province, city, area) -> got[0] = new String[]{province, city, area});
        View decor = activity.getWindow().getDecorView();
        AddressView sheet = find(decor, AddressView.class);
        String shown = ((TextView) sheet.findViewById(R.id.tv_title)).getText().toString();
        sheet.findViewById(R.id.tv_address_ok).performClick();
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();

        // The first province of province.json with its first city and area, as the title showed.
        assertEquals(3, got[0].length);
        assertEquals(shown, String.join(" ", got[0]));
        assertNull(find(decor, AddressView.class));

        got[0] = null;
        service.addressShowView(activity, (province, city, area) -> got[0] = new String[]{province, city, area});
        find(decor, AddressView.class).findViewById(R.id.tv_address_cancel).performClick();
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        assertNull(got[0]);
        assertNull(find(decor, AddressView.class));
    }
}
