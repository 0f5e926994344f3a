package com.pelvitec.movie.commonres.adapter.multihelper;

import java.util.LinkedList;
import java.util.List;

/**
 * Builds the item list of a mixed list group by group. Each addItem or addList call is one group
 * of one view type; after it the subclass's {@link #check2Full()} may call
 * {@link #calculateFull(int, int)} so that the items of a last, incomplete grid row share that row.
 */
public abstract class BaseTypeItemHelper {

    private final LinkedList<MultiTypeItem> typeItemLinkedList = new LinkedList<>();
    private int currentType;
    private int groupCount;
    private int groupStart;

    public LinkedList<MultiTypeItem> getTypeItemLinkedList() {
        return typeItemLinkedList;
    }

    public int getCurrentType() {
        return currentType;
    }

    public int getGroupCount() {
        return groupCount;
    }

    /** Starts over: no rows, no current group. */
    public void initLoader() {
        typeItemLinkedList.clear();
        currentType = -1;
        groupCount = 0;
        groupStart = 0;
    }

    public void addItem(Object data, int type) {
        startGroup(type);
        typeItemLinkedList.add(new MultiTypeItem(type, data, 0));
        groupCount = 1;
        check2Full();
    }

    public void addList(List<?> list, int type) {
        startGroup(type);
        for (Object item : list) {
            typeItemLinkedList.add(new MultiTypeItem(type, item, 0));
        }
        groupCount = list.size();
        check2Full();
    }

    private void startGroup(int type) {
        currentType = type;
        groupStart = typeItemLinkedList.size();
        groupCount = 0;
    }

    /**
     * With count items of the current group laid out perRow to a row, the items of the last
     * incomplete row share it: each spans perRow / (items in that row) columns. Example: 7 items
     * at 3 a row leave the seventh alone, spanning 3.
     */
    public void calculateFull(int count, int perRow) {
        if (count <= 0 || perRow <= 0) {
            return;
        }
        int rest = count % perRow;
        if (rest == 0) {
            return;
        }
        int end = Math.min(groupStart + count, typeItemLinkedList.size());
        for (int i = groupStart + count - rest; i < end; i++) {
            typeItemLinkedList.get(i).setSpanSize(perRow / rest);
        }
    }

    public abstract void check2Full();
}
