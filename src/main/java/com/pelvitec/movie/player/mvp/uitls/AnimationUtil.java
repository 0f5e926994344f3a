package com.pelvitec.movie.player.mvp.uitls;

/**
 * The player's callers name the app's animation helpers under this package; they are the ones of
 * com.pelvitec.movie.commonres.utils.AnimationUtil.
 */
public class AnimationUtil extends com.pelvitec.movie.commonres.utils.AnimationUtil {
}
