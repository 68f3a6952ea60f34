package com.tencent.tencentmap.mapsdk.maps.render;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.TencentMapGestureListener;

/**
 * map controller代理类
 */
public class MapControllerProxy {
	/**
	 * Null after release(). Every method then does nothing or returns a fallback value.
	 */
	private MapControllerDelegate controller = null;
	private TencentMap.ScreenShotReadyCallback screenShotCallback = null;
	public MapControllerProxy(MapControllerDelegate iDelegate)
	{
		controller = iDelegate;
	}
	public void release() {
		if(controller != null) {
			controller = null;
		}
	}
	
	
	/**
	 * 返回当前相机的状态{@link com.tencent.tencentmap.mapsdk.maps.model.CameraPosition}
	 * 
	 * @return 相机的位置/目标
	 */
	public CameraPosition getCameraPosition() {
		if(controller == null) {
			return null;
		}
		return controller.getCameraPosition();
	}
	
	
	/**
	 * 获取当前级别
	 * @return 地图当前级别
	 */
	public final float getZoomLevel(){
		// -1 marks a released proxy.
		if(controller == null) {
			return -1;
		}
		return controller.getZoomLevel();
	}
	
	
	/**
	 * 获取地图倾斜
	 * @return 当前地图倾斜角
	 */
	public final float getTiltAngle(){
		if(controller == null) {
			return -1;
		}
		return controller.getTiltAngle();
	}
	
	
	/**
	 * 移动地图到地图状态
	 * @param cameraupdate 地图的状态信息
	 */
	public final void moveCamera(CameraUpdate cameraupdate)
	{
		if(controller != null) {
			controller.moveCamera(cameraupdate);
		}
	}
	
	
	/**
	 * 设置地图状态，包含中心点/旋转角度/倾斜角
	 * @param mLocation   位置
	 * @param fRotate     旋转角度
	 * @param fTilt      倾斜角
	 * @param bo3D        地图显示状态是否为3D
	 */
	public final void setCameraState(LatLng mLocation,float fRotate,float fTilt,boolean bo3D){
		if(controller != null) {
			controller.animateNavi(mLocation, fRotate, fTilt, bo3D);
		}
	};
	
	
	/**
	 * 设置地图状态，包含中心点/缩放系数/旋转角度/倾斜角
	 * @param mLocation   位置
	 * @param fRotate     旋转角度
	 * @param fTilt      倾斜角
	 * @param fDestLevel  地图缩放系数
	 * @param bo3D        地图显示状态是否为3D
	 */
	public final void setCameraStateWithZoom(LatLng mLocation,float fRotate,float fTilt, float fDestLevel, boolean bo3D){
		if(controller != null) {
			controller.animateNaviWithLevel(mLocation, fRotate, fTilt, fDestLevel, bo3D);
		}
	}
	
	
	/**
	 * 
	 * @param mLocation   位置
	 * @param fRotate     旋转角度
	 * @param fTilt      倾斜角
	 * @param fDestLevel  地图缩放系数
	 * @param bo3D        地图显示状态是否为3D
	 */
	public final void animateCameraState(LatLng mLocation,float fRotate,float fTilt, float fDestLevel, boolean bo3D){
		if(controller != null) {
			controller.animateNaviNoFix(mLocation, fRotate, fTilt, fDestLevel, bo3D);
		}
	}
	
	
	/**
	 * 移动地图到中心/级别为指定值，有动画过程
	 * @param cameraupdate 地图状态
	 */
	public final void animateCamera(CameraUpdate cameraupdate, long duration, TencentMap.CancelableCallback callback) {
		if(controller != null) {
			controller.animateCamera(cameraupdate, duration, callback);
		}
	}
	
	
	/**
	 * 获取地图区域跨度
	 * @param leftUpper    区域左上角
	 * @param rightDown    区域右下角
	 * @return 返回设备跨度
	 */
	public final float getZoomToSpan(LatLng leftUpper,LatLng rightDown){
		// -1 once released.
		if(controller == null) {
			return -1;
		}
		return controller.getZoomForBounds(leftUpper, rightDown);	
	}
	
	
	/**
	 * 停止地图动画
	 */
	public final void stopCameraAnimation(){
		if(controller != null) {
			controller.stopAnimation();
		}	
	}
	
	
	/**
	 * 设置地图底图类型
	 * @param i 地图底图类型
	 */
	public final void setMapType(int i){
		if(controller != null) {
			controller.setMapType(i);
		}	
	}
	
	
	/**
	 * 获得地图底图类型
	 * @return 返回地图底图类型
	 */
	public final int getMapType(){
		// -1 once released.
		if(controller == null) {
			return -1;
		}
		return controller.getMapType();
	}
	
	
	/**
	 * 显示地图实时路况
	 * @param boTrafficEnable true表示显示；false表示不显示
	 */
	public final void setTrafficEnabled(boolean boTrafficEnable){
		if(controller != null) {
			controller.setTrafficEnabled(boTrafficEnable);
		}
	}
	
	
	/**
	 * 添加离线数据
	 * @param data 离线数据
	 * @param city 城市名字
	 */
	public final int addOfflineData(byte[] data, String city) {
		// -1 once released; otherwise this is the controller's own result.
		if(controller == null) {
			return -1;
		}
		return controller.setCustomStyle(data, city);
	}
	
	
	/**
	 * 是否显示实时路况
	 * @return true表示显示路况；false表示不显示路况
	 */
	public final boolean isTrafficEnabled(){
		if(controller == null) {
			return false;
		}
		return controller.isTrafficEnabled();
	}

	
	/**
	 * 注册回调，处理地图点击事件
	 * @param onmapclicklistener  地图的点击事件回调
	 */
	public final void setOnMapClickListener(TencentMap.OnMapClickListener onmapclicklistener){
		if(controller != null) {
			controller.setOnMapClickListener(onmapclicklistener);
		}
	};
	
	
	/**
	 * 设置地图长按事件
	 * @param onmaplongclicklistener 地图的长按响应回调，回调者必须实现onMapLongClick函数
	 */
	public final void setOnMapLongClickListener(final TencentMap.OnMapLongClickListener onmaplongclicklistener){
		if(controller != null) {
			controller.setOnMapLongClickListener(onmaplongclicklistener);
		}
	};
	
	
	/**
	 * 处理标记的点击事件
	 * @param onmarkerclicklistener 标记响应回调，回调者必须实现onMarkerClick函数
	 */
	public final void setOnMarkerClickListener(final TencentMap.OnMarkerClickListener onmarkerclicklistener){
		if(controller != null) {
			controller.setOnMarkerClickListener(onmarkerclicklistener);
		}
	}
	
	
	/**
	 * 处理标记信息窗的点击事件
	 * @param oninfowindowclicklistener  标记信息窗点击事件回调，回调者必须实现onInfoWindowClick函数
	 */
	public final void setOnInfoWindowClickListener(final TencentMap.OnInfoWindowClickListener oninfowindowclicklistener){
		if(controller != null) {
			controller.setOnInfoWindowClickListener(oninfowindowclicklistener);
		}
	}
	
	
	/**
	 * 设置地图移动回调函数
	 * @param oncamerachangelistener 地图移动回调，回调者必须实现onCameraChange函数
	 */
	public final void setOnCameraChangeListener(TencentMap.OnCameraChangeListener oncamerachangelistener){
		if(controller != null) {
			controller.setOnCameraChangeListener(oncamerachangelistener);
		}
	}
	
	
	/**
	 * 通知地图暂停
	 */
	public void onPause(){
		// Lifecycle calls after release() are dropped.
		if(controller != null) {
			controller.onPause();
		}
	}
	
	
	/**
	 * 执行地图恢复
	 */
	public void onResume(){
		if(controller != null) {
			controller.onResume();
		}
	}
	
	
	/**
	 * 通知地图启动
	 */
	public void onStart(){
		if(controller != null) {
			controller.onStart();
		}
	};
	
	
	/**
	 * 通知地图停止
	 */
	public void onStop(){
		if(controller != null) {
			controller.onStop();
		}
		
	};
	
	
	/**
	 * 通知地图销毁
	 */
	public void onDestroy(){
		if(controller != null) {
			controller.onDestroy();
		}
	}
	
	
	/**
	 * 通知地图内存不足
	 */
	public void onLowMemory(){
		if(controller != null) {
			controller.onLowMemory();
		}
	}
	
	
	/**
	 * 设置快照渲染handler
	 * @param handler 快照渲染handler
	 * @param config 快照位图格式
	 */
	public void setRenderHandler(Handler handler, Bitmap.Config config) {
		if(controller != null) {
			controller.snapshot(handler, config);
		}
	}
	
	
	/**
	 * 设置缩放灵敏度
	 * @param itype 灵敏度类型
	 * @param frate 缩放参数
	 */
	public void setGestureRate(int itype,float frate){
		if(controller != null) {
			controller.setElementScale(itype, frate);
		}
	}
	
	
	/**
	 * 获得缩放灵敏度
	 * @param itype 灵敏度类型
	 * @return 返回灵敏度
	 */
	public float getGestureRate(int itype){
		// 0 once released, unlike the -1 used by the zoom and tilt getters.
		if(controller == null) {
			return 0.0f;
		}
		return controller.getElementScale(itype);
	}
	
	
	/**
	 * 设置锚点
	 * @param ianchor 锚点
	 */
	public void setAnchor(int ianchor){
		if(controller != null) {
			controller.setLogoAnchor(ianchor);
		}
	}
	
	
	/**
	 * 设置Logo可见
	 * @param visible true表示可见；false表示不可见
	 */
	public final void setLogoVisible(boolean visible)
	{
		if(controller != null) {
			controller.setLogoVisible(visible);
		}
	}
	
	
	/**
	 * 设置左间距
	 * @param iPixels 左间距
	 */
	public final void setLeftPadding(int iPixels){
		if(controller != null) {
			controller.setLogoMarginX(iPixels);
		}
	}
	
	
	/**
	 * 设置右间距
	 * @param iPixels 右间距
	 */
	public final void setRightPadding(int iPixels){
		if(controller != null) {
			controller.setLogoMarginY(iPixels);
		}
	}
	
	
	/**
	 * 根据经纬度获取城市名字
	 * @param mlatlng 经纬度
	 * @return 返回城市名字	
	 */
	public final String getCityName(LatLng mlatlng){
		// Null once released.
		if(controller == null) {
			return null;
		}
		return controller.getCityAt(mlatlng);
	}
	
	
	/**
	 * 设置地图手势监听
	 * @param listner 手势监听
	 */
	public final void setGestureListener(TencentMapGestureListener listner){
		if(controller != null) {
			controller.setGestureListener(listner);
		}
	}
	
	
	/**
	 * 是否显示指南针
	 * @param boVisible true表示显示；false表示不显示
	 */
	public final void setCompassVisible(boolean boVisible){
		if(controller != null) {
			controller.setCompassVisible(boVisible);
		}
	}
	
