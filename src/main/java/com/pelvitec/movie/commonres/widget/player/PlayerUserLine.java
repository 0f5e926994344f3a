/*
 * Holds one playback line for a picker: an id and a name fixed at construction, and a selected
 * flag that can be changed afterwards to mark the current line.
 */
package com.pelvitec.movie.commonres.widget.player;

/**
 * A playback line the user may pick: 0 normal, 1 VIP, 2 SVIP, 3 IPFS, 4 CDN.
 */
public class PlayerUserLine {
    public static final int LINE_NORMAL = 0;
    public static final int LINE_VIP = 1;
    public static final int LINE_SVIP = 2;
    public static final int LINE_IPFS = 3;
    public static final int LINE_CDN = 4;

    private final int itemId;
    private final String itemName;
    /**
     * This flag is mutable so the selection can move to another line without rebuilding it.
     */
    private boolean itemSelect;

    public PlayerUserLine(int itemId, String itemName, boolean itemSelect) {
        this.itemId = itemId;
        this.itemName = itemName;
        this.itemSelect = itemSelect;
    }

    public int getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public boolean getItemSelect() {
        return itemSelect;
    }

    public void setItemSelect(boolean itemSelect) {
        this.itemSelect = itemSelect;
    }
}
