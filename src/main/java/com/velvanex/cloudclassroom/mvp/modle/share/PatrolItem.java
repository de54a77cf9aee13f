/*
 * Plain holder for one record's state, time, user, name, pay and profit amounts. Unlike the beans
 * beside it, it does not implement Serializable and has no Gson annotations.
 */
package com.velvanex.cloudclassroom.mvp.modle.share;

public class PatrolItem
{
    private int mState;
    private String mTime;
    private String mUser;
    private String mName;
    /**
     * Money values are Strings, with no parsing or format check here.
     */
    private String payMoney;
    private String profitMoney;

    public String getmTime()
    {
        return mTime;
    }

    public void setmTime(String mTime)
    {
        this.mTime = mTime;
    }

    public String getmUser()
    {
        return mUser;
    }

    public void setmUser(String mUser)
    {
        this.mUser = mUser;
    }

    public int getmState()
    {
        return mState;
    }

    public void setmState(int mState)
    {
        this.mState = mState;
    }

    public String getPayMoney()
    {
        return payMoney;
    }

    public void setPayMoney(String payMoney)
    {
        this.payMoney = payMoney;
    }

    public String getProfitMoney()
    {
        return profitMoney;
    }

    public void setProfitMoney(String profitMoney)
    {
        this.profitMoney = profitMoney;
    }


    /**
     * getTime and setTime read and write the same mTime as getmTime and setmTime, as
     * getUser/setUser do for mUser and getState/setState for mState. Either name works, and the
     * last write wins.
     */
    public String getTime()
    {
        return mTime;
    }

    public void setTime(String time)
    {
        this.mTime = time;
    }

    public String getmName()
    {
        return mName;
    }

    public void setmName(String mName)
    {
        this.mName = mName;
    }


    public String getUser()
    {
        return mUser;
    }

    public void setUser(String user)
    {
        this.mUser = user;
    }

    public int getState()
    {
        return mState;
    }

    public void setState(int state)
    {
        this.mState = state;
    }
}
