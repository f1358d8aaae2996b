// Stand-in for AMap location (com.amap.api.location): the options change nothing here.
package com.amap.api.location;

/**
 * Location options; the stand-in client always takes one fix.
 */
public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    public enum AMapLocationPurpose {
        SignIn
    }

    public void setLocationMode(AMapLocationMode mode) {
    }

    public void setLocationPurpose(AMapLocationPurpose purpose) {
    }

    public void setInterval(long interval) {
    }

    public void setOnceLocation(boolean onceLocation) {
    }
}
