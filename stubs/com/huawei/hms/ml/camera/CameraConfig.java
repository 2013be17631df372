// Plain stand-in for the HMS ML camera helper (com.huawei.hms.ml.camera, not served here).
package com.huawei.hms.ml.camera;

import android.graphics.Point;

public class CameraConfig {
    final int orientation;
    final Point expectSize;

    private CameraConfig(int orientation, Point expectSize) {
        this.orientation = orientation;
        this.expectSize = expectSize;
    }

    public static class Factory {
        private int orientation;
        private Point expectSize = new Point(1920, 1080);

        /** Display rotation of the preview in degrees. */
        public Factory setCameraOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Factory setRecordingHint(boolean hint) {
            return this;
        }

        public Factory setCameraExpectSize(Point size) {
            expectSize = size;
            return this;
        }

        public CameraConfig create() {
            return new CameraConfig(orientation, expectSize);
        }
    }
}
