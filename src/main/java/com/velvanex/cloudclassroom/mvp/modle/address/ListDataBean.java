/*
 * The address record read by Gson. The JSON keys are the field names as written, since no field
 * has a SerializedName.
 */
package com.velvanex.cloudclassroom.mvp.modle.address;

import java.io.Serializable;

/**
 * One address of the user, with the region ids that the edit screen keeps.
 */
public class ListDataBean implements Serializable {
    private String realname;
    private String mobile;
    private String province;
    private String city;
    private String area;
    private String address;
    /**
     * The region ids are longs, matching the ids of the region tree in ListData, Children and
     * Children.Area.
     */
    private long province_id;
    private long city_id;
    private long area_id;
    /**
     * Read as an int straight from the "isdefault" key.
     */
    private int isdefault;

    public String getRealname() {
        return realname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public long getProvince_id() {
        return province_id;
    }

    public long getCity_id() {
        return city_id;
    }

    public long getArea_id() {
        return area_id;
    }

    public int getIsdefault() {
        return isdefault;
    }
}
