/*
 * Holds a detailed profile as flat camelCase fields plus two nested record lists: route entries in
 * DistancesBean and photos in UserPicturesBean. Each member is a plain getter or setter with no
 * validation or derivation, and list getters return the stored references rather than copies. A
 * bean made with the implicit constructor has null strings and lists and zero numbers until
 * filled, so display code must treat null lists and zero counts as possibly unfilled.
 */
package cn.sellerex.angel.rider.ui.bean;

import java.util.List;

//获取到了骑手详细详细信息
public class AngelDetailBean {

    /**
     * identity is an int code with no range or meaning enforced here; 0 is both the default and a
     * possible real value.
     */
    private int identity;
    /**
     * List of label strings, null until set; the field is spelled serviceLable and its accessors
     * match that spelling, so any key-to-field mapping depends on it.
     */
    private List<String> serviceLable;
    private String serviceIndustry;
    private String serviceJob;
    private List<DistancesBean> distances;
    /**
     * Stored separately from userPictures, so it can differ from userPictures.size(), for example
     * 12 while only 3 pictures sit in the list.
     */
    private int  userPicturesCount;
    private List<UserPicturesBean> userPictures;

    public int getUserPicturesCount() {
        return userPicturesCount;
    }

    public void setUserPicturesCount(int userPicturesCount) {
        this.userPicturesCount = userPicturesCount;
    }

    public String getUserVehicle() {
        return userVehicle;
    }

    public void setUserVehicle(String userVehicle) {
        this.userVehicle = userVehicle;
    }

    /**
     * userVehicle here is a String, while DistancesBean has an int field of the same name; copying
     * between them needs conversion such as Integer.parseInt, which throws on null or non-digit
     * text.
     */
    private String userVehicle;
    private String userSpeciallyAngel;

    public String getUserSpeciallyAngel() {
        return userSpeciallyAngel;
    }

    public void setUserSpeciallyAngel(String userSpeciallyAngel) {
        this.userSpeciallyAngel = userSpeciallyAngel;
    }

    public int getViews() {
        return views;
    }

    public void setViews(int views) {
        this.views = views;
    }

    private int views;

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * distance is a single String kept apart from the distances list; nothing here derives one
     * from the other.
     */
    private String distance;
    private int identityGender;

    public int getIdentityGender() {
        return identityGender;
    }

