/*
 * Maps an invite summary from Gson: the total_count and total_profit keys bind to totalCount and
 * totalProfit, and list binds by its own name to InvitedToRecordBean entries.
 */
package com.velvanex.cloudclassroom.mvp.modle.share;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class InviteOutBean implements Serializable
{
    @SerializedName("total_count")
    private int totalCount;             //已报名总人数

    @SerializedName("total_profit")
    private String totalProfit;          //累计佣金

    public String getTotalProfit()
    {
        return totalProfit;
    }

    public void setTotalProfit(String totalProfit)
    {
        this.totalProfit = totalProfit;
    }

    public int getTotalCount()
    {
        return totalCount;
    }

    public void setTotalCount(int totalCount)
    {
        this.totalCount = totalCount;
    }

    /**
     * Declared as ArrayList, not List, so callers get one and must pass one. It stays null until
     * set or parsed from a present key.
     */
    private ArrayList<InvitedToRecordBean> list;

    public ArrayList<InvitedToRecordBean> getList()
    {
        return list;
    }

    public void setList(ArrayList<InvitedToRecordBean> list)
    {
        this.list = list;
    }


}
