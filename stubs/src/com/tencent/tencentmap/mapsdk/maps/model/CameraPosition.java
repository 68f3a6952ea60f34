/*
 * Stand-in for model.CameraPosition of Tencent's map SDK (tencent-map-vector-sdk). The served
 * 4.3.9.9 loads a native engine and fails with UnsatisfiedLinkError, and lacks members the app
 * calls. Plain stand-in holding state.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

/**
 * Where the map looks: its centre, zoom level, rotation and skew (degrees).
 */
public final class CameraPosition {
    public final LatLng target;
    public final float zoom;
    public final float rotate;
    public final float skew;

    private CameraPosition(LatLng target, float zoom, float rotate, float skew) {
        this.target = target;
        this.zoom = zoom;
        this.rotate = rotate;
        this.skew = skew;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private LatLng target;
        private float zoom;
        private float rotate;
        private float skew;

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public Builder rotate(float rotate) {
            this.rotate = rotate;
            return this;
        }

        public Builder skew(float skew) {
            this.skew = skew;
            return this;
        }

        public CameraPosition build() {
            return new CameraPosition(target, zoom, rotate, skew);
        }
    }
}
