/*
 * A type with no fields; an instance carries nothing but its class.
 */
package com.velvanex.cloudclassroom.mvp.modle.event;

import java.io.Serializable;

public class WalletFinishEvent implements Serializable {
}
