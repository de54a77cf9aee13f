/*
 * Lets an address picker read a display name and numeric id from city items.
 */
package com.velvanex.cloudclassroom.support.address;

public interface CityInterface {

    String getCityName();

    long getCityId();
}
