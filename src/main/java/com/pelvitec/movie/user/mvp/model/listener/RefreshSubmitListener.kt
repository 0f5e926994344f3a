package com.pelvitec.movie.user.mvp.model.listener

/**
 * A feedback form's input changed, so its host refreshes the submit button.
 */
interface RefreshSubmitListener {
    fun refreshSubmit()
}
