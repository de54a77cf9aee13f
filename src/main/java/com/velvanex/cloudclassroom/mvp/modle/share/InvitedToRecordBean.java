/*
 * Builds a two-level tree from the adapter library's node types. The top level and its
 * childListData entries carry the same username, create_time, pay_money and profit_money fields,
 * with the money values kept as strings. The top level hands its children over through
 * getChildNode, and the leaf type returns null there, so the tree ends after two levels.
 */
package com.velvanex.cloudclassroom.mvp.modle.share;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A user invited by the current user, with the users they invited in turn as children.
 */
public class InvitedToRecordBean extends BaseExpandNode implements Serializable {
    private String username;
    @SerializedName("create_time")
    private String createTime;
    @SerializedName("pay_money")
    private String payMoney;
    @SerializedName("profit_money")
    private String profitMoney;
    @SerializedName("child_list")
    private List<childListData> childList;

    public String getUsername() {
        return username;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getProfitMoney() {
        return profitMoney;
    }

    public List<childListData> getChildList() {
        return childList;
    }

    @Override
    public List<BaseNode> getChildNode() {
        // Copies child_list into a new List<BaseNode> on every call, because a List<childListData>
        // cannot be returned as that type directly. A missing key gives null. Example: two invited
        // users give a fresh two-element list.
        return childList == null ? null : new ArrayList<BaseNode>(childList);
    }

    public static class childListData extends BaseNode implements Serializable {
        private String username;
        @SerializedName("create_time")
        private String createTime;
        @SerializedName("pay_money")
        private String payMoney;
        @SerializedName("profit_money")
        private String profitMoney;

        public String getUsername() {
            return username;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public String getProfitMoney() {
            return profitMoney;
        }

        @Override
        public List<BaseNode> getChildNode() {
            return null;
        }
    }
}
