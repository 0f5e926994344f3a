/*
 * Empty marker interface carrying only an empty companion object.
 */
package com.pelvitec.movie.community.mvp.ui.widget

interface RequestType {
    companion object
}
