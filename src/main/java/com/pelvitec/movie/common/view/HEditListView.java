package com.pelvitec.movie.common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvitec.movie.common.R;

/**
 * The edit bar under an editable list: "select all" (or "cancel select all" once everything is
 * selected) and "delete (n)". It shows in edit mode only and drives the list's IEditOperation.
 */
public class HEditListView extends LinearLayout {

    /**
     * The editing of a list, as the bar drives it.
     */
    public interface IEditOperation {

        void showEdit();

        void cancelEdit();

        void selectAll();

        void cancelSelectAll();

        /** Hands the selected entries to the list for deletion. */
        void excDelete();

        /** The selected entries were deleted: drops them from the list. */
        void deleteSuccess();

        int selectCount();

        /** How many of the selected entries may be deleted; -1 when the list does not tell. */
        default int filterSelectCount() {
            return -1;
        }

        boolean isSelectAll();

        boolean canSelectAll();
    }

    private final TextView tvSelectAll;
    private final TextView tvDelete;
    private IEditOperation editOperation;

    public HEditListView(Context context) {
        this(context, null);
    }

    public HEditListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);
        tvSelectAll = button(context, Color.DKGRAY);
        tvDelete = button(context, Color.RED);
        tvSelectAll.setOnClickListener(v -> onSelectAllClick());
        tvDelete.setOnClickListener(v -> onDeleteClick());
        setVisibility(GONE);
    }

    private TextView button(Context context, int color) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(color);
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(0, padding, 0, padding);
        addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return tv;
    }

    public void setEditOperation(IEditOperation editOperation) {
        this.editOperation = editOperation;
    }

    public void showEdit() {
        setVisibility(VISIBLE);
        if (editOperation != null) {
            editOperation.showEdit();
        }
        showSelectView();
    }

    public void cancelEdit() {
        setVisibility(GONE);
        if (editOperation != null) {
            editOperation.cancelEdit();
        }
    }

    public void deleteSuccess() {
        if (editOperation != null) {
            editOperation.deleteSuccess();
        }
        showSelectView();
    }

    /**
     * Shows the selection as it is now: the select-all label and the number to delete.
     */
    public void showSelectView() {
        int count = 0;
        boolean all = false;
        if (editOperation != null) {
            int filtered = editOperation.filterSelectCount();
            count = filtered >= 0 ? filtered : editOperation.selectCount();
            all = editOperation.isSelectAll();
        }
        tvSelectAll.setText(all ? R.string.common_edit_cancel_select_all : R.string.common_edit_select_all);
        tvDelete.setText(getContext().getString(R.string.common_edit_delete, count));
        tvDelete.setEnabled(count > 0);
    }

    private void onSelectAllClick() {
        if (editOperation == null) {
            return;
        }
        if (editOperation.isSelectAll()) {
            editOperation.cancelSelectAll();
        } else if (editOperation.canSelectAll()) {
            editOperation.selectAll();
        }
        showSelectView();
    }

    private void onDeleteClick() {
        if (editOperation != null && editOperation.selectCount() > 0) {
            editOperation.excDelete();
        }
    }
}
