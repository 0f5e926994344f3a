package com.pelvitec.movie.commonres.utils

/**
 * Index letters of the side bar of name lists: A to Z, then "#" for names starting otherwise.
 */
object LetterDataUtils {

    fun getUpLetterData(): List<String> = ('A'..'Z').map { it.toString() } + "#"
}
