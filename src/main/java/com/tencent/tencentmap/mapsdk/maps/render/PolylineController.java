package com.tencent.tencentmap.mapsdk.maps.render;

import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import java.util.List;

/**
 * 折线控制
 * @ClassName: PolylineController
 */
public final class PolylineController {
	
	private PolylineDelegate delegate = null;
	
	public PolylineController(PolylineDelegate delegate) {
		this.delegate = delegate;
	}
	
	public void unbind() {
		if(delegate!=null) {
			delegate = null;
		}
	}
	
	/**
	 * 创建折线，并返回折线对象
	 * 
	 * @param polylineOptions
	 * @return
	 */
	public final Polyline addPolyline(final PolylineOptions polylineOptions) {
		if(delegate==null) {
			return null;
		}
		// Passing this lets the returned Polyline route later edits back through this controller.
		return delegate.addPolyline(polylineOptions, this);
	}
	
	/**
	 * 删除地图上指定的折线
	 * 
	 * @param strId
	 */
	public final void removePolyline(final String strId) {
		if(delegate!=null) {
			delegate.removePolyline(strId);
		}
	}
	
	/**
	 * 设置折线颜色
	 * 
	 * @param strId
	 * @param color
	 */
	public final void setColor(final String strId, final int color) {
		if(delegate!=null) {
			delegate.setColor(strId, color);
		}
	}
	
	/**
	 * 设置渐变颜色
	 * 
	 * @param strId
	 * @param colors
	 * @param indexs
	 */
	public final void setColors(final String strId, final int[] colors, final int[] indexs) {
		// Both arrays pass through unchanged; nothing here checks that their lengths match.
		if(delegate!=null) {
			delegate.setColors(strId, colors, indexs);
		}
	}
	
	/**
	 * 设置是否显示为大地线
	 * 
	 * @param strId
	 * @param geodesic
	 */
	public final void setGeodesic(final String strId, final boolean geodesic) {
		if(delegate!=null) {
			delegate.setGeodesic(strId, geodesic);
		}
	}
	
	/**
	 * 设置折线的点
	 * 
	 * @param strId
	 * @param points
	 */
	public final void setPoints(final String strId, final List<LatLng> points) {
		if(delegate!=null) {
			delegate.setPoints(strId, points);
		}
	}
	
	/**
	 * 设置折线中某一段的颜色
	 * 
	 * @param strId
	 * @param index
	 * @param length
	 */
	public final void setColorRange(final String strId, final int index, final int length) {
		// index and length are forwarded as given, with no range check here.
		if(delegate!=null) {
			delegate.setColorRange(strId, index, length);
		}
	}
	
	/**
	 * 清除一段线的路线
	 * @param strId
	 */
	public final void clearPoints(final String strId) {
		// In MapPolylineDelegate this stops the line's animation; the overlay itself stays on the
		// map.
		if(delegate!=null) {
			delegate.clearPoints(strId);
		}
	}
	
	/**
	 * 指定是否显示
	 * 
	 * @param strId
	 * @param visible
	 */
	public final void setVisible(final String strId, final boolean visible) {
		if(delegate!=null) {
			delegate.setVisible(strId, visible);
		}
	}
	
	/**
	 * 设置是否显示为箭尾
	 * 
	 * @param strId
	 * @param arrow
	 */
	public final void setArrow(final String strId, boolean arrow) {
		if(delegate!=null) {
			delegate.setArrow(strId, arrow);
		}
	}
	
	/**
	 * 设置折线的宽度
	 * 
	 * @param strId
	 * @param width
	 */
	public final void setWidth(final String strId, final float width) {
		if(delegate!=null) {
			delegate.setWidth(strId, width);
		}
	}
	
	/**
	 * 设置地图上折线覆盖物的叠加顺序。
	 * 
	 * @param strId
	 * @param zIndex
	 */
	public final void setZIndex(final String strId, final float zIndex) {
		if(delegate!=null) {
			delegate.setZIndex(strId, zIndex);
		}
	}
	
	/**
	 * 删除该地图上所有折线覆盖物
	 */
	public final void clear() {
		if(delegate!=null) {
			delegate.clear();
		}
	}
	
	/**
	 * 设置折线被点击的回调监听
	 * 
	 * @param l
	 */
	public void setOnPolylineClickListener(TencentMap.OnPolylineClickListener l) {
		// Replaces any earlier listener; null turns click callbacks off.
		if(delegate!=null) {
			delegate.setOnPolylineClickListener(l);
		}
	}
	
	public void setTexture(String id, final String textureName) {
		if(delegate!=null) {
			delegate.setTexture(id, textureName);
		}
	}
}
