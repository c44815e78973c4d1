/*
 * The device's last known place, as stored for the behavior logs: country, province and city.
 */
package com.selnotro.atwork.infrastructure.model.location;

import com.google.gson.annotations.SerializedName;

public class LocationDataInfo {

    @SerializedName("country")
    private String country;

    @SerializedName("province")
    private String province;

    @SerializedName("city")
    private String city;

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }
}
