/*
 * Stand-in for the Baidu location SDK's fix (not served): where LocationClient found the device
 * and how (locType). This stand-in has no reverse geocoding, so the address fields stay null.
 */
package com.baidu.location;

import android.location.Location;

/**
 * Unlike the SDK's BDLocation, which has a public no-argument constructor, instances here come
 * only from LocationClient through the package-private constructor.
 */
public class BDLocation {

    /**
     * The SDK defines more location types, such as offline and server errors; only these three
     * exist here.
     */
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkLocation = 161;

    private final int locType;
    private final double latitude;
    private final double longitude;

    BDLocation(int locType, Location location) {
        this.locType = locType;
        this.latitude = location == null ? Double.MIN_VALUE : location.getLatitude();
        this.longitude = location == null ? Double.MIN_VALUE : location.getLongitude();
    }

    public int getLocType() {
        return locType;
    }

    public String getLocTypeDescription() {
        switch (locType) {
            case TypeGpsLocation:
                return "GPS location successful";
            case TypeNetWorkLocation:
                return "network location successful";
            default:
                return "no location available, check the permission and the location service";
        }
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getFloor() {
        return null;
    }

    public String getBuildingID() {
        return null;
    }

    public String getBuildingName() {
        return null;
    }

    public String getLocationDescribe() {
        return null;
    }

    public String getAddrStr() {
        return null;
    }

    public String getCountry() {
        return null;
    }

    public String getProvince() {
        return null;
    }

    public String getCity() {
        return null;
    }

    public String getDistrict() {
        return null;
    }

    public String getStreet() {
        return null;
    }

    public String getStreetNumber() {
        return null;
    }

    public String getAdCode() {
        return null;
    }

    public String getTown() {
        return null;
    }

    public PoiRegion getPoiRegion() {
        return null;
    }

    @Override
    public String toString() {
        return "BDLocation{locType=" + locType + ", latitude=" + latitude + ", longitude=" + longitude + "}";
    }
}