	/**
	 * 设置在视图上方的上边界
	 */
	public void setTopPadding(int padding)
	{
		if(controller != null) {
			controller.setCompassPadding(padding);
		}
	}
	
	/**
	 * 由视图中相应四角的边距值来确定地图级别
	 * @param ipadleft 左边距
	 * @param ipadright 右边距
	 * @param ipadtop 上边距
	 * @param ipadbom 下边距
	 * @param latlngLeftDown  左下角的经纬度
	 * @param latlngRightUp  右上角的经纬度
	 * @param mapCenter 地图中心点
	 * @return 返回地图状态缩放属性
	 */
	public float getZoomForPadding(int ipadleft,int ipadright,int ipadtop,int ipadbom,LatLng latlngLeftDown,LatLng latlngRightUp,LatLng mapCenter){
		// 0 once released.
		if(controller == null) {
			return 0.0f;
		}
        return controller.zoomToBoundsCenter(ipadleft, ipadright, ipadtop, ipadbom, latlngLeftDown, latlngRightUp, mapCenter);
	}
	
	/**
	 * 根据相应的倾斜角确定地图级别
	 * @param bound 地图边框，封装边框左右两个LatLng信息；
	 * @param skewangle 倾斜角
	 * @param topPadding 上边距
	 * @param bo3D  视图3D显示
	 * @return 返回地图状态缩放属性
	 */
	public float getZoomForBounds(LatLngBounds bound, float skewangle,int topPadding, boolean bo3D){
		if(controller == null) {
			return 0.0f;
		}
		return controller.getNaviZoomLevel(bound, skewangle,topPadding, bo3D);
	}
	
