/*
 * Gives callers a stable front for polygon operations, passing each call with its polygon id to
 * the PolygonDelegate given at construction. After unbind drops the delegate, every method becomes
 * a no-op and addPolygon returns null. The controller passes itself into addPolygon so each
 * created Polygon can route later changes back through it.
 */
package com.tencent.tencentmap.mapsdk.maps.render;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Polygon;
import com.tencent.tencentmap.mapsdk.maps.model.PolygonOptions;

import java.util.List;

/**
 * 多边形控制
 * @ClassName: PolygonController
 */
public class PolygonController {
	
	private PolygonDelegate delegate = null;
	
	public PolygonController(PolygonDelegate delegate) {
		this.delegate = delegate;
	}
	
	/**
	 * Only this reference is dropped; the delegate's own unbind is not called here.
	 */
	public void unbind() {
		if(delegate!=null) {
			delegate = null;
		}
	}
	
	/**
	 * 创建多边形，并返回多边形对象。
	 * 
	 * @param options
	 * @return
	 */
	public final Polygon addPolygon(final PolygonOptions options) {
		if(delegate==null) {
			return null;
		}
		// Also returns null when the delegate could not add the overlay.
		return delegate.addPolygon(options, this);
	}
	
	/**
	 * 删除地图上已存在的多边形
	 * 
	 * @param strId
	 */
	public final void removePolygon(final String strId) {
		if(delegate!=null) {
			delegate.removePolygon(strId);
		}
	}
	
	/**
	 * 设置填充颜色
	 * 
	 * @param strId
	 * @param color
	 */
	public final void setFillColor(final String strId, final int color) {
		if(delegate!=null) {
			delegate.setFillColor(strId, color);
		}
	}
	
	/**
	 * 设置多边形的顶点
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
	 * 设置边框颜色
	 * 
	 * @param strId
	 * @param color
	 */
	public final void setStrokeColor(final String strId, final int color) {
		if(delegate!=null) {
			delegate.setStrokeColor(strId, color);
		}
	}
	
	/**
	 * 设置描边的宽度
	 * 
	 * @param strId
	 * @param width
	 */
	public final void setStrokeWidth(final String strId, final float width) {
		if(delegate!=null) {
			delegate.setStrokeWidth(strId, width);
		}
	}
	
	/**
	 * 设置图层可见性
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
	 * 设置地图上多边形覆盖物的叠加顺序。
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
	 * 删除该地图上所有多边形
	 */
	public final void clear() {
		if(delegate!=null) {
			delegate.clear();
		}
	}
}
