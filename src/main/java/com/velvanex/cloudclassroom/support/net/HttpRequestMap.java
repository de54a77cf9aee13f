/*
 * A plain String-to-Object HashMap type for request parameters; @Keep stops code shrinking from
 * removing or renaming it.
 */
package com.velvanex.cloudclassroom.support.net;

import androidx.annotation.Keep;

import java.util.HashMap;

@Keep
public class HttpRequestMap extends HashMap<String, Object> {
}
