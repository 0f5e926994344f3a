// Stand-in for PictureSelector (animators.AnimationType), not served: list animation kinds of the picker.
package com.luck.picture.lib.animators;

public final class AnimationType {
    public static final int DEFAULT_ANIMATION = -1;

    private AnimationType() {
    }
}
