/*
 * The middle level of the region tree, between ListData (the province) and Area. Both this class
 * and Area expose name and id through CityInterface, so the selector can treat a city and an area
 * alike.
 */
package com.velvanex.cloudclassroom.mvp.modle.area;

import com.velvanex.cloudclassroom.support.address.CityInterface;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A city of the region tree; its children are the areas.
 */
public class Children implements Serializable, CityInterface {
    private long id;
    private String name;
    private ArrayList<Children.Area> children;

    public ArrayList<Children.Area> getChildren() {
        return children;
    }

    @Override
    public String getCityName() {
        return name;
    }

    @Override
    public long getCityId() {
        return id;
    }

    /**
     * The leaf level of the tree, with no children of its own.
     */
    public static class Area implements Serializable, CityInterface {
        private long id;
        private String name;

        @Override
        public String getCityName() {
            return name;
        }

        @Override
        public long getCityId() {
            return id;
        }
    }
}
