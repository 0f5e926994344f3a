package com.pelvitec.movie.commonres.utils;

/**
 * Rules of user input texts.
 */
public class CharacterUtils {

    public static final int NICKNAME_MIN = 2;
    public static final int NICKNAME_MAX = 16;

    /** A nickname is valid with 2 to 16 characters once surrounding blanks are dropped. */
    public static boolean isMaxNicknameNum(String nickname) {
        if (nickname == null) {
            return false;
        }
        int length = nickname.trim().codePointCount(0, nickname.trim().length());
        return length >= NICKNAME_MIN && length <= NICKNAME_MAX;
    }
}
