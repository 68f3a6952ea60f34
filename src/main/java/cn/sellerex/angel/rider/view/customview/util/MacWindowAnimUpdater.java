package cn.sellerex.angel.rider.view.customview.util;

import com.gplibs.magicsurfaceview.MagicSurfaceModelUpdater;

/**
 * The Mac "minimise" effect for a MagicSurface: the surface narrows and slides into a point on one
 * edge. Listeners added with addListener hear the start and the end of the effect. The effect's
 * parameters are not kept: the MagicSurfaceView stand-in draws nothing and ends the effect at once.
 */
public class MacWindowAnimUpdater extends MagicSurfaceModelUpdater {

    /**
     * @param isHide      true shrinks the window away, false grows it back out
     * @param direction   edge the window moves toward, one of the Direction constants
     * @param targetPos   where along that edge the window ends, from 0 (start) to 1 (end)
     * @param rangeOfSelf true measures targetPos along the surface itself rather than the scene
     */
    public MacWindowAnimUpdater(boolean isHide, int direction, float targetPos, boolean rangeOfSelf) {
    }
}
