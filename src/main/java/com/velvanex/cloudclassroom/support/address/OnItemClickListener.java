/*
 * Callback for an item picked in an AddressSelector, with its tab and position.
 */
package com.velvanex.cloudclassroom.support.address;

public interface OnItemClickListener {

    void itemClick(AddressSelector addressSelector, CityInterface selectedItem, int currentTab, int currentPosition);
}
