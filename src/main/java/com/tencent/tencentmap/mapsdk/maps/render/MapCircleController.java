/*
 * Carries out the circle operations behind CircleProxy on a MapContext2 view. It registers itself
 * as the view's controller for CircleOverlay, builds a CircleOverlay from the options, and later
 * finds that overlay by id to change its center, colors, radius, stroke width or visibility. Each
 * of these setters looks up and changes the overlay while holding mapView.lock, then calls refresh
 * after leaving the lock. Once release() has cleared mapView, the null-checked methods return
 * without doing anything.
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import android.view.View;

import com.tencent.tencentmap.mapsdk.maps.model.Circle;
import com.tencent.tencentmap.mapsdk.maps.model.CircleOptions;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public final class MapCircleController extends CircleControllerBase implements OverlayClickListener
{
    /**
     * Cast from the View passed in, so building this with a view that is not a MapContext2 throws
     * ClassCastException.
     */
    private MapContext2 mapView = null;

    public MapCircleController(View map)
    {
        super();
        mapView = (MapContext2)map;
        // Registers only if no controller is set for CircleOverlay yet, so a second instance
        // leaves the first one registered.
        if(mapView.getOverlayController(CircleOverlay.class)==null)
        {
            mapView.putOverlayController(CircleOverlay.class,this);
        }
    }

    public void release()
    {
        mapView.removeOverlayController(CircleOverlay.class);
        mapView = null;
    }

    @Override
    public boolean onOverlayClick(BaseOverlay overlay, boolean boFromGesture, GeoPoint tapPoint) {
        // Returns false for every tap and takes no action on circle clicks.
        return false;
    }

    @Override
    Circle addCircle(CircleOptions circleoptions, CircleProxy contr)
    {
        Circle cirAdd = null;
        if(mapView!=null)
        {
            CircleOverlay circleOverlay = new CircleOverlay(mapView);
            // The options are applied and build() is called before the view sees the overlay, so
            // it is complete once added.
            circleOverlay.setOptions(circleoptions);
            circleOverlay.build();
            boolean boAddResult = mapView.addOverlay(circleOverlay);

            if(boAddResult)
            {
                mapView.getMapController().refresh();
                // The Circle takes the overlay's id, which the setters below use to find it again;
                // setCircle then links the overlay back to its Circle.
                cirAdd =  new Circle(circleoptions,contr,circleOverlay.getId());
                circleOverlay.setCircle(cirAdd);
            }
        }
        // Null when the view is released or when addOverlay refuses the overlay.
        return cirAdd;
    }

    @Override
    void removeCircle(String strId)
    {
        if(mapView!=null)
        {
            mapView.removeOverlay(strId, true);
            mapView.getMapController().refresh();
        }
    }

    @Override
    void setCircleCenter(String strId, LatLng latlng)
    {
        // A null latlng is ignored entirely, and no refresh happens.
        if(mapView !=null&& latlng!=null)
        {
            // The lookup and the change share one hold on mapView.lock, so other code that takes
            // the same lock cannot remove or swap the overlay in between.
            synchronized (mapView.lock)
            {
                BaseOverlay overlay = mapView.getOverlay(strId);
                if(overlay==null)
                    return;

                // An id that belongs to some other overlay type is ignored; returning from inside
                // the block also skips the refresh.
                if(!(overlay instanceof CircleOverlay))
                    return;

                CircleOverlay circleOverlay = (CircleOverlay)overlay;
                GeoPoint center = GeoUtils.toGeoPoint(latlng);
                circleOverlay.setCenter(center);
            }
            // Refresh runs only after the lock is released.
            mapView.getMapController().refresh();
        }
    }

    @Override
    void setStrokeColor(String strId, int color)
    {
        if(mapView !=null)
        {
            synchronized (mapView.lock)
            {
                BaseOverlay overlay = mapView.getOverlay(strId);
                if(overlay==null)
                    return;

                if(!(overlay instanceof CircleOverlay))
                    return;

                CircleOverlay circleOverlay = (CircleOverlay)overlay;
                circleOverlay.setStrokeColor(color);
            }
            mapView.getMapController().refresh();
        }
    }

    @Override
    void setRadius(String strId, double radius)
    {
        if(mapView !=null)
        {
            synchronized (mapView.lock)
            {
                BaseOverlay overlay = mapView.getOverlay(strId);
                if(overlay==null)
                    return;

                if(!(overlay instanceof CircleOverlay))
                    return;

                CircleOverlay circleOverlay = (CircleOverlay)overlay;
                circleOverlay.setRadius(radius);
            }
            mapView.getMapController().refresh();
        }
    }

    @Override
    void setFillColor(String strId, int color)
    {
        if(mapView !=null)
        {
            synchronized (mapView.lock)
            {
                BaseOverlay overlay = mapView.getOverlay(strId);
                if(overlay==null)
                    return;

                if(!(overlay instanceof CircleOverlay))
                    return;

                CircleOverlay circleOverlay = (CircleOverlay)overlay;
                circleOverlay.setFillColor(color);
            }
            mapView.getMapController().refresh();
        }
    }

    @Override
    void setStrokeWidth(String strId, float width)
    {
        if(mapView !=null)
        {
            synchronized (mapView.lock)
            {
                BaseOverlay overlay = mapView.getOverlay(strId);
                if(overlay==null)
                    return;

                if(!(overlay instanceof CircleOverlay))
                    return;

                CircleOverlay circleOverlay = (CircleOverlay)overlay;
                circleOverlay.setStrokeWidth(width);
            }
            mapView.getMapController().refresh();
        }
    }


    @Override
    void setVisible(String strId, boolean visible)
    {
        if(mapView !=null)
        {
            synchronized (mapView.lock)
            {
                BaseOverlay overlay = mapView.getOverlay(strId);
                if(overlay==null)
                    return;

                if(!(overlay instanceof CircleOverlay))
                    return;

                CircleOverlay circleOverlay = (CircleOverlay)overlay;
                circleOverlay.setVisible(visible);
            }
            mapView.getMapController().refresh();
        }
    }

    @Override
    void setZIndex(String strId, float zIndex)
    {
        if(mapView !=null)
        {
            // Unlike the other setters, the z-index goes through the view without taking the lock,
            // since ordering belongs to the view and not to the overlay.
            mapView.setOverlayZIndex(strId,zIndex);
            mapView.getMapController().refresh();
        }
    }

    @Override
    void clearCircles()
    {
        // Clears through the view's registry for CircleOverlay instead of id by id, and does not
        // call refresh itself.
        mapView.clearOverlayController(CircleOverlay.class);
    }
}
