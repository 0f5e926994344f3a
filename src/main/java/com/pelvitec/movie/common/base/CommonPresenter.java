/*
 * Concrete presenter with no members of its own, for use where HLWBasePresenter's behavior alone
 * is enough.
 */
package com.pelvitec.movie.common.base;

public class CommonPresenter extends HLWBasePresenter {

}
