/*
 * Interface constants for web pages the app opens, mostly full addresses.
 */
package com.velvanex.cloudclassroom.api;

/**
 * Interface fields are implicitly public static final, so each string is a compile-time constant.
 * The last two, privacy and service, start with a slash and carry no host, so a caller must join
 * them to a base address before loading them.
 */
public interface WebUlrs {
    /***
     * 资料库-研校库
     */
  String  yuanxiaoku="http://mba.partner-school.example/m/index/index";
    /***
     * 资料库-试题库
     */
   String  zhiliaoku="http://www.partner-school.example/Ziliaoku/index.html";
    /***
     * 资料库-一校一品
     */
    String  yijian="http://jzs.edu-platform.example/ziliaoku/yijian";
    /***
     * 资料库-二建
     */
     String  erjian="http://jzs.edu-platform.example/ziliaoku/erjian";
    /***
     * 资料库-一校一品-院校专业
     */
   String yixiao="http://jzs.edu-platform.example/ziliaoku/yixiao";
    /***
     * 资料库-了解我们
     */
    String knowXskt = "https://www.edu-platform.example/index/help/introduce";
    /**
     * 隐私协议
     */
    String privacy="/index/help/privacy";
    /**
     * 用户协议
     */
    String service="/index/help/service";
}
