package com.pelvitec.movie.user.widget

/**
 * 用户输入账号的归类结果：未定 / 手机号 / 邮箱
 */
enum class AccType { UNDECIDED, PHONE, EMAIL }