    public void setIdentityGender(int identityGender) {
        this.identityGender = identityGender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /**
     * birthday is raw text, so age or date arithmetic needs parsing in a known format first.
     */
    private String birthday;

    public String getServiceDesc() {
        return serviceDesc;
    }

    public void setServiceDesc(String serviceDesc) {
        this.serviceDesc = serviceDesc;
    }

    private String serviceDesc;

    public String getIdentityName() {
        return identityName;
    }

    public void setIdentityName(String identityName) {
        this.identityName = identityName;
    }

    private String identityName;

    public String getAngleHeadPortrait() {
        return angleHeadPortrait;
    }

    public void setAngleHeadPortrait(String angleHeadPortrait) {
        this.angleHeadPortrait = angleHeadPortrait;
    }

    private String angleHeadPortrait;

    public String getLocationAddress() {
        return locationAddress;
    }

    public void setLocationAddress(String locationAddress) {
        this.locationAddress = locationAddress;
    }

    private String locationAddress;

    public String getAngleTelephone() {
        return angleTelephone;
    }

    public void setAngleTelephone(String angleTelephone) {
        this.angleTelephone = angleTelephone;
    }

    /**
     * The telephone is held twice: as this String and as the long angleTelephoneReal. A long keeps
     * up to 19 digits but drops leading zeros, so text 0123 becomes 123, and nothing here keeps
     * the two in step.
     */
    private String angleTelephone;

    public double getAngleStar() {
        return angleStar;
    }

    public void setAngleStar(double angleStar) {
        this.angleStar = angleStar;
    }

    /**
     * A double, so a rating such as 4.5 survives intact; no range is enforced on it.
     */
    private double angleStar;

    public int getIdentity() {
        return identity;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public long getAngleTelephoneReal() {
        return angleTelephoneReal;
    }

    public void setAngleTelephoneReal(long angleTelephoneReal) {
        this.angleTelephoneReal = angleTelephoneReal;
    }

    private long angleTelephoneReal;

    public String getServiceJob() {
        return serviceJob;
    }

    public void setServiceJob(String serviceJob) {
        this.serviceJob = serviceJob;
    }

    public int getUserDeposit() {
        return userDeposit;
    }

    public void setUserDeposit(int userDeposit) {
        this.userDeposit = userDeposit;
    }

    public String getAngleNickName() {
        return angleNickName;
    }

    public void setAngleNickName(String angleNickName) {
        this.angleNickName = angleNickName;
    }

    /**
     * userDeposit is an int, so a fractional amount like 99.5 must be rounded or truncated before
     * it can be set.
     */
    private int userDeposit;
    private String angleNickName;


    public String getServiceIndustry() {
        return serviceIndustry;
    }

    public void setServiceIndustry(String serviceIndustry) {
        this.serviceIndustry = serviceIndustry;
    }


    public List<String> getServiceLable() {
        return serviceLable;
    }

    public void setServiceLable(List<String> serviceLable) {
        this.serviceLable = serviceLable;
    }

    public List<DistancesBean> getDistances() {
        return distances;
    }

    public void setDistances(List<DistancesBean> distances) {
        this.distances = distances;
    }

    public List<UserPicturesBean> getUserPictures() {
        return userPictures;
    }

    public void setUserPictures(List<UserPicturesBean> userPictures) {
        this.userPictures = userPictures;
    }


    /**
     * One route entry: times, cities and areas are strings, coordinates are doubles, and its
     * userVehicle is an int code. Fields are spread between accessors, which has no runtime effect
     * because Java field lookup ignores declaration order.
     */
    public static class DistancesBean {

        private String intervalTime;
        public String getCarryWeight() {
            return carryWeight;
        }

        public void setCarryWeight(String carryWeight) {
            this.carryWeight = carryWeight;
        }

        public String getIntervalTime() {
            return intervalTime;
        }

        public void setIntervalTime(String intervalTime) {
            this.intervalTime = intervalTime;
        }

        private String carryWeight;



        public String getDistanceStartCity() {
            return distanceStartCity;
        }

        public void setDistanceStartCity(String distanceStartCity) {
            this.distanceStartCity = distanceStartCity;
        }

        public String getDistanceStartArea() {
            return distanceStartArea;
        }

        public void setDistanceStartArea(String distanceStartArea) {
            this.distanceStartArea = distanceStartArea;
        }

        public String getDistanceEndCity() {
            return distanceEndCity;
        }

        public void setDistanceEndCity(String distanceEndCity) {
            this.distanceEndCity = distanceEndCity;
        }

        public String getDistanceEndArea() {
            return distanceEndArea;
        }

        public void setDistanceEndArea(String distanceEndArea) {
            this.distanceEndArea = distanceEndArea;
        }

        public int getUserVehicle() {
            return userVehicle;
        }

        public void setUserVehicle(int userVehicle) {
            this.userVehicle = userVehicle;
        }

        private String distanceStartCity;
        private String distanceStartArea;
        private String distanceEndCity;
        private String distanceEndArea;
        private int userVehicle;

        public String getDistanceEndTime() {
            return distanceEndTime;
        }

        public void setDistanceEndTime(String distanceEndTime) {
            this.distanceEndTime = distanceEndTime;
        }

        public String getDistanceEndAreaName() {
            return distanceEndAreaName;
        }

        public void setDistanceEndAreaName(String distanceEndAreaName) {
            this.distanceEndAreaName = distanceEndAreaName;
        }

        public String getDistanceStartAreaName() {
            return distanceStartAreaName;
        }

        public void setDistanceStartAreaName(String distanceStartAreaName) {
            this.distanceStartAreaName = distanceStartAreaName;
        }


        private String distanceEndTime;
        /**
         * Start and end times are strings with no format enforced; string comparison orders them
         * correctly only for fixed-width formats such as yyyy-MM-dd HH:mm.
         */
        private String distanceStartTime;
        /**
         * Each area name is stored separately from the matching distanceStartArea or
         * distanceEndArea value; setting one leaves the other unchanged.
         */
        private String distanceStartAreaName;
        private String distanceEndAreaName;

        public double getDistanceEndAddressLng() {
            return distanceEndAddressLng;
        }

        public void setDistanceEndAddressLng(double distanceEndAddressLng) {
            this.distanceEndAddressLng = distanceEndAddressLng;
        }

        public String getDistanceStartTime() {
            return distanceStartTime;
        }

        public void setDistanceStartTime(String distanceStartTime) {
            this.distanceStartTime = distanceStartTime;
        }

        /**
         * Coordinates are primitive doubles, so an unfilled one reads as 0.0, which is also a real
         * point on the equator and prime meridian; mapping code cannot tell the two apart from
         * this field alone.
         */
        private double distanceEndAddressLng;


        public double getDistanceEndAddressLat() {
            return distanceEndAddressLat;
        }

        public void setDistanceEndAddressLat(double distanceEndAddressLat) {
            this.distanceEndAddressLat = distanceEndAddressLat;
        }

        public String getDistanceEndAddress() {
            return distanceEndAddress;
        }

        public void setDistanceEndAddress(String distanceEndAddress) {
            this.distanceEndAddress = distanceEndAddress;
        }

        public String getDistanceStartAddress() {
            return distanceStartAddress;
        }

        public void setDistanceStartAddress(String distanceStartAddress) {
            this.distanceStartAddress = distanceStartAddress;
        }

        public double getDistanceStartAddressLng() {
            return distanceStartAddressLng;
        }

        public void setDistanceStartAddressLng(double distanceStartAddressLng) {
            this.distanceStartAddressLng = distanceStartAddressLng;
        }

        public double getDistanceStartAddressLat() {
            return distanceStartAddressLat;
        }

        public void setDistanceStartAddressLat(double distanceStartAddressLat) {
            this.distanceStartAddressLat = distanceStartAddressLat;
        }

        private double distanceEndAddressLat;
        private String distanceEndAddress;
        private String distanceStartAddress;
        private double distanceStartAddressLng;
        private double distanceStartAddressLat;
    }

    /**
     * One photo entry: picId is an int defaulting to 0, and picUrl and picDsc are free text with
     * no format checked here.
     */
    public static class UserPicturesBean {

        private String picUrl;
        private String picDsc;
        private int picId;

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getPicDsc() {
            return picDsc;
        }

        public void setPicDsc(String picDsc) {
            this.picDsc = picDsc;
        }

        public int getPicId() {
            return picId;
        }

        public void setPicId(int picId) {
            this.picId = picId;
        }
    }

}
