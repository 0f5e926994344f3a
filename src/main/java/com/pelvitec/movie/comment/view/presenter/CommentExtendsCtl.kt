package com.pelvitec.movie.comment.view.presenter

/**
 * Declares no members.
 */
class CommentExtendsCtl {
}
