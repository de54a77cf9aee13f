/*
 * Keeps four true/false flags in static fields, read and written only through static accessors.
 * Every caller in the process therefore shares one set of values, and an instance holds no state
 * of its own. Each flag starts false and keeps the last value set.
 */
package com.velvanex.cloudclassroom.mvp.modle.sat;

import java.io.Serializable;

public class MyCollectBean implements Serializable {

    /**
     * Static fields are skipped by Java serialization and by Gson's default settings, so
     * serializing an instance carries none of these flags.
     */
    private static boolean MyCollectBeanMath = false;
    private static boolean MyCollectBeanLogic = false;
    private static boolean MyCollectBeanEnglish = false;
    private static boolean MyCollectBeanWhite = false;


    public static boolean isMyCollectBeanMath() {
        return MyCollectBeanMath;
    }

    public static void setMyCollectBeanMath(boolean myCollectBeanMath) {
        MyCollectBeanMath = myCollectBeanMath;
    }

    public static boolean isMyCollectBeanLogic() {
        return MyCollectBeanLogic;
    }

    public static void setMyCollectBeanLogic(boolean myCollectBeanLogic) {
        MyCollectBeanLogic = myCollectBeanLogic;
    }

    public static boolean isMyCollectBeanEnglish() {
        return MyCollectBeanEnglish;
    }

    public static void setMyCollectBeanEnglish(boolean myCollectBeanEnglish) {
        MyCollectBeanEnglish = myCollectBeanEnglish;
    }

    public static boolean isMyCollectBeanWhite() {
        return MyCollectBeanWhite;
    }

    public static void setMyCollectBeanWhite(boolean myCollectBeanWhite) {
        MyCollectBeanWhite = myCollectBeanWhite;
    }
}
