/*
 * Serializable event with no fields, so its class alone is its content.
 */
package com.velvanex.cloudclassroom.mvp.modle.event;

import java.io.Serializable;

public class BuyEvent implements Serializable{
}
