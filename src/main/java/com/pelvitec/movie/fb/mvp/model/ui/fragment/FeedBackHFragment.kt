/*
 * Exposes the library feedback fragment under an ARouter path, adding no behaviour of its own.
 */
package com.pelvitec.movie.fb.mvp.model.ui.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.dramenia.lib.mvp.ui.fragment.FeedBackFragment

@Route(path = "/fb/service/FeedBackHFragment")
class FeedBackHFragment : FeedBackFragment() {
}
