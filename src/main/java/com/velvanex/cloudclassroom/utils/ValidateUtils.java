package com.velvanex.cloudclassroom.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Checks of user input.
 */
public class ValidateUtils {

    /**
     * A mainland mobile number: 11 digits starting with 1 and a second digit from 3 to 9.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean phone(String mobile) {
        return !TextUtils.isEmpty(mobile) && PHONE.matcher(mobile).matches();
    }
}
