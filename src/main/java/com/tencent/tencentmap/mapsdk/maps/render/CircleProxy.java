/*
 * Forwards each circle operation to a CircleControllerBase, naming the target circle by its string
 * id. Once release() drops the controller, every method does nothing and addCircle returns null,
 * so Circle objects still held by callers can no longer change the map.
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import com.tencent.tencentmap.mapsdk.maps.model.Circle;
import com.tencent.tencentmap.mapsdk.maps.model.CircleOptions;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public final class CircleProxy
{
 /**
  * Null once release() has run, or if the constructor was given null; each method checks it before
  * forwarding.
  */
 private CircleControllerBase delegate=null;

    public CircleProxy(CircleControllerBase controller)
    {
        delegate=controller;
    }

    public void release()
    {
        if(delegate!=null)
        {
            delegate=null;
        }
    }

    public Circle addCircle(CircleOptions circleoptions)
    {
        if(delegate==null)
            return null;

        // The controller hands this proxy to the Circle it builds, so that Circle is tied to this
        // proxy rather than directly to the controller.
        return delegate.addCircle(circleoptions,this);
    }

    /**
     * An unknown id is passed on unchanged; how it is handled is up to the controller.
     */
    public void removeCircle(String strId)
    {
        if(delegate!=null)
            delegate.removeCircle(strId);
    }

    public void setCircleCenter(String strId, LatLng latlng)
    {
        if(delegate!=null)
            delegate.setCircleCenter(strId,latlng);
    }

    public void setStrokeColor(String strId, int color)
    {
        if(delegate!=null)
            delegate.setStrokeColor(strId,color);
    }

    public void setRadius(String strId, double radius)
    {
        if(delegate!=null)
            delegate.setRadius(strId,radius);
    }

    public void setFillColor(String strId, int color)
    {
        if(delegate!=null)
            delegate.setFillColor(strId,color);
    }

    public void setStrokeWidth(String strId, float width)
    {
        if(delegate!=null)
            delegate.setStrokeWidth(strId,width);
    }


    public void setVisible(String strId, boolean visible)
    {
        if(delegate!=null)
            delegate.setVisible(strId,visible);
    }

    public void setZIndex(String strId, float zIndex)
    {
        if(delegate!=null)
            delegate.setZIndex(strId,zIndex);
    }

    public void clearCircles()
    {
        if(delegate!=null)
            delegate.clearCircles();
    }

}