	/**
	 * 根据行车方向的跨度确定地图级别
	 * @param curPos 当前位置
	 * @param nextPos 下一位置
	 * @param skewangle 倾斜角
	 * @param rotateanble 旋转角度
	 * @param topPadding 上边距
	 * @param bo3D 视图3D显示
	 * @return 返回地图状态缩放属性
	 */
	public float getZoomForRoute(LatLng curPos, LatLng nextPos, float skewangle,float rotateanble, int topPadding, boolean bo3D){
		if(controller == null) {
			return 0.0f;
		}
		return controller.getNaviZoomLevelBetween(curPos, nextPos, skewangle, rotateanble,topPadding, bo3D);
	}
	
	/**
	 * 设置缩放旋转X轴固定位置
	 * @param x X轴位置
	 * @param y Y轴位置
	 */
	public void setPivotX(float x, float y){
		if(controller != null) {
			controller.setAnchorRatio(x, y);
		}
	}
	
	
	/**
	 * 设置缩放旋转Y轴固定位置
	 * @param x X轴位置
	 * @param y Y轴位置
	 */
	public void setPivotY(float x, float y){
		if(controller != null) {
			controller.setCenterRatio(x, y);
		}
	}
	
	
	/**
	 * 设置缩放旋转的参数
	 * @param xratio X轴参数
	 * @param yratio Y轴参数
	 */
	public void setPivotRatio(float xratio, float yratio){
		if(controller != null) {
			controller.setScaleAnchor(xratio, yratio);
		}
	}
	
	
	/**
	 * 获取当前城市的代码
	 * @return 城市代码
	 */
	public String getCityCode(){
		// Empty string once released, whereas getCityName returns null.
		if(controller == null) {
			return "";
		}
		return controller.getCityCode();
	}
	
