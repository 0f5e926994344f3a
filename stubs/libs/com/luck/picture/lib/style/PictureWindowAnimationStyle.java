// Stand-in for PictureSelector (style.PictureWindowAnimationStyle), not served: the picker's window animations;
// this stand-in's picker is the system's, which has its own.
package com.luck.picture.lib.style;

public class PictureWindowAnimationStyle {
}
