/*
 * Reads the user's saved subject and profile choices from the app's ACache store and returns a
 * fallback value when a key is missing. Each method calls ACache.get(context) again to check a key
 * and then a second time to read it, so no value is kept in memory between calls. The SUB entry is
 * a stored SubCutEvent object shared by getId, getStingName and getitemGroup, which cast it only
 * after getIsData finds it present. The other getters read their own string or Integer keys, and
 * getPlan builds its key from a prefix plus an id.
 */
package com.velvanex.cloudclassroom.support;

import android.content.Context;

import com.velvanex.cloudclassroom.mvp.modle.event.SubCutEvent;
import com.velvanex.cloudclassroom.utils.ACache;
import com.velvanex.cloudclassroom.utils.LogUtil;

public class AcacheData {
    /**
     * 判断列表内是否有数据
     * @param context
     * @return
     */
    public static boolean getIsData(Context context){
        // A non-null SUB entry is the condition the three SubCutEvent getters below test before
        // they cast, so a key that was never written falls through to their defaults.
        if (ACache.get(context).getAsObject("SUB")!=null){
            return true;
        }else {
            return false;
        }
    }

    /**
     * 科目ID
     * @param context
     * @return
     */
    public static int getId(Context context){
        if (getIsData(context)){
            // The cached object is cast to SubCutEvent, so whatever writes SUB must store that
            // type; when there is no entry the id falls back to 1.
            return ((SubCutEvent)ACache.get(context).getAsObject("SUB")).getId();
        }else {
            return 1;
        }

    }

    /**
     *  科目名称
     * @param context
     * @return
     */
    public static String getStingName(Context context){
        if (getIsData(context)){
            return ((SubCutEvent)ACache.get(context).getAsObject("SUB")).getName();
        }else {
            return "管理类联考";
        }

    }
    /**
     *  科目类别
     * @param context
     * @return
     */
    public static int getitemGroup(Context context){
        if (getIsData(context)){
            return ((SubCutEvent)ACache.get(context).getAsObject("SUB")).getItemGroup();
        }else {
            return 1;
        }

    }

    /**
     * 获取科目ID
     */
    public static int getSubId(Context context){
        if (ACache.get(context).getAsObject("SUBID")!=null){
            // SUBID is stored as a boxed Integer and unboxed on return; when it is absent the
            // default is 6, which is separate from the fallback of 1 that getId gives for SUB.
            return (Integer)ACache.get(context).getAsObject("SUBID");
        }else {
            return 6;
        }

    }

    /**
     * 获取科目名字
     */
    public static String getSubName(Context context){
        if (ACache.get(context).getAsString("SUBNAME")!=null){
            return ACache.get(context).getAsString("SUBNAME");
        }else {
            return "题库";
        }

    }

    /**
     * 设定时间
     */
    public static int getTime(Context context){
        // SETTIME is kept as a string and parsed on each read: "15" returns 15, "-3" or "0"
        // returns 0, and a missing key returns 10.
        if (ACache.get(context).getAsString("SETTIME")!=null){
            String settime= ACache.get(context).getAsString("SETTIME");
            LogUtil.i("settime"+settime);
            if (Integer.valueOf(settime)>0){
                return Integer.valueOf(settime);
            }else {
                return 0;
            }
        }else {
            return 10;
        }

    }
    /**
     * 研究生专业
     */
    public static String getMajor(Context context){
        // As in the other string getters, an empty string rather than null means nothing is saved,
        // so callers can show the result directly.
        if (ACache.get(context).getAsString("ENTER")!=null){
            return ACache.get(context).getAsString("ENTER");
        }else {
            return "";
        }

    }
    /**
     * 院校名字
     */
    public static String getAcademyName(Context context){
        if (ACache.get(context).getAsString("SCHOOLDATANAME")!=null){
            return ACache.get(context).getAsString("SCHOOLDATANAME");
        }else {
            return "";
        }

    }
    public static String getIsLocality(Context context){
        if (ACache.get(context).getAsString("locality")!=null){
            return ACache.get(context).getAsString("locality");
        }else {
            return "";
        }

    }
    public static String getWechat(Context context){
        if (ACache.get(context).getAsString("wechat")!=null){
            return ACache.get(context).getAsString("wechat");
        }else {
            return "";
        }

    }
    /**
     * Plans are stored one per id under the QUESTIONPLAN prefix, so id 7 reads QUESTIONPLAN7; a
     * missing entry gives an empty string.
     */
    public static String getPlan(Context context,int id){
        if (ACache.get(context).getAsString("QUESTIONPLAN"+id)!=null){
            return ACache.get(context).getAsString("QUESTIONPLAN"+id);
        }else {
            return "";
        }

    }

}
