/*
 * Holds one area record as nine string fields with plain getters and setters, and lets a
 * pickerview wheel take a list of these objects directly through IPickerViewData. The picker asks
 * each item only for getPickerViewText, which returns the area name. Area_Name is therefore the
 * field that decides what a row shows, while the other fields travel with the item untouched by
 * the picker.
 */
package cn.sellerex.angel.rider.ui.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

//获取城市数据
public class AddressGetBean implements IPickerViewData {

    private String Area_Code;
    private String Area_Name;
    private String Area_ParentCode;
    private String Area_Type;
    private String Area_City;
    private String Area_Order;
    private String Area_Status;
    /**
     * Latitude and longitude are kept as strings, so distance or map use must parse them first,
     * for example with Double.parseDouble, which throws on null or non-numeric text.
     */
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


    @Override
    public String getPickerViewText() {
        // Returns the name exactly as stored, so a null Area_Name reaches the picker as null.
        return this.getArea_Name();
    }
}
