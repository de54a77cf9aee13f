/*
 * Describes one home-feed section for a BaseRecyclerViewAdapterHelper multi-type adapter. Gson
 * fills the name, flags, advert capsules and the list of HomeDynamicItemListBean entries, and the
 * adapter calls getItemType to pick a layout. That method turns the raw type into one of three
 * view-type codes, so the raw type values and the view-type codes are two separate sets of
 * numbers.
 */
package com.velvanex.cloudclassroom.mvp.modle.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.velvanex.cloudclassroom.mvp.modle.advert.AdvertBean;

import java.util.List;

public class HomeDynamicItemBean implements MultiItemEntity {

    /**
     * These are the view-type codes that getItemType returns, not raw values of the type field.
     */
    public static final int TYPEHORIZONTAL = 0;
    public static final int TYPEVERTICAL = 1;
    public static final int BANNER = 2;
    private List<AdvertBean> capsule;
    @SerializedName("is_free")
    private int isFree;
    private String name;
    private int type;
    private List<HomeDynamicItemListBean> list;
    @SerializedName("is_more")
    private boolean isMore;

    public List<AdvertBean> getCapsule() {
        return capsule;
    }

    public void setCapsule(List<AdvertBean> capsule) {
        this.capsule = capsule;
    }

    public int getIsFree() {
        return isFree;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<HomeDynamicItemListBean> getList() {
        return list;
    }

    public void setList(List<HomeDynamicItemListBean> list) {
        this.list = list;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean getIsMore() {
        return isMore;
    }

    public void setIsMore(boolean isMore) {
        this.isMore = isMore;
    }

    @Override
    public int getItemType() {
        // Raw type 1 gives TYPEHORIZONTAL (0) and 6 gives BANNER (2). Any other value gives
        // TYPEVERTICAL (1), including the 0 left when the key is missing.
        if (type == 1) {
            return TYPEHORIZONTAL;
        } else if (type == 6) {
            return BANNER;
        } else {
            return TYPEVERTICAL;
        }
    }
}
