package com.pelvitec.movie.user.mvp.contract

import com.jess.arms.mvp.IView

/**
 * The plain scanning screens (log-in and identity card QR codes).
 */
interface ScanLoginView : IView
