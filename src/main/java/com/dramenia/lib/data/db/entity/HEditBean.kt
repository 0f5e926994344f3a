package com.dramenia.lib.data.db.entity

/** An entry of an editable list: its data and whether it is selected. */
class HEditBean<T>(var data: T? = null, var isSelect: Boolean = false)
