/*
 * Carries polyline operations from the controller onto ArrowPolyline overlays held by the map
 * view, and also serves as the click listener for that overlay class. Adding builds and registers
 * an ArrowPolyline, then links it to the returned Polyline so a tap can be reported with the
 * public object. Later calls find the overlay by id under the map view's overlayLock, change it,
 * refresh it and request a render outside the lock. Taps arrive through onOverlayClick and go to
 * whatever OnPolylineClickListener was last set.
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import android.view.View;

import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import java.util.List;

public final class MapPolylineDelegate extends PolylineDelegate implements OverlayClickListener {
	
	private MapContext2 mapView = null;
	/**
	 * Set through setOnPolylineClickListener; while null, taps are reported as not handled.
	 */
	private TencentMap.OnPolylineClickListener clickListener = null;
	public MapPolylineDelegate(View map) {
		mapView = (MapContext2)map;
		// Registers itself only when no listener is set for ArrowPolyline yet, so with several
		// delegates on one view the first one keeps receiving taps.
		if(mapView.getOverlayClickListener(ArrowPolyline.class) == null) {
			mapView.setOverlayClickListener(ArrowPolyline.class, this);
		}
	}
	
	public void unbind() {
		// Drops the click listener registered for ArrowPolyline; with the map view then null,
		// later calls that check it do nothing.
		mapView.removeOverlayClickListener(ArrowPolyline.class);
		mapView = null;
	}

	@Override
	Polyline addPolyline(PolylineOptions opts, PolylineController controller) {
		Polyline lineAdd = null;
		ArrowPolyline polylineOverlay = null;
		if (mapView != null) {
			polylineOverlay = new ArrowPolyline(mapView);

			polylineOverlay.applyOptions(opts);
			polylineOverlay.refresh();

			// When the map view rejects the overlay, null is returned before any Polyline is
			// built.
			final boolean boAddResult = mapView.addOverlay(polylineOverlay);
			if (boAddResult) {
				mapView.getMapController().requestRender();
			} else {
				return null;
			}
			lineAdd = new Polyline(opts, controller, polylineOverlay.getId());
			// This back-link lets onOverlayClick hand the public Polyline to the listener.
			polylineOverlay.setPolyline(lineAdd);
		}
		return lineAdd;
	}

	@Override
	void removePolyline(String strId) {
		if (mapView != null) {
			mapView.removeOverlay(strId, true);
			mapView.getMapController().requestRender();
		}
	}

	@Override
	void setColor(String strId, int color) {
		if (mapView != null) {
			synchronized (mapView.overlayLock) {
				BaseOverlay overlay = mapView.getOverlay(strId);
				if (overlay == null) {
					return;
				} else {
					// A polyline's color is kept as the overlay's stroke color.
					overlay.setStrokeColor(color);
					overlay.refresh();
				}
			}
			mapView.getMapController().requestRender();
		}
	}

	@Override
	void setGeodesic(String strId, boolean geodesic) {
		
	}

	@Override
	void setPoints(String strId, List<LatLng> points) {
		if (mapView != null) {
			synchronized (mapView.overlayLock) {
				BaseOverlay overlay = mapView.getOverlay(strId);
				if (overlay == null) {
					return;
				}
				if (!(overlay instanceof ArrowPolyline)) {
					return;
				}
				ArrowPolyline polylineOverlay = (ArrowPolyline) overlay;

				// The LatLng list goes to the overlay as is, with no GeoPoint conversion here.
				polylineOverlay.setPoints(points);
				polylineOverlay.refresh();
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
					overlay.refresh();
				}
			}
			mapView.getMapController().requestRender();
		}
	}

	@Override
	void setWidth(String strId, float width) {
		if (mapView != null) {
			synchronized (mapView.overlayLock) {
				BaseOverlay overlay = mapView.getOverlay(strId);
				if (overlay == null) {
					return;
				} 
				// Width only applies to an ArrowPolyline; another overlay type under the id is
				// skipped.
				if (!(overlay instanceof ArrowPolyline)) {
					return;
				}
				final ArrowPolyline polylineOverlay = (ArrowPolyline) overlay;
				polylineOverlay.setStrokeWidth(width);
				polylineOverlay.refresh();
			}
			mapView.getMapController().requestRender();
		}
	}

	@Override
	void setZIndex(String strId, float zIndex) {
		if (mapView != null) {
			mapView.setOverlayZIndex(strId, zIndex);
			mapView.getMapController().requestRender();
		}
	}

	@Override
	void clear() {
		// Removes every ArrowPolyline overlay in one call; no render is requested here.
		mapView.clearOverlays(ArrowPolyline.class);
	}
	
	@Override
	void setOnPolylineClickListener(TencentMap.OnPolylineClickListener l) {
		clickListener = l;
	}

	@Override
	void setArrow(String strId, boolean arrow) {
		if (mapView != null) {
			synchronized (mapView.overlayLock) {
				BaseOverlay overlay = mapView.getOverlay(strId);
				if (overlay == null) {
					return;
				}
				if (!(overlay instanceof ArrowPolyline)) {
					return;
				}
				ArrowPolyline polylineOverlay = (ArrowPolyline) overlay;
				polylineOverlay.setArrow(arrow);
				polylineOverlay.refresh();
			}
			mapView.getMapController().requestRender();
		}
	}

	@Override
	void setColors(String strId, int[] colors, int[] indexs) {
		if (mapView != null) {
			synchronized (mapView.overlayLock) {
				BaseOverlay overlay = mapView.getOverlay(strId);
				if (overlay == null) {
					return;
				}
				if (!(overlay instanceof ArrowPolyline)) {
					return;
				}
				ArrowPolyline polylineOverlay = (ArrowPolyline) overlay;
				// colors and indexs are passed on together unchecked; how they pair is up to
				// ArrowPolyline.setColors.
				polylineOverlay.setColors(colors, indexs);
				polylineOverlay.refresh();
			}
			mapView.getMapController().requestRender();
		}
	}

	@Override
	void setColorRange(String strId, int index, int length) {
		if (mapView != null) {
			synchronized (mapView.overlayLock) {
				BaseOverlay overlay = mapView.getOverlay(strId);
				if (overlay == null) {
					return;
				}
				if (!(overlay instanceof ArrowPolyline)) {
					return;
				}
				ArrowPolyline polylineOverlay = (ArrowPolyline) overlay;
				// index and length reach setSegment unchanged.
				polylineOverlay.setSegment(index, length);
				polylineOverlay.refresh();
			}
			mapView.getMapController().requestRender();
		}
	}
	
	/**
	 * 清除一段线的路线
	 */
	@Override
	void clearPoints(String strId) {
		if(mapView!=null) {
			synchronized (mapView.overlayLock) {
				final BaseOverlay overlay = mapView.getOverlay(strId);
				if (overlay == null) {
					return;
				}
				if(!(overlay instanceof ArrowPolyline)) {
					return;
				}
				final ArrowPolyline arrow = (ArrowPolyline) overlay;
				// Clearing works by stopping the overlay's animation and refreshing; the point
				// list is not touched here.
				arrow.stopAnimation();
				arrow.refresh();
			}
			mapView.getMapController().requestRender();
		}
		
	}


	@Override
	public boolean onOverlayClick(BaseOverlay overlay, boolean boFromGesture, GeoPoint tapPoint) {
		boolean result = false;
		
		// The cast relies on only ArrowPolyline overlays reaching this listener, as registered in
		// the constructor.
		ArrowPolyline line = (ArrowPolyline) overlay;
		if (this.clickListener != null) {
			// The tap is converted to LatLng only when a listener exists; its return value becomes
			// the result, and false means not handled.
			LatLng point = GeoUtils.toLatLng(tapPoint);
			result = clickListener.onPolylineClick(line.getPolyline(), point);
		}
		
		return result;
	}

	@Override
	void setTexture(String strId, final String textureName) {
		if(mapView != null) {
			synchronized(mapView.overlayLock) {
				final BaseOverlay glOverlay = mapView.getOverlay(strId);
				if(glOverlay == null) {
					return;
				}
				if(!(glOverlay instanceof ArrowPolyline)) {
					return;
				}
				final ArrowPolyline arrow = (ArrowPolyline)glOverlay;
				// The texture name is stored and a render requested, with no refresh call.
				arrow.setTextureName(textureName);
			}
			mapView.getMapController().requestRender();
		}
	}
}
