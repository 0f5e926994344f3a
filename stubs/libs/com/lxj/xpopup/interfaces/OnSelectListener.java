// Stand-in for XPopup (interfaces.OnSelectListener), not served: told the row picked in a list popup.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
