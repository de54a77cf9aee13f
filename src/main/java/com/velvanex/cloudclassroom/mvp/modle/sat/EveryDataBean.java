/*
 * Declares no fields, so deserializing into it keeps nothing from the response body.
 */
package com.velvanex.cloudclassroom.mvp.modle.sat;

import java.io.Serializable;

public class EveryDataBean implements Serializable {
}