	/**
	 * 设置指南针回调
	 * @param listener 指南针回调
	 */
	public final void setOnCompassClickListener(TencentMap.OnCompassClickedListener listener){
		if(controller != null) {
			controller.setOnCompassClickedListener(listener);
		}
	}
	
	/**
	 * Bound to the main looper, so the callback always runs on the UI thread. Only message code 0
	 * is handled.
	 */
	private Handler screenShotHandler = new Handler(Looper.getMainLooper()){
		@Override
		public void handleMessage(Message msg) {
			if(msg != null && msg.what == 0) {
				if(screenShotCallback != null) {
					// msg.obj must hold a Bitmap, or the cast throws.
					Bitmap bmp = (Bitmap) msg.obj;
					screenShotCallback.onScreenShotReady(bmp);
				}
				// Cleared after one delivery, so each takeScreenShot call gets at most one result.
				screenShotCallback = null;
			}
		}
	};
	/**
	 * Only one request is tracked. A second call before the first bitmap arrives replaces the
	 * callback, and the first caller gets nothing. Once released, the callback is not stored.
	 */
	public void takeScreenShot(TencentMap.ScreenShotReadyCallback callback, Bitmap.Config config) {
		if(controller != null) {
			screenShotCallback = callback;
			// Goes through this proxy's own setRenderHandler, which checks for release again.
			setRenderHandler(screenShotHandler, config);
		}
	}
	
	public void setOnMapLoadedCallback(TencentMap.OnMapLoadedCallback callback){
		if(controller != null){
			controller.setOnMapLoadedCallback(callback);
		}
	}
}
