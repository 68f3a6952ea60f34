/*
 * Carries polygon operations from the controller onto overlays held by the map view. Adding builds
 * a PolygonOverlay, applies options, refreshes it and registers it, and each later call finds the
 * overlay again by its string id. Property changes run inside the map view's overlayLock so the
 * lookup and the change happen together, and the render request is made after the lock is
 * released.
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import android.view.View;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Polygon;
import com.tencent.tencentmap.mapsdk.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.List;

public class MapPolygonDelegate extends PolygonDelegate {
	
	private MapContext2 mapView = null;
	
	public MapPolygonDelegate(View map) {
		// The view is cast straight to MapContext2, so only a view of that type can be passed.
		mapView = (MapContext2)map;
	}
	
	public void unbind() {
		//bind时没有操作渲染引擎，所以这里没有什么需要解绑的
		mapView = null;
	}

	@Override
	Polygon addPolygon(PolygonOptions options, PolygonController controller) {
		Polygon polygon = null;
		if (mapView != null) {
			PolygonOverlay polygonOverlay = new PolygonOverlay(mapView);

			// Options are applied and the overlay refreshed before it is added, so it is complete
			// when first registered.
			polygonOverlay.applyOptions(options);
			polygonOverlay.refresh();

			final boolean boAddResult = mapView.addOverlay(polygonOverlay);
			// If the map view refuses the overlay, no Polygon is made and null is returned; the
			// Polygon keeps the overlay id so later controller calls can find it.
			if (boAddResult) {
				mapView.getMapController().requestRender();
				polygon = new Polygon(options, controller, polygonOverlay.getId());
			}
		}
		return polygon;
	}

	@Override
	void removePolygon(String strId) {
		if (mapView != null) {
			mapView.removeOverlay(strId, true);
			mapView.getMapController().requestRender();
		}
	}

	@Override
	void setFillColor(String strId, int color) {
		if (mapView != null) {
			synchronized (mapView.overlayLock) {
				BaseOverlay overlay = mapView.getOverlay(strId);
				// An unknown or already removed id is ignored and no render is requested.
				if (overlay == null) {
					return;
				} else {
					overlay.setFillColor(color);
				}
			}
			mapView.getMapController().requestRender();
		}
	}

	@Override
	void setPoints(String strId, List<LatLng> points) {
		if (mapView != null) {
			PolygonOverlay polygonOverlay;
			synchronized (mapView.overlayLock) {
				BaseOverlay overlay = mapView.getOverlay(strId);
				if (overlay == null) {
					return;
				}
				// Only a PolygonOverlay has vertices to replace; another overlay type under this
				// id is left unchanged.
				if (!(overlay instanceof PolygonOverlay)) {
					return;
				}
				polygonOverlay = (PolygonOverlay) overlay;

				// Conversion happens inside the lock; toGeoPoints gives null for null or empty
				// input.
				final ArrayList<GeoPoint> listGeos = toGeoPoints(points);
				polygonOverlay.setGeoPoints(listGeos);
				polygonOverlay.refresh();
			}
			mapView.getMapController().requestRender();
		}
	}
	
	@Override
	void setStrokeColor(String strId, int color) {
		if (mapView != null) {
			synchronized (mapView.overlayLock) {
				BaseOverlay overlay = mapView.getOverlay(strId);
				if (overlay == null) {
					return;
				} else {
					overlay.setStrokeColor(color);
				}
			}
			mapView.getMapController().requestRender();
		}
	}

	@Override
	void setStrokeWidth(String strId, float width) {
		if (mapView != null) {
			synchronized (mapView.overlayLock) {
				BaseOverlay overlay = mapView.getOverlay(strId);
				if (overlay == null) {
					return;
				} else {
					overlay.setStrokeWidth(width);
				}

			}
			mapView.getMapController().requestRender();
		}
	}
	
	@Override
	void setVisible(String strId, boolean visible) {
		if (mapView != null) {
			synchronized (mapView.overlayLock) {
				BaseOverlay overlay = mapView.getOverlay(strId);
				if (overlay == null) {
					return;
				} else {
					overlay.setVisible(visible);
				}
			}
			mapView.getMapController().requestRender();
		}
	}

	@Override
	void setZIndex(String strId, float zIndex) {
		if (mapView != null) {
			// The z-index goes through the map view rather than the overlay, without taking
			// overlayLock here.
			mapView.setOverlayZIndex(strId, zIndex);
			mapView.getMapController().requestRender();
		}
	}
	
	/**
	 * Returns null, not an empty list, for null or empty input; null entries and points GeoUtils
	 * cannot convert are dropped, so [A, null, B] yields two GeoPoints.
	 */
	private ArrayList<GeoPoint> toGeoPoints(List<LatLng> listlatlngs) {
		ArrayList<GeoPoint> geoPts = null;
		if (listlatlngs != null) {
			final int iLatLngSize = listlatlngs.size();
			if (iLatLngSize > 0) {
				geoPts = new ArrayList<GeoPoint>();
				for(int i = 0; i < iLatLngSize; i++) {
					LatLng latlng = listlatlngs.get(i);
					if (latlng != null) {
						final GeoPoint geoPt = GeoUtils.toGeoPoint(latlng);
						if (null != geoPt) {
							geoPts.add(geoPt);
						}
					}
				}
			}
		}

		return geoPts;
	}

	@Override
	void clear() {
		// Removes every PolygonOverlay in one call; no render is requested here.
		mapView.clearOverlays(PolygonOverlay.class);
	}
}
