/*
 * Wraps a single SharedPreferences file for app flags and login state. setParam and getParam pick
 * the typed put or get from the runtime class of the value or default. The other getters read
 * fixed keys, either through getParam or through getSp, which opens the same file from the App
 * instance. A non-empty "token" means logged in, and getUserId reads "look" only in that case.
 */
package com.velvanex.cloudclassroom.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.velvanex.cloudclassroom.app.App;

public class SpUtils {
	/**
	 * getSp repeats this literal, so both must change together.
	 */
	private static final String FILE_NAME = "JIanCaiMao";

	public static final String keyPagerType = "paperType";
	public static final String keyPagerMock = "keyPagerMock";
	public static final String keyPagerId = "keyPagerId";

	public static final String keySelectSub = "selectSub";
	/**
	 * Has the same value as keySelectSub, so both names read and write one entry.
	 */
	public static final String keySelectFrist = "selectSub";
	public static final String keyCourseType = "CourseType";

	public static final String homeCalendar = "homeCalendar";
	public static final String subId = "subId";
	public static final String isHot = "isHot";
	public static final String saveMajorAcademy = "saveMajorAcademy";

	public static final String privacy = "privacy";
	public static final String consultMode = "consultMode";//咨询方式

	//签到判断
	public static final String signRecordEnglish = "signRecordEnglish";
	public static final String signRecordLogic = "signRecordLogic";
	public static final String signRecordMath = "signRecordMath";
	
	
	
	
	
	//设置标记
	public static void setParam(Context context, String key, Object object) {
		
		// A null object throws NullPointerException here. Types other than the five below write
		// nothing, though commit still runs; setParam(ctx, "k", 3) autoboxes to Integer and uses
		// putInt.
		String type=object.getClass().getSimpleName();
		SharedPreferences sp=context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
		
		SharedPreferences.Editor editor=sp.edit();
		
		if("String".equals(type)){
			editor.putString(key, (String)object);
		}else if("Integer".equals(type)){
			editor.putInt(key, (Integer) object);
		}else if("Boolean".equals(type)){
			editor.putBoolean(key, (Boolean) object);
		}else if("Float".equals(type)){
			editor.putFloat(key, (Float) object);
		}else if("Long".equals(type)){
			editor.putLong(key, (Long) object);
		}
		// commit writes to disk synchronously; its success result is ignored.
		editor.commit();
		
		
	}
	
	/**
	 * 取出标记
	 */
	public static Object getParam(Context context, String key, Object defaults) {
		// The default's type picks the getter. Reading a key stored as another type throws
		// ClassCastException, for example a value stored with 3 and read with default "". An
		// unsupported default type returns null.
		String type=defaults.getClass().getSimpleName();
		SharedPreferences sp=context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
		
		if("String".equals(type)){
			return sp.getString(key, (String)defaults);
		}else if("Integer".equals(type)){
			return sp.getInt(key, (Integer)defaults);
		}else if("Boolean".equals(type)){
			return sp.getBoolean(key, (Boolean) defaults);
		}else if("Float".equals(type)){
			return sp.getFloat(key, (Float) defaults);
		}else if("Long".equals(type)){
			return sp.getLong(key, (Long) defaults);
		}else {
			return null;
		}
		
	}
	
	/**
	 * 清除所有标记
	 */
	public static void clearAll(Context context){
		SharedPreferences sp=context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		// Removes every key in the file, not only the login ones.
		editor.clear().commit();
	}
	
	/**
	 * 清除token标记
	 */
	public static void clearToken(Context context){
		// The token is overwritten with "" rather than removed; isLogin treats "" as logged out.
		setParam(context, "token", "");
	}

	public static String getToken(Context context){
		return (String) getParam(context, "token", "");
	}
	
	/**
	 * 判断当前是否已登录
	 */
	public static boolean isLogin(Context context){
		String token= getToken(context);
		LogUtil.i("token:"+(token == null || token.equals("") ? "" : "***"));
		if (token == null || token.equals("")) {
			return false;
		}
		return true;
	}

	/**
	 * 判断当前是否第一次进入App
	 */
	public static boolean isFristLogin(Context context){
		// Stays false until true is stored under "firstlaunch"; the cast unboxes the Boolean.
		boolean islogin=(boolean) getParam(context, "firstlaunch", false);
		return islogin;
	}

	public static String getUserId(Context context){
		// The logins store the signed-in user's id under "look".
		String userid=isLogin(context) ? String.valueOf(getParam(context, "look", -1)) : "";
		return userid;
	}

	public static String getUserHeadImageView(){
		return getSp().getString("headImg", "");
	}

	public static String getUserName(){
		return getSp().getString("name", "学员");
	}

	public static boolean getLocality(){
		return getSp().getBoolean("locality", false);
	}

	private static SharedPreferences getSp(){ //简化重复
		// Mode 0 is MODE_PRIVATE, and the name is the same file as FILE_NAME.
		return App.getInstance().getSharedPreferences("JIanCaiMao", 0);
	}

	public static boolean isLocalNetworkSwitch(){
		return getSp().getBoolean("network_look", false);
	}
	public static boolean isLocalNetworkSwitchDowload(){
		return getSp().getBoolean("network_dowload", false);
	}

	public static boolean isEqPlay(){
		return getSp().getBoolean("eq_play", false);
	}

	public static int getVideoId(){
		// Reads the same "look" key that getUserId returns as a string.
		return getSp().getInt("look", -1);
	}

	public static String getIsGoMain(Context context){
		String goMain=(String) getParam(context, "goMain", "");
		return goMain;
	}

	public static String isShowHomePopu(Context context){
		// Every branch yields either the stored string or "", so the result matches a single
		// getParam read of this key with default "".
		if ((String)getParam(context, "advertising_home_time","")!=null){
			if ((String)getParam(context, "advertising_home_time","")!=""){
				return (String) getParam(context, "advertising_home_time","");
			}else{
				return "";
			}
		}else{
			return "";
		}
	}

	public static String isCountDown(Context context){
		if ((String)getParam(context, "countDown","")!=null){
			// Same pattern as isShowHomePopu, applied to the "countDown" key.
			if ((String)getParam(context, "countDown","")!=""){
				return (String) getParam(context, "countDown","");
			}else{
				return "";
			}
		}else{
			return "";
		}
	}




	public static Boolean getPrivacy(){
		return getSp().getBoolean("privacy", false);

	}

	public static final String mAllQuestionNumber = "mAllQuestionNumber";

	public static final String consultUrl = "consultUrl";

	public static final String tagNumber = "tagNumber";


	public static final String guidanceSub = "guidanceSub";

	public static final String keyPagerTypeNew = "keyPagerTypeNew";
	public static final String left_campus = "left_campus";
	public static final String right_campus = "right_campus";
	public static final String wechat_qrcode = "wechat_qrcode";
}
