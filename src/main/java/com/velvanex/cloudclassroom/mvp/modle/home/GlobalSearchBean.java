package com.velvanex.cloudclassroom.mvp.modle.home;

/**
 * A group of the global search (name, type, list of courses). Its view type is the server type
 * (1 or 2), which the search adapter registers.
 */
public class GlobalSearchBean extends HomeDynamicItemBean {

    @Override
    public int getItemType() {
        return getType();
    }
}
