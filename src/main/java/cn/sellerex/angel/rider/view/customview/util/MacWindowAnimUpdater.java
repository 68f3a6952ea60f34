package cn.sellerex.angel.rider.view.customview.util;

import com.gplibs.magicsurfaceview.MagicSurfaceModelUpdater;

/**
 * Describes the Mac "minimise" effect for a MagicSurface: the surface narrows and slides into a
 * point on one edge. Listeners added with addListener hear the start and the end of the effect.
 */
public class MacWindowAnimUpdater extends MagicSurfaceModelUpdater {

    /**
     * true shrinks the window away, false grows it back out.
     */
    private boolean mIsHide;
    /**
     * Edge the window moves toward, one of the Direction constants.
     */
    private int mDirection;
    /**
     * Where along that edge the window ends, from 0 (start) to 1 (end).
     */
    private float mTargetPos;
    /**
     * true measures mTargetPos along the surface itself rather than the whole scene.
     */
    private boolean mRangeOfSelf;

    public MacWindowAnimUpdater(boolean isHide, int direction, float targetPos, boolean rangeOfSelf) {
        mIsHide = isHide;
        mDirection = direction;
        mTargetPos = targetPos;
        mRangeOfSelf = rangeOfSelf;
    }
}
