/*
 * Plain holder filled field by field through setters. lat and lng are doubles, while the place
 * names and city code are strings. address has a setter but no getter, so screens cannot read it
 * back from this object.
 */
package cn.sellerex.angel.rider.ui.bean;

/**
 * One location fix, copied out of a TencentLocation by LocationService and handed to the screens.
 */
public class TencentLocationData {

    /**
     * Write-only here: set with the fix, but no getter exposes it.
     */
    private String address;
    private String province;
    private String city;
    private String cityCode;
    private String district;
    /**
     * Latitude and longitude of the fix; nothing in the class checks their range.
     */
    private double lat;
    private double lng;

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
