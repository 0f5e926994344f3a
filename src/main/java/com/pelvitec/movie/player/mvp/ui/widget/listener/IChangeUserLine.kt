/*
 * Empty marker type; ChangeUserNetLine implements it and TipTopCommonView keeps a nullable
 * reference.
 */
package com.pelvitec.movie.player.mvp.ui.widget.listener

interface IChangeUserLine{
}
