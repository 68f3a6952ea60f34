/*
 * Contract for a touch detector that reports scaling and dragging state and notifies an
 * OnGestureListener.
 */
package cn.sellerex.angel.rider.view.photoview.gestures;

import android.view.MotionEvent;

public interface GestureDetector {

    boolean isScaling();

    boolean isDragging();

    void setOnGestureListener(OnGestureListener listener);

    boolean onTouchEvent(MotionEvent ev);

}
