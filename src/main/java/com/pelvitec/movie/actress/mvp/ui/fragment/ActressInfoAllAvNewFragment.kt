/*
 * Exposes ActressInfoNewFragment under a second router path and adds nothing of its own.
 */
package com.pelvitec.movie.actress.mvp.ui.fragment

import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/actress/ActressInfoAllAvNewFragment")
class ActressInfoAllAvNewFragment :ActressInfoNewFragment()
