/*
 * Empty serializable model with no fields, so it carries no data.
 */
package com.velvanex.cloudclassroom.mvp.modle.calendar;

import java.io.Serializable;

public class CalendarBean implements Serializable {
}
