package com.velvanex.cloudclassroom.mvp.modle.event;

import java.io.Serializable;

/**
 * Serializable event with no state; the class type is all it carries.
 */
public class NotificationEvent implements Serializable{
}
