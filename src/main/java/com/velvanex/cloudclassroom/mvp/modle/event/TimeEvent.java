/*
 * Empty event with no fields, so it carries nothing but its type.
 */
package com.velvanex.cloudclassroom.mvp.modle.event;

public class TimeEvent {
}
