package com.pelvitec.movie.agent.mvp.ui.widget

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.pelvitec.movie.commonres.listener.OnItemClickListener
import com.pelvitec.movie.commonservice.wallet.bean.Bookmark
import com.pelvitec.movie.commonservice.wallet.bean.MatchLogin

/**
 * The sports bookmark above the game centre's groups: one line a running match of the first
 * bookmark; a tap hands the match's login (its platform) to the listener.
 */
class SportBookmarkHeaderView(context: Context) : LinearLayout(context) {

    private var onItemClickListener: OnItemClickListener<MatchLogin>? = null

    init {
        orientation = VERTICAL
    }

    fun setOnItemClickListener(listener: OnItemClickListener<MatchLogin>?) {
        onItemClickListener = listener
    }

    fun setData(data: List<Bookmark>?) {
        removeAllViews()
        val matches = data?.firstOrNull()?.matchList ?: return
        matches.forEachIndexed { position, match ->
            addView(TextView(context).apply {
                text = match.gameName ?: match.platformName ?: ""
                setPadding(24, 16, 24, 16)
                setOnClickListener { v ->
                    val login = MatchLogin()
                    login.platformId = match.platformId
                    onItemClickListener?.onItemClick(v, position, login)
                }
            })
        }
    }
}
