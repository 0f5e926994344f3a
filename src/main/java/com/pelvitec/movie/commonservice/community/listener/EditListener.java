package com.pelvitec.movie.commonservice.community.listener;


/**
 * An item of an editable list that says itself whether it may be selected.
 */
public interface EditListener {
    boolean isEnable();
}
