/*
 * Serializable event with no fields; it signals only through its class.
 */
package com.velvanex.cloudclassroom.mvp.modle.event;

import java.io.Serializable;

public class SubmitEventTwo implements Serializable{
}
