/*
 * Tests HEditListView against an HEditHelper that holds three entries, with a listener that
 * records each selection it is asked to delete. The bar's first child is "select all" and its
 * second is "delete", whose text carries the number of selected entries. Clicking "delete" hands
 * the selection to the listener, and only deleteSuccess removes the entries from the helper's
 * data.
 */
package com.pelvitec.movie.common.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.pelvitec.movie.common.R;
import com.pelvitec.movie.common.helper.HEditHelper;
import com.pelvitec.movie.common.mvp.model.entity.HEditBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Editing a list from its edit bar: the bar shows in edit mode, "select all" selects every entry,
 * "delete" hands the selection to the list, and after the delete succeeded the entries are gone.
 */
@RunWith(RobolectricTestRunner.class)
public class HEditListViewTest {

    @Test
    public void selectAllThenDeleteEmptiesTheList() {
        HEditListView bar = new HEditListView(RuntimeEnvironment.getApplication());
        HEditHelper<String> helper = new HEditHelper<>();
        // Each call stores a copy of the list it was given, so later changes to that list don't
        // alter what was recorded.
        List<List<HEditBean>> deleted = new ArrayList<>();
        helper.setEditListener(new HEditHelper.IEditListener() {
            @Override
            public void deleteAll(List<HEditBean> selectList) {
                deleted.add(new ArrayList<>(selectList));
            }

            @Override
            public void refresh() {
            }
        });
        // A mutable list, since a successful delete removes entries from the helper's data.
        helper.convertData(new ArrayList<>(Arrays.asList("a", "b", "c")));
        bar.setEditOperation(helper);

        // showEdit makes the bar visible and also puts the helper into edit mode.
        bar.showEdit();
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertTrue(helper.isEdit());
        TextView selectAll = (TextView) bar.getChildAt(0);
        TextView delete = (TextView) bar.getChildAt(1);
        // Nothing is selected yet, so the delete text is formatted with 0.
        assertEquals(bar.getContext().getString(R.string.common_edit_delete, 0), delete.getText().toString());

        selectAll.performClick();
        assertEquals(bar.getContext().getString(R.string.common_edit_cancel_select_all), selectAll.getText().toString());
        // After "select all" the button offers to cancel, and the delete text counts all 3
        // entries.
        assertEquals(bar.getContext().getString(R.string.common_edit_delete, 3), delete.getText().toString());

        delete.performClick();
        assertEquals(1, deleted.size());
        // One deleteAll call with all three entries, while the helper's data is still unchanged at
        // that point.
        assertEquals(3, deleted.get(0).size());

        // Removes the deleted entries and sets the delete text back to a count of 0.
        bar.deleteSuccess();
        assertTrue(helper.getData().isEmpty());
        assertEquals(bar.getContext().getString(R.string.common_edit_delete, 0), delete.getText().toString());
    }
}
