/*
 * A serializable type with no fields; instances carry nothing beyond their class.
 */
package com.velvanex.cloudclassroom.mvp.modle.home;

import java.io.Serializable;

public class HomeContentItemBean implements Serializable {
}
