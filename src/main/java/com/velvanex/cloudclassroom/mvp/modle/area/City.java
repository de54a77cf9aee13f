/*
 * Unlike the tree classes, this one is filled through setters, not read from JSON. It gives the
 * selector a province as a CityInterface.
 */
package com.velvanex.cloudclassroom.mvp.modle.area;

import com.velvanex.cloudclassroom.support.address.CityInterface;

import java.io.Serializable;

/**
 * A province as the address selector shows it.
 */
public class City implements Serializable, CityInterface {
    private String name;
    private long id;

    /**
     * Set by the code that builds a City, for example from a ListData's name and id.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public String getCityName() {
        return name;
    }

    @Override
    public long getCityId() {
        return id;
    }
}
