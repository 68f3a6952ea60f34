/*
 * Stand-in for model.JsonBean of the local copy of Android-PickerView the app was built with (the
 * published library has no such class, and neither is served to this build). One row of the
 * region table in the app's Area_Info.json asset, read with fastjson's JSON.parseArray.
 */
package com.bigkoo.pickerview.model;

public class JsonBean {

    private String Area_Code;
    private String Area_Name;
    private String Area_ParentCode;
    private String Area_Type;
    private String Area_City;
    private String Area_Order;
    private String Area_Status;
    private String Area_Lat;
    private String Area_Lng;

    public String getArea_Code() {
        return Area_Code;
    }

    public void setArea_Code(String Area_Code) {
        this.Area_Code = Area_Code;
    }

    public String getArea_Name() {
        return Area_Name;
    }

    public void setArea_Name(String Area_Name) {
        this.Area_Name = Area_Name;
    }

    public String getArea_ParentCode() {
        return Area_ParentCode;
    }

    public void setArea_ParentCode(String Area_ParentCode) {
        this.Area_ParentCode = Area_ParentCode;
    }

    public String getArea_Type() {
        return Area_Type;
    }

    public void setArea_Type(String Area_Type) {
        this.Area_Type = Area_Type;
    }

    public String getArea_City() {
        return Area_City;
    }

    public void setArea_City(String Area_City) {
        this.Area_City = Area_City;
    }

    public String getArea_Order() {
        return Area_Order;
    }

    public void setArea_Order(String Area_Order) {
        this.Area_Order = Area_Order;
    }

    public String getArea_Status() {
        return Area_Status;
    }

    public void setArea_Status(String Area_Status) {
        this.Area_Status = Area_Status;
    }

    public String getArea_Lat() {
        return Area_Lat;
    }

    public void setArea_Lat(String Area_Lat) {
        this.Area_Lat = Area_Lat;
    }

    public String getArea_Lng() {
        return Area_Lng;
    }

    public void setArea_Lng(String Area_Lng) {
        this.Area_Lng = Area_Lng;
    }
}
