/*
 * Integer edge codes for window animations, with a helper that tells whether a code lies on the
 * vertical axis.
 */
package cn.sellerex.angel.rider.view.customview.util;

/**
 * Edge a window animation moves toward.
 */
public class Direction {

    public static final int TOP = 1;
    public static final int BOTTOM = 3;

    /**
     * TOP and BOTTOM move along the vertical axis.
     */
    public static boolean isVertical(int direction) {
        return direction == TOP || direction == BOTTOM;
    }
}
